/*
 * Callback contract that reports a successful login, or a failed one with an optional message.
 */
package com.cyvivik.ceatechkreactive.ui.interlistener

interface GetInfoListener {
    fun loginSuccess()
    fun loginError(message: String?)
}
