/*
 * Shows the user page. During view setup it requests mine data through SettingViewModel. When the
 * callback gets a result, it loads the avatar, prints the user id and hands the result's items to
 * MineAdapterHelper for the list.
 */
package com.garrilix.ydxhj.fragment

import android.os.Bundle
import com.common.setting.ui.viewmodel.SettingViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.ydxhj.R
import com.garrilix.ydxhj.databinding.ToolFragmentUserBinding
import unnamed.ImageLoaderUtils
import unnamed.MineAdapterHelper
import unnamed.UserManager

class ToolUserFragment : BaseDbFragment<SettingViewModel, ToolFragmentUserBinding>() {

    override fun initView(bundle: Bundle?) {
        mViewModel.requestMine {
            // A null result leaves the avatar, the id text and the list untouched.
            if (it != null) {
                // 展示头像
                ImageLoaderUtils.loadImage(
                    context,
                    it.avatar,
                    mDatabind.ivAvatar
                )
                // The displayed id comes from UserManager, not from the requested result.
                mDatabind.tvId.text = "用户ID：${UserManager.instance.getUserId()}"

                // 展示列表
                val data = it.items
                MineAdapterHelper.bind(this, mActivity, data, mDatabind.rclMine)
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_user
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
