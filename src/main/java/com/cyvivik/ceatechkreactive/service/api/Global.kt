/*
 * Wraps the decoded payload, which the server nests under a top-level "global" key.
 */
package com.cyvivik.ceatechkreactive.service.api

import com.google.gson.annotations.SerializedName

data class Global(@SerializedName("global") val response: Response)
