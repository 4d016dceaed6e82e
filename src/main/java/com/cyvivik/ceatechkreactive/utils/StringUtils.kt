/*
 * Checks that the whole string matches Android's built-in email address pattern.
 */
package com.cyvivik.ceatechkreactive.utils

import android.util.Patterns

fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
