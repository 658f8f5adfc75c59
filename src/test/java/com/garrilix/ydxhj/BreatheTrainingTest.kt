package com.garrilix.ydxhj

import android.widget.TextView
import com.garrilix.ydxhj.fragment.ToolBreatheTrainingFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BreatheTrainingTest {

    @Test
    fun countsDownThreeTwoOne() {
        val screen = openScreen(ToolBreatheTrainingFragment()).get()
        val countDown = screen.findViewById<TextView>(R.id.tv_count_down)
        assertEquals("3", countDown.text.toString())
    }
}
