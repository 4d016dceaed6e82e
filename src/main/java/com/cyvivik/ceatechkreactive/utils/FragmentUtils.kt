/*
 * Swaps the fragment in a container after emptying the back stack, with fade animations and
 * optional shared-element transitions. Nothing happens once the manager's state is saved, because
 * committing then would throw an IllegalStateException.
 */
package com.cyvivik.ceatechkreactive.utils

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cyvivik.ceatechkreactive.R

fun replaceFragment(fragmentManager: FragmentManager, @IdRes container: Int, tag: String, fragmentCreator: () -> Fragment,
                    transitionSharedElementsList: List<Pair<View, String>> = emptyList(), forceNewFragment: Boolean = false) {
    if (!fragmentManager.isStateSaved) {
        // Reuses the fragment already registered under this tag unless forceNewFragment is set, in
        // which case a fresh instance always replaces it.
        val fragment = if (forceNewFragment) fragmentCreator.invoke() else fragmentManager.findFragmentByTag(tag) ?: fragmentCreator.invoke()
        // Clear the whole back stack before replacing
        repeat(fragmentManager.backStackEntryCount) { fragmentManager.popBackStackImmediate() }
        val transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment)
        transitionSharedElementsList.forEach { (view, name) ->
            transaction.addSharedElement(view, name)
        }
        // commitNow runs synchronously, so the fragment is attached when this returns; it cannot
        // be used with addToBackStack, which matches the cleared back stack.
        transaction
                .replace(container, fragment, tag)
                .setPrimaryNavigationFragment(fragment)
                .commitNow()
    }
}
