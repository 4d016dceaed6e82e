/*
 * Reads, bulk-inserts and clears rows of the UniverseEntity table.
 */
package com.cyvivik.ceatechkreactive.service.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyvivik.ceatechkreactive.service.room.entity.UniverseEntity

@Dao
interface UniverseDao {

    @Query("SELECT * FROM UniverseEntity")
    fun getAll(): List<UniverseEntity>

    /**
     * With no conflict strategy, Room's default ABORT makes a primary key clash fail the insert.
     */
    @Insert
    fun insertAll(universes: List<UniverseEntity>)

    @Query("DELETE FROM UniverseEntity")
    fun deleteAll()

}
