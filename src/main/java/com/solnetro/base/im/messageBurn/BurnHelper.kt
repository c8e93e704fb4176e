/*
 * Handles message burning in two independent ways, both measured from
 * message.burnScheduledTimeStamp against PreferenceDataManager.getAdjustedTime. startBurnTimer
 * runs a countdown on one label and hides the label when it ends. startBurning schedules the burn
 * itself, which records the time in burnMap and calls MessageHighlighter.burn. labelTimers holds
 * at most one running timer per TextView, so a reused label never shows two countdowns at once.
 */
package com.solnetro.base.im.messageBurn

import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.TextView

import app.state.FeatureFlags2
import app.helper.AppUtils

import com.solnetro.base.data.db.entities.message.Message
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.im.chat_window.memory.MessageHighlighter

import timber.log.Timber

class BurnHelper {


    interface BurnListener {
        fun showBurning()
    }

    companion object {

        @JvmStatic
        var count: Int = 0

        /**
         * Keyed by callerId, with the adjusted time at which the burn was handled.
         */
        val burnMap = HashMap<String, Long>()
        val burnStartedMap = HashMap<String, Long>()

        /**
         * A Handler built without a looper binds to the calling thread's looper, so startBurning
         * must run on a thread that has one.
         */
        val burnHandler: Handler = Handler()

        val timers = ArrayList<CountDownTimer>()

        private val labelTimers = HashMap<TextView, CountDownTimer>()
        private fun handleBurnBackEnd(message: Message) {
            burnMap.put(message.callerId, PreferenceDataManager.getAdjustedTime())
            MessageHighlighter.burn(message.callerId)
        }

        @JvmStatic
        fun startBurnTimer(message: Message, tvBurnRemainingTime: TextView) {

            // Each call bumps count, and myVal captures that value so log lines from different
            // timers can be told apart.
            count = count + 1
            val myVal = count

            // If the scheduled time has already passed, this is zero or negative, and the
            // CountDownTimer finishes at once and hides the label.
            var erents = message.burnScheduledTimeStamp - (PreferenceDataManager.getAdjustedTime())

            tvBurnRemainingTime.visibility = View.VISIBLE

            // Each call replaces any timer still running on this label. onFinish hides the label.
            labelTimers.remove(tvBurnRemainingTime)?.cancel()
            val timer = object : CountDownTimer(erents, 1000) {
                override fun onFinish() {

                    // The entry is cleared only if it still points at this timer, so a replacement
                    // registered in the meantime stays in place.
                    if (labelTimers[tvBurnRemainingTime] === this) {
                        labelTimers.remove(tvBurnRemainingTime)
                    }
                    tvBurnRemainingTime.visibility = View.GONE
                }

                override fun onTick(millisUntilFinished: Long) {

                    Timber.d("BurnOnTick ${millisUntilFinished} >> $myVal")

                    tvBurnRemainingTime.text = AppUtils.formatDurationShort(millisUntilFinished)
                }
            }
            labelTimers[tvBurnRemainingTime] = timer
            timer.start()
        }

        @JvmStatic
        fun startBurning(message: Message) {
            if (!FeatureFlags2.burnEnabled) {
                return
            }
            val adjustedTime = PreferenceDataManager.getAdjustedTime()
            // A past-due burn is handled at once; otherwise it waits for the gap but never less
            // than 1,500 ms, so a burn 800 ms ahead still waits 1,500 ms.
            if (message.burnScheduledTimeStamp < adjustedTime) {
                handleBurnBackEnd(message)
            } else {
                burnHandler.postDelayed({ handleBurnBackEnd(message) }, (Math.max(1500, message.burnScheduledTimeStamp - adjustedTime)))
            }
        }
    }
}
