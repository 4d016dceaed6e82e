/*
 * Compound view showing a titled image chip that opens its url in a custom tab when tapped. Its
 * children are looked up after inflation. Call init afterwards to fill them and attach the click
 * handler.
 */
package com.cyvivik.ceatechkreactive.ui.custom

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent

import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.utils.picasso

class ChipCustomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Must come before the property declarations, which run in order; otherwise the lookups fail.
     */
    init {
        inflate(context, R.layout.view_custom_chip, this)
    }

    private val container: View = findViewById(R.id.custom_chip_container)
    private val imageView: ImageView = findViewById(R.id.custom_chip_img)
    private val textView: TextView = findViewById(R.id.custom_chip_title)

    fun init(context: Context?, title: String, img: String, url: String) {
        textView.text = title
        picasso(context, img, imageView)
        container.setOnClickListener { openCustomTab(context, url) }
    }

    /**
     * To go on a page using chrome custom tabs
     *
     * @param context the context
     * @param url     the url of the page to open
     */
    private fun openCustomTab(context: Context?, url: String) {
        // With a null context the tap does nothing.
        context?.let {
            CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
        }
    }
}
