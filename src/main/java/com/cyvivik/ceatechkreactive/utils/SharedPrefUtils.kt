/*
 * Stores the user name and several flags in one private SharedPreferences file. Each setter uses
 * apply, so getters see the new value at once while the disk write happens in the background. The
 * defaults differ when a key was never written: the first-connection flag reads true, the
 * connected and survey flags read false, and the user name reads as an empty string.
 */
package com.cyvivik.ceatechkreactive.utils

import android.content.Context
import android.text.TextUtils

/**
 * Every accessor here opens this same file, so all the keys below share it.
 */
private const val CEATECH_PREF = "CEATECH_PREF"
private const val USER_KEY = "KEY_USER"
private const val CONNECTED_KEY = "KEY_CONNECTED"
private const val NEED_SHOW_FIRST_CONNECTION = "KEY_NEED_SHOW_FIRST_CONNECTION"
private const val NEED_SHOW_DEMONSTRATOR_SURVEY = "NEED_SHOW_SURVEY"

/**
 * A null or empty name is skipped, so a stored name cannot be cleared through this function.
 */
fun setUser(context: Context, userName: String?) {
    if (!TextUtils.isEmpty(userName)) {
        val sharedPreferences = context.getSharedPreferences(CEATECH_PREF, Context.MODE_PRIVATE)
        with(sharedPreferences.edit()) {
            putString(USER_KEY, userName)
            apply()
        }
    }
}

fun getUser(context: Context): String? {
    val sharedPreferences = context.getSharedPreferences(CEATECH_PREF, Context.MODE_PRIVATE)
    // Gives an empty string rather than null when no name was ever stored.
    return sharedPreferences.getString(USER_KEY, "")
}

fun setConnected(context: Context, isConnected: Boolean) {
    val sharedPreferences = context.getSharedPreferences(CEATECH_PREF, Context.MODE_PRIVATE)
    with(sharedPreferences.edit()) {
        putBoolean(CONNECTED_KEY, isConnected)
        apply()
    }
}

fun getConnected(context: Context): Boolean {
    val sharedPreferences = context.getSharedPreferences(CEATECH_PREF, Context.MODE_PRIVATE)
    return sharedPreferences.getBoolean(CONNECTED_KEY, false)
}


fun setNeedShowFirstConnection(context: Context, needShow: Boolean) {
    val sharedPreferences = context.getSharedPreferences(CEATECH_PREF, Context.MODE_PRIVATE)
    with(sharedPreferences.edit()) {
        putBoolean(NEED_SHOW_FIRST_CONNECTION, needShow)
        apply()
    }
}

fun getNeedShowFirstConnection(context: Context): Boolean {
    val sharedPreferences = context.getSharedPreferences(CEATECH_PREF, Context.MODE_PRIVATE)
    return sharedPreferences.getBoolean(NEED_SHOW_FIRST_CONNECTION, true)
}

/**
 * Returns the value last passed to setDemonstratorSurveyShow, or false if it was never called.
 */
fun getDemonstratorSurveyShow(context: Context): Boolean {
    val sharedPreferences = context.getSharedPreferences(CEATECH_PREF, Context.MODE_PRIVATE)
    return sharedPreferences.getBoolean(NEED_SHOW_DEMONSTRATOR_SURVEY, false)
}

fun setDemonstratorSurveyShow(context: Context, surveyShown: Boolean) {
    val sharedPreferences = context.getSharedPreferences(CEATECH_PREF, Context.MODE_PRIVATE)
    with(sharedPreferences.edit()) {
        putBoolean(NEED_SHOW_DEMONSTRATOR_SURVEY, surveyShown)
        apply()
    }
}
