/*
 * Server data for the track list; an absent list becomes empty.
 */
package com.garrilix.common.model.walk

/** The meditation tracks from the server. */
class ToolMusicListModel(val music: List<Music> = emptyList()) {
    class Music(val mp3_txt1: String = "", val mp3_url: String = "")
}
