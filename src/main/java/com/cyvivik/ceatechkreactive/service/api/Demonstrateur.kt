package com.cyvivik.ceatechkreactive.service.api

import com.google.gson.annotations.SerializedName

/**
 * A universe and the demonstrators it holds; details is null, not empty, when omitted.
 */
data class Demonstrateur(
        @SerializedName("univers_id")
        val id: String? = null,
        @SerializedName("univers_nom_nom")
        val name: String? = null,
        @SerializedName("univers_image")
        val img: String? = null,
        @SerializedName("produits")
        val details: List<DetailDemonstrateur>? = null
)
