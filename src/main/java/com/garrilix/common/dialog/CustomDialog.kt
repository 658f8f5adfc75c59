/*
 * Wraps an android Dialog: the caller supplies the content view and chooses whether back and
 * outside taps can cancel it.
 */
package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

/** A plain dialog around a content view of the caller's. */
class CustomDialog(context: Context?, cancelable: Boolean) : Dialog(context!!) {

    init {
        setCancelable(cancelable)
    }

    fun setDialogContentView(view: View) {
        setContentView(view)
        // Set after setContentView, so only the caller's view shows, with no default window frame
        // colour behind it.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
