/*
 * Sets up process-wide support at startup: MultiDex loading first, then crash reporting through
 * Fabric.
 */
package com.cyvivik.ceatechkreactive

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.crashlytics.android.Crashlytics

import io.fabric.sdk.android.Fabric

class BaseApplication : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files load
        // early.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        Fabric.with(this, Crashlytics())
    }
}
