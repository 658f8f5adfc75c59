/*
 * Puts a week of daily reminder entries into the device calendar once both calendar read and write
 * permissions are granted. checkPermissionAndRemind checks the permissions, then works on an IO
 * thread. It takes one of two paths, both ending in insertWeekReminders: it removes entries by
 * title, writes two entries per day for seven days, and emits whether both titles can then be
 * found. Results come back on the main thread. The seven-day path calls callBack(1). The other
 * path posts SignCalendarRemindEvent(false). A failed result on either path shows the settings
 * toast.
 */
package com.garrilix.walk.utils.calendarutil

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.garrilix.common.bean.SignCalendarRemindEvent

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

import unnamed.DateUtils

/**
 * 签到提醒到日历
 */
class SignRemindCalendarUtil {

    /**
     * 签到结果回调 0：未授权，1：提醒设置成功
     */
    var callBack: (code: Int) -> Unit = {}

    /**
     * If the permission check throws a RuntimeException, the method returns without calling
     * callBack, so the caller gets no result at all. callBack(1) is reached only through the
     * isLinePermission path.
     */
    @SuppressLint("CheckResult")
    fun checkPermissionAndRemind(mContext: Activity, isLinePermission: Boolean) {
        val writePermission: Int
        val readPermission: Int
        try {
            writePermission = ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.WRITE_CALENDAR
            )
            readPermission = ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.READ_CALENDAR
            )
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return
        }
        // Both permissions must be granted. If either is missing, the code goes to callBack(0) and
        // writes nothing.
        if (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED) {
            //授权了日历读写
            //监测/添加提醒
            Observable.create<Boolean> {
                // True takes the seven-day insertion path; false clears and writes them again
                // through checkAndAddReminders.
                if (isLinePermission) {
                    //需要7天提醒
                    if (!isRemindSet(mContext)) {
                        // The outer emission does not wait for this inner Observable; the result
                        // of the write reaches onReminderSaved separately.
                        addWeekReminders(mContext)
                        it.onNext(true)
                    } else it.onNext(true)//已经设置好提醒了
                } else {
                    if (!isRemindSet(mContext)) {
                        checkAndAddReminders(mContext)//授权成功，重新刷新判断
                        it.onNext(true)
                    } else it.onNext(true)//已经设置好提醒了
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!it) showSettingsTip(mContext)//未授权，提示用户前往设置打开日历权限
                }
        } else {
            // Code 0 is the "not authorised" value described on callBack.
            callBack(0)
        }
    }

    /**
     * A null context returns at once, so nothing is scheduled and nothing is reported.
     */
    @SuppressLint("CheckResult")
    private fun checkAndAddReminders(context: Context?) {
        if (context == null) return
        Observable.create<Boolean> {
            // The emitter gets exactly one value, from the final check in insertWeekReminders.
            checkNeedRemind(context, it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // This runs on the main thread, so the toast and the EventBus post both happen
                // there.
                onSaveResult(it, context)
            }
    }

    private fun checkNeedRemind(context: Context, emitter: ObservableEmitter<Boolean>) {
        // Events with either title are removed, then the week's reminders are written again.
        deleteCalendarEvent(context, TIP_ONE)
        deleteCalendarEvent(context, TIP_TWO)
        //重新添加提醒，并判断日历是否设置提现提醒
        insertWeekReminders(context, emitter)
    }

    /**
     * Unlike onReminderSaved, this never calls callBack. Success is reported only through the
     * EventBus event.
     */
    private fun onSaveResult(result: Boolean, context: Context) {
        if (result) {
            //日历添加一条，发起EventBus
            EventBus.getDefault().post(
                SignCalendarRemindEvent(false)
            )
        } else {
            showSettingsTip(context)
        }
    }


    /**
     * 提示用户被system拒绝
     */
    private fun showSettingsTip(context: Context) {
        showToast(
            context,
            "请前往设置打开日历权限，否则将无法设置签到提现提醒。"
        )
    }

    /**
     * 仅刷新，并且通知签到页面
     */
    @SuppressLint("CheckResult")
    private fun addWeekReminders(context: Context) {
        Observable.create<Boolean> {
            insertWeekReminders(context, it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onReminderSaved(it, context)
            }
    }


    /**
     * 插入一周内的提醒，如果新增了，才执行通知操作
     */
    private fun insertWeekReminders(
        mContext: Context,
        emitter: ObservableEmitter<Boolean>
    ) {
        // These literals equal TIP_ONE and TIP_TWO. Entries with those titles are therefore
        // removed before the week is written again, so repeated calls do not stack copies.
        deleteCalendarEvent(
            mContext,
            "【运动小伙计】\uD83E\uDDE7可以登录提现啦~最高5元，看你能提多少"
        )
        deleteCalendarEvent(
            mContext,
            "【运动小伙计】⚠\uFE0F紧急提醒，您有金额未提现，将在24时失效！"
        )
        // The date is turned into an integer and i is added for each of the seven days. For
        // example, for i = 3 a day part of 10 becomes 13.
        val current = DateUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd")
        val dates = Array(7) { "" }
        for (i in 0 until 7) {
            dates[i] = (current.toInt() + i).toString()
        }

        // Each yyyyMMdd string is split into year, month and day. One is subtracted from the month
        // because Calendar counts months from zero: characters "05" become 4. Two entries are
        // written per day, fourteen in all.
        for (day in dates) {
            //设置9:30提醒1

            addCalendarEvent(
                mContext,
                TIP_ONE,
                "您有金额未提现，将在24时失效！赶快点击链接进入App提现 https://app.example/index.html",
                toTimeMillis(day.substring(0, 4).toInt(), day.substring(4, 6).toInt() -1, day.substring(6, 8).toInt(), 9, 30), 0
            )
            //20:30提醒2
            addCalendarEvent(
                mContext,
                TIP_TWO,
                "您有金额未提现，将在24时失效！赶快点击链接进入App提现 https://app.example/index.html",
                toTimeMillis(day.substring(0, 4).toInt(), day.substring(4, 6).toInt() -1, day.substring(6, 8).toInt(), 20, 30), 0
            )
        }

        //最后再判定，是否新增了event
        emitter.onNext(
            hasCalendarEvent(
                mContext.applicationContext,
                TIP_ONE,
                "您有金额未提现，将在24时失效！赶快点击链接进入App提现 https://app.example/index.html"
            )
                    && hasCalendarEvent(
                mContext.applicationContext,
                TIP_TWO,
                "您有金额未提现，将在24时失效！赶快点击链接进入App提现 https://app.example/index.html"
            )
        )
    }

    /**
     * Only a true result, meaning both titles were found after writing, reports code 1 to the
     * caller.
     */
    private fun onReminderSaved(result: Boolean, context: Context) {
        if (result) {
            callBack(1)//日历存储成功，提醒用户
        } else {
            showSettingsTip(context)
        }
    }

    /**
     * The titles are the keys used to delete and look up entries. If either value changes, entries
     * written under the old title no longer match those calls.
     */
    companion object {
        /**
         * 每日签到提醒1唤醒
         */
        private const val TIP_ONE =
            "【运动小伙计】\uD83E\uDDE7可以登录提现啦~最高5元，看你能提多少"

        /**
         * 每日签到提醒2
         * 紧急提醒，您有金额未提现，将在24时失效！
         */
        private const val TIP_TWO =
            "【运动小伙计】⚠\uFE0F紧急提醒，您有金额未提现，将在24时失效！"

        /**
         * Starts from the current instant in the default time zone, overwrites the date and time
         * fields, and zeroes the seconds and milliseconds. month must be zero-based, so (y, 4, 13,
         * 9, 30) gives the 13th of May at 09:30:00.000 local time.
         */
        fun toTimeMillis(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        /**
         * 是否需要设置签到提醒
         */
        fun needsSignReminder(mContext: Context): Boolean {
            // Returns true only when neither title is found. If even one reminder exists, it
            // returns false.
            return !hasRemindEvent(mContext.applicationContext, TIP_ONE)
                    && !hasRemindEvent(mContext.applicationContext, TIP_TWO)
        }
    }
}
