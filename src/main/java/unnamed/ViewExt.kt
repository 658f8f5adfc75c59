/*
 * View click helpers and an XPopup builder shortcut. clickNoRepeat keeps its last-tap time in a
 * variable captured by its listener, so each call gets its own throttle.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.lxj.xpopup.XPopup

fun View.click(action: (View) -> Unit) {
    setOnClickListener(action)
}

/** Like click, but a second tap within interval milliseconds of the last one is dropped. */
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // A zero marks "no tap yet" and lets the first tap through; a later tap passes only once
        // interval ms have gone by.
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            action(it)
        }
    }
}

fun createPopupBuilder(activity: Activity) = XPopup.Builder(activity)
