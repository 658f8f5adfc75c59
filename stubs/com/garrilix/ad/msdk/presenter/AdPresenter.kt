// Stand-in for the ad SDK behind AdPresenter, which no registry serves: a banner is a plain
// placeholder in its container, and a reward video reports at once that it was watched.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdPresenter private constructor() {

    fun setBannerParam(isDialog: Boolean, moduleType: String, did: String) {}

    fun showBannerAd(activity: Activity?, container: FrameLayout?) {
        if (activity == null || container == null) return
        container.removeAllViews()
        container.addView(TextView(activity).apply {
            text = "广告"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.GRAY)
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 150))
    }

    fun showRewardVideo(activity: Activity, key: String, onReward: (Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post { onReward(true) }
    }

    companion object {
        private val instance = AdPresenter()

        fun getInstance(activity: Activity?) = instance
    }
}
