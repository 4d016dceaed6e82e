/*
 * Sends messages to Crashlytics as log lines and throwables as non-fatal exception reports.
 */
package com.cyvivik.ceatechkreactive.utils

import com.crashlytics.android.Crashlytics

fun log(tag: String, e: Throwable) {
    Crashlytics.logException(e)
}

fun log(tag: String, message: String, e: Throwable) {
    Crashlytics.log(message)
    Crashlytics.logException(e)
}

fun log(tag: String, message: String) {
    Crashlytics.log(message)
}
