/*
 * Gson model of one named product image, holding a main image string and a default image string.
 */
package com.cyvivik.ceatechkreactive.service.api

import com.google.gson.annotations.SerializedName

data class ImageDemonstrateur(
        @SerializedName("produit_image_nom")
        val name : String? = null,
        @SerializedName("produit_image")
        val img : String? = null,
        @SerializedName("produit_image_default")
        val img_default : String? = null
)
