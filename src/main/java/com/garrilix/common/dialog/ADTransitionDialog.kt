/*
 * An XPopup centre dialog that shows its text and, one second after appearing, closes itself and
 * runs callback.
 */
package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

/** Shows its text for a moment before an ad, then closes and runs callback. */
@SuppressLint("ViewConstructor")
class ADTransitionDialog(activity: Activity, private val text: String?, private val callback: () -> Unit) :
    CenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_ad_transition

    override fun onCreate() {
        super.onCreate()
        // A null text shows an empty label.
        contentView.findViewById<TextView>(R.id.tv_content).text = text
    }

    override fun onShow() {
        super.onShow()
        // The delay starts in onShow, not onCreate, so the full second counts from when the dialog
        // is visible.
        postDelayed({
            // Dismissal comes first, so the dialog is already closing when callback starts the
            // next step.
            dismiss()
            callback()
        }, 1000)
    }
}
