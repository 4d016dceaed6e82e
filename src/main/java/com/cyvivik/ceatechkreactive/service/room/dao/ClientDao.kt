/*
 * Reads, adds and clears rows of the ClientEntity table.
 */
package com.cyvivik.ceatechkreactive.service.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.cyvivik.ceatechkreactive.service.room.entity.ClientEntity

@Dao
interface ClientDao {

    @Query("SELECT * FROM ClientEntity")
    fun getAll(): List<ClientEntity>

    /**
     * REPLACE only acts on a primary key clash; an entity whose id is null gets a newly generated
     * id, so it is always added.
     */
    @Insert(onConflict = REPLACE)
    fun insert(client: ClientEntity)

    @Query("DELETE FROM ClientEntity")
    fun deleteAll()

}
