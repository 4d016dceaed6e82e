/*
 * Reads, bulk-inserts and clears demonstrator rows, and filters them by universe and demonstrator
 * id.
 */
package com.cyvivik.ceatechkreactive.service.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyvivik.ceatechkreactive.service.room.entity.DemonstratorEntity

@Dao
interface DemonstratorDao {

    @Query("SELECT * FROM demonstratorentity")
    fun getAll(): List<DemonstratorEntity>

    @Insert
    fun insertAll(demonstrators: List<DemonstratorEntity>)

    @Query("DELETE FROM demonstratorentity")
    fun deleteAll()

    /**
     * LIKE without wildcards matches the whole value, ignoring ASCII case in SQLite; a % or _
     * inside either argument acts as a wildcard.
     */
    @Query("SELECT * FROM demonstratorentity WHERE idUniverse LIKE :idUniverse AND idDemonstrator LIKE :idDemonstrator")
    fun getAllByUniverseId(idUniverse : String, idDemonstrator : String): List<DemonstratorEntity>

}
