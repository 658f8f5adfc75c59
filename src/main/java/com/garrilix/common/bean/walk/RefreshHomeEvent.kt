/*
 * An immutable event; POSITION_HOME_MAIN names position 0, the main tab.
 */
package com.garrilix.common.bean.walk

/** Asks the home tab at position to refresh. */
class RefreshHomeEvent(val refresh: Boolean, val position: Int) {
    companion object {
        const val POSITION_HOME_MAIN = 0
    }
}
