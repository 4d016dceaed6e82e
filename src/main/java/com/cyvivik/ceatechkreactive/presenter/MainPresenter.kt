/*
 * Drives the main screen from a saved visit and client. It either fetches fresh info through a
 * lazily built CeaTechService, which reports back through the GetInfoListener callbacks, or reads
 * the stored entities directly. Once both entities are found, it shows them and picks a before, J1
 * or after display from the visit date, setting the demonstrator survey flag on the way.
 * initialize must run first, because it attaches the view that every other call casts to MainView.
 */
package com.cyvivik.ceatechkreactive.presenter

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract.Events

import androidx.appcompat.app.AppCompatActivity

import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.service.api.CeaTechService
import com.cyvivik.ceatechkreactive.service.room.entity.ClientEntity
import com.cyvivik.ceatechkreactive.service.room.entity.FORMATTER_TIME
import com.cyvivik.ceatechkreactive.service.room.entity.VisitEntity
import com.cyvivik.ceatechkreactive.service.utils.getClient
import com.cyvivik.ceatechkreactive.service.utils.getVisit
import com.cyvivik.ceatechkreactive.ui.activities.WebActivity
import com.cyvivik.ceatechkreactive.ui.interlistener.GetInfoListener
import com.cyvivik.ceatechkreactive.utils.EXTRA_TITLE
import com.cyvivik.ceatechkreactive.utils.EXTRA_TYPE
import com.cyvivik.ceatechkreactive.utils.EXTRA_URL
import com.cyvivik.ceatechkreactive.utils.getDemonstratorSurveyShow
import com.cyvivik.ceatechkreactive.utils.getNeedShowFirstConnection
import com.cyvivik.ceatechkreactive.utils.getUser
import com.cyvivik.ceatechkreactive.utils.setConnected
import com.cyvivik.ceatechkreactive.utils.setDemonstratorSurveyShow
import com.cyvivik.ceatechkreactive.utils.setNeedShowFirstConnection
import com.cyvivik.ceatechkreactive.view.MainView

import java.text.SimpleDateFormat
import java.util.Calendar

class MainPresenter(private val context: Context, private val needToLoadInformations : Boolean) : BasePresenter<Any?>(), GetInfoListener {
    /**
     * Built on first use with this presenter as the listener, so loginSuccess or loginError runs
     * when getInfos completes.
     */
    private val service : CeaTechService by lazy {  CeaTechService(this) }
    private var clientEntity : ClientEntity? = null
    /**
     * Assigned only in getInformationsSaved, so getTypeVisiteFromTime and the click handlers throw
     * UninitializedPropertyAccessException if called before a visit was loaded.
     */
    private lateinit var visitEntity: VisitEntity

    override fun showInView(content: Any?) {
        showInView(content as Boolean)
    }

    override fun loginSuccess() {

        // The callback carries no data, so the fetched info is read back from storage here.
        getInformationsSaved()
        (getView() as MainView).hideProgress()

    }
    override fun loginError(message: String?) {

        if(message!=null){
            (getView() as MainView).showError(message)
        }
        else{
            (getView() as MainView).showError(context.getString(R.string.login_connection_not_work))
        }
    }

    private fun getInformationsSaved() {

        val visit = getVisit(context.applicationContext)
        val client = getClient(context.applicationContext)
        // Does nothing unless both a visit and a client are stored, so the view keeps its current
        // state when either is missing.
        if (visit != null && client != null) {

            visitEntity = visit
            clientEntity = client
            (getView() as MainView).showInfoVisit(client, visit)
            getTypeVisiteFromTime()

        }

    }

