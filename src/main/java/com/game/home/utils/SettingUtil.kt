/*
 * Collects the actions of a settings screen in one singleton object. These actions cover
 * withdrawing privacy consent, opening the agreement and policy pages, checking for a newer
 * version, logging out, showing the about page and clearing the cache. highlightAgreementLinks
 * uses applySpanToText to find each bracketed title in the text and attach a span whose tap calls
 * openUserAgreement or openPrivacyPolicy. Both of those start the same web view activity with an
 * identical set of extras. One lazily created SettingViewModel is shared by every checkNewVersion
 * call.
 */
package com.game.home.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.common.setting.ui.dialog.WithdrawPrivacyDialog
import com.common.setting.ui.fragment.AboutUsFragment
import com.common.setting.ui.fragment.ToolLogOutFragment
import com.common.setting.ui.viewmodel.SettingViewModel
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup

import unnamed.AppUtil
import unnamed.CacheUtil
import unnamed.PrivacyUtil
import unnamed.ToastUtil
import unnamed.UpdateDialog

object SettingUtil {
    /**
     * Created on the first checkNewVersion call, then reused for as long as the singleton lives.
     */
    private val settingViewModel by lazy {
        SettingViewModel()
    }

    fun showWithdrawPrivacyDialog(activity: AppCompatActivity) {
        // Shows nothing when consent was never given, since there is nothing to withdraw.
        if (!PrivacyUtil.isAgreed()) {
            return
        }
        // 撤回隐私授权后跳转到系统的应用详情设置页
        XPopup.Builder(activity).asCustom(WithdrawPrivacyDialog(activity) {
            // Runs only when the dialog fires its callback; consent is cleared before this
            // package's system details page opens.
            PrivacyUtil.withdraw()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:${activity.packageName}")
            activity.startActivity(intent)
        }).show()
    }

    /**
     * colorRes must be a color resource id; it is resolved once, and both spans share that value.
     */
    fun highlightAgreementLinks(activity: Activity, content: SpannableStringBuilder, colorRes:Int) {
        val color = ContextCompat.getColor(activity, colorRes)
        val userAgreementLink = "《用户协议》"
        val privacyPolicyLink = "《隐私政策》"

        // 为用户协议文本设置样式
        applySpanToText(userAgreementLink, content, object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUserAgreement(activity)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                // The override skips the default link styling, so the title takes the color
                // without an underline.
                ds.isUnderlineText = false
            }
        })

        // 为隐私政策文本设置样式
        applySpanToText(privacyPolicyLink, content, object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPrivacyPolicy(activity)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        })
    }

    fun applySpanToText(target: String, content: SpannableStringBuilder, span: Any) {
        val contentText = content.toString()
        // Only the first occurrence is styled: if the title starts at index 4, characters 4 up to
        // 4 plus its length get the span. If the title is absent, content is left as it was.
        val startIndex = contentText.indexOf(target)
        if (startIndex != -1) {
            // Exclusive at both ends, so text inserted later at either edge is not covered by the
            // span.
            content.setSpan(
                span, startIndex, startIndex + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }


    fun showLogOut(activity: AppCompatActivity) {
        BaseReplaceFragmentActivity.startFragment(ToolLogOutFragment(), activity)
    }

    fun checkNewVersion(fragment: Fragment) {
        // A null result and a version equal to the installed code both show the same up-to-date
        // toast; any other version, higher or lower, opens the update dialog.
        settingViewModel.requestNewVersion {updateInfo ->
            if (updateInfo == null) {
                ToastUtil.showToast("当前已是最新版本")
            }
            updateInfo?.let { updateInfoBean ->
                if (updateInfoBean.version != AppUtil.getVersionCode()) {
                    UpdateDialog().show(fragment, updateInfoBean)
                } else {
                    ToastUtil.showToast("当前已是最新版本")
                }
            }
        }
    }

    fun showAboutUs(activity: AppCompatActivity) {
        BaseReplaceFragmentActivity.startFragment(AboutUsFragment(), activity)
    }

    /**
     * 用户协议点击
     */
    fun openUserAgreement(activity: Activity, url: String = "") {
        // Skips the launch while the activity is closing.
        if (activity.isFinishing) {
            return
        }
        // A blank or whitespace-only url, including the default, falls back to the built-in
        // agreement address.
        val openUrl = if (url.isBlank()) {
            "https://legal.example/xieyi/sdyonghu/index.html?id=239"
        } else {
            url
        }
        val intent = Intent(activity, WebViewActivity::class.java)
        var bundle = Bundle()
        // openPrivacyPolicy builds these same four extras and differs only in the address and the
        // title.
        bundle.putString("Url", openUrl);
        bundle.putString("Title", "用户协议");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * 隐私协议点击
     */
    fun openPrivacyPolicy(activity: Activity, url: String = "") {
        if (activity.isFinishing) {
            return
        }
        // Follows the same fallback rule as openUserAgreement, using the policy address instead.
        val openUrl = if (url.isBlank()) {
            "https://legal.example/xieyi/yinsi/index.html?id=239"
        } else {
            url
        }
        val intent = Intent(activity, WebViewActivity::class.java)
        var bundle = Bundle()
        bundle.putString("Url", openUrl);
        bundle.putString("Title", "隐私政策");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * 清除缓存
     */
    fun clearCache(activity: AppCompatActivity, view: TextView?) {
        // If clearing throws, both the toast and the label update are skipped. If measuring
        // throws, the toast has already shown and the label keeps its old text.
        try {
            CacheUtil.clearAllCache(activity)
            ToastUtil.showToast("清除成功")
            // The label shows the remaining size followed by MB; a null view skips this step.
            view?.setText("${CacheUtil.getTotalCacheSize(activity)}MB")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
