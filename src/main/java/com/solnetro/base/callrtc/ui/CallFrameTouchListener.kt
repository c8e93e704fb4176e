/*
 * Routes touches on a call screen view to one of two static handlers on
 * CallFrameGUIActivityAppRTC, chosen by mode. The Ref.FloatRef boxes are mutable holders, so
 * coordinates written by a handler persist across touch events.
 */
package com.solnetro.base.callrtc.ui

import android.view.MotionEvent
import android.view.View

import kotlin.jvm.internal.Ref

class CallFrameTouchListener(
    val dragView: View,
    val startX: Ref.FloatRef,
    val startY: Ref.FloatRef,
    val lastX: Ref.FloatRef,
    val lastY: Ref.FloatRef,
    val headerView: View,
    val footerView: View,
    val activity: CallFrameGUIActivityAppRTC,
    val mode: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Mode 0 selects the accept handler, and every other value selects decline. The handler's
        // boolean goes back to Android, where true consumes the event.
        return when(mode){
            0-> CallFrameGUIActivityAppRTC.dispatchAcceptTouch(
                dragView,
                startX,
                startY,
                lastX,
                lastY,
                headerView,
                footerView,
                activity,
                v,
                event
            )
            else-> CallFrameGUIActivityAppRTC.dispatchDeclineTouch(
                dragView,
                startX,
                startY,
                lastX,
                lastY,
                headerView,
                footerView,
                activity,
                v,
                event
            )
        }
    }

}
