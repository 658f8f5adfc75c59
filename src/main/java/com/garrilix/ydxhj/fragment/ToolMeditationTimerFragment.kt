/*
 * Runs one meditation session: a countdown with a progress ring, while the shared
 * MusicPlayerManager plays background music. initView reads the "id" and "duration" arguments,
 * sets the background, registers playerListener and asks the view model for music. Each music list
 * that arrives is handed to the player, and playback starts. The start button creates a
 * PausableCountDownTimer, and btnPause switches between pause and resume according to isRunning.
 * When the player is interrupted, the session pauses and pendingResume makes onResume continue it.
 * onDestroy unregisters the listener, cancels the timer and releases the player.
 */
package com.garrilix.ydxhj.fragment

import android.os.Bundle
import android.view.View
import com.garrilix.common.model.walk.ToolMusicListModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.ydxhj.R
import com.garrilix.ydxhj.databinding.ToolFragmentMeditationTimerBinding
import com.garrilix.ydxhj.dialog.FinishMeditationDialog
import com.garrilix.ydxhj.viewmodel.ToolMeditationTimerViewModel
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.MusicPlayerManager
import unnamed.PausableCountDownTimer
import unnamed.StatusBarUtils
import unnamed.TimeFormatter

class ToolMeditationTimerFragment: BaseDbFragment<ToolMeditationTimerViewModel, ToolFragmentMeditationTimerBinding>(), View.OnClickListener {
    /**
     * Chooses the btnPause branch: true after start or resume, false after pause or releaseTimer.
     */
    private var isRunning = false
    /**
     * The stage from the arguments; it only selects the background image.
     */
    private var meditationId: Int? = null
    /**
     * The countdown length. It also serves as the progress denominator and the text shown before
     * each start.
     */
    private var duration: Long = 0L
    /**
     * Null until the first start and again after releaseTimer.
     */
    private var timer: PausableCountDownTimer? = null
    /**
     * Set by onInterrupted and cleared the next time onResume runs.
     */
    private var pendingResume = false
    override fun createObserver() {
        super.createObserver()

        // Each emission replaces the player's list and starts playback immediately.
        mViewModel.musicList.observe(this) {
            onMusicSelected(it)
        }

        mViewModel.errorMessage.observe(this) {
            onStatusChanged(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTranslucentStatus(requireActivity())
        StatusBarUtils.setStatusBarLightMode(requireActivity())
        arguments?.apply {
            // A missing "id" reads as 0, which updateBackground maps to the first image. A missing
            // "duration" reads as 0.
            meditationId = getInt("id")
            duration = getLong("duration")
        }
        mDatabind.ivPause.setOnClickListener(this)
        mDatabind.ivNext.setOnClickListener(this)
        mDatabind.btnPause.setOnClickListener(this)
        mDatabind.btnStartMeditation.setOnClickListener(this)
        mDatabind.btnEarlyTermination.setOnClickListener(this)
        mDatabind.titleBar.leftView.setOnClickListener {
            requireActivity().finish()
        }

        updateBackground()

        mDatabind.tvCountDown.text = TimeFormatter.format(duration)

        // The listener is added before the list is requested, so the song title and play icon
        // follow the first track.
        MusicPlayerManager.getInstance().addListener(playerListener)
        mViewModel.requestMusicList()

    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_meditation_timer
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivNext -> playNext()
            // This toggles the music only; the countdown keeps its own state.
            R.id.ivPause -> if (isMusicPlaying()) pauseMusic() else playMusic()

            R.id.btnStartMeditation -> {
                startTimer()
                showRunningControls()
            }
            R.id.btnEarlyTermination -> {
               requireActivity().finish()
            }
            R.id.btnPause -> {
                // btnPause is visible only after a start, so this branch cannot run before a timer
                // exists.
                if (isRunning) {
                    pauseMeditation()
                } else {
                    resumeMeditation()
                }
            }

        }
    }

    private val playerListener = object : MusicPlayerManager.PlayerListener {

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Player callbacks can arrive after the view is gone; this check stops them from
            // touching the binding.
            if (isViewDestroyed()) return
            if (isPlaying) {
                mDatabind.ivPause.setImageResource(R.mipmap.icon_music_pause)
            } else {
                mDatabind.ivPause.setImageResource(R.mipmap.icon_music_play)
            }
        }

        override fun onMusicChanged(music: ToolMusicListModel.Music) {
            if (isViewDestroyed()) return
            mDatabind.tvSong.text = music.mp3_txt1
        }

        override fun onInterrupted() {
            //播放被中断时暂停冥想，回到页面后再恢复
            setPendingResume(true)
            pauseMeditation()
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
        }
    }
    private fun onStatusChanged(error: String) {
    }