    fun initialize(view: MainView) {
        super.setView(view)

        if(getNeedShowFirstConnection(context.applicationContext)) {
            // The flag is cleared before the screen is shown, so the first-connection screen
            // appears only on the first initialize that finds it set.
            setNeedShowFirstConnection(context.applicationContext, false)

            view.showFirstConnection()
        }


        // When needToLoadInformations is false the info is fetched remotely behind a progress
        // indicator, and nothing is requested if no user is stored; otherwise the saved info is
        // used as is.
        if(!needToLoadInformations){
            (getView() as MainView).showProgress()
            getUser(context)?.let { user ->
                service.getInfos(context, user)
            }
        }
        else{
            getInformationsSaved()
        }
    }

    // Chooses which screen to display depending on the visit date
    fun getTypeVisiteFromTime(){

        var calendarNow = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat(FORMATTER_TIME)

        // The visit date string is parsed with FORMATTER_TIME, and the thresholds below are one
        // and thirty days after that instant.
        var eventCalendar = simpleDateFormat.parse(visitEntity.date)
        var eventPlusOneDay = Calendar.getInstance()
        eventPlusOneDay.time = eventCalendar
        eventPlusOneDay.add(Calendar.DAY_OF_YEAR, 1)


        // Example with visit time T: now at T+12h is before T+1 day and shows the before fragment;
        // T+5 days shows J1; T+31 days shows the after screen.
        if(eventCalendar.after(calendarNow.time)){

            setDemonstratorSurveyShow(context.applicationContext, false)


            (getView() as MainView).displayBeforeFragment()

        }else if(calendarNow.time.before(eventPlusOneDay.time)){

            setDemonstratorSurveyShow(context.applicationContext, false)


            (getView() as MainView).displayBeforeFragment()

        }else{

            var eventPlus30Days = Calendar.getInstance()
            eventPlus30Days.time = eventCalendar
            eventPlus30Days.add(Calendar.DAY_OF_YEAR, 30)


            // The J1 window is the only branch that leaves the survey flag as it is, so a finished
            // survey stays marked as done here.
            if(calendarNow.time.before(eventPlus30Days.time)){

                (getView() as MainView).displayJ1()

            }else{

                setDemonstratorSurveyShow(context.applicationContext, false)


                (getView() as MainView).displayAfter()
            }
        }
    }



    fun handleSurvey(){

        // Shows the survey only while the flag is false; surveyFinished sets it to true.
        if (!getDemonstratorSurveyShow(context.applicationContext))
        {
            (getView() as MainView).displaySurvey()
        }

    }

    fun surveyFinished(){


        setDemonstratorSurveyShow(context.applicationContext,true)
        (getView() as MainView).surveyFinished()


    }

    /**
     * Opens the calendar app's event editor, prefilled as an all-day event at the visit timestamp
     * and titled with the visit name.
     */
    fun onAddEventClicked(activity: AppCompatActivity) {
        val intent = Intent(Intent.ACTION_EDIT)
        intent.type = "vnd.android.cursor.item/event"

        // Joins address, postal code and country with single spaces.
        val localisation = visitEntity.showroom_adresse_1 + " " + visitEntity.showroom_cp + " " + visitEntity.country
        intent.putExtra("beginTime", visitEntity.timeStamp)
        intent.putExtra("allDay", true)


        intent.putExtra(Events.TITLE, visitEntity.name)
        intent.putExtra(Events.EVENT_LOCATION, localisation)
        activity.startActivity(intent)
    }

    fun onAboutClicked(activity: AppCompatActivity){

        val intent = Intent(activity, WebActivity::class.java)
        // The showroom description is passed to WebActivity as the page URL, and a fade transition
        // is applied after it starts.
        intent.putExtra(EXTRA_URL, visitEntity.showroom_desc)
        intent.putExtra(EXTRA_TITLE,activity.getString(R.string.before_event_about) )
        intent.putExtra(EXTRA_TYPE,1)

        activity.startActivity(intent)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }


    fun disconnect(context: Context) {
        // Only clears the stored connected flag; the view is not notified.
        setConnected(context.applicationContext, false)

    }

    /**
     * No-op target of the Any? override, which casts its content to Boolean.
     */
    protected fun showInView(content: Boolean) {}
}
