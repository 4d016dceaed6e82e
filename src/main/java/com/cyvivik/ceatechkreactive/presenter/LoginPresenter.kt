/*
 * Drives the login screen: initialize either goes straight to main or shows the form. login checks
 * the network and the email format before asking CeaTechService for the user's info. The service
 * answers through loginSuccess or loginError, so login must set loginUser before those callbacks
 * fire.
 */
package com.cyvivik.ceatechkreactive.presenter

import android.content.Context

import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.service.api.CeaTechService
import com.cyvivik.ceatechkreactive.ui.interlistener.GetInfoListener
import com.cyvivik.ceatechkreactive.utils.isEmailValid
import com.cyvivik.ceatechkreactive.utils.isOnline
import com.cyvivik.ceatechkreactive.utils.getUser
import com.cyvivik.ceatechkreactive.utils.setConnected
import com.cyvivik.ceatechkreactive.utils.setNeedShowFirstConnection
import com.cyvivik.ceatechkreactive.utils.setUser
import com.cyvivik.ceatechkreactive.view.LoginView

class LoginPresenter(private val context: Context, private val isLogged: Boolean) : BasePresenter<Boolean>(), GetInfoListener {

    /**
     * Holds the email from the latest login call, which is compared with and saved as the stored
     * user on success.
     */
    private var loginUser: String = ""

    override fun loginSuccess() {
        // A different account than the stored one sets the first-connection flag, for example
        // after switching users.
        if (getUser(context) != loginUser) {
            setNeedShowFirstConnection(context, true)
        }
        setUser(context, loginUser)
        setConnected(context, true)
        (view as LoginView).goToMain(true)
    }

    override fun loginError(message: String?) {
        // Uses the server message when one is given, otherwise a generic connection error.
        view!!.showError(message ?: context.getString(R.string.login_connection_not_work))
    }

    private val service: CeaTechService by lazy { CeaTechService(this) }

    fun initialize(view: LoginView) {
        this.view = view
        if (isLogged) {
            // Passes false, unlike the true sent after a fresh login.
            view.goToMain(false)
        } else {
            view.showLogin()
        }
    }

    fun clickAbout() {
        (view as LoginView).hideProgress()
        (view as LoginView).goToAboutCeaTech()
    }

    fun login(loginUser: String) {
        this.loginUser = loginUser
        if (context.isOnline()) {
            if (isEmailValid(loginUser)) {
                (view as LoginView).showProgress()
                service.getInfos(context, loginUser)
            } else {
                view!!.showError(context.getString(R.string.login_error_mail_invalid))
            }
        } else {
            view!!.showError(context.getString(R.string.login_no_network))
        }

    }

    override fun showInView(content: Boolean) {}

}
