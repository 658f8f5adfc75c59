/*
 * Holds LiveData for a clear-user request; requestClearUser sends it through ApiRepository and
 * posts the observer's result into clearUserResult for observers to read.
 */
package com.common.setting.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.util.Objects
import unnamed.ApiRepository
import unnamed.RequestObserver

class LogOutViewModel : BaseViewModel() {


    var clearUserResult = MutableLiveData<Objects>()

    val clearSuccess = MutableLiveData<Boolean>()

    val clearError = MutableLiveData<Boolean>()

    fun requestClearUser() {
        ApiRepository().clearUser(RequestObserver<Objects> { t ->
            clearUserResult.value = t
        })
    }
}
