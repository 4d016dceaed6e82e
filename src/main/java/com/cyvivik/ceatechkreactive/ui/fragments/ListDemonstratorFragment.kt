/*
 * Demonstrators tab: lists the stored universes in a RecyclerView. onViewCreated puts the adapter
 * on the list before it hands this fragment to the presenter as its view. From then on the
 * presenter pushes universes through updateData, or a message through showError, which shows as a
 * long toast.
 */
package com.cyvivik.ceatechkreactive.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.presenter.ListDemonstratorPresenter
import com.cyvivik.ceatechkreactive.service.room.entity.UniverseEntity
import com.cyvivik.ceatechkreactive.ui.adapters.UniversesAdapter
import com.cyvivik.ceatechkreactive.view.ListDemonstratorView

/**
 * The demonstrators tab: the stored universes, listed by UniversesAdapter.
 */
class ListDemonstratorFragment : Fragment(), ListDemonstratorView {

    /**
     * Lazy because requireContext throws until the fragment is attached; first read in
     * onViewCreated.
     */
    private val adapter by lazy { UniversesAdapter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list_demonstrator, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.list_demonstrator_recycler).adapter = adapter
        // Comes after the adapter is set, so any updateData the presenter sends reaches the
        // adapter the list shows.
        ListDemonstratorPresenter().initialize(this, context)
    }

    override fun updateData(universes: List<UniverseEntity>) {
        adapter.updateData(universes)
    }

    override fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        fun newInstance() = ListDemonstratorFragment()
    }
}
