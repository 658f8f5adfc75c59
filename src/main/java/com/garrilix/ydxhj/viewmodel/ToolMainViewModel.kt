/*
 * Exposes step, calorie, flag and leaderboard LiveData, and requestLeaderboard fetches rankings
 * for a step string and publishes them.
 */
package com.garrilix.ydxhj.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garrilix.common.bean.MainLeaderboard
import com.garrilix.common.bean.MainLeaderboardResult

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.LeaderboardRepository
import unnamed.SuccessCallback

class ToolMainViewModel: BaseViewModel() {

    val stepText = MutableLiveData<String?>()

    val calorieText = MutableLiveData<String?>()

    val showingSteps = MutableLiveData<Boolean>()

    //步数排行
    val leaderboard = MutableLiveData<List<MainLeaderboard>?>()

    fun requestLeaderboard(step: String) {
        // A null result sets the leaderboard to null, and assigning value requires this callback
        // to run on the main thread.
        LeaderboardRepository().getLeaderboard(step, SuccessCallback { result:MainLeaderboardResult? ->
            leaderboard.value = result?.list
        })
    }
}
