/*
 * Drives the extra-reward withdrawal dialog through LiveData fields that the view observes.
 * loadConfig and a watched reward video both fetch the task into ewjlData and remainNumData. Two
 * CountDownTimers publish when the content may appear and how many seconds a button has left.
 * withdraw posts the paid result. clear, also run from onCleared, cancels both timers so neither
 * fires after the model is gone.
 */
package com.garrilix.walk.home.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawParam
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.WithdrawExtraBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiClient
import unnamed.RequestCallback
import unnamed.ToastUtil

/** The extra-reward withdrawal: its task on the server, the reward videos, the count-downs. */
class WithdrawExtraViewModel : BaseViewModel() {

    val ewjlData = MutableLiveData<WithdrawExtraBean>()
    val remainNumData = MutableLiveData<Int>()
    val contentVisibleData = MutableLiveData<Boolean>()

    /** The button's count-down in seconds, then -1 once it has run out. */
    val countdownData = MutableLiveData<Int>()
    val withdrawResultData = MutableLiveData<WithdrawParam>()
    var countDownTimer: CountDownTimer? = null
    private var bannerTimer: CountDownTimer? = null
    /**
     * Both outcomes of withdraw set this back to false; setting it to true is left to the caller.
     */
    var isLoading = false
    var withdrawParam: WithdrawParam? = null

    /** Readies the ads for the activity that shows the dialog. */
    fun init(activity: Activity) {
        AdPresenter.getInstance(activity)
    }

    fun loadConfig(type: String) {
        ApiClient.request("withdraw_extra", mapOf("type" to type), WithdrawExtraBean::class.java, taskCallback())
    }

    /**
     * loadConfig and showRewardAd share this callback, so both answers update the same two fields
     * and any failure shows the server's message.
     */
    private fun taskCallback() = RequestCallback<WithdrawExtraBean>({
        ewjlData.value = it
        // A missing remainNum is published as 0.
        remainNumData.value = it.remainNum ?: 0
    }, { ToastUtil.showToast(it.errMsg) })

    /** Shows the content once the banner has been seen for seconds. */
    fun startBannerCountdown(seconds: Int) {
        // Cancelling the old timer first means a second call restarts the wait instead of running
        // two timers.
        bannerTimer?.cancel()
        bannerTimer = object : CountDownTimer(seconds * 1000L, 1000) {
            // Only the end of the wait matters, so ticks are ignored.
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                contentVisibleData.value = true
            }
        }.start()
    }

    fun startAdCountdown(seconds: Int) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up. With 4,300 ms left, (4300 + 999) / 1000 gives 5, so the label never
                // reads 0 while time remains.
                countdownData.value = ((millisUntilFinished + 999) / 1000).toInt()
            }

            override fun onFinish() {
                // -1 marks the end, and no real seconds value can take it.
                countdownData.value = -1
            }
        }.start()
    }

    /** Plays a reward video; a watched one counts on the server and brings the task anew. */
    fun showRewardAd(activity: Activity, key: String) {
        // The server is asked only when the callback reports true; otherwise nothing changes.
        AdPresenter.getInstance(activity).showRewardVideo(activity, key) { watched ->
            if (watched) ApiClient.request("reward_video", emptyMap(), WithdrawExtraBean::class.java, taskCallback())
        }
    }

    /** Withdraws the task's money; the answer tells what was paid and the next task's tip. */
    fun withdraw(activity: Activity, param: WithdrawParam, type: Int) {
        // Every value goes in the request map as a string.
        ApiClient.request("withdraw", mapOf("withdrawId" to param.withdrawId, "payType" to param.payType.toString(),
            "type" to type.toString()), WithdrawParam::class.java, RequestCallback<WithdrawParam>({
            isLoading = false
            // The caller's own param is filled in from the answer and posted, so observers receive
            // that same object with money and taskTip set.
            param.money = it.money
            param.taskTip = it.taskTip
            withdrawResultData.value = param
        }, {
            isLoading = false
            ToastUtil.showToast(it.errMsg)
        }))
    }

    fun clear() {
        countDownTimer?.cancel()
        bannerTimer?.cancel()
        // Nulling the timers lets a later start create fresh ones, and makes a repeated clear
        // harmless.
        countDownTimer = null
        bannerTimer = null
    }

    override fun onCleared() {
        clear()
        super.onCleared()
    }
}
