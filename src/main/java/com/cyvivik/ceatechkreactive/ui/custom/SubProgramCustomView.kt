/*
 * Compound view showing a sub-program's name and an image loaded from a url through the picasso
 * helper; call init after construction to fill it.
 */
package com.cyvivik.ceatechkreactive.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cyvivik.ceatechkreactive.R
import com.cyvivik.ceatechkreactive.utils.picasso

class SubProgramCustomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_custom_sub_program, this)
    }

    private val imageView: ImageView = findViewById(R.id.sub_program_img)
    private val textView: TextView = findViewById(R.id.sub_program_name)

    /**
     * Uses the view's own context, unlike the init of the other custom views.
     */
    fun init(title: String, url: String) {
        textView.text = title
        picasso(context, url, imageView)
    }
}
