/*
 * Shows the popup that ends a breathing-training session and offers two choices: return home or
 * start another round. The constructor is private, so show() is the only way to open it. show()
 * closes an earlier instance that is still visible, wraps a new one with the builder from
 * createPopupBuilder, and keeps a weak reference to it for the next call. When the popup builds
 * its content, initPopupContent binds the inflated layout and hands it a ClickHandler, whose two
 * actions both dismiss before acting.
 */
package com.garrilix.ydxhj.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.ydxhj.R
import com.garrilix.ydxhj.databinding.DialogFinishBreatheTrainingBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import java.lang.ref.WeakReference
import unnamed.createPopupBuilder

@SuppressLint("ViewConstructor")
class FinishBreatheTrainingDialog private constructor(
    private val activity: Activity,
    private val againListener: () -> Unit,
) :
    CenterPopupView(activity) {
    companion object {

        /**
         * The last dialog opened, so the next show() can close it first; held weakly, so a closed
         * screen and its dialog can be freed.
         */
        private var currentView: WeakReference<BasePopupView>? = null

        fun show(mActivity: Activity, againListener: () -> Unit) {
            currentView?.get()?.let {
                // Only a dialog still on screen is dismissed; a cleared reference or one already
                // closed is skipped.
                if (it.isShow) {
                    it.dismiss()
                }
            }
            val builder = createPopupBuilder(mActivity)
            val view: BasePopupView = FinishBreatheTrainingDialog(mActivity, againListener)
            builder.asCustom(view)

            view.show()

            currentView = WeakReference(view)
        }
    }

    private var dialogBinding: DialogFinishBreatheTrainingBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_finish_breathe_training
    }

    override fun initPopupContent() {
        super.initPopupContent()

        dialogBinding = DataBindingUtil.bind(popupImplView)

        dialogBinding?.apply {

            clickProxy = ClickHandler()

        }

    }

    inner class ClickHandler {

        fun onGoHomeClick() {
            dismiss()
            activity.finish()
        }

        fun onAgainClick() {
            // Dismiss comes first, so the caller's restart runs after this popup has begun
            // closing.
            dismiss()
            againListener.invoke()
        }

    }

}
