// Stand-in for the analytics SDK behind StatTracker, which no registry serves: it logs each event.
package unnamed

import android.content.Context
import android.util.Log

/**
 * One shared instance writes package name and event as a debug line.
 */
class StatTracker private constructor() {

    fun track(context: Context, event: String) {
        Log.d("StatTracker", "${context.packageName}: $event")
    }

    companion object {
        private val instance = StatTracker()

        fun getInstance() = instance
    }
}
