/*
 * Wraps two network requests, a version check and a mine-info fetch, and hands each response
 * straight to a caller-supplied callback instead of keeping it in LiveData.
 */
package com.common.setting.ui.viewmodel

import com.garrilix.common.bean.UpdateInfoBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiRepository
import unnamed.AppUtil
import unnamed.MineInfoBean
import unnamed.RequestObserver

class SettingViewModel : BaseViewModel() {
    fun requestNewVersion(callback: (UpdateInfoBean) -> Unit) {
        // Sends the current version code as a string, together with the fixed argument "3".
        ApiRepository().newVersion(AppUtil.getVersionCode().toString(), "3",
            RequestObserver<UpdateInfoBean> { t ->
                callback(t)

            })
    }

    fun requestMine(callback: (MineInfoBean) -> Unit) {
        ApiRepository().requestMine(RequestObserver<MineInfoBean> { t ->
            callback(t)
        })


    }

}
