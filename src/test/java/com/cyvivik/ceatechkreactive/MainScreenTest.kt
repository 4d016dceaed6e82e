/*
 * Tests MainActivity and the screens it opens. They check the header fields and a snackbar shown
 * only on the first connection. They check the period the visit date selects, the survey after a
 * visit, the tabs and the calendar intent. They also check the itinerary map and geo intent, the
 * about page, confirmed disconnection and the long-press period picker. Some tests log in against
 * the stub. Others use mainWithVisitOn, which stores a client and visit directly, so the visit
 * date can sit any number of days from today.
 */
package com.cyvivik.ceatechkreactive

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.provider.CalendarContract.Events
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.LatLng

import com.cyvivik.ceatechkreactive.service.api.Client
import com.cyvivik.ceatechkreactive.service.api.Visit
import com.cyvivik.ceatechkreactive.service.utils.getVisit
import com.cyvivik.ceatechkreactive.service.utils.saveClient
import com.cyvivik.ceatechkreactive.service.utils.saveVisit
import com.cyvivik.ceatechkreactive.ui.activities.ItineraryDetailActivity
import com.cyvivik.ceatechkreactive.ui.activities.LoginActivity
import com.cyvivik.ceatechkreactive.ui.activities.MainActivity
import com.cyvivik.ceatechkreactive.ui.activities.WebActivity
import com.cyvivik.ceatechkreactive.ui.fragments.ListDemonstratorFragment
import com.cyvivik.ceatechkreactive.ui.fragments.ProgramEventFragment
import com.cyvivik.ceatechkreactive.utils.getConnected
import com.cyvivik.ceatechkreactive.utils.getDemonstratorSurveyShow
import com.cyvivik.ceatechkreactive.utils.setConnected
import com.cyvivik.ceatechkreactive.utils.setUser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mockito.ArgumentMatchers.argThat
import org.mockito.Mockito.RETURNS_MOCKS
import org.mockito.Mockito.`when`
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.text.SimpleDateFormat
import java.util.Calendar

class MainScreenTest : AppTest() {

    private fun main(intent: Intent) = start(MainActivity::class.java, intent)

