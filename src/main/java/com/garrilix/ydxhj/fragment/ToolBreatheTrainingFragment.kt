/*
 * Runs a one-minute breathing exercise: a 3-2-1 countdown, then alternating inhale and exhale
 * phases in which the label's text size grows or shrinks. The first onResume starts the countdown,
 * and its onFinish swaps the tip group for the label and starts the first animation. Each
 * animation's end listener adds its time to elapsedMillis. It then either flips the phase and
 * starts the next animation after one second, or, at 60 seconds, shows
 * FinishBreatheTrainingDialog, whose again action resets state and restarts the countdown.
 */
package com.garrilix.ydxhj.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.ydxhj.R
import com.garrilix.ydxhj.databinding.ToolFragmentBreatheTrainingBinding
import com.garrilix.ydxhj.dialog.FinishBreatheTrainingDialog
import com.garrilix.ydxhj.viewmodel.ToolBreatheTrainingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.StatusBarUtils
import unnamed.ViewPaddingUtils
import unnamed.clickNoRepeat

class ToolBreatheTrainingFragment :
    BaseDbFragment<ToolBreatheTrainingViewModel, ToolFragmentBreatheTrainingBinding>() {

    private var started = false

    /**
     * 2 means inhale, where the label grows, and 1 means exhale, where it shrinks; starting at 2
     * makes the first phase an inhale.
     */
    private var breathPhase = 2
    private var fontScaleAnimator: ValueAnimator? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * Counts only animation time, not the one-second pauses: twenty 3000 ms phases reach 60000, so
     * a session lasts about 20×3 s + 19×1 s = 79 s on screen.
     */
    private var elapsedMillis: Long = 0

    private fun resetTraining() {
        elapsedMillis = 0
        breathPhase = 2

        // Puts the countdown back at 3 so the tip shows the right number before the first tick
        // arrives.
        mViewModel.countDown.value = 3
        mDatabind.apply {
            tvTraining.gone()
            tvTraining.text = getString(R.string.inhale)
            startTrainingTipGroup.visible()
        }
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun startCountDown() {
        // Cancel any running timer first, so two timers never update countDown together.
        cancelCountDown()
        countDownTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so with 4000 ms in total and 1000 ms ticks, readings
                // just under 4000, 3000 and 2000 show 3, 2 and 1.
                mViewModel.countDown.value = (millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                mDatabind.apply {
                    startTrainingTipGroup.gone()
                    tvTraining.visible()
                }
                startFontScaleAnimation()
            }

        }
        countDownTimer?.start()
    }

    private fun initBackButton() {
        mDatabind.titleBar.leftView.clickNoRepeat {
            mActivity.finish()
        }
    }

    private fun toggleBreathPhase() {
        // Flips between the two phase values; the label text follows, so it always names the phase
        // about to animate.
        breathPhase = if (breathPhase == 2) 1 else 2
        mDatabind.tvTraining.text =
            if (breathPhase == 2) getString(R.string.inhale) else getString(R.string.exhale)
    }

    private fun initStatusBar() {
        StatusBarUtils.setTransparentStatusBar(activity)
        StatusBarUtils.setFullScreen(mActivity)
        ViewPaddingUtils.setPaddingTop(mDatabind.statusBarLayout, StatusBarUtils.getStatusBarHeight(activity))
    }

    private fun startFontScaleAnimation() {
        val startScale = 113f
        val endScale = 32f

        // Exhale runs from 113 to 32 and inhale from 32 to 113, so each phase reverses the
        // previous one's size change.
        val (fromScale, toScale) = if (breathPhase == 1) {
            startScale to endScale
        } else {
            endScale to startScale
        }

        // Detaches the finished animator's listeners before the field is replaced, so it cannot
        // trigger another phase.
        fontScaleAnimator?.removeAllUpdateListeners()
        fontScaleAnimator?.removeAllListeners()

        fontScaleAnimator = ValueAnimator.ofFloat(fromScale, toScale).apply {
            // 动画时长 3 秒
            duration = 3000
            // 先加速后减速的插值器
            interpolator = AccelerateDecelerateInterpolator()
            // 每一帧更新时改变字体大小
            addUpdateListener { animator ->
                val currentScale = animator.animatedValue as Float
                mDatabind.tvTraining.setTextSize(currentScale)
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Inside this listener, duration is the animator's 3000 ms, so each phase adds
                    // 3 seconds.
                    elapsedMillis += duration

                    if (elapsedMillis >= 60000) {
                        FinishBreatheTrainingDialog.show(mActivity) {
                            resetTraining()
                            startCountDown()
                        }
                    } else {
                        toggleBreathPhase()
                        // The one-second pause runs on the fragment's lifecycleScope, so it is
                        // cancelled if that scope ends.
                        lifecycleScope.launch {
                            delay(1000)
                        startFontScaleAnimation()
                        }
                    }
                }
            })
            start()
        }
    }

    override fun initData() {
        mDatabind.apply {
            viewModel = mViewModel
            titleBar.leftView.setOnClickListener { mActivity.finish() }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initBackButton()
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_breathe_training
    }

    override fun createObserver() {

    }

    override fun onDestroyView() {

        countDownTimer?.cancel()
        // Cancelling ends the animation, so its end listener, which starts the next phase, goes first.
        fontScaleAnimator?.removeAllListeners()
        fontScaleAnimator?.cancel()

        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // The flag stops later resumes, such as returning from the background, from restarting a
        // session in progress.
        if (!started) {
            started = true
            startCountDown()
        }
    }

}
