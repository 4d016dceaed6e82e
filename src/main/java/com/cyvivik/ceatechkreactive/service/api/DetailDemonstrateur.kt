/*
 * Gson model of one product's details: each JSON key in an annotation maps onto a nullable
 * property, and the nested image and media arrays decode into lists of their own models.
 */
package com.cyvivik.ceatechkreactive.service.api

import com.google.gson.annotations.SerializedName

data class DetailDemonstrateur(
        @SerializedName("produit_id")
        val id : String? = null,
        @SerializedName("produit_nom_nom")
        val name : String? = null,
        @SerializedName("produit_image")
        val img : String? = null,
        @SerializedName("produit_nom_desc")
        val description : String? = null,
        @SerializedName("images")
        val details : List<ImageDemonstrateur>? = null,
        @SerializedName("media")
        val medias : List<MediaDemonstrateur>? = null
)
