/*
 * Gson model that pairs a category pictogram string with a category name.
 */
package com.cyvivik.ceatechkreactive.service.api

import com.google.gson.annotations.SerializedName

data class DetailProgramme(
        @SerializedName("picto_cat")
        val img: String? = null,
        @SerializedName("nom_cat")
        val name: String? = null
)
