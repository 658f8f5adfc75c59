/*
 * Loads the music list through a lazily created repository and publishes either the result or the
 * error text as LiveData.
 */
package com.garrilix.ydxhj.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.model.walk.ToolMusicListModel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.RequestCallback
import unnamed.MusicRepository

class ToolMeditationTimerViewModel : BaseViewModel() {

    private val repository by lazy { MusicRepository() }

    val musicList = MutableLiveData<ToolMusicListModel>()
    val errorMessage = MutableLiveData<String>()

    fun requestMusicList() {
        repository.getMusicList(
            RequestCallback({ result ->
                musicList.value = result
            },{
                // Only errMsg is kept, and setting value needs the callbacks on the main thread.
                errorMessage.value = it.errMsg
            })
        )
    }
}
