/*
 * Calls the visit API through a Retrofit client built on first use and reports every result to the
 * listener on the main thread. getInfos sends the address, the device's system language in upper
 * case and TOKEN_DEMONSTRATOR. On a usable answer it stores the client, visit, programmes and
 * demonstrators, then calls loginSuccess. postRating only reports the outcome. Every failure in
 * either method reaches the listener as loginError(null).
 */
package com.cyvivik.ceatechkreactive.service.api

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper

import androidx.core.os.ConfigurationCompat

import com.cyvivik.ceatechkreactive.service.utils.saveClient
import com.cyvivik.ceatechkreactive.service.utils.saveDemonstrator
import com.cyvivik.ceatechkreactive.service.utils.saveProgrammes
import com.cyvivik.ceatechkreactive.service.utils.saveUniverse
import com.cyvivik.ceatechkreactive.service.utils.saveVisit
import com.cyvivik.ceatechkreactive.ui.activities.TOKEN_DEMONSTRATOR
import com.cyvivik.ceatechkreactive.ui.interlistener.GetInfoListener
import com.cyvivik.ceatechkreactive.utils.log

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val TAG = "CeaTechService"

/**
 * The API server's base URL: the system property ceatech.api.url, else the production site.
 */
const val API_URL_PROPERTY = "ceatech.api.url"

/**
 * Calls the CEA Tech API and reports each result to the listener, on the main thread.
 */
class CeaTechService(private val listener: GetInfoListener) {

    /**
     * Lazy, so API_URL_PROPERTY is read when this instance sends its first request; a property set
     * before that, as the tests do, redirects every call of the instance.
     */
    private val api: ICeaTech by lazy {
        // Using the main Handler's post as callback executor makes onResponse and onFailure run on
        // the main thread, so the listener can touch views directly.
        Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, "https://www.showroomceatech.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(Handler(Looper.getMainLooper())::post)
                .build()
                .create(ICeaTech::class.java)
    }

    /**
     * Fetches the visit of this address and stores it; an unknown address or a failed request
     * stores nothing.
     */
    fun getInfos(context: Context, email: String) {
        // Takes the first system locale, not the app's: a device set to French sends FR.
        val lang = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0].language.toUpperCase()
        api.getInfos(email, lang, TOKEN_DEMONSTRATOR).enqueue(object : Callback<Global> {
            override fun onResponse(call: Call<Global>, response: retrofit2.Response<Global>) {
                // A successful status whose body or response field is null counts as a refusal,
                // just like an error status.
                val data = response.body()?.response
                if (!response.isSuccessful || data == null) {
                    listener.loginError(null)
                    return
                }
                val appContext = context.applicationContext
                saveClient(appContext, data.client)
                saveVisit(appContext, data.visit)
                // The demonstrateurs list feeds both saveUniverse and saveDemonstrator;
                // loginSuccess comes only after all five saves have returned.
                saveProgrammes(appContext, data.programmes)
                saveUniverse(appContext, data.demonstrateurs)
                saveDemonstrator(appContext, data.demonstrateurs)
                listener.loginSuccess()
            }

            // Network errors and bodies Gson can't convert arrive here; they are logged and then
            // reported like a refusal.
            override fun onFailure(call: Call<Global>, t: Throwable) {
                log(TAG, t)
                listener.loginError(null)
            }
        })
    }

    /**
     * Reports through the same loginSuccess and loginError pair as getInfos, so the listener sees
     * a rating result as a login result; no body is read.
     */
    fun postRating(context: Context, idDemonstrator: String, email: String, note: Int) {
        api.postRating(idDemonstrator, email, note, TOKEN_DEMONSTRATOR).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: retrofit2.Response<Void>) {
                if (response.isSuccessful) listener.loginSuccess() else listener.loginError(null)
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                log(TAG, t)
                listener.loginError(null)
            }
        })
    }
}
