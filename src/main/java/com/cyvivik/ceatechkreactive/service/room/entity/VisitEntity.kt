/*
 * One stored row for a visit and its showroom. It keeps both a display date string and a numeric
 * timeStamp, and the mapper derives both from the same source date.
 */
package com.cyvivik.ceatechkreactive.service.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class VisitEntity(
    val idVisit: String,
    val date: String,
    val timeStamp: Long,
    val name: String,
    val name_description: String,
    val showroom_adresse_1: String,
    val showroom_adresse_2: String,
    val showroom_id: String,
    val showroom_cp: String,
    val showroom_ville: String,
    val country: String,
    val showroom_maps: String,
    val showroom_name: String,
    val showroom_title: String,
    val showroom_desc: String,
    val showroom_access: String,
    val showroom_latitude: Double,
    val showroom_longitude: Double
    ) {

        /**
         * Room fills this key on insert, so it stays null for rows built by the mapper.
         */
        @PrimaryKey(autoGenerate = true)
        var id: Int? = null
}
