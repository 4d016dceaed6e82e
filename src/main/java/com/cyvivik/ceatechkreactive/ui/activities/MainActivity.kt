/*
 * Main event screen. The MainPresenter is created lazily with the flag passed from LoginActivity,
 * initialised in onCreate, and then switches the screen between phases through MainView callbacks.
 * displayBeforeFragment shows the calendar and itinerary buttons with the program only. displayJ1
 * runs survey handling and shows the program and demonstrator tabs. displayAfter shows a blocking
 * dialog that logs out. Header buttons and the two tabs are routed through onClick, and a long
 * press on disconnection opens a manual phase picker. Every call to disconnection ends by starting
 * LoginActivity and finishing this activity.
 */
package com.cyvivik.ceatechkreactive.ui.activities

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.ConfigurationCompat

import com.google.android.material.snackbar.Snackbar
import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.presenter.MainPresenter
import com.cyvivik.ceatechkreactive.service.room.entity.ClientEntity
import com.cyvivik.ceatechkreactive.service.room.entity.VisitEntity
import com.cyvivik.ceatechkreactive.ui.fragments.ListDemonstratorFragment
import com.cyvivik.ceatechkreactive.ui.fragments.ProgramEventFragment
import com.cyvivik.ceatechkreactive.utils.EXTRA_LOGIN
import com.cyvivik.ceatechkreactive.utils.getUser
import com.cyvivik.ceatechkreactive.utils.replaceFragment
import com.cyvivik.ceatechkreactive.utils.setConnected
import com.cyvivik.ceatechkreactive.view.MainView

import java.net.URLEncoder

import kotlin.jvm.internal.Ref

/**
 * Top-level constant; CeaTechService sends it as the token of each request.
 */
const val TOKEN_DEMONSTRATOR = "YOUR_DEMONSTRATOR_TOKEN"

class MainActivity : AppCompatActivity(), MainView, View.OnClickListener {

