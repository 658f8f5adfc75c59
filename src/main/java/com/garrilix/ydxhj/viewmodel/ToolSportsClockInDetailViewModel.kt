/*
 * Runs a timer for one sports event and saves a finished session by raising the event's count.
 * getOneSportsEvent loads the record into sportsEventData, and finishKeepTime needs it there
 * before it runs. While the status is KEEPING, a coroutine adds 245 to keepTimeCount about every
 * 245 ms. A volatile paused flag, set from the main thread, ends that loop. Resuming starts a new
 * loop that continues from the stored count.
 */
package com.garrilix.ydxhj.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.Logger
import unnamed.SportsEvent

class ToolSportsClockInDetailViewModel : BaseViewModel() {
    private val tag = ToolSportsClockInDetailViewModel::class.java.simpleName
    /**
     * Elapsed milliseconds; nothing here resets it, so a resume continues from the paused value.
     */
    val keepTimeCount : MutableLiveData<Long> = MutableLiveData<Long>(0)
    val sportsEventData : MutableLiveData<SportsEvent> = MutableLiveData()
    val status: MutableLiveData<Status> = MutableLiveData<Status>(Status.START)
    private var keepJob : Job? = null
    /**
     * Written on the main thread and read by the IO loop, so a change must be visible across
     * threads.
     */
    @Volatile
    private var paused : Boolean = false

    enum class Status{
        //翻译：开始，暂停，继续，结束
        START, PAUSE, KEEPING, FINISH
    }

    fun startKeepTime(){
        status.value = Status.KEEPING
        // Cancelling the earlier job stops two loops from both adding to the counter.
        if (keepJob != null) {
            // 如果当前有正在运行的协程，则取消掉
            if (keepJob?.isCancelled == false || keepJob?.isActive == true || keepJob?.isCompleted == false) {
                keepJob?.cancel()
            }
        }
        keepJob = null
        keepJob = viewModelScope.launch(Dispatchers.IO) {
            while (true){
                if(paused) return@launch
                delay(245)
                withContext(Dispatchers.Main){
                    // LiveData.value must be set on the main thread.
                    keepTimeCount.value = keepTimeCount.value!! + 245
                    Logger.d(tag, "keep_time_count:${keepTimeCount.value}")
                }
                // Checked again after each tick. A pause during delay still adds one last 245, for
                // example 735 becomes 980.
                if(paused) return@launch
            }
        }
    }

    fun finishKeepTime(){
        keepJob?.cancel()
        viewModelScope.launch (Dispatchers.IO) {
            try {
                paused = false
                // Adds one to the loaded record's count, so 3 becomes 4, before it is written
                // back.
                sportsEventData.value?.also {
                    it.count = sportsEventData.value?.count!! + 1
                }
                val updateRowNum = DatabaseManager.database.sportsEventDao.update(sportsEventData.value!!)
                Logger.d(tag, "update_row_num:${updateRowNum}")
                withContext(Dispatchers.Main) {
                    // Reached only if the update did not throw; on an error the status stays as it
                    // was.
                    status.value = Status.FINISH
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.d(tag, "数据库出错")
            }
        }
    }

    fun getOneSportsEvent(id:Int){
        viewModelScope.launch (Dispatchers.IO){
            try {
                val sportsEvent = DatabaseManager.database.sportsEventDao.getById(id)
                withContext(Dispatchers.Main){
                    sportsEventData.value = sportsEvent
                }
            }catch (e:Exception){
                e.printStackTrace()
                Logger.d(tag, "数据库出错")
            }
        }
    }

    // 切换暂停状态
     fun togglePause() {
        if (paused) {
            // 如果当前是暂停状态，则恢复
            paused = false
            status.value = Status.KEEPING
        } else {
            // 否则，暂停
            paused = true
            status.value = Status.PAUSE
        }
         // 重启协程
        if(!paused){
            startKeepTime()
        }
    }

    override fun onCleared() {
        paused = true
        super.onCleared()
    }
}
