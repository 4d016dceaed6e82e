/*
 * Declares a file-private log tag string for presenter logging.
 */
package com.cyvivik.ceatechkreactive.presenter

private const val TAG = "BasePresenter"
