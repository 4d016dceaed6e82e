/*
 * One stored row describing a universe and its demonstrators. The three demonstrator lists are
 * parallel: index i in each list describes the same demonstrator. ConverterUtils stores each list
 * in a single column.
 */
package com.cyvivik.ceatechkreactive.service.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.cyvivik.ceatechkreactive.service.utils.ConverterUtils

@Entity
class UniverseEntity(
    val idUniverse: String,
    val name: String,
    val img: String,
    @field:TypeConverters(ConverterUtils::class)
    var demonstratorsId: List<String>?,
    @field:TypeConverters(ConverterUtils::class)
    var demonstratorsName: List<String>?,
    @field:TypeConverters(ConverterUtils::class)
    var demonstratorsImg: List<String>?){

    /**
     * Stays null until Room inserts the row and assigns the next key. It is separate from
     * idUniverse, which comes from the source data.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

}
