/*
 * Gson model of one visit programme item, with its time kept as text and a list of category
 * details.
 */
package com.cyvivik.ceatechkreactive.service.api

import com.google.gson.annotations.SerializedName

data class Programme(
        @SerializedName("visite_programme_id")
        val id: String? = null,
        @SerializedName("heure")
        val time: String? = null,
        @SerializedName("nom")
        val name: String? = null,
        @SerializedName("details")
        val details: List<DetailProgramme>? = null
)
