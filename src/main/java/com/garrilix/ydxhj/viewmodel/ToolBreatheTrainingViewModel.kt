/*
 * Holds a countdown in LiveData, starting at 3, for observers to read.
 */
package com.garrilix.ydxhj.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolBreatheTrainingViewModel : BaseViewModel() {

    var countDown = MutableLiveData<Int>(3)
        private set

}
