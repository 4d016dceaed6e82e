/*
 * Room row for one programme entry; type holds one of the TYPE_ constants set by the mappers, and
 * detailName and detailImg are parallel lists that share indexes.
 */
package com.cyvivik.ceatechkreactive.service.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.cyvivik.ceatechkreactive.service.utils.ConverterUtils

@Entity
class ProgrammeEntity (
        val idProgramme: String,
        val type: Int,
        val time: String,
        val name: String,
        @field:TypeConverters(ConverterUtils::class)
        var detailName: MutableList<String>?,
        @field:TypeConverters(ConverterUtils::class)
        var detailImg: MutableList<String>?,
) {

        /**
         * Generated local key, separate from idProgramme.
         */
        @PrimaryKey(autoGenerate = true)
        var id : Int? = null
}
