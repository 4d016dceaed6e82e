/*
 * Entry screen of the app. The LoginPresenter is built lazily from the application context and the
 * stored connected state, then initialised in onCreate. Clicks on the login button and the about
 * link are forwarded to the presenter. Outcomes come back through the LoginView methods
 * implemented here: a slide-up intro, progress and error display, and navigation to the about page
 * or to the main screen.
 */
package com.cyvivik.ceatechkreactive.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.presenter.LoginPresenter
import com.cyvivik.ceatechkreactive.utils.ANIMATION_MEDIUM
import com.cyvivik.ceatechkreactive.utils.EXTRA_LOGIN
import com.cyvivik.ceatechkreactive.utils.EXTRA_TITLE
import com.cyvivik.ceatechkreactive.utils.EXTRA_TYPE
import com.cyvivik.ceatechkreactive.utils.EXTRA_URL
import com.cyvivik.ceatechkreactive.utils.fadeIn
import com.cyvivik.ceatechkreactive.utils.getConnected
import com.cyvivik.ceatechkreactive.view.LoginView

class LoginActivity : AppCompatActivity(), LoginView, View.OnClickListener {

    /**
     * Lazy, so the presenter is built on first use in onCreate, when applicationContext is
     * available.
     */
    private val loginPresenter by lazy {
        LoginPresenter(applicationContext, getConnected(applicationContext))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        findViewById<Button>(R.id.login_button).setOnClickListener(this)
        findViewById<TextView>(R.id.login_about).setOnClickListener(this)

        // Called after setContentView and the listeners are set, so any view callback finds its
        // views in place.
        loginPresenter.initialize(this)
    }

    override fun showLogin() {
        // The panel with id test slides up first. Only when that animation ends are the about
        // link, the input field and the button faded in, so they appear over a panel that is
        // already in place.
        val slideUp = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up_animation)
        slideUp.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                fadeIn(findViewById<TextView>(R.id.login_about), ANIMATION_MEDIUM).subscribe()
                fadeIn(findViewById<EditText>(R.id.login_edittext), ANIMATION_MEDIUM).subscribe()
                fadeIn(findViewById<Button>(R.id.login_button), ANIMATION_MEDIUM).subscribe()
            }

            override fun onAnimationStart(animation: Animation?) { }
        })
        findViewById<LinearLayout>(R.id.test).startAnimation(slideUp)
    }

    override fun goToAboutCeaTech() {
        // Type 2 makes WebActivity treat EXTRA_URL as an address to load and show its logo, as
        // handled in its onCreate and handleViewType.
        startActivity(Intent(this, WebActivity::class.java).apply {
            this.putExtra(EXTRA_URL, getString(R.string.url_about_cea_tech))
            this.putExtra(EXTRA_TITLE, getString(R.string.login_about))
            putExtra(EXTRA_TYPE, 2)
        })
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * EXTRA_LOGIN becomes MainActivity's needToLoadInformations flag. finish removes this screen,
     * so back does not return to login.
     */
    override fun goToMain(isClassicLogin: Boolean) {
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtra(EXTRA_LOGIN, isClassicLogin)
        })
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    override fun showProgress() {
        findViewById<ProgressBar>(R.id.login_progress).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<ProgressBar>(R.id.login_progress).visibility = View.GONE
    }

    override fun showError(message: String) {
        // Hides the spinner first so it does not stay up behind the toast.
        hideProgress()
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.login_button ->
                if (findViewById<EditText>(R.id.login_edittext).text != null)
                    loginPresenter.login(findViewById<EditText>(R.id.login_edittext).text.toString())
            R.id.login_about -> loginPresenter.clickAbout()
        }
    }
}
