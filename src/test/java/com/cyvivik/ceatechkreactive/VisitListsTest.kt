/*
 * Tests the programme list, the universe list and its demonstrators, the demonstrator detail with
 * media and rating, and WebActivity's three types. Most tests log in against the stub and navigate
 * by clicks. Others build adapters or start activities directly with the extras those screens
 * read. The tall-screen qualifier makes the lists lay out every row, so row lookups find each
 * position.
 */
package com.cyvivik.ceatechkreactive

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvivik.ceatechkreactive.service.api.Demonstrateur
import com.cyvivik.ceatechkreactive.service.api.DetailDemonstrateur
import com.cyvivik.ceatechkreactive.service.room.entity.ProgrammeEntity
import com.cyvivik.ceatechkreactive.service.utils.saveDemonstrator
import com.cyvivik.ceatechkreactive.ui.activities.AdministratorDetailActivity
import com.cyvivik.ceatechkreactive.ui.activities.MainActivity
import com.cyvivik.ceatechkreactive.ui.activities.WebActivity
import com.cyvivik.ceatechkreactive.ui.adapters.ProgramListAdapter
import com.cyvivik.ceatechkreactive.ui.adapters.holders.ArViewHolder
import com.cyvivik.ceatechkreactive.ui.adapters.holders.EventItemViewHolder
import com.cyvivik.ceatechkreactive.ui.adapters.holders.TitleViewHolder

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A tall screen, so that the lists lay out every row. */
@Config(qualifiers = "h1200dp")
class VisitListsTest : AppTest() {

    /**
     * findViewHolderForAdapterPosition returns null for rows that aren't laid out; the !! then
     * fails the test.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** The universes of the demonstrators tab, after login. */
    private fun universes(main: MainActivity): RecyclerView {
        main.findViewById<View>(R.id.main_demonstrators).performClick()
        // Lets the tab's fragment transaction commit before the list is looked up.
        idle()
        return main.findViewById(R.id.list_demonstrator_recycler)
    }

    private fun tap(list: RecyclerView, position: Int) =
            row(list, position).findViewById<View>(R.id.universe_container).performClick().also { idle(1_000) }

    /**
     * The universe id and the demonstrator id are the two keys the detail screen looks up in
     * storage.
     */
    private fun detail(idUniverse: String, idDemonstrator: String) = start(AdministratorDetailActivity::class.java,
            Intent(app, AdministratorDetailActivity::class.java)
                    .putExtra("EXTRA_ID_UNIVERSE", idUniverse).putExtra("EXTRA_ID_DEMONSTRATOR", idDemonstrator))

    private fun web(type: Int, url: String, title: String = "Page") = start(WebActivity::class.java,
            Intent(app, WebActivity::class.java).putExtra("EXTRA_TYPE", type).putExtra("EXTRA_URL", url).putExtra("EXTRA_TITLE", title))

    @Test
    fun theProgrammeListsTheArRowTheTitleAndTheEvents() {
        val main = start(MainActivity::class.java, login())
        val list = main.findViewById<RecyclerView>(R.id.program_event_recycler)
        // Row 3 is an event row; drop(1) skips its first text, the time, leaving the title then
        // the sub-items in order.
        val event = row(list, 3)
        assertEquals("10:00", event.findViewById<TextView>(R.id.event_time).text.toString())
        assertEquals(listOf("Visite du showroom", "Robotique", "Énergie"), texts(event).drop(1))
        // The AR row opens WebActivity with type 0 and the VR URL resource.
        row(list, 0).findViewById<View>(R.id.ar_container).performClick()
        val vr = shadowOf(main).nextStartedActivity
        assertEquals(app.getString(R.string.url_app_vr), vr.getStringExtra("EXTRA_URL"))
        assertEquals(0, vr.getIntExtra("EXTRA_TYPE", -1))
    }

    @Test
    fun programmeRowsFollowTheirTypeAndClearEmptyFields() {
        val adapter = ProgramListAdapter(app)
        // Type 1 gives an ArViewHolder, type 2 a TitleViewHolder, type 0 an event row. The two
        // type-0 rows bind one holder with full data, then with empty strings and null lists.
        adapter.updateData(listOf(
                ProgrammeEntity("0", 1, "0", "0", mutableListOf(), mutableListOf()),
                ProgrammeEntity("0", 2, "0", "0", mutableListOf(), mutableListOf()),
                ProgrammeEntity("11", 0, "09:30", "Accueil", mutableListOf("Café"), mutableListOf("")),
                ProgrammeEntity("13", 0, "", "", null, null)))
        val parent = LinearLayout(app)
        val holders = (0 until 4).map { adapter.createViewHolder(parent, adapter.getItemViewType(it)) }
        assertTrue(holders[0] is ArViewHolder && holders[1] is TitleViewHolder)
        val full = holders[2] as EventItemViewHolder
        adapter.bindViewHolder(full, 2)
        // One sub-item gives one child, and the line shows.
        assertEquals(1, full.subContainer.childCount)
        assertEquals(View.VISIBLE, full.line.visibility)
        // Rebinding the same holder with empty data clears the earlier children, blanks both texts
        // and hides the line.
        adapter.bindViewHolder(full, 3)
        assertEquals(listOf("", ""), listOf(full.time.text.toString(), full.title.text.toString()))
        assertEquals(0, full.subContainer.childCount)
        assertEquals(View.GONE, full.line.visibility)
    }

