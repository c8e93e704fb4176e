/*
 * Implements one listener object that serves many callback interfaces, with the constructor's kind
 * choosing behaviour in apply, onApplyWindowInsets, onDone and onFailure, while the other
 * overrides ignore it. MyAccountActivity builds it with kind 0 as the profile-sync listener, so
 * there onDone logs a warning.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account

import android.view.View
import android.widget.FrameLayout

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import app.calllog2.CallLogItem

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.koushikdutta.ion.ProgressCallback
import com.solnetro.base.data.api.profile.ProfileInfoSyncListener
import com.solnetro.base.data.db.entities.callLog.CallLog

import androidx.arch.core.util.Function
import androidx.core.splashscreen.SplashScreen

import timber.log.Timber

/** Shared callback whose behaviour depends on [kind]. */
class CallbackHandler(val kind: Int): ProfileInfoSyncListener, OnSuccessListener<Void>, OnFailureListener,
    SplashScreen.KeepOnScreenCondition, ProgressCallback, Function<Any?, Any>, OnApplyWindowInsetsListener{
    /**
     * Returning true keeps the splash screen up for as long as this condition stays installed.
     */
    override fun shouldKeepOnScreen(): Boolean {
        return true
    }

    override fun onProgress(downloaded: Long, total: Long) {
        Timber.d("VoicemailApi downloading progress: total: $total, downloaded: $downloaded")
    }

    /**
     * Both branches lock CallLogItem.seenKeys while mapping each CallLog to a CallLogItem. Kind 6
     * first clears it, so that conversion starts from an empty set. t must be a List of CallLog or
     * the cast throws ClassCastException.
     */
    override fun apply(t: Any?): Any {
        when(kind){
            6 -> synchronized(CallLogItem.seenKeys) {
                CallLogItem.seenKeys.clear()
                return (t as List<*>).map { CallLogItem.fromCallLog(it as CallLog) }
            }
            else -> synchronized(CallLogItem.seenKeys) {
                return (t as List<*>).map { CallLogItem.fromCallLog(it as CallLog) }
            }
        }
    }

    /**
     * Kind 9 pads only the top and returns the insets so children still get them. Other kinds need
     * FrameLayout.LayoutParams, keep the top margin, and consume the insets. For example, a 48 px
     * bottom bar sets bottomMargin to 48.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when(kind){
            9 ->{
                view.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                return insets
            }
            else -> {
                // 7 = status, navigation and caption bars
                val systemBars = insets.getInsets(7)
                val params = (view.layoutParams as FrameLayout.LayoutParams)
                params.leftMargin = systemBars.left
                params.bottomMargin = systemBars.bottom
                params.rightMargin = systemBars.right
                view.layoutParams = params
                return WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Only kind 0 logs; other kinds ignore the error.
     */
    override fun onDone(e: Exception?) {
        when(kind){
            0 ->
                Timber.w(e?.message)
        }

    }

    /**
     * Only kind 2 logs the failure.
     */
    override fun onFailure(e: Exception) {
        when(kind){
            2 -> Timber.w("addOnFailureListener: %s", e.message)
        }
    }

    /**
     * Logs the same message whatever kind is.
     */
    override fun onSuccess(result: Void?) {
        Timber.d("SmsRetriever started successfully")
    }
}
