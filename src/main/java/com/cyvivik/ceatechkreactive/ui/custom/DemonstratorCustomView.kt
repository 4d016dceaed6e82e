/*
 * Compound view for one demonstrator. It shows the demonstrator's title and image. When tapped, it
 * starts AdministratorDetailActivity with the universe and demonstrator ids as extras. It reuses
 * the item_demonstrator layout, so its child ids match the ones DemonstratorViewHolder looks up.
 */
package com.cyvivik.ceatechkreactive.ui.custom

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.ui.activities.AdministratorDetailActivity
import com.cyvivik.ceatechkreactive.utils.EXTRA_ID_DEMONSTRATOR
import com.cyvivik.ceatechkreactive.utils.EXTRA_ID_UNIVERSE
import com.cyvivik.ceatechkreactive.utils.picasso

class DemonstratorCustomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Runs before the property initializers below, which need the inflated children.
     */
    init {
        inflate(context, R.layout.item_demonstrator, this)
    }

    private val item: View = findViewById(R.id.administrator_item)
    private val imageView: ImageView = findViewById(R.id.administrator_item_img)
    private val textView: TextView = findViewById(R.id.administrator_item_title)

    fun init(context: Context, title: String, url: String, idDemonstrator: String, idUniverse: String) {
        textView.text = title
        picasso(context, url, imageView)

        // The ids are captured when init runs; calling init again replaces this listener.
        item.setOnClickListener {
            val intent = Intent(context, AdministratorDetailActivity::class.java)
            intent.putExtra(EXTRA_ID_UNIVERSE, idUniverse)
            intent.putExtra(EXTRA_ID_DEMONSTRATOR, idDemonstrator)
            context.startActivity(intent)
        }
    }
}
