/*
 * Loads the stored universes once during initialize and pushes them to the list view, keeping no
 * other state.
 */
package com.cyvivik.ceatechkreactive.presenter

import android.content.Context

import com.cyvivik.ceatechkreactive.service.room.entity.UniverseEntity
import com.cyvivik.ceatechkreactive.service.utils.getUniverse
import com.cyvivik.ceatechkreactive.view.ListDemonstratorView

class ListDemonstratorPresenter : BasePresenter<Boolean>() {

    private var universes: List<UniverseEntity>? = null

    fun initialize(view: ListDemonstratorView, context: Context?) {
        this.view = view
        // With a null context nothing is loaded, and the view gets no data.
        if (context != null) {
            universes = getUniverse(context)
            universes?.let {
                view.updateData(it)
            }
        }
    }

    override fun showInView(content: Boolean) {}
}
