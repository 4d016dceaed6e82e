/*
 * Shows demonstrator entries in a RecyclerView, one inflated item row each with a title and an
 * image passed to picasso. The list starts unset and is replaced through updateData, which redraws
 * every row. Each bound row opens AdministratorDetailActivity on tap, passing the item's universe
 * id and demonstrator id as extras.
 */
package com.cyvivik.ceatechkreactive.ui.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.ui.activities.AdministratorDetailActivity
import com.cyvivik.ceatechkreactive.ui.adapters.holders.DemonstratorViewHolder
import com.cyvivik.ceatechkreactive.ui.adapters.item.DemonstratorItem
import com.cyvivik.ceatechkreactive.utils.EXTRA_ID_DEMONSTRATOR
import com.cyvivik.ceatechkreactive.utils.EXTRA_ID_UNIVERSE
import com.cyvivik.ceatechkreactive.utils.picasso

class DemonstratorAdaptor(private val context: Context) : RecyclerView.Adapter<DemonstratorViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Null until the first non-null updateData call; while null, getItemCount reports zero rows.
     */
    private var data: List<DemonstratorItem>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DemonstratorViewHolder {
        val view = inflater.inflate(R.layout.item_demonstrator, parent, false)
        return DemonstratorViewHolder(view)
    }

    override fun onBindViewHolder(holder: DemonstratorViewHolder, position: Int) {
        if (data != null) {
            val list = data!!
            if (list.isNotEmpty()) {
                val demonstratorItem = list[position]
                holder.title.text = demonstratorItem.name
                picasso(context, demonstratorItem.img, holder.img)

                // The listener is set again on every bind, so a recycled holder opens the item now
                // at its position rather than the one it showed before.
                holder.container.setOnClickListener {
                    val intent = Intent(context, AdministratorDetailActivity::class.java)
                    intent.apply {
                        putExtra(EXTRA_ID_UNIVERSE, demonstratorItem.idUniverse)
                        putExtra(EXTRA_ID_DEMONSTRATOR, demonstratorItem.id)
                    }
                    context.startActivity(intent)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return data?.run {
            this.size
        } ?: 0
    }

    /**
     * A null argument leaves the current list in place, but notifyDataSetChanged still runs, so
     * all visible rows are rebound.
     */
    fun updateData(demonstrators: List<DemonstratorItem>?) {
        demonstrators?.let {
            data = it
        }
        notifyDataSetChanged()
    }
}
