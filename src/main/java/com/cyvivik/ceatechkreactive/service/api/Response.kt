/*
 * Gson model of the payload inside Global, grouping client, visit, the programme list and the
 * demonstrateur list under their JSON keys.
 */
package com.cyvivik.ceatechkreactive.service.api

import com.google.gson.annotations.SerializedName

data class Response(
        @SerializedName("client")
        val client: Client,
        @SerializedName("visite")
        val visit: Visit,
        @SerializedName("programme")
        val programmes: List<Programme>,
        @SerializedName("demonstrateur")
        val demonstrateurs: List<Demonstrateur>
)
