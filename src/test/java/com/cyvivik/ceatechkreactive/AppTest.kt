/*
 * Base of the Robolectric tests. Before each test it makes sure a stub API server is running and
 * its URL is in the system property. After each test it closes and clears the database singleton.
 * In between, tests drive the paused main looper by hand, so Retrofit callbacks arrive only when
 * idle or waitFor runs it. Helpers start activities, log in from the launcher screen, read the
 * latest toast and collect the texts under a view.
 */
package com.cyvivik.ceatechkreactive

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.cyvivik.ceatechkreactive.service.api.API_URL_PROPERTY
import com.cyvivik.ceatechkreactive.service.room.AppDataBase
import com.cyvivik.ceatechkreactive.ui.activities.LoginActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import java.io.File
import java.time.Duration

/** The stub API server of stubs/, started once unless ceatech.api.url already names one. */
object StubServer {
    /**
     * Lazy, so the Python server starts at most once per JVM. If the property is already set, that
     * server is used and nothing starts. Port 0 lets the script pick a free port. The text after
     * "listening on" in its first output line becomes the URL and is written into the property.
     */
    val url: String by lazy {
        System.getProperty(API_URL_PROPERTY) ?: run {
            val process = ProcessBuilder("python3", File("../stubs/api_server.py").path, "0")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            // The shutdown hook kills the server when the JVM exits; stderr is discarded so an
            // unread pipe can't fill and stall the process.
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            process.inputStream.bufferedReader().readLine().substringAfter("listening on ")
                .also { System.setProperty(API_URL_PROPERTY, it) }
        }
    }
}

const val KNOWN = "marie.durand@example.com"

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtStubServer() {
        // Touching the lazy value sets the property before any CeaTechService builds its client.
        StubServer.url
    }

    /** Each test gets its own application, so the database singleton starts anew. */
    @After
    fun forgetDatabase() {
        // INSTANCE is private, hence reflection. Closing the database and nulling the field stops
        // the next test from getting a database bound to the previous application.
        val field = AppDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as AppDataBase?)?.close()
        field.set(null, null)
    }

    /**
     * Advances the paused main looper by millis and runs the tasks due in that span; 0 runs only
     * what is already due.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until the condition holds, as the server's answers come in. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // Ten-second deadline. Each round sleeps 20 ms so the answer can arrive on Retrofit's
        // thread, then idles the looper to deliver the callback.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /** Logs in from the launcher activity; returns the intent that opens the main screen. */
    fun login(email: String = KNOWN): Intent {
        // Uses the launcher intent, as a start from the home screen would.
        val login = start(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        login.findViewById<EditText>(R.id.login_edittext).setText(email)
        login.findViewById<View>(R.id.login_button).performClick()
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.login_progress).visibility)
        // Done once LoginActivity has queued its next activity. The intent is returned unstarted,
        // so the caller decides when MainActivity opens.
        waitFor("the main screen") { shadowOf(login).peekNextStartedActivity() != null }
        return shadowOf(login).nextStartedActivity
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Walks the tree depth first in child order; views that are neither TextView nor ViewGroup add
     * nothing.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