    /** The main screen of a stored visit on the day daysFromToday. */
    private fun mainWithVisitOn(daysFromToday: Int): MainActivity {
        // Keeps the current time of day, so -1 is yesterday at this hour; the date is stored as
        // "yyyy-MM-dd HH:mm".
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, daysFromToday) }
        saveClient(app, Client(bizdev_first_name = "Claire", bizdev_last_name = "Lefèvre"))
        saveVisit(app, Visit(date = SimpleDateFormat("yyyy-MM-dd HH:mm").format(day.time), name = "Visite"))
        setUser(app, KNOWN)
        setConnected(app, true)
        // EXTRA_LOGIN true opens the screen as a fresh login would.
        return main(Intent(app, MainActivity::class.java).putExtra("EXTRA_LOGIN", true))
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private fun visible(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * The most recent dialog of any test step; the period loop resets it so an earlier visit's
     * dialog isn't read.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    private fun snackbar(activity: Activity) =
        activity.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    @Test
    fun theHeaderShowsTheVisitAndTheFirstConnectionShowsOnce() {
        val intent = login()
        val main = main(intent)
        assertEquals("Visite Industrie et Santé", main.findViewById<TextView>(R.id.main_header_title).text.toString())
        // The author line joins the main_by string with the bizdev's first and last names.
        assertEquals(app.getString(R.string.main_by) + " Claire Lefèvre", main.findViewById<TextView>(R.id.main_header_author).text.toString())
        assertEquals("Showroom de Grenoble", main.findViewById<TextView>(R.id.main_header_place).text.toString())
        assertEquals(getVisit(app)!!.date, main.findViewById<TextView>(R.id.main_header_date).text.toString())
        assertEquals(app.getString(R.string.first_time_connection), snackbar(main))
        // A second MainActivity built from the same intent shows no snackbar.
        assertNull(snackbar(main(intent)))
    }

    @Test
    fun thePeriodFollowsTheVisitDate() {
        // Pairs of days from today and expected period: 7 and 0 give before, -1 and -29 give J1,
        // -30 and -40 give after. The pairs test both edges, 0/-1 and -29/-30.
        for ((days, period) in listOf(7 to "before", 0 to "before", -1 to "J1", -29 to "J1", -30 to "after", -40 to "after")) {
            ShadowDialog.reset()
            val main = mainWithVisitOn(days)
            // Checked in order: a showing dialog means after, else a visible demonstrator tab
            // means J1, else a visible calendar button means before.
            val shown = when {
                dialog()?.isShowing == true -> "after"
                visible(main, R.id.main_program_demonstrator) -> "J1"
                visible(main, R.id.main_header_add_calendar) -> "before"
                else -> "none"
            }
            assertEquals("visit $days days from today", period, shown)
        }
        // After the loop the latest dialog belongs to the -40 visit; it carries the event-finished
        // title and its positive button disconnects.
        assertTrue(texts(dialog()!!.window!!.decorView).contains(app.getString(R.string.dialog_event_finished_title)))
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(getConnected(app))
    }

    @Test
    fun theSurveyIsOfferedAfterTheVisitUntilItIsFinished() {
        val main = mainWithVisitOn(-10)
        val survey = main.findViewById<WebView>(R.id.main_webview)
        assertEquals(View.VISIBLE, survey.visibility)
        shadowOf(survey).webViewClient.shouldOverrideUrlLoading(survey, "surveyapp://done")
        idle()
        assertEquals(View.GONE, survey.visibility)
        assertTrue(getDemonstratorSurveyShow(app))
        assertEquals(app.getString(R.string.survey_finished), snackbar(main))
        // A new main screen for the same stored state keeps the survey hidden.
        assertFalse(visible(mainWithVisitOn(-10), R.id.main_webview))
    }

    @Test
    fun theTabsSwitchTheFragmentAndTheHighlight() {
        val main = mainWithVisitOn(-10)
        main.findViewById<View>(R.id.main_demonstrators).performClick()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_container) is ListDemonstratorFragment)
        // The selected tab's text turns white.
        assertEquals(Color.WHITE, main.findViewById<TextView>(R.id.main_demonstrators_text).currentTextColor)
        main.findViewById<View>(R.id.main_program).performClick()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_container) is ProgramEventFragment)
        assertEquals(Color.WHITE, main.findViewById<TextView>(R.id.main_program_text).currentTextColor)
    }

    @Test
    fun addToCalendarSendsTheEvent() {
        val main = main(login())
        // The calendar intent is ACTION_EDIT with the visit title, the address as location, the
        // stored timestamp as begin time and allDay set.
        main.findViewById<View>(R.id.main_header_add_calendar).performClick()
        val event = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_EDIT, event.action)
        assertEquals("Visite Industrie et Santé", event.getStringExtra(Events.TITLE))
        assertEquals("17 avenue des Martyrs 38000 France", event.getStringExtra(Events.EVENT_LOCATION))
        assertEquals(getVisit(app)!!.timeStamp, event.getLongExtra("beginTime", 0))
        assertTrue(event.getBooleanExtra("allDay", false))
    }

    @Test
    fun theItineraryShowsTheAddressAndSendsThePosition() {
        val noVisitYet = start(ItineraryDetailActivity::class.java)
        // Before any visit is stored, the itinerary button starts nothing.
        noVisitYet.findViewById<View>(R.id.itinerary_button).performClick()
        assertNull(shadowOf(noVisitYet).nextStartedActivity)
        val main = main(login())
        main.findViewById<View>(R.id.main_header_itinerary).performClick()
        val itinerary = start(ItineraryDetailActivity::class.java, shadowOf(main).nextStartedActivity)
        assertEquals("Showroom CEA Tech Grenoble", itinerary.findViewById<TextView>(R.id.itinerary_adress_part_1).text.toString())
        assertEquals("17 avenue des Martyrs\nBâtiment 52\n38000 Grenoble France",
                itinerary.findViewById<TextView>(R.id.itinerary_adress_part_3).text.toString())
        assertTrue(itinerary.supportFragmentManager.findFragmentById(R.id.map) is SupportMapFragment)
        // Google Maps can't run here: a map whose delegates record the calls takes the pin.
        val delegate = mock(IGoogleMapDelegate::class.java, RETURNS_MOCKS)
        val uiSettings = mock(IUiSettingsDelegate::class.java)
        // The UI settings delegate is a plain mock, so the gesture call can be verified on it.
        `when`(delegate.uiSettings).thenReturn(uiSettings)
        // The factory delegate also returns mocks, so any camera update onMapReady builds is
        // non-null.
        CameraUpdateFactory.zza(mock(ICameraUpdateFactoryDelegate::class.java, RETURNS_MOCKS))
        itinerary.onMapReady(GoogleMap(delegate))
        // onMapReady must pin 45.2045, 5.7043 with the showroom's name as title and switch off
        // every gesture.
        verify(delegate).addMarker(argThat { it.position == LatLng(45.2045, 5.7043) && it.title == "Showroom CEA Tech Grenoble" })
        verify(uiSettings).setAllGesturesEnabled(false)
        itinerary.findViewById<View>(R.id.itinerary_button).performClick()
        idle()
        // The button sends a geo URI: the coordinates, then the address in q with spaces turned
        // into plus signs.
        assertEquals("geo:45.2045,5.7043?q=17+avenue+des+Martyrs+38000+France", shadowOf(itinerary).nextStartedActivity.dataString)
    }

    @Test
    fun aboutOpensTheShowroomDescription() {
        val main = main(login())
        main.findViewById<View>(R.id.main_header_about).performClick()
        val web = start(WebActivity::class.java, shadowOf(main).nextStartedActivity)
        // The about page loads the stored showroom description as HTML data, titled with the
        // before-event about string and showing the logo.
        assertEquals(getVisit(app)!!.showroom_desc, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data)
        assertEquals(app.getString(R.string.before_event_about), web.supportActionBar!!.title)
        assertTrue(visible(web, R.id.web_logo))
    }

    @Test
    fun disconnectAsksFirst() {
        val main = main(login())
        main.findViewById<View>(R.id.main_header_disconnection).performClick()
        dialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The negative button leaves the flag set and the screen open.
        idle()
        assertTrue(getConnected(app))
        assertFalse(main.isFinishing)
        main.findViewById<View>(R.id.main_header_disconnection).performClick()
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button clears the flag, queues LoginActivity and finishes the main screen.
        idle()
        assertFalse(getConnected(app))
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun aLongPressOnDisconnectionPicksThePeriod() {
        val main = mainWithVisitOn(7)
        main.findViewById<View>(R.id.main_header_disconnection).performLongClick()
        // On a visit a week away, item 1 of the picker switches to the J1 view and closes the
        // picker; item 3 disconnects and finishes.
        dialog()!!.listView.performItemClick(null, 1, 0)
        assertTrue(visible(main, R.id.main_program_demonstrator))
        assertFalse(dialog()!!.isShowing)
        main.findViewById<View>(R.id.main_header_disconnection).performLongClick()
        dialog()!!.listView.performItemClick(null, 3, 0)
        assertFalse(getConnected(app))
        assertTrue(main.isFinishing)
    }
}
