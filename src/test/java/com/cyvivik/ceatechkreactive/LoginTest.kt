/*
 * Tests the login screen against the stub server. They cover the form fading in on first start and
 * a known address storing everything the API returned before opening the main screen. They also
 * cover the three kinds of refusal, an already connected user skipping the form, and the about
 * link opening the web screen.
 */
package com.cyvivik.ceatechkreactive

import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import com.cyvivik.ceatechkreactive.service.utils.getClient
import com.cyvivik.ceatechkreactive.service.utils.getDemonstratorByIdUniverse
import com.cyvivik.ceatechkreactive.service.utils.getProgrammes
import com.cyvivik.ceatechkreactive.service.utils.getUniverse
import com.cyvivik.ceatechkreactive.service.utils.getVisit
import com.cyvivik.ceatechkreactive.ui.activities.LoginActivity
import com.cyvivik.ceatechkreactive.ui.activities.MainActivity
import com.cyvivik.ceatechkreactive.ui.activities.WebActivity
import com.cyvivik.ceatechkreactive.utils.getConnected
import com.cyvivik.ceatechkreactive.utils.getUser
import com.cyvivik.ceatechkreactive.utils.setConnected
import com.cyvivik.ceatechkreactive.utils.setUser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    @Test
    fun firstStartShowsTheLoginFormFadingIn() {
        val login = start(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        assertTrue(app is BaseApplication)
        // Five seconds of looper time lets the fade-in finish, so each view ends visible and fully
        // opaque.
        idle(5_000)
        for (id in listOf(R.id.login_edittext, R.id.login_about, R.id.login_button)) {
            val view = login.findViewById<View>(id)
            assertEquals(View.VISIBLE, view.visibility)
            assertEquals(1f, view.alpha)
        }
    }

    @Test
    fun loginWithAKnownAddressStoresTheVisitAndOpensTheMainScreen() {
        val intent = login()
        // The main screen is opened with EXTRA_LOGIN true, and the user and connected flag are
        // stored before it starts.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("EXTRA_LOGIN", false))
        assertEquals(KNOWN, getUser(app))
        assertTrue(getConnected(app))
        assertEquals("Claire", getClient(app)!!.bizdev_first_name)
        assertEquals("Visite Industrie et Santé", getVisit(app)!!.name)
        // Matches the stub's answer: five programmes and universe 1 holding demonstrators 101 and
        // 102.
        assertEquals(5, getProgrammes(app)!!.size)
        assertEquals(listOf("101", "102"), getUniverse(app)!![0].demonstratorsId)
        assertEquals(listOf("Fiche produit", "Vidéo"), getDemonstratorByIdUniverse(app, "1", "101")!!.mediasName)
        // A demonstrator without media is stored with an empty list, not null.
        assertEquals(emptyList<String>(), getDemonstratorByIdUniverse(app, "1", "102")!!.mediasName)
    }

    private fun tryLogin(email: String): LoginActivity {
        // Started without the launcher intent, since only the form is needed.
        val login = start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.login_edittext).setText(email)
        login.findViewById<View>(R.id.login_button).performClick()
        return login
    }

    @Test
    fun loginErrorsShowTheirTextAndHideTheProgress() {
        tryLogin("not an address")
        // A malformed address is refused with its toast right after the click, with no looper
        // wait.
        assertEquals(app.getString(R.string.login_error_mail_invalid), toast())

        val unknown = tryLogin("nobody@example.com")
        // An address the stub doesn't know shows the progress first. When the refusal arrives, the
        // progress hides, the connection toast shows, the flag stays false and nothing starts.
        assertEquals(View.VISIBLE, unknown.findViewById<View>(R.id.login_progress).visibility)
        waitFor("the refusal") { unknown.findViewById<View>(R.id.login_progress).visibility == View.GONE }
        assertEquals(app.getString(R.string.login_connection_not_work), toast())
        assertFalse(getConnected(app))
        assertEquals(null, shadowOf(unknown).nextStartedActivity)

        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // With no active network even the known address stops at the no-network toast.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        tryLogin(KNOWN)
        assertEquals(app.getString(R.string.login_no_network), toast())
    }

    @Test
    fun aConnectedUserSkipsTheFormAndTheMainScreenFetchesTheVisitAgain() {
        setUser(app, KNOWN)
        setConnected(app, true)
        val login = start(LoginActivity::class.java)
        // A stored user with the connected flag makes LoginActivity queue the main screen with
        // EXTRA_LOGIN false and finish itself at once.
        val next = shadowOf(login).nextStartedActivity
        assertFalse(next.getBooleanExtra("EXTRA_LOGIN", true))
        assertTrue(login.isFinishing)

        val main = start(MainActivity::class.java, next)
        // MainActivity fetches the visit on its own here. The title matching the stub and the
        // hidden progress show that the answer has arrived.
        waitFor("the visit") { main.findViewById<TextView>(R.id.main_header_title).text.toString() == "Visite Industrie et Santé" }
        assertEquals(View.GONE, main.findViewById<View>(R.id.main_progress).visibility)
    }

    @Test
    fun theAboutLinkOpensTheAboutPageWithTheLogo() {
        val login = start(LoginActivity::class.java)
        login.findViewById<View>(R.id.login_about).performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        // The about link sends type 2; the web screen then loads the about URL resource and shows
        // the logo.
        assertEquals(2, intent.getIntExtra("EXTRA_TYPE", -1))
        val web = start(WebActivity::class.java, intent)
        assertEquals(app.getString(R.string.url_about_cea_tech), shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.web_logo).visibility)
    }
}
