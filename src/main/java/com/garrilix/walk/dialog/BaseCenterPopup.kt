/*
 * A base for centred popups that carry a banner at the bottom. showBottomAd either hides the given
 * container when ads are closed, or passes the ad parameters to the shared ad presenter and shows
 * a banner inside that container.
 */
package com.garrilix.walk.dialog

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.BottomADParam
import com.lxj.xpopup.core.CenterPopupView

/** A centred popup with a banner ad at its bottom. */
open class BaseCenterPopup(context: Context, attrs: AttributeSet?) : CenterPopupView(context) {

    /** Shows the banner in container, or hides the place when ads are closed. */
    fun showBottomAd(container: FrameLayout, param: BottomADParam) {
        if (AppContext.instance.isAdClosed()) {
            container.visibility = GONE
            return
        }
        // The popup's context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        val adPresenter = AdPresenter.getInstance(context as Activity)
        adPresenter.setBannerParam(param.isDialog, param.module_type, param.did)
        adPresenter.showBannerAd(context as Activity, container)
    }
}
