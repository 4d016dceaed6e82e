/*
 * Loads the stored programme list and hands it to the attached view once, during initialize.
 */
package com.cyvivik.ceatechkreactive.presenter

import android.content.Context

import com.cyvivik.ceatechkreactive.service.room.entity.ProgrammeEntity
import com.cyvivik.ceatechkreactive.service.utils.getProgrammes
import com.cyvivik.ceatechkreactive.view.ProgramEventView

class ProgramEventPresenter : BasePresenter<Any?>() {
    private var programs: List<ProgrammeEntity>? = null


    override fun showInView(content: Any?) {
        showInView(content as Boolean)
    }


    fun initialize(view: ProgramEventView, context: Context?) {


        super.setView(view)

        // With a null context, or when no programmes are stored, the view is attached but gets no
        // data.
        context?.let {
            programs = getProgrammes(context)
            programs?.let {
                view.updateData(it)
            }
        }


    }

    protected fun showInView(content: Boolean) {}
}
