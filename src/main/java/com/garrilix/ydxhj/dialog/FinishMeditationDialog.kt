/*
 * Centered popup that ends a meditation session, with a go-home button and an again button. The
 * views are looked up and wired only in initPopupContent. Each click hands the dialog itself to
 * the matching callback, so the caller decides whether to dismiss it.
 */
package com.garrilix.ydxhj.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.ydxhj.R
import com.lxj.xpopup.core.CenterPopupView

class FinishMeditationDialog(
    context: Context,
    var goHomeBlock: (FinishMeditationDialog) -> Unit,
    var againBlock: (FinishMeditationDialog) -> Unit
) : CenterPopupView(context), View.OnClickListener {

    /**
     * Set only in initPopupContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvGoHome: TextView

    lateinit var tvAgain: TextView

    override fun getImplLayoutId() = R.layout.dialog_finish_meditation

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvGoHome -> {
                goHomeBlock.invoke(this)
            }

            R.id.tvAgain -> {
                againBlock.invoke(this)
            }
        }
    }

    override fun initPopupContent() {
        super.initPopupContent()

        tvGoHome = findViewById(R.id.tvGoHome)
        tvAgain = findViewById(R.id.tvAgain)

        tvGoHome.setOnClickListener(this)
        tvAgain.setOnClickListener(this)
    }

}
