package com.cyvivik.ceatechkreactive.utils

import android.content.Context
import android.widget.ImageView

import com.squareup.picasso.Picasso

/**
 * Loads the image at url into imageView. An empty url (a missing image) or a null context loads
 * nothing.
 */
fun picasso(context: Context?, url: String, imageView: ImageView) {
    if (context != null && url.isNotEmpty()) {
        Picasso.with(context).load(url).into(imageView)
    }
}
