/*
 * Retrofit endpoints whose paths resolve against the client's base URL; each call sends
 * form-encoded fields and does nothing until it is executed or enqueued.
 */
package com.cyvivik.ceatechkreactive.service.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ICeaTech{

    @FormUrlEncoded
    @POST("apikre.html")
    fun getInfos(@Field("email") email: String, @Field("lang") lang: String, @Field("token") token: String): Call<Global>

    /**
     * With a Void result only the HTTP status is left to check.
     */
    @FormUrlEncoded
    @POST("apikre_note.html")
    fun postRating(@Field("produit_id") produit_id: String, @Field("email") email: String, @Field("note") note: Int, @Field("token") token: String): Call<Void>
}
