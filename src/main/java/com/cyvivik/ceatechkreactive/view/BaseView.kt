/*
 * Common view contract for showing an error message, which the other view interfaces extend.
 */
package com.cyvivik.ceatechkreactive.view

interface BaseView {

    fun showError(message: String)
}
