/*
 * Room row for one client; every field is a non-null string, so Room makes each column NOT NULL
 * and clientMapper fills gaps with defaults.
 */
package com.cyvivik.ceatechkreactive.service.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ClientEntity (
    val idClient : String,
    val civilite : String,
    val last_name  : String,
    val first_name : String,
    val email : String,
    val language : String,
    val language_id : String,
    val bizdev_last_name : String,
    val bizdev_first_name : String,
    val bizdev_email : String,
    val date_inscription : String,
    val society : String
) {
    /**
     * Local key, null until Room inserts the row and generates it; separate from idClient.
     */
    @PrimaryKey(autoGenerate = true)
    var id : Int? = null
}
