/*
 * Reads, adds and clears rows of the VisitEntity table.
 */
package com.cyvivik.ceatechkreactive.service.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.cyvivik.ceatechkreactive.service.room.entity.VisitEntity

@Dao
interface VisitDao {

    @Query("SELECT * FROM VisitEntity")
    fun getAll(): List<VisitEntity>

    /**
     * A clash on the primary key makes the new row replace the stored one instead of failing.
     */
    @Insert(onConflict = REPLACE)
    fun insert(visit: VisitEntity)

    @Query("DELETE FROM VisitEntity")
    fun deleteAll()

}
