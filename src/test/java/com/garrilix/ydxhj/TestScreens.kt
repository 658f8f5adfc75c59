/*
 * Helpers shared by the screen tests: openScreen and screen() give a fragment hosted as the app
 * hosts it, and idle() moves work along on the main looper and for background threads.
 * openScreen's host exists only to call start, and the intent that start records is what builds
 * the real screen.
 */
package com.garrilix.ydxhj

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Opens fragment the way the app does, through BaseReplaceFragmentActivity.start from a host. */
fun openScreen(fragment: Fragment, bundle: Bundle? = null): ActivityController<BaseReplaceFragmentActivity> {
    val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    BaseReplaceFragmentActivity.start(fragment, host, bundle)
    val intent = shadowOf(host).nextStartedActivity
    return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().also { idle() }
}

fun ActivityController<BaseReplaceFragmentActivity>.screen(): Fragment =
    get().supportFragmentManager.findFragmentById(android.R.id.content)!!

/** Runs what is due on the main looper; with waitMillis, first lets background work finish. */
fun idle(waitMillis: Long = 0) {
    val end = System.currentTimeMillis() + waitMillis
    // Because this is a do-while, idle() with 0 still drains the looper once.
    do {
        shadowOf(Looper.getMainLooper()).idle()
        // Sleeping between drains lets other threads post their results before the next drain.
        if (waitMillis > 0) Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
}
