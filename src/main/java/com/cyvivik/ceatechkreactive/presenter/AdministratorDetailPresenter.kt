/*
 * Presents one demonstrator of a universe and lets the user rate it. initialize must run first: it
 * stores the view and looks up the demonstrator locally, then shows either the demonstrator or an
 * error. rate sends the note through CeaTechService, which reports back through the
 * GetInfoListener callbacks. This presenter maps those callbacks to rating success or failure on
 * the view.
 */
package com.cyvivik.ceatechkreactive.presenter

import android.content.Context

import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.service.api.CeaTechService
import com.cyvivik.ceatechkreactive.service.room.entity.DemonstratorEntity
import com.cyvivik.ceatechkreactive.service.utils.getDemonstratorByIdUniverse
import com.cyvivik.ceatechkreactive.ui.interlistener.GetInfoListener
import com.cyvivik.ceatechkreactive.utils.getUser
import com.cyvivik.ceatechkreactive.view.AdministratorDetailView

public class AdministratorDetailPresenter(private val idUniverse: String, private val idDemonstrator: String) : BasePresenter<Boolean>(), GetInfoListener {

    private val service: CeaTechService by lazy { CeaTechService(this) }

    /**
     * Stays null until initialize finds a match, and rate does nothing while it is null.
     */
    private var demonstratorEntity: DemonstratorEntity? = null

    fun initialize(view: AdministratorDetailView, context: Context) {
        this.view = view
        demonstratorEntity = getDemonstratorByIdUniverse(context.applicationContext, idUniverse, idDemonstrator)
        if (demonstratorEntity == null) {
            view.showError(context.getString(R.string.administrator_detail_error))
        } else {
            view.showDemonstrator(demonstratorEntity!!)
        }
    }

    fun rate(context: Context, note: Int) {
        if (demonstratorEntity != null) {
            // Expects a stored user; if getUser returns null, the !! throws here.
            service.postRating(context, demonstratorEntity!!.idDemonstrator, getUser(context.applicationContext)!!, note)
        }
    }

    /**
     * The login-named callbacks carry the outcome of the rating request here.
     */
    override fun loginSuccess() {
        (view as AdministratorDetailView).rateSuccess()
    }

    override fun loginError(message: String?) {
        (view as AdministratorDetailView).rateFailure()
    }

    override fun showInView(content: Boolean) {}

}
