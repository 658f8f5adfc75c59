/*
 * Hosts four tab fragments in one container. Each child of the tab bar, by its position, shows a
 * new fragment built by the constructor at the same index in tabs. The first tab appears only once
 * consent is stored, either from an earlier run or after the user agrees in the dialog.
 */
package com.garrilix.ydxhj

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.game.home.utils.SettingUtil
import com.garrilix.ydxhj.fragment.ToolMainFragment
import com.garrilix.ydxhj.fragment.ToolMeditationFragment
import com.garrilix.ydxhj.fragment.ToolSportsClockInFragment
import com.garrilix.ydxhj.fragment.ToolUserFragment
import unnamed.PrivacyUtil

/**
 * The launcher: home, meditation, clock-in and mine tabs. At the first start the user is asked to
 * agree to the user agreement and privacy policy; declining closes the app.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Constructor references, so every tap builds a new fragment. The order must match the order
     * of the tab bar's children.
     */
    private val tabs = listOf(::ToolMainFragment, ::ToolMeditationFragment, ::ToolSportsClockInFragment, ::ToolUserFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Listeners are set before the early return, so tabs respond after re-creation too.
        findViewById<LinearLayout>(R.id.ll_tabs).children.forEachIndexed { index, tab ->
            tab.setOnClickListener { showTab(index) }
        }
        // After re-creation the fragment manager restores the fragment that was shown, so no
        // replace is done here.
        if (savedInstanceState != null) return
        if (PrivacyUtil.isAgreed()) showTab(0) else askConsent()
    }

    private fun showTab(index: Int) {
        // Marks only the tab at index as selected and clears the rest.
        findViewById<LinearLayout>(R.id.ll_tabs).children.forEachIndexed { i, tab -> tab.isSelected = i == index }
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, tabs[index]()).commit()
    }

    private fun askConsent() {
        val content = SpannableStringBuilder("欢迎使用${getString(R.string.app_name)}！请阅读并同意《用户协议》和《隐私政策》，我们将按照其中的约定保护你的个人信息。")
        SettingUtil.highlightAgreementLinks(this, content, R.color.color_34AE8F)
        val dialog = AlertDialog.Builder(this)
            .setTitle("用户协议与隐私政策")
            .setMessage(content)
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                PrivacyUtil.setAgreed()
                // Consent is stored before the first tab is shown.
                showTab(0)
            }
            .setNegativeButton("不同意") { _, _ -> finish() }
            .show()
        // The spans in the message respond to taps only with LinkMovementMethod. The message view
        // can be found only after show().
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
    }
}
