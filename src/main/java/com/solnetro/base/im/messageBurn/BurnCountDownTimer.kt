/*
 * Refreshes the remaining-time labels of many messages from one shared countdown timer that ticks
 * once per second. addItem records a message's end time and label, and it creates and starts the
 * shared timer first if none exists. Each tick subtracts the adjusted time from every end time and
 * writes the formatted result to the label, dropping entries whose label is hidden or whose time
 * has run out. When a tick finds no entries, or the ten-minute countdown ends, onFinish clears
 * both maps and releases the instance, so the next addItem starts a fresh timer. timeMap and
 * textViewMap share message ids as keys, and entries are always added and removed from both
 * together.
 */
package com.solnetro.base.im.messageBurn

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import com.solnetro.base.data.db.Gui
import com.solnetro.base.data.preference.PreferenceDataManager

import app.helper.AppUtils

import timber.log.Timber

class BurnCountDownTimer private constructor(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Keyed by message id, with the absolute end time on the same clock as
     * PreferenceDataManager.getAdjustedTime.
     */
    val timeMap = HashMap<String, Long>()
    private val textViewMap = HashMap<String, TextView>()

    companion object {

        @Volatile
        private var instance: BurnCountDownTimer? = null

        private fun isInstanceNull(): Boolean {
            return instance == null
        }

        // Adding an id that is already tracked overwrites both its end time and its label.
        fun addItem(messageId: String, endsOnMillis: Long, textView: TextView) {
            Timber.d("Added $messageId $endsOnMillis $textView")
            if (isInstanceNull()) {
                getInstance()
                instance?.start()
            }
            instance?.let {
                it.timeMap.put(messageId, endsOnMillis)
                it.textViewMap.put(messageId, textView)
                Timber.d("Timer times ${it.timeMap.keys.size}")
            }
        }

        // Double-checked creation: if an instance already exists, it is returned and the arguments
        // are ignored.
        fun getInstance(millisInFuture: Long, countDownInterval: Long): BurnCountDownTimer = instance
                ?: synchronized(this) {
                    instance
                            ?: BurnCountDownTimer(millisInFuture, countDownInterval).also { instance = it }
                }

        // The timer is cancelled before onFinish empties both maps. Nulling the instance lets the
        // next addItem build and start a fresh timer.
        fun unInstantiate() {
            instance?.cancel()
            instance?.onFinish()
            instance = null
        }

        fun getInstance(): BurnCountDownTimer = instance ?: synchronized(this) {
            // The default run lasts ten minutes (600,000 ms) and ticks every 1,000 ms, and
            // onFinish clears whatever is still tracked when it ends.
            instance ?: BurnCountDownTimer(10 * 60 * 1000L, 1000L).also { instance = it }
        }
    }

    init {
        Timber.d("Timer Start")
    }

    override fun onFinish() {
        timeMap.clear()
        textViewMap.clear()
        // The identity check stops an old timer that finishes late from releasing a newer
        // instance.
        if (instance === this) instance = null
        Timber.d("Timer Finished")
    }

    override fun onTick(millisUntilFinished: Long) {

        synchronized(timeMap) {

            // Looping over a copy of the keys lets entries be removed from the maps without
            // disturbing the iteration.
            var tmpList = ArrayList<String>()
            tmpList.addAll(timeMap.keys)

            Timber.d("Timer times ${timeMap.keys.size}")
            if (timeMap.keys.size >= 1) {


                tmpList.forEach {
                    val time = timeMap.getOrDefault(it, 0L)
                    val view = textViewMap[it]

                    if (view != null) {
                        // For example, an end time of 1,065,000 at an adjusted time of 1,000,000
                        // leaves 65,000 ms, which formatDurationShort renders.
                        val timeRemaining = time - (PreferenceDataManager.getAdjustedTime())

                        Timber.d("Timer times in loop $it ${view} $timeRemaining")

                        // Hidden views are dropped from tracking but still get this last update
                        if (view.visibility != View.VISIBLE) {
                            timeMap.remove(it)
                            textViewMap.remove(it)
                        }
                        Gui.get().run {


                            if (timeRemaining > 0) {
                                view.text = AppUtils.formatDurationShort(timeRemaining)
                            } else {
                                view.text = ""
                                timeMap.remove(it)
                                textViewMap.remove(it)
                                Timber.e("Timer times in loop $tmpList")
                            }
                        }
                    }
                }

            } else {
                // With nothing left to track, the timer is stopped and released so it does not
                // keep ticking idle.
                unInstantiate()
            }
        }
    }
}
