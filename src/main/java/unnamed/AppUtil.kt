package unnamed

import android.os.Build
import com.garrilix.common.app.AppContext

object AppUtil {
    /** The app's version code, from its package info. */
    fun getVersionCode(): Int {
        val info = AppContext.instance.packageManager.getPackageInfo(AppContext.instance.packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    }

    fun getVersionName(): String =
        AppContext.instance.packageManager.getPackageInfo(AppContext.instance.packageName, 0).versionName ?: ""
}
