/*
 * The Application subclass stores itself in a companion field in onCreate, so other code reaches
 * the app context through AppContext.instance.
 */
package com.garrilix.common.app

import android.app.Application

/** The app's Application: the one app context that every screen and helper reaches. */
class AppContext : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /** This build shows the ad places (see the ad stand-in). */
    fun isAdClosed() = false

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: AppContext

        /** Steps to add to the step counter's own count. */
        var stepOffset = 0
    }
}
