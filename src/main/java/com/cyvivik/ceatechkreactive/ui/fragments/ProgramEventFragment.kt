/*
 * Programme tab: lists the stored programmes in a RecyclerView. onViewCreated sets the adapter on
 * the list, then gives this fragment to the presenter as its view. The presenter answers through
 * updateData, which refreshes the adapter, or through showError, which shows a long toast.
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
import com.cyvivik.ceatechkreactive.presenter.ProgramEventPresenter
import com.cyvivik.ceatechkreactive.service.room.entity.ProgrammeEntity
import com.cyvivik.ceatechkreactive.ui.adapters.ProgramListAdapter
import com.cyvivik.ceatechkreactive.view.ProgramEventView

/**
 * The programme tab: the stored programmes, listed by ProgramListAdapter.
 */
class ProgramEventFragment : Fragment(), ProgramEventView {

    /**
     * Lazy because requireContext throws before attachment; first read in onViewCreated.
     */
    private val adapter by lazy { ProgramListAdapter(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_program_event, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.program_event_recycler).adapter = adapter
        // Placed after the adapter is set, so data pushed by the presenter lands in the list on
        // screen.
        ProgramEventPresenter().initialize(this, context)
    }

    override fun updateData(programmes: List<ProgrammeEntity>) {
        adapter.updateData(programmes)
    }

    override fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        fun newInstance() = ProgramEventFragment()
    }
}
