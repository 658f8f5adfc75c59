package unnamed

import android.content.Context
import java.io.File
import java.util.Locale

/** The app's cache folders: their size and their clearing. */
object CacheUtil {
    private fun folders(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun size(file: File): Long = if (file.isDirectory) file.listFiles().orEmpty().sumOf { size(it) } else file.length()

    /** The size of the cache in MB, to two decimals. */
    fun getTotalCacheSize(context: Context): String =
        String.format(Locale.US, "%.2f", folders(context).sumOf { size(it) } / 1024.0 / 1024.0)

    fun clearAllCache(context: Context) {
        folders(context).forEach { folder -> folder.listFiles().orEmpty().forEach { it.deleteRecursively() } }
    }
}
