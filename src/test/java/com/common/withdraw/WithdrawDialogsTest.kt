/*
 * Robolectric tests for four withdrawal popups shown through XPopup on a bare FragmentActivity.
 * Each test builds a popup whose callbacks append to the reported list, shows it with show(),
 * reads texts by view id and taps buttons. It then checks the recorded callback values in order.
 * assertCardCentredOnScreen also checks the layout of two of the popups: every view of the card
 * must lie on the screen, with the card centred to within a pixel.
 */
package com.common.withdraw

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.descendants
import androidx.fragment.app.FragmentActivity
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.common.withdraw.dialog.WithdrawSuccessNewDialog
import com.common.withdraw.dialog.WithdrawTipDialog
import com.garrilix.ydxhj.idle
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithdrawDialogsTest {
    /**
     * JUnit makes a new instance of the class for each test method, so every test gets a fresh
     * activity and an empty reported list.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val reported = mutableListOf<Any>()

    /**
     * Returns the same popup after showing it and calling idle(), so tests can keep calling
     * methods on the result.
     */
    private fun show(popup: BasePopupView) = popup.also { XPopup.Builder(activity).asCustom(it).show(); idle() }

    private fun BasePopupView.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun BasePopupView.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * Reads, through Robolectric's shadow, which resource a drawable was created from, so icons
     * can be compared by their ids.
     */
    private fun resId(drawable: Drawable?) = shadowOf(drawable).createdFromResId

    /** Every view of the popup's card stands on the screen, and the card is centred on it. */
    private fun BasePopupView.assertCardCentredOnScreen() {
        val screen = resources.displayMetrics
        // The card is taken as the first child of the popup's own view, so that view must be a
        // ViewGroup.
        val card = (popupImplView as ViewGroup).getChildAt(0) as ViewGroup
        // A view's rectangle on the screen: its on-screen origin plus its width and height.
        fun bounds(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        (sequenceOf(card) + card.descendants).forEach { assertTrue(Rect(0, 0, screen.widthPixels, screen.heightPixels).contains(bounds(it))) }
        // A one-pixel delta: on a 320-pixel-wide screen the card's centre must fall between 159
        // and 161.
        assertEquals(screen.widthPixels / 2f, bounds(card).exactCenterX(), 1f)
        assertEquals(screen.heightPixels / 2f, bounds(card).exactCenterY(), 1f)
    }

    @Test
    fun payBindNamesThePayTypeBindsAndCancels() {
        // Pay type 2 is the Alipay case. The first lambda records what binding reports, the second
        // records a cancel.
        val alipay = show(PayBindDialog(activity, 2, { reported += it }, { reported += "cancel" }))
        assertEquals("支付宝打款失败", alipay.text(R.id.tv_title))
        // Binding must also dismiss the popup.
        alipay.tap(R.id.btn_bind)
        assertFalse(alipay.isShow)
        val wechat = show(PayBindDialog(activity, 1, { reported += it }, { reported += "cancel" }))
        // Pay type 1 gives the WeChat wording, checked here through the content text rather than
        // the title.
        assertEquals("你的账号当前还未绑定微信 \n绑定成功后方可提现～", wechat.text(R.id.tv_content))
        wechat.tap(R.id.btn_cancel)
        // Binding reported the dialog's pay type, 2, and the WeChat cancel came second.
        assertEquals(listOf(2, "cancel"), reported)
    }

    @Test
    fun payTypeStartsOnAlipayAndReportsTheChoice() {
        // The 0.3 amount is passed in but not checked. The Alipay tick is visible before any tap.
        val first = show(WithdrawSelectPayTypeDialog(activity, 0.3) { reported += it })
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.iv_alipay_selected).visibility)
        first.tap(R.id.layout_wechat)
        // Picking WeChat and confirming reports 1.
        first.tap(R.id.btn_confirm)
        val second = show(WithdrawSelectPayTypeDialog(activity, 0.3) { reported += it })
        second.tap(R.id.layout_wechat)
        // Switching back to Alipay before confirming reports 2, so only the last choice counts.
        second.tap(R.id.layout_alipay)
        second.tap(R.id.btn_confirm)
        // Closing without confirming reports 0.
        show(WithdrawSelectPayTypeDialog(activity, 0.3) { reported += it }).tap(R.id.iv_close)
        assertEquals(listOf(1, 2, 0), reported)
    }

    @Test
    fun successShowsAmountPayTypeAndTexts() {
        // The 0.3f amount shows as +0.3, and the extra text is placed after a fixed first line of
        // the content.
        val alipay = show(WithdrawSuccessNewDialog(activity, "提现成功", 2, 0.3f, "再看6个视频") { reported += it })
        assertEquals("+0.3", alipay.text(R.id.money_tv))
        assertEquals("提现成功", alipay.text(R.id.tv_title))
        assertEquals("收到一个新的提现任务\n再看6个视频", alipay.text(R.id.tv_content))
        val payType = alipay.findViewById<TextView>(R.id.tv_pay_type)
        // The label's start drawable must be the Alipay icon.
        assertEquals(R.mipmap.icon_success_zfb, resId(payType.compoundDrawablesRelative[0]))
        alipay.assertCardCentredOnScreen()
        // Cancel reports 0 and confirm reports 1, whatever the pay type.
        alipay.tap(R.id.btn_cancel)
        // An amount of 1f and an empty extra text are accepted; only the WeChat icon is checked.
        val wechat = show(WithdrawSuccessNewDialog(activity, "提现成功", 1, 1f, "") { reported += it })
        val wechatPayType = wechat.findViewById<TextView>(R.id.tv_pay_type)
        assertEquals(R.mipmap.icon_success_wx, resId(wechatPayType.compoundDrawablesRelative[0]))
        wechat.tap(R.id.btn_confirm)
        assertEquals(listOf(0, 1), reported)
    }

    @Test
    fun tipTellsBalanceOrCountAndBothButtonsReportZero() {
        // Type 0 is the low-balance tip and type 1 the used-up-count tip.
        val balance = show(WithdrawTipDialog(activity, 0) { reported += it })
        assertEquals("账户红包余额不足", balance.text(R.id.tv_title))
        assertEquals("赚更多红包再来提现吧~", balance.text(R.id.tv_content))
        balance.assertCardCentredOnScreen()
        // Close and confirm both report 0, and confirm also dismisses the popup.
        balance.tap(R.id.iv_close)
        val count = show(WithdrawTipDialog(activity, 1) { reported += it })
        assertEquals("可提现次数不足", count.text(R.id.tv_title))
        assertEquals("今日“极速提现”提现次数已\n用完，明日再来提现吧~", count.text(R.id.tv_content))
        count.tap(R.id.btn_confirm)
        assertEquals(listOf(0, 0), reported)
        assertFalse(count.isShow)
    }
}
