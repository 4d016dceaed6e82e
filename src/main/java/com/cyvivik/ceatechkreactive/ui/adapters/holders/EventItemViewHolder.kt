/*
 * Caches an event row's time label, line view, sub-container and title so they can be reused when
 * the row is rebound.
 */
package com.cyvivik.ceatechkreactive.ui.adapters.holders

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvivik.ceatechkreactive.R

class EventItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The !! makes a missing id fail when the holder is created.
     */
    val time = itemView.findViewById<TextView>(R.id.event_time)!!
    val line = itemView.findViewById<View>(R.id.event_line)!!
    val subContainer = itemView.findViewById<LinearLayout>(R.id.event_sub_container)!!
    val title = itemView.findViewById<TextView>(R.id.event_title)!!
}
