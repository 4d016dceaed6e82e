/*
 * Holds one visit record read from JSON, putting the visit and the showroom where it takes place
 * into one flat object; Gson fills each property from the key named in its SerializedName
 * annotation.
 */
package com.cyvivik.ceatechkreactive.service.api

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so a key missing from the JSON leaves
 * null and callers need to check before use.
 */
data class Visit (
        //showroom = lieu de la visite
        //visite = une visite unique
        @SerializedName("visite_id") val id : String? = null,
        @SerializedName("visite_date") val date: String? = null,
        @SerializedName("visite_nom_nom") val name: String? = null,
        @SerializedName("visite_nom_desc") val name_description: String? = null,
        @SerializedName("showroom_adresse1") val showroom_adresse_1: String? = null,
        @SerializedName("showroom_adresse2") val showroom_adresse_2: String? = null,
        @SerializedName("showroom_id") val showroom_id: String? = null,
        @SerializedName("showroom_cp") val showroom_cp: String? = null,
        @SerializedName("showroom_ville") val showroom_ville: String? = null,
        @SerializedName("pays_nom_nom") val country : String? = null,
        @SerializedName("showroom_maps") val showroom_maps: String? = null,
        @SerializedName("showroom_nom_nom") val showroom_name: String? = null,
        @SerializedName("showroom_nom_title") val showroom_title: String? = null,
        @SerializedName("showroom_nom_desc") val showroom_desc: String? = null,
        @SerializedName("showroom_nom_access") val showroom_access: String? = null,
        @SerializedName("showroom_latitude") val showroom_latitude: String? = null,
        @SerializedName("showroom_longitude") val showroom_longitude: String? = null
)
