package unnamed

import android.os.Handler
import android.os.Looper
import com.garrilix.common.app.AppContext
import com.garrilix.ydxhj.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.quateto.mvvm.model.RequestFailModel
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * Talks to the app's server: a request runs off the main thread, carries the user's ID, and its
 * answer ({"code", "msg", "data"}) comes back on the main thread, data parsed into type.
 */
internal object ApiClient {
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()

    /** The server's address: the "api_base_url" setting, else the build's default. */
    fun baseUrl() = PrefsHelper.getString("api_base_url", AppContext.instance.getString(R.string.api_base_url))

    fun <T> request(path: String, params: Map<String, String>, type: Type?, callback: RequestCallback<T>) {
        val query = (params + ("uid" to UserManager.instance.getUserId()))
            .map { (key, value) -> "$key=${URLEncoder.encode(value, "UTF-8")}" }.joinToString("&")
        val url = "${baseUrl().trimEnd('/')}/$path?$query"
        executor.execute {
            val answer: Any? = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                val json = JsonParser.parseString(connection.inputStream.bufferedReader().use { it.readText() }).asJsonObject
                val code = json["code"].asInt
                if (code != 0) {
                    RequestFailModel(false, code, json["msg"].asString)
                } else if (type == null || json["data"].isJsonNull) {
                    null
                } else {
                    gson.fromJson<T>(json["data"], type)
                }
            } catch (e: Exception) {
                RequestFailModel(true, -1, e.message ?: "网络异常")
            }
            mainHandler.post {
                @Suppress("UNCHECKED_CAST")
                if (answer is RequestFailModel) callback.failure(answer) else callback.success(answer as T)
            }
        }
    }
}
