package unnamed

import android.content.Context
import com.garrilix.common.app.AppContext

/** The app's settings, kept in one preferences file. */
object PrefsHelper {
    private val prefs get() = AppContext.instance.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun getInt(key: String) = prefs.getInt(key, 0)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getString(key: String, default: String) = prefs.getString(key, default) ?: default

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()
}