    private fun onMusicSelected(music: ToolMusicListModel) {
        val player = MusicPlayerManager.getInstance()
        player.setMusicList(music.music)
        player.startPlay()
    }

    private fun playMusic() {
        MusicPlayerManager.getInstance().play()
    }
    private fun isMusicPlaying(): Boolean {
        return MusicPlayerManager.getInstance().isPlaying()
    }

    private fun pauseMusic() {
        MusicPlayerManager.getInstance().pause()
    }

    private fun playNext() {
        MusicPlayerManager.getInstance().next()
    }

    private fun updateBackground() {
        mDatabind.ivBg.setImageResource(
            when (meditationId) {
                1 -> R.mipmap.bg_meditation_1
                2 -> R.mipmap.bg_meditation_2
                3 -> R.mipmap.bg_meditation_3
                4 -> R.mipmap.bg_meditation_4
                else -> R.mipmap.bg_meditation_1
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before release(), so no callback from releasing the player
        // reaches this fragment.
        MusicPlayerManager.getInstance().removeListener(playerListener)
        releaseTimer()
        MusicPlayerManager.getInstance().release()
    }

    override fun onResume() {
        super.onResume()
        if (pendingResume) {
            // The flag is cleared first, so one interruption resumes the session only once.
            pendingResume = false
            resumeMeditation()
        }
    }

    fun releaseTimer() {
        // Cancelling before dropping the reference keeps a timer that is no longer held from
        // ticking into the views.
        timer?.cancel()
        timer = null
        isRunning = false
    }
    fun showRunningControls() {
        mDatabind.apply {
            btnStartMeditation.invisible()
            btnPause.visible()
            btnEarlyTermination.visible()
        }
    }

    fun startTimer() {
        // Clears any earlier timer, for example when the finish dialog's again option restarts, so
        // only one timer updates the display.
        releaseTimer()
        MusicPlayerManager.getInstance().play()
        // The countdown starts from duration, with 60L as the tick interval.
        timer = object : PausableCountDownTimer(duration, 60L) {
            override fun onTick(millisUntilFinished: Long) {
                mDatabind.apply {
                    tvCountDown.text = TimeFormatter.format(millisUntilFinished)
                    // Progress is the elapsed share in percent. With duration 600000 and 450000
                    // remaining, the value is 150000 / 600000 × 100 = 25.
                    circleCenter.setCurProgress(((getDuration() - millisUntilFinished) * 1.0f / getDuration()) * 100)
                }

            }

            override fun onFinish() {
                mDatabind.apply {
                    tvCountDown.text = "00\'00\"00"
                    circleCenter.setCurProgress(100f)
                }
                // The finish dialog pauses the music and restores the pre-start controls. Its
                // go-home option finishes the activity, while again restarts through startTimer.
                showFinishDialog()
            }
        }
        timer?.start()
        // The next btnPause click pauses it.
        isRunning = true
    }


    fun showFinishDialog() {
        MusicPlayerManager.getInstance().pause()
        resetControls()
        XPopup.Builder(requireContext()).asCustom(
            FinishMeditationDialog(requireContext(),
                goHomeBlock = {
                    it.dismiss()
                    requireActivity().finish()
                },
                againBlock = {
                    it.dismiss()
                    startTimer()
                    showRunningControls()
                })
        ).show()
    }

    /**
     * Returns the screen to its pre-start state: full duration shown, ring at 0, and only the
     * start button visible.
     */
    fun resetControls() {
        mDatabind.apply {
            tvCountDown.text = TimeFormatter.format(duration)
            circleCenter.setCurProgress(0f)
            btnStartMeditation.visible()
            btnPause.invisible()
            btnEarlyTermination.invisible()
        }
    }

    fun getDuration() = duration

    fun setPendingResume(pending: Boolean) {
        pendingResume = pending
    }

    /**
     * Also called from onInterrupted. When no timer has started, only the music and the button
     * text change.
     */
    fun pauseMeditation() {
        MusicPlayerManager.getInstance().pause()
        mDatabind.apply {
            btnPause.text = "继续"
        }
        timer?.pause()
        // The next btnPause click takes the resume branch.
        isRunning = false
    }
    /**
     * Also called from onResume after an interruption. timer?.resume() does nothing if no timer
     * was ever started.
     */
    fun resumeMeditation() {
        MusicPlayerManager.getInstance().play()
        mDatabind.apply {
            btnPause.text = "暂停"
        }
        timer?.resume()
        // The next btnPause click takes the pause branch.
        isRunning = true
    }

}
