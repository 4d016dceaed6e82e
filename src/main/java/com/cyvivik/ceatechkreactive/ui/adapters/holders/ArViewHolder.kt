/*
 * Holds the inflated item view and looks up its ar_container child once, failing at once if
 * absent.
 */
package com.cyvivik.ceatechkreactive.ui.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyvivik.ceatechkreactive.R

class ArViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container = itemView.findViewById<View>(R.id.ar_container)!!
}
