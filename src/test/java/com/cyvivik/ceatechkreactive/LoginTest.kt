package com.cyvivik.ceatechkreactive

import android.view.View
import android.widget.EditText

import com.cyvivik.ceatechkreactive.service.utils.getClient
import com.cyvivik.ceatechkreactive.service.utils.getDemonstratorByIdUniverse
import com.cyvivik.ceatechkreactive.service.utils.getProgrammes
import com.cyvivik.ceatechkreactive.service.utils.getUniverse
import com.cyvivik.ceatechkreactive.service.utils.getVisit
import com.cyvivik.ceatechkreactive.ui.activities.LoginActivity
import com.cyvivik.ceatechkreactive.ui.activities.MainActivity
import com.cyvivik.ceatechkreactive.utils.getConnected
import com.cyvivik.ceatechkreactive.utils.getUser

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
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("EXTRA_LOGIN", false))
        assertEquals(KNOWN, getUser(app))
        assertTrue(getConnected(app))
        assertEquals("Claire", getClient(app)!!.bizdev_first_name)
        assertEquals("Visite Industrie et Santé", getVisit(app)!!.name)
        assertEquals(5, getProgrammes(app)!!.size)
        assertEquals(listOf("101", "102"), getUniverse(app)!![0].demonstratorsId)
        assertEquals(listOf("Fiche produit", "Vidéo"), getDemonstratorByIdUniverse(app, "1", "101")!!.mediasName)
        assertEquals(emptyList<String>(), getDemonstratorByIdUniverse(app, "1", "102")!!.mediasName)
    }
}
