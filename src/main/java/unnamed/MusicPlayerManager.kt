package unnamed

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.garrilix.common.model.walk.ToolMusicListModel

/** Plays the meditation tracks one after another, and tells its listeners what it does. */
class MusicPlayerManager private constructor(context: Context) {

    interface PlayerListener {
        fun onIsPlayingChanged(isPlaying: Boolean)
        fun onMusicChanged(music: ToolMusicListModel.Music)
        fun onInterrupted()
        fun onIsLoadingChanged(isLoading: Boolean)
    }

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val listeners = mutableListOf<PlayerListener>()
    private var musicList: List<ToolMusicListModel.Music> = emptyList()
    private var index = 0
    private var player: MediaPlayer? = null
    private var prepared = false
    private var playWhenReady = false

    /** Another app took the sound: playback pauses and the listeners hear of it. */
    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (isPlaying()) {
                pause()
                listeners.toList().forEach { it.onInterrupted() }
            }
        }
    }

    fun addListener(listener: PlayerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PlayerListener) {
        listeners.remove(listener)
    }

    fun setMusicList(list: List<ToolMusicListModel.Music>) {
        musicList = list
        index = 0
    }

    /** Loads the current track and plays it once it is ready. */
    fun startPlay() {
        if (musicList.isEmpty()) return
        val music = musicList[index]
        player?.release()
        prepared = false
        playWhenReady = true
        listeners.toList().forEach { it.onMusicChanged(music) }
        listeners.toList().forEach { it.onIsLoadingChanged(true) }
        player = MediaPlayer().apply {
            setDataSource(music.mp3_url)
            setOnPreparedListener {
                prepared = true
                listeners.toList().forEach { it.onIsLoadingChanged(false) }
                if (playWhenReady) play()
            }
            setOnCompletionListener { next() }
            prepareAsync()
        }
    }

    fun play() {
        playWhenReady = true
        val current = player ?: return
        if (prepared && !current.isPlaying) {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            current.start()
            listeners.toList().forEach { it.onIsPlayingChanged(true) }
        }
    }

    fun pause() {
        playWhenReady = false
        val current = player ?: return
        if (prepared && current.isPlaying) {
            current.pause()
            listeners.toList().forEach { it.onIsPlayingChanged(false) }
        }
    }

    fun next() {
        if (musicList.isEmpty()) return
        index = (index + 1) % musicList.size
        startPlay()
    }

    fun isPlaying() = prepared && player?.isPlaying == true

    fun release() {
        player?.release()
        player = null
        prepared = false
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(focusListener)
    }

    companion object {
        private var instance: MusicPlayerManager? = null

        fun init(context: Context) {
            if (instance == null) instance = MusicPlayerManager(context.applicationContext)
        }

        fun getInstance() = instance!!
    }
}
