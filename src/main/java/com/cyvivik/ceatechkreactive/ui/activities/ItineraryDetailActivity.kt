/*
 * Shows where a visit's showroom is. onCreate loads the stored visit once through getVisit, fills
 * in the access text, title and postal address, and then requests the map fragment asynchronously.
 * When the map is ready, onMapReady centres a fixed, non-interactive map on the showroom and adds
 * a marker. The itinerary button passes the same coordinates and address to an external maps app.
 * Both callbacks read the visitEntity field set in onCreate, so a missing visit leaves the map
 * unpositioned and the button inert.
 */
package com.cyvivik.ceatechkreactive.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.service.room.entity.VisitEntity
import com.cyvivik.ceatechkreactive.service.utils.getVisit

class ItineraryDetailActivity : AppCompatActivity(), OnMapReadyCallback, View.OnClickListener {

    /**
     * Set only when onMapReady delivers a non-null map.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Null when no visit is stored; every later use is guarded by a null check or a let.
     */
    private var visitEntity: VisitEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_itinerary_detail)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.let {
            it.title = getString(R.string.before_event_about)
            it.setDisplayHomeAsUpEnabled(true)
        }

        findViewById<FrameLayout>(R.id.itinerary_button).setOnClickListener(this)

        visitEntity = getVisit(applicationContext)
        if (visitEntity != null) {
            findViewById<TextView>(R.id.itinerary_about).apply {
                // showroom_access holds markup, so it is rendered through Html.fromHtml instead of
                // being set as plain text.
                text = Html.fromHtml(visitEntity!!.showroom_access)
            }
            findViewById<TextView>(R.id.itinerary_adress_part_1).apply {
                text = visitEntity!!.showroom_title
            }
            findViewById<TextView>(R.id.itinerary_adress_part_3).apply {
                // Gives three lines: first address line, second address line, then postcode, city
                // and country joined by single spaces.
                text = StringBuilder().append(visitEntity!!.showroom_adresse_1).append("\n")
                        .append(visitEntity!!.showroom_adresse_2).append("\n")
                        .append(visitEntity!!.showroom_cp).append(" ")
                        .append(visitEntity!!.showroom_ville).append(" ")
                        .append(visitEntity!!.country).toString()
            }
        }

        val mapFragment = supportFragmentManager
                .findFragmentById(R.id.map) as? SupportMapFragment
        // Requested after visitEntity is set, so onMapReady can already read it.
        mapFragment?.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap?) {
        googleMap = map
        if (googleMap != null) {
            visitEntity?.let {
                val house = LatLng(it.showroom_latitude, it.showroom_longitude)
                // Zoom 15.5 frames the streets around the showroom; the later newLatLng move
                // recentres without changing that zoom.
                googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(house, 15.5f))
                googleMap!!.addMarker(MarkerOptions().position(house).title(it.showroom_title))
                googleMap!!.moveCamera(CameraUpdateFactory.newLatLng(house))
                // With gestures off the map acts as a fixed preview; the itinerary button is the
                // way to a full maps app.
                googleMap!!.uiSettings.setAllGesturesEnabled(false)
            }
        }
    }

    /**
     * Makes the toolbar up arrow behave like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.itinerary_button -> visitEntity?.let {
                // Example: with latitude 48.7, longitude 2.1 and parts "1 rue A", "75001" and
                // "France", the URI below becomes geo:48.7,2.1?q=1+rue+A+75001+France. Newlines
                // are turned into spaces before spaces become plus signs.
                val address: String = StringBuilder()
                        .append(it.showroom_adresse_1).append(" ")
                        .append(it.showroom_cp).append(" ")
                        .append(it.country).toString()

                // Opens the showroom position in an external maps app
                val gmmIntentUri = Uri.parse("geo:" + it.showroom_latitude + "," + it.showroom_longitude + "?q=" + address.replace("\n", " ").replace(" ", "+"))
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // ACTION_VIEW lets the system choose any installed app that handles geo URIs.
                startActivity(mapIntent)
            }
        }
    }
}