    /**
     * Requires extras on the launching intent. LoginActivity.goToMain supplies EXTRA_LOGIN, and
     * getBoolean yields false when the key is absent.
     */
    private val needToLoadInformations by lazy { intent?.extras?.getBoolean(EXTRA_LOGIN)!! }
    /**
     * Lazy, so the intent is read only when the presenter is first needed in onCreate.
     */
    private val mainPresenter by lazy { MainPresenter(this, needToLoadInformations) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        findViewById<ImageView>(R.id.main_header_about).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.main_header_add_calendar).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.main_header_itinerary).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.main_header_disconnection).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.main_header_disconnection).setOnLongClickListener { showChoiceDialog(); true }
        findViewById<FrameLayout>(R.id.main_program).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.main_demonstrators).setOnClickListener(this)

        // The presenter is initialised before the first fragment is shown; the program fragment is
        // the starting tab whatever phase follows.
        mainPresenter.initialize(this)
        showProgramFragment()
    }

    override fun showProgramFragment() {
        // The tag names the fragment for replaceFragment, and the lambda leaves creating the
        // fragment to replaceFragment.
        replaceFragment(supportFragmentManager, R.id.main_container, "ProgramEventFragment", {
            ProgramEventFragment.newInstance()
        })
    }

    override fun showListDemonstratorFragment() {
        replaceFragment(supportFragmentManager, R.id.main_container, "ListDemonstratorFragment", {
            ListDemonstratorFragment.newInstance()
        })
    }

    /**
     * Before-event layout: calendar and itinerary buttons visible, tab bar hidden, so the program
     * fragment is the only content.
     */
    override fun displayBeforeFragment() {
        findViewById<FrameLayout>(R.id.main_header_add_calendar).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.main_header_itinerary).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.main_program_demonstrator).visibility = View.GONE
        showProgramFragment()
    }

    /**
     * Reverse of displayBeforeFragment. handleSurvey runs first, then the header buttons are
     * hidden and the tabs shown.
     */
    override fun displayJ1() {
        mainPresenter.handleSurvey()
        findViewById<FrameLayout>(R.id.main_header_add_calendar).visibility = View.GONE
        findViewById<FrameLayout>(R.id.main_header_itinerary).visibility = View.GONE
        findViewById<LinearLayout>(R.id.main_program_demonstrator).visibility = View.VISIBLE
    }

    override fun displaySurvey() {
        findViewById<WebView>(R.id.main_webview).visibility = View.VISIBLE
        val user = URLEncoder.encode(getUser(applicationContext), "UTF-8")
        val currentLang = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0].language.toUpperCase()
        val lang = URLEncoder.encode(currentLang, "UTF-8")
        val token = URLEncoder.encode("SURVEY_TOKEN_PLACEHOLDER", "UTF-8")
        val postData = "email=$user&lang=$lang&token=$token"
        // JavaScript is enabled for the survey page, and the client below checks each navigation
        // for the completion address.
        with(findViewById<WebView>(R.id.main_webview)) {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // The survey page redirects to this URL once it has been submitted
                    if (url != null && url == "surveyapp://done") {
                        // Hides the web view and reports completion to the presenter; the URL is
                        // still loaded afterwards by the next line.
                        this@MainActivity.findViewById<WebView>(R.id.main_webview).visibility = View.GONE
                        mainPresenter.surveyFinished()
                    }
                    view?.loadUrl(url)
                    return false
                }
            }
            postUrl("https://www.survey-host.example/survey.html", postData.toByteArray(Charsets.UTF_8))
        }
    }

    /**
     * Uses the same green background, semibold font and white text as showFirstConnection, so
     * restyling must change both.
     */
    override fun surveyFinished() {
        val snack = Snackbar.make(
            findViewById(R.id.main_container),
            getString(R.string.survey_finished),
            Snackbar.LENGTH_LONG
        )
            .setAction("Action", null)
        val snackbarView = snack.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
        val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        textView.typeface = ResourcesCompat.getFont(this, R.font.sfpro_display_semibold)
        textView.setTextColor(Color.WHITE)
        snack.show()
    }

    override fun displayAfter() {
        // The dialog cannot be cancelled, and its only button clears the connected flag before
        // disconnecting, so once the event is over the user cannot stay on this screen.
        val builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
        builder.setTitle(getString(R.string.dialog_event_finished_title))
        builder.setMessage(getString(R.string.dialog_event_finished_content))
        builder.setPositiveButton(getString(R.string.dialog_event_finished_yes)) { _, _ ->
            setConnected(this.applicationContext, false)
            disconnection()
        }
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    override fun showInfoVisit(clientEntity: ClientEntity, visitEntity: VisitEntity) {
        findViewById<TextView>(R.id.main_header_title).text = visitEntity.name
        // The author line joins the main_by string with the bizdev first and last names, each
        // separated by one space.
        val author = getString(R.string.main_by) + " " +
                clientEntity.bizdev_first_name + " " +
                clientEntity.bizdev_last_name
        findViewById<TextView>(R.id.main_header_author).text = author
        findViewById<TextView>(R.id.main_header_place).text = visitEntity.showroom_name
        findViewById<TextView>(R.id.main_header_date).text = visitEntity.date
    }

    override fun showFirstConnection() {
        // Styled identically to surveyFinished.
        val snack = Snackbar.make(
            findViewById(R.id.main_container),
            getString(R.string.first_time_connection),
            Snackbar.LENGTH_LONG
        )
            .setAction("Action", null)
        val snackbarView = snack.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.green))
        val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        textView.typeface = ResourcesCompat.getFont(this, R.font.sfpro_display_semibold)
        textView.setTextColor(Color.WHITE)
        snack.show()
    }

    override fun disconnection() {
        // Presenter cleanup runs before LoginActivity starts, and finish keeps back from returning
        // here.
        mainPresenter.disconnect(this)
        startActivity(Intent(this@MainActivity, LoginActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    override fun showError(message: String) {
        // Hides the spinner so it does not stay up behind the toast.
        hideProgress()
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showProgress() {
        findViewById<ProgressBar>(R.id.main_progress).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<ProgressBar>(R.id.main_progress).visibility = View.GONE
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.main_header_add_calendar -> mainPresenter.onAddEventClicked(this)
            R.id.main_header_itinerary -> onItineraryClicked()
            R.id.main_header_about -> mainPresenter.onAboutClicked(this)
            // A short press asks for confirmation; the long press set in onCreate opens the phase
            // picker instead.
            R.id.main_header_disconnection -> showDialog()
            R.id.main_program -> {
                // The tab styling is updated before the fragment swap.
                clickProgram()
                showProgramFragment()
            }
            R.id.main_demonstrators -> {
                clickDemonstrator()
                showListDemonstratorFragment()
            }
        }
    }

    private fun onItineraryClicked() {
        startActivity(Intent(this@MainActivity, ItineraryDetailActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * The selected tab gets white text on the view_main_demonstrators drawable, and the other tab
     * gets red text and no background. clickDemonstrator mirrors this.
     */
    private fun clickProgram() {
        findViewById<TextView>(R.id.main_program_text).setTextColor(Color.WHITE)
        findViewById<FrameLayout>(R.id.main_program).background =
            ContextCompat.getDrawable(this, R.drawable.view_main_demonstrators)
        findViewById<TextView>(R.id.main_demonstrators_text).setTextColor(ContextCompat.getColor(this, R.color.red))
        findViewById<FrameLayout>(R.id.main_demonstrators).background = null
    }

    private fun clickDemonstrator() {
        findViewById<TextView>(R.id.main_program_text).setTextColor(ContextCompat.getColor(this, R.color.red))
        findViewById<FrameLayout>(R.id.main_program).background = null
        findViewById<TextView>(R.id.main_demonstrators_text).setTextColor(Color.WHITE)
        findViewById<FrameLayout>(R.id.main_demonstrators).background =
            ContextCompat.getDrawable(this, R.drawable.view_main_demonstrators)
    }

    // Lets the period be picked by hand; DialogChoiceListener dismisses the dialog it is handed.
    private fun showChoiceDialog() {
        // Four choices; DialogChoiceListener receives this same array along with the dialog
        // holder.
        val items = arrayOf("J-30 à J+1", "J+1 à J+30", "J après +30", "Déconnection")
        // The listener must exist before show() returns the dialog. So it is given this holder,
        // and the dialog is stored into it afterwards, before any item can be tapped.
        val dialog = Ref.ObjectRef<AlertDialog?>()
        dialog.element = AlertDialog.Builder(this, R.style.AlertDialogCustom).setItems(items, DialogChoiceListener(this, items, dialog)).show()
    }

    private fun showDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
        builder.setTitle(getString(R.string.dialog_disconnection_title))
        builder.setMessage(getString(R.string.dialog_disconnection_content))
        // The positive button goes straight to disconnection; unlike displayAfter, it does not
        // clear the connected flag here.
        builder.setPositiveButton(getString(R.string.dialog_disconnection_yes)) { _, _ ->
            disconnection()
        }
        // The negative button only cancels the dialog; nothing else changes.
        builder.setNegativeButton(getString(R.string.dialog_disconnection_no)) { dialog, _ ->
            dialog.cancel()
        }
        val dialog = builder.create()
        dialog.show()
        // A white window background is applied after show, as in displayAfter.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }
}
