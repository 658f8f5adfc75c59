/*
 * Checks that a request to a port with no server behind it ends in the failure callback, with
 * serverError set.
 */
package com.garrilix.ydxhj

import com.quateto.mvvm.model.RequestFailModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import unnamed.MusicRepository
import unnamed.PrefsHelper
import unnamed.RequestCallback

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    @Test
    fun serverDownReachesFailure() {
        // Starting and then stopping the server leaves a port that nothing listens on.
        val server = ApiServer.start(0).also { it.stop() }
        PrefsHelper.putString("api_base_url", "http://localhost:${server.port()}/")
        var failure: RequestFailModel? = null
        MusicRepository().getMusicList(RequestCallback({}, { failure = it }))
        // Calls idle(50) for up to 6 seconds of wall time; the !! below fails if no failure
        // arrived.
        val end = System.currentTimeMillis() + 6000
        while (failure == null && System.currentTimeMillis() < end) idle(50)
        assertTrue(failure!!.serverError)
    }
}
