/*
 * Holder with no cached child views; it only wraps the item view.
 */
package com.cyvivik.ceatechkreactive.ui.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
