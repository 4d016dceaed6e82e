/*
 * Shows an accordion list of universes in which at most one row at a time expands to show its
 * demonstrators in a nested RecyclerView. The outer adapter stores the open row in
 * positionUniverseOpen. Each UniverseViewHolder reads that value while binding, builds
 * DemonstratorItems from the universe's parallel id, name and image lists, and feeds them to its
 * own DemonstratorAdaptor. Tapping a row header changes positionUniverseOpen and calls
 * notifyItemChanged, so the affected rows rebind in their new state.
 */
package com.cyvivik.ceatechkreactive.ui.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.service.room.entity.UniverseEntity
import com.cyvivik.ceatechkreactive.ui.adapters.item.DemonstratorItem
import com.cyvivik.ceatechkreactive.utils.picasso

class UniversesAdapter(private val context: Context) : RecyclerView.Adapter<UniversesAdapter.UniverseViewHolder>() {

    /**
     * Adapter position of the expanded row, or -1 when none is open; every holder's bind reads it
     * and the header click handler writes it.
     */
    internal var positionUniverseOpen = -1
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var data: List<UniverseEntity>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniverseViewHolder {
        val view =
            inflater.inflate(R.layout.item_universe, parent, false)
        return UniverseViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return data?.run {
            this.size
        } ?: 0
    }

    override fun onBindViewHolder(holder: UniverseViewHolder, position: Int) {
        if (data != null) {
            val list = data!!
            if (list.isNotEmpty()) {
                val universeItemModel = list[position]
                holder.bind(universeItemModel)
            }
        }

    }

    /**
     * A null argument keeps the previous list but still rebinds every row. positionUniverseOpen is
     * not reset, so the same position stays open against a new list.
     */
    fun updateData(universes: List<UniverseEntity>?) {
        universes?.let {
            data = it
        }
        notifyDataSetChanged()
    }


    /**
     * Declared inner so its click handler can read and write positionUniverseOpen and call the
     * outer adapter's notifyItemChanged.
     */
    inner class UniverseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: View = itemView.findViewById(R.id.universe_container)
        private val name: TextView = itemView.findViewById(R.id.universe_name)
        private val img: ImageView = itemView.findViewById(R.id.universe_img)
        private val picto: ImageView = itemView.findViewById(R.id.universe_logo)
        internal val recyclerView: RecyclerView = itemView.findViewById(R.id.list_administrator_recycler)
        /**
         * Each holder owns one nested adapter, attached once in init, so a rebind only swaps that
         * adapter's data.
         */
        private val demonstratorAdaptor: DemonstratorAdaptor by lazy {
            DemonstratorAdaptor(itemView.context)
        }

        init {
            recyclerView.adapter = demonstratorAdaptor
        }

        fun bind(universeItemModel: UniverseEntity) {

            name.text = universeItemModel.name
            picasso(itemView.context, universeItemModel.img, img)
            if (adapterPosition == positionUniverseOpen) {
                val demonstratorsId = universeItemModel.demonstratorsId
                val demonstratorsImg = universeItemModel.demonstratorsImg
                val demonstratorsName = universeItemModel.demonstratorsName


                // Expansion needs all three lists to be non-empty; otherwise the row shows closed.
                if (demonstratorsId != null && demonstratorsId.isNotEmpty()
                    && demonstratorsImg != null && demonstratorsImg.isNotEmpty()
                    && demonstratorsName != null && demonstratorsName.isNotEmpty()
                ) {

                    // The loop runs over the names, and ids and images are read at the same index.
                    // For example, 3 names give items 0, 1 and 2, built from id[i], name[i] and
                    // img[i] and each tagged with this universe's idUniverse.
                    val demonstratorList = mutableListOf<DemonstratorItem>()

                    for (i in demonstratorsName.indices) {
                        demonstratorList.add(
                            DemonstratorItem(
                                demonstratorsId[i], universeItemModel.idUniverse, demonstratorsName[i],
                                demonstratorsImg[i]
                            )
                        )
                    }
                    picto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up))
                    name.setTextColor(ContextCompat.getColor(context, R.color.red))
                    recyclerView.visibility = View.VISIBLE
                    demonstratorAdaptor.updateData(demonstratorList)
                } else {
                    picto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down))
                    recyclerView.visibility = View.GONE
                    name.setTextColor(Color.BLACK)
                }
            } else {
                picto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down))
                recyclerView.visibility = View.GONE
                name.setTextColor(Color.BLACK)
                // DemonstratorAdaptor.updateData ignores null, so this keeps the nested list's old
                // data and only rebinds its hidden rows.
                demonstratorAdaptor.updateData(null)
            }
            container.setOnClickListener {
                // Visibility decides the action: a hidden list means open this row, a shown one
                // means close it. If the open row has an empty list, it stays hidden, so tapping
                // it again reselects the same position and it stays collapsed.
                if (recyclerView.visibility == View.GONE) {
                    // Example: with row 2 open, tapping row 5 sets positionUniverseOpen to 5, then
                    // row 2 rebinds collapsed and row 5 rebinds expanded. When nothing was open,
                    // -1 skips the first notify.
                    val previousPosition = positionUniverseOpen
                    positionUniverseOpen = adapterPosition

                    if (previousPosition != -1) {
                        notifyItemChanged(previousPosition)
                    }
                    notifyItemChanged(adapterPosition)
                } else {
                    positionUniverseOpen = -1
                    notifyItemChanged(adapterPosition)
                }

            }
        }
    }

}
