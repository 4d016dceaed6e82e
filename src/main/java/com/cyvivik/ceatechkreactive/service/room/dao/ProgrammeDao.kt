/*
 * Reads, bulk-inserts and clears programme rows; SQLite treats the lower-case and mixed-case table
 * names as the same table.
 */
package com.cyvivik.ceatechkreactive.service.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyvivik.ceatechkreactive.service.room.entity.ProgrammeEntity

@Dao
interface ProgrammeDao {

    @Query("SELECT * FROM programmeentity")
    fun getAll(): List<ProgrammeEntity>

    /**
     * With no conflict strategy, Room's default ABORT makes a primary key clash fail the insert.
     */
    @Insert
    fun insertAll(programmes: List<ProgrammeEntity>)

    @Query("DELETE FROM ProgrammeEntity")
    fun deleteAll()

}
