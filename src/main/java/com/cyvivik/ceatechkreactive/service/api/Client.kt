package com.cyvivik.ceatechkreactive.service.api

import com.google.gson.annotations.SerializedName

/**
 * The visitor and the bizdev who invited them; any key the server omits stays null.
 */
data class Client(
        @SerializedName("client_id") val id: String? = null,
        @SerializedName("client_civilite") val civilite: String? = null,
        @SerializedName("client_nom") val last_name: String? = null,
        @SerializedName("client_prenom") val first_name: String? = null,
        @SerializedName("client_email") val email: String? = null,
        @SerializedName("langue_nom") val language: String? = null,
        @SerializedName("langue_id") val language_id: String? = null,
        @SerializedName("bizdev_nom") val bizdev_last_name: String? = null,
        @SerializedName("bizdev_prenom") val bizdev_first_name: String? = null,
        @SerializedName("bizdev_email") val bizdev_email: String? = null,
        @SerializedName("client_date_inscription") val date_inscription: String? = null,
        @SerializedName("client_societe") val society: String? = null
)
