package com.garrilix.ydxhj.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SportsEvent

class ToolSportsClockInViewModel : BaseViewModel() {

    val events = MutableLiveData<List<SportsEvent>>()

    /** Reads the events off the main thread and hands them on on it. */
    fun loadEvents() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = DatabaseManager.database.sportsEventDao.getAll()
            withContext(Dispatchers.Main) {
                events.value = list
            }
        }
    }
}
