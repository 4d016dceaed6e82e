/*
 * Holds a log tag constant that is visible only inside this file.
 */
package com.cyvivik.ceatechkreactive

private const val TAG = "BaseApplication"
