/*
 * Lays out a programme schedule as a RecyclerView with AR, title and event rows, chosen by each
 * ProgrammeEntity's type field. getItemViewType reads that type and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder fills event rows with the time, the name, one
 * SubProgramCustomView per detail entry and a divider, and gives the AR row a click that opens
 * WebActivity. Data arrives only through updateData, which swaps the list and redraws every row.
 */
package com.cyvivik.ceatechkreactive.ui.adapters

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.service.room.entity.ProgrammeEntity
import com.cyvivik.ceatechkreactive.ui.activities.WebActivity
import com.cyvivik.ceatechkreactive.ui.adapters.holders.ArViewHolder
import com.cyvivik.ceatechkreactive.ui.adapters.holders.EventItemViewHolder
import com.cyvivik.ceatechkreactive.ui.adapters.holders.TitleViewHolder
import com.cyvivik.ceatechkreactive.ui.adapters.item.TYPE_AR
import com.cyvivik.ceatechkreactive.ui.adapters.item.TYPE_PROGRAMME
import com.cyvivik.ceatechkreactive.ui.adapters.item.TYPE_TITLE
import com.cyvivik.ceatechkreactive.ui.custom.SubProgramCustomView
import com.cyvivik.ceatechkreactive.utils.EXTRA_TITLE
import com.cyvivik.ceatechkreactive.utils.EXTRA_TYPE
import com.cyvivik.ceatechkreactive.utils.EXTRA_URL

class ProgramListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Null until updateData first receives a list; until then getItemCount returns 0, so no view
     * types are requested.
     */
    private var data: List<ProgrammeEntity>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_AR -> {
                val view = inflater.inflate(R.layout.item_ar, parent, false)
                ArViewHolder(view)
            }
            TYPE_TITLE -> {
                val view = inflater.inflate(R.layout.item_title, parent, false)
                TitleViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_event, parent, false)
                EventItemViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.run {
            this.size
        } ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (data != null) {
            val list = data!!
            if (list.isNotEmpty()) {
                val programme = list[position]
                when (holder.itemViewType) {
                    TYPE_PROGRAMME -> {
                        (holder as EventItemViewHolder).apply {
                            // Blank or null values write an empty string instead of being skipped,
                            // so a recycled holder does not keep the previous row's text.
                            if (!TextUtils.isEmpty(programme.time)) {
                                time.text = programme.time
                            } else {
                                time.text = ""
                            }
                            if (!TextUtils.isEmpty(programme.name)) {
                                title.text = programme.name
                            } else {
                                title.text = ""
                            }
                            // Clearing first matters because holders are reused; without it,
                            // sub-rows from earlier binds would pile up. detailName and detailImg
                            // are paired by index, so entry i of each forms one sub-row.
                            subContainer.removeAllViews()
                            programme.detailName?.apply {
                                if (this.isNotEmpty()) {
                                    for (i in 0 until this.size) {
                                        val view = SubProgramCustomView(context, null)
                                        view.init(this[i], programme.detailImg!![i])
                                        subContainer.addView(view)
                                    }
                                }
                            }

                            // Hides the divider under the last row only. With 5 rows, position 4
                            // gets GONE and positions 0 to 3 get VISIBLE. VISIBLE has to be set
                            // back because this holder may have shown the last row before.
                            if (itemCount > 0 && position == itemCount - 1) {
                                line.visibility = View.GONE
                            } else {
                                line.visibility = View.VISIBLE
                            }
                        }
                    }
                    // The AR row only gets a click listener, which opens WebActivity with the VR
                    // URL and the programme title from string resources and a type extra of 0.
                    // Title rows match no branch and are shown as inflated.
                    TYPE_AR -> {
                        (holder as ArViewHolder).container.setOnClickListener {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.apply {
                                putExtra(EXTRA_URL, context.getString(R.string.url_app_vr))
                                putExtra(EXTRA_TITLE, context.getString(R.string.program))
                                putExtra(EXTRA_TYPE, 0)
                            }
                            context.startActivity(intent)
                        }
                    }
                }

            }
        }
    }

    /**
     * Falls back to 0 when no list is set, although with a null list getItemCount reports no rows
     * to ask about.
     */
    override fun getItemViewType(position: Int): Int {
        return data?.run {
            this[position].type
        } ?: 0
    }


    fun updateData(programmes: List<ProgrammeEntity>?) {
        programmes?.let {
            data = it
        }
        notifyDataSetChanged()
    }


}
