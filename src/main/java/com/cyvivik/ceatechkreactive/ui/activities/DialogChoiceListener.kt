package com.cyvivik.ceatechkreactive.ui.activities

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import kotlin.jvm.internal.Ref

// Switches the main screen to the period picked in the list, then closes the dialog
internal class DialogChoiceListener(
    private val activity: MainActivity,
    private val items: Array<String>,
    private val dialog: Ref.ObjectRef<AlertDialog?>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // `which` is an index into items. Only these exact labels act, and any other label still
        // closes the dialog.
        when (items[which]) {
            "J-30 à J+1" -> activity.displayBeforeFragment()
            "J+1 à J+30" -> activity.displayJ1()
            "J après +30" -> activity.displayAfter()
            "Déconnection" -> activity.disconnection()
        }
        // The reference is filled only after the dialog is built. If it is still empty, this
        // throws.
        this.dialog.element!!.dismiss()
    }
}
