/*
 * Shows either inline HTML or a web page, chosen by the EXTRA_TYPE extra, which is read lazily
 * along with the content and title extras. Type 1 loads the content string as HTML. Any other type
 * loads it as a URL, with a client that keeps navigation inside the view. Play Store app links and
 * .apk files are the exception: they open in a Custom Tab and close this screen. handleViewType
 * picks the visible decoration: the header for type 0, and the logo for type 2 or for a type 1
 * page titled before_event_about.
 */
package com.cyvivik.ceatechkreactive.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.utils.EXTRA_TITLE
import com.cyvivik.ceatechkreactive.utils.EXTRA_TYPE
import com.cyvivik.ceatechkreactive.utils.EXTRA_URL

class WebActivity : AppCompatActivity() {

    /**
     * All three extras require the intent to carry extras; a missing int key reads as 0.
     */
    private val type by lazy { intent!!.extras!!.getInt(EXTRA_TYPE) }

    private val content by lazy { intent!!.extras!!.getString(EXTRA_URL) }

    private val pageTitle by lazy { intent!!.extras!!.getString(EXTRA_TITLE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        // Runs after setContentView, since it looks views up by id.
        handleViewType()

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            title = pageTitle
            setDisplayHomeAsUpEnabled(true)
        }

        if (type == 1) {
            with (findViewById<WebView>(R.id.web_view).settings) {
                javaScriptEnabled = true
            }

            // Base URL and history URL are empty; here content is HTML text, not an address.
            findViewById<WebView>(R.id.web_view).loadDataWithBaseURL("", content, "text/html", "UTF-8", "")
        } else {
            with (findViewById<WebView>(R.id.web_view).settings) {
                javaScriptEnabled = true
            }

            findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // Each link is loaded in this same view first, and returning true at the end
                    // stops the WebView from loading it a second time.
                    view?.loadUrl(url)
                    url?.let {
                        if (it.startsWith("https://play.google.com/store/apps")) {
                            CustomTabsIntent.Builder().build().apply {
                                // NEW_TASK is needed because the tab is launched from the
                                // application context, not from this activity.
                                this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                launchUrl(applicationContext, Uri.parse(url))
                                // Closes the web screen once the external tab takes over.
                                finish()
                                return false
                            }
                        }
                        // Direct package downloads, matched by the .apk suffix, get the same
                        // handling.
                        if (it.endsWith(".apk")) {
                            CustomTabsIntent.Builder().build().apply {
                                this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                launchUrl(applicationContext, Uri.parse(url))
                                finish()
                                return false
                            }
                        }
                    }

                    return true
                }
            }
            findViewById<WebView>(R.id.web_view).loadUrl(content)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun handleViewType() {
        if (type == 0)
            findViewById<CoordinatorLayout>(R.id.web_header).apply {
                visibility = View.VISIBLE
            }
        else if (type == 2 ||
                (type == 1 && pageTitle == getString(R.string.before_event_about))) {
            findViewById<ImageView>(R.id.web_logo).apply {
                visibility = View.VISIBLE
            }
        }
    }
}
