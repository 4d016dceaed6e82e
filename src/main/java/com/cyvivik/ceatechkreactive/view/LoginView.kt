/*
 * Login screen contract for progress display, navigation to the main or about screen, and errors.
 */
package com.cyvivik.ceatechkreactive.view

interface LoginView : BaseView {

    fun showProgress()

    fun hideProgress()


    fun goToAboutCeaTech()

    fun showLogin()

    fun goToMain(isClassicLogin: Boolean)
}