    @Test
    fun aTapOpensOneUniverseAtATime() {
        val main = start(MainActivity::class.java, login())
        val list = universes(main)
        // A universe counts as open when its inner demonstrator list is visible.
        fun open(position: Int) = row(list, position).findViewById<View>(R.id.list_administrator_recycler).visibility == View.VISIBLE

        // Tapping row 0 opens it with a red name and two demonstrators.
        tap(list, 0)
        assertTrue(open(0))
        assertEquals(main.getColor(R.color.red), row(list, 0).findViewById<TextView>(R.id.universe_name).currentTextColor)
        assertEquals(2, row(list, 0).findViewById<RecyclerView>(R.id.list_administrator_recycler).adapter!!.itemCount)
        // Tapping row 1 closes row 0 and opens row 1; tapping row 1 again closes it and turns its
        // name black.
        tap(list, 1)
        assertFalse(open(0))
        assertTrue(open(1))
        tap(list, 1)
        assertFalse(open(1))
        assertEquals(Color.BLACK, row(list, 1).findViewById<TextView>(R.id.universe_name).currentTextColor)
    }

    @Test
    fun aDemonstratorShowsItsDetailAndMedia() {
        val main = start(MainActivity::class.java, login())
        val list = universes(main)
        tap(list, 0)
        val demonstrators = row(list, 0).findViewById<RecyclerView>(R.id.list_administrator_recycler)
        row(demonstrators, 0).performClick()
        val detail = start(AdministratorDetailActivity::class.java, shadowOf(main).nextStartedActivity)
        // The first demonstrator's name becomes the action bar title, and each media gets one
        // chip.
        assertEquals("Cobot d'assemblage", detail.supportActionBar!!.title)
        assertEquals("Un robot collaboratif qui assiste l'opérateur.",
                detail.findViewById<TextView>(R.id.administrator_detail_content).text.toString().trim())
        val chips = detail.findViewById<LinearLayout>(R.id.administrator_detail_chip_container)
        assertEquals(listOf("Fiche produit", "Vidéo"), texts(chips))
        chips.getChildAt(0).findViewById<View>(R.id.custom_chip_container).performClick()
        val media = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, media.action)
        // The first chip opens the media with ACTION_VIEW at the stub server's URL plus the media
        // path.
        assertEquals(StubServer.url + "media/cobot.pdf", media.dataString)

        // Demonstrator 102 has no media, so no chips. An id not stored under universe 1 gives the
        // error toast.
        assertEquals(0, detail("1", "102").findViewById<LinearLayout>(R.id.administrator_detail_chip_container).childCount)
        detail("1", "999")
        assertEquals(app.getString(R.string.administrator_detail_error), toast())
    }

    @Test
    fun aRatingIsPostedForTheStoredUser() {
        login()
        // Setting the rating posts it for the stored user; the success toast appears once the stub
        // answers.
        detail("1", "101").findViewById<RatingBar>(R.id.administrator_detail_rating_bar).rating = 4f
        waitFor("the rating") { toast() == app.getString(R.string.administrator_detail_review_success) }

        saveDemonstrator(app, listOf(Demonstrateur(id = "9", details = listOf(DetailDemonstrateur(id = "999", name = "Inconnu")))))
        // A demonstrator stored only locally is unknown to the stub, so its rating gets the error
        // toast.
        detail("9", "999").findViewById<RatingBar>(R.id.administrator_detail_rating_bar).rating = 2f
        waitFor("the refusal") { toast() == app.getString(R.string.administrator_detail_error) }
    }

    @Test
    fun theWebScreenShowsItsTypeAndHandsStoreLinksOn() {
        val vr = web(0, "https://www.showroomceatech.com/vr.html")
        // Type 0 shows the header without the logo.
        assertEquals(View.VISIBLE, vr.findViewById<View>(R.id.web_header).visibility)
        assertEquals(View.GONE, vr.findViewById<View>(R.id.web_logo).visibility)
        val view = vr.findViewById<WebView>(R.id.web_view)
        assertEquals("https://www.showroomceatech.com/vr.html", shadowOf(view).lastLoadedUrl)
        val client = shadowOf(view).webViewClient
        // A link to another page returns true and the activity stays open.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://www.showroomceatech.com/other.html"))
        assertFalse(vr.isFinishing)
        for (link in listOf("https://play.google.com/store/apps/details?id=vr", "https://www.showroomceatech.com/vr.apk")) {
            val page = web(2, "https://www.showroomceatech.com/vr.html")
            val pageView = page.findViewById<WebView>(R.id.web_view)
            // For type 2, Play Store links and .apk links return false, are started as a separate
            // intent and finish the page.
            assertFalse(shadowOf(pageView).webViewClient.shouldOverrideUrlLoading(pageView, link))
            assertEquals(link, shadowOf(app).nextStartedActivity.dataString)
            assertTrue(page.isFinishing)
        }
        val html = web(1, "<p>Description</p>")
        // Type 1 loads the URL extra as HTML data and hides the logo.
        assertEquals("<p>Description</p>", shadowOf(html.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data)
        assertEquals(View.GONE, html.findViewById<View>(R.id.web_logo).visibility)
    }
}
