/*
 * Caches a demonstrator row's container, image and title views so that binding code avoids
 * repeated lookups.
 */
package com.cyvivik.ceatechkreactive.ui.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cyvivik.ceatechkreactive.R

class DemonstratorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each !! throws when the holder is built if the layout lacks that id.
     */
    val container = itemView.findViewById<View>(R.id.administrator_item)!!
    val img = itemView.findViewById<ImageView>(R.id.administrator_item_img)!!
    val title = itemView.findViewById<TextView>(R.id.administrator_item_title)!!
}
