/*
 * Gson model of one product media entry: its name, a type-icon string and a file string.
 */
package com.cyvivik.ceatechkreactive.service.api

import com.google.gson.annotations.SerializedName

data class MediaDemonstrateur(
        @SerializedName("produit_media_nom")
        val name : String? = null,
        @SerializedName("produit_media_type_icon")
        val icon : String? = null,
        @SerializedName("file")
        val file : String? = null
)
