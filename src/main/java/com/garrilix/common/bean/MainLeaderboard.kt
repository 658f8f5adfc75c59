/*
 * Plain holders for leaderboard rows and their wrapping list, which may be null.
 */
package com.garrilix.common.bean

/** A leaderboard row: rank, user ID and steps, as text. */
class MainLeaderboard(val sort: String, val uid: String, val buShu: String)

class MainLeaderboardResult(val list: List<MainLeaderboard>?)
