/*
 * Fades a view in and exposes the animation as a Completable that completes when the animation
 * ends.
 */
package com.cyvivik.ceatechkreactive.utils

import android.view.View
import androidx.core.view.ViewCompat
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject

fun fadeIn(view: View, time: Long): Completable {
    view.visibility = View.VISIBLE
    view.alpha = ALPHA_GONE
    val subject = CompletableSubject.create()
    return subject
        .doOnSubscribe { ViewCompat.animate(view).setDuration(time).alpha(ALPHA_VISIBLE).withEndAction { subject.onComplete() } }
}
