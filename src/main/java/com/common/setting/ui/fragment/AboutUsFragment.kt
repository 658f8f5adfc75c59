/*
 * Fills a static about screen from the app name resource and the version name that AppUtil
 * reports, with a back arrow that leaves the screen.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.common.withdraw.R
import com.hjq.bar.TitleBar
import unnamed.AppUtil

/** About us: the app's name and version. */
class AboutUsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_about_us, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The left view finishes the whole hosting activity rather than popping a fragment back
        // stack.
        view.findViewById<TitleBar>(R.id.title_bar).leftView.setOnClickListener { requireActivity().finish() }
        view.findViewById<TextView>(R.id.tv_app_name).setText(R.string.app_name)
        // The version name goes after a fixed prefix; a version name of 1.2.0 shows as "版本 1.2.0".
        view.findViewById<TextView>(R.id.tv_version).text = "版本 ${AppUtil.getVersionName()}"
    }
}
