/*
 * Tells whether the device is online: true only when an active network exists and reports itself
 * connected.
 */
package com.cyvivik.ceatechkreactive.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the active network is connected.
 */
fun Context.isOnline(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo?.isConnected == true
}
