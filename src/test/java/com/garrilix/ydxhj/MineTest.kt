/*
 * Exercises the user tab's menu against a local ApiServer whose address openTab stores before
 * opening the tab, along with a 1 MB cache file for the cache row. Results that depend on the
 * network are awaited with waitFor, which pumps the main looper in 50 ms real-time steps for up to
 * 5 s and never fails by itself, so each test asserts afterwards. tap() clicks a row by its title
 * and returns the activity that row started, or null; launch() builds that activity from the
 * intent's component name.
 */
package com.garrilix.ydxhj

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.game.home.utils.SettingUtil
import com.garrilix.common.app.AppContext
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ydxhj.fragment.ToolUserFragment
import com.hjq.bar.TitleBar
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import unnamed.PrefsHelper
import unnamed.PrivacyUtil
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class MineTest {
    private val server = ApiServer.start(0)
    private lateinit var tab: BaseReplaceFragmentActivity
    private lateinit var list: RecyclerView

    @Before
    fun openTab() {
        PrefsHelper.putString("api_base_url", "http://localhost:${server.port()}/")
        // The cache row shows 1024 × 1024 bytes as 1.00MB.
        File(cache, "big").writeBytes(ByteArray(1024 * 1024))
        tab = openScreen(ToolUserFragment()).get()
        list = tab.findViewById(R.id.rcl_mine)
        waitFor { list.childCount == 7 }
    }

    @After
    fun stopServer() = server.stop()

    private val cache get() = AppContext.instance.cacheDir

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) idle(50)
    }

    /**
     * first throws if no laid-out row has this title.
     */
    private fun row(title: String) = list.children.first { it.findViewById<TextView>(R.id.tv_title).text == title }

    private fun tap(title: String): Intent? {
        row(title).performClick()
        idle()
        // This is null when the tap started nothing, as after the tab finishes.
        return shadowOf(tab).nextStartedActivity
    }

    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get().also { idle() }

    @Test
    fun showsProfileAndMenu() {
        assertEquals(listOf("用户协议", "隐私政策", "检查新版本", "关于我们", "清除缓存", "注销账号", "撤回隐私授权"),
            list.children.map { it.findViewById<TextView>(R.id.tv_title).text.toString() }.toList())
        assertEquals("用户ID：${UserManager.instance.getUserId()}", tab.findViewById<TextView>(R.id.tv_id).text)
        val avatar = tab.findViewById<ImageView>(R.id.iv_avatar)
        waitFor { avatar.drawable != null }
        assertNotNull(avatar.drawable)
    }

    @Test
    fun agreementAndPrivacyRowsOpenTheirPages() {
        // Each title is paired with the path segment its page URL must contain.
        for ((title, url) in listOf("用户协议" to "sdyonghu", "隐私政策" to "yinsi")) {
            val page = launch(tap(title)!!) as WebViewActivity
            // Child 1 of the TitleBar is its title text.
            assertEquals(title, (page.findViewById<TitleBar>(R.id.title_bar).getChildAt(1) as TextView).text)
            assertTrue(shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.contains("/xieyi/$url/"))
        }
    }

    @Test
    fun agreementLinksAreColouredAndOpenTheirPages() {
        val text = SpannableStringBuilder("请阅读《用户协议》和《隐私政策》")
        SettingUtil.highlightAgreementLinks(tab, text, R.color.color_333333)
        // The spans are sorted by start so they pair with the titles in the order they appear in
        // the text.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《用户协议》", "《隐私政策》"), spans.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        for ((span, title) in spans.zip(listOf("用户协议", "隐私政策"))) {
            // updateDrawState writes the span's colour into a fresh paint, and that colour must be
            // the one passed in.
            val paint = TextPaint().also { span.updateDrawState(it) }
            assertEquals(tab.getColor(R.color.color_333333), paint.color)
            span.onClick(list)
            assertEquals(title, shadowOf(tab).nextStartedActivity.getStringExtra("Title"))
        }
    }

    @Test
    fun checkForNewVersion() {
        tap("检查新版本")
        // The update dialog is a DialogFragment held by the child manager of the tab's first
        // fragment.
        val dialogs = tab.supportFragmentManager.fragments[0].childFragmentManager
        waitFor { dialogs.findFragmentByTag("UpdateDialog") != null }
        assertTrue((dialogs.findFragmentByTag("UpdateDialog") as DialogFragment).dialog!!.isShowing)
        // Once the server reports version 1, the same tap shows the already-latest toast instead.
        server.setLatestVersion(1)
        tap("检查新版本")
        // The answer comes over the network, so the toast is awaited.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutUsShowsNameAndVersion() {
        val about = launch(tap("关于我们")!!)
        assertEquals("运动小伙计", about.findViewById<TextView>(R.id.tv_app_name).text)
        assertEquals("版本 1.0", about.findViewById<TextView>(R.id.tv_version).text)
    }

    @Test
    fun clearCacheEmptiesIt() {
        val size = row("清除缓存").findViewById<TextView>(R.id.tv_value)
        assertEquals("1.00MB", size.text)
        tap("清除缓存")
        // The whole cache directory is emptied, not only the file written in openTab.
        assertEquals(0, cache.list()!!.size)
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        assertEquals("0.00MB", size.text)
    }

    @Test
    fun logOutClearsTheUserAndCloses() {
        val uid = UserManager.instance.getUserId()
        val logOut = launch(tap("注销账号")!!)
        logOut.findViewById<TextView>(R.id.btn_confirm).performClick()
        waitFor { logOut.isFinishing }
        assertTrue(logOut.isFinishing)
        // Logging out replaces the user id.
        assertNotEquals(uid, UserManager.instance.getUserId())
        // The tab made profile 1; a cleared user gets a fresh one.
        assertTrue(URL("http://localhost:${server.port()}/mine?uid=$uid").readText().contains("/avatar/2.png"))
    }

    @Test
    fun withdrawConsentOpensAppDetailsAndTheNextStartAsksAgain() {
        // Consent must be given first; cancelling the withdrawal keeps it.
        PrivacyUtil.setAgreed()
        tap("撤回隐私授权")
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_cancel).performClick()
        assertTrue(PrivacyUtil.isAgreed())
        tap("撤回隐私授权")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.btn_confirm).performClick()
        val intent = shadowOf(tab).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // Confirming opens this package's app details in the system settings.
        assertEquals("package:com.garrilix.ydxhj", intent.dataString)
        tap("撤回隐私授权")
        // After the withdrawal, a third tap shows no new dialog, and a new MainActivity asks for
        // consent again.
        assertTrue(ShadowDialog.getLatestDialog() === dialog && !dialog.isShowing)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(ShadowDialog.getLatestDialog() is AlertDialog)
    }

    @Test
    fun blankAddressFinishingActivityAndNoConsent() {
        // A blank address falls back to the privacy page.
        SettingUtil.openPrivacyPolicy(tab, " ")
        assertTrue(shadowOf(tab).nextStartedActivity.getStringExtra("Url")!!.contains("/xieyi/yinsi/"))
        tap("撤回隐私授权")
        // Without consent given, withdrawing shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())
        tab.finish()
        assertNull(tap("用户协议"))
    }
}
