/*
 * Holds string constants used as reward video keys.
 */
package com.garrilix.common.event

/** The reward videos' keys. */
object RewardKey {
    const val ewjl = "ewjl"
}
