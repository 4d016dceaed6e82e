/*
 * Room type converters that turn a List<String> into Gson JSON text and back, reading a null
 * column as an empty list.
 */
package com.cyvivik.ceatechkreactive.service.utils

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Collections

class ConverterUtils {
    private val gson = Gson()

    @TypeConverter
    fun stringToList(data: String?): List<String> {
        if (data == null) {
            return Collections.emptyList()
        }

        // The anonymous TypeToken subclass keeps the element type that erasure would drop.
        val listType = object : TypeToken<List<String>>() {

        }.type
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun listToString(list: List<String>?): String? {
        return list?.let { gson.toJson(it) }
    }
}
