/*
 * Room row for one demonstrator; the three media lists are parallel, and index i in each describes
 * the same media item.
 */
package com.cyvivik.ceatechkreactive.service.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.cyvivik.ceatechkreactive.service.utils.ConverterUtils

@Entity
class DemonstratorEntity (
    val idDemonstrator : String,
    val idUniverse: String,
    val name: String,
    val img: String,
    val description: String,
    @field:TypeConverters(ConverterUtils::class)
    var mediasImg: MutableList<String>?,
    @field:TypeConverters(ConverterUtils::class)
    var mediasName: MutableList<String>?,
    @field:TypeConverters(ConverterUtils::class)
    var mediasUrl: MutableList<String>?
) {
    /**
     * Generated local key, separate from idDemonstrator.
     */
    @PrimaryKey(autoGenerate = true)
    var id : Int? = null
}
