package unnamed

import com.garrilix.common.bean.MainLeaderboardResult
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.walk.ToolMusicListModel
import java.util.Objects

class ApiRepository {
    /** Deletes this user on the server; the answer carries no data. */
    fun clearUser(observer: RequestObserver<Objects>) {
        ApiClient.request("clear_user", emptyMap(), null, observer.asCallback("clearUser"))
    }

    fun newVersion(version: String, type: String, observer: RequestObserver<UpdateInfoBean>) {
        ApiClient.request("version", mapOf("version" to version, "type" to type), UpdateInfoBean::class.java,
            observer.asCallback("newVersion"))
    }

    fun requestMine(observer: RequestObserver<MineInfoBean>) {
        ApiClient.request("mine", emptyMap(), MineInfoBean::class.java, observer.asCallback("requestMine"))
    }
}

class LeaderboardRepository {
    /** Sends today's steps and gets everyone's ranking, or null when the request fails. */
    fun getLeaderboard(step: String, callback: SuccessCallback<MainLeaderboardResult>) {
        ApiClient.request("leaderboard", mapOf("step" to step), MainLeaderboardResult::class.java,
            RequestCallback<MainLeaderboardResult>({ callback.onSuccess(it) }, { callback.onSuccess(null) }))
    }
}

class MusicRepository {
    fun getMusicList(callback: RequestCallback<ToolMusicListModel>) {
        ApiClient.request("music", emptyMap(), ToolMusicListModel::class.java, callback)
    }
}
