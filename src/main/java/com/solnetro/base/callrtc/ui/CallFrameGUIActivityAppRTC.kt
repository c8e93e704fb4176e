/*
 * Renders the call screen for a peer-to-peer call by supplying layout ids and video renderer
 * views, and by implementing refresh callbacks that show, hide, enable and relabel the call
 * controls. Most refresh methods wrap their work in runOnUiThread and then call the small helpers
 * at the bottom (setVisibility, setEnable, setText, setImgResource), which each go through
 * runOnUiThread again. Many controls exist as a pair, one view for audio calls and one for video
 * calls. A refresh shows one of the pair, chosen by isVideoCall, unless the control is hidden, in
 * which case both are gone. Incoming calls are answered or rejected by dragging a button past a
 * fixed distance. The NumberView cached while inserting DTMF digits is released in onDestroy.
 */
package com.solnetro.base.callrtc.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.transition.Fade
import android.transition.TransitionManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

import app.state.CallSettings
import app.state.FeatureFlags2

import com.solnetro.base.apputil.arch.AppContext
import jp.wasabeef.blurry.Blurry
import com.solnetro.base.callrtc.R
import com.solnetro.base.data.db.Executor
import com.elvalio.itelmobiledialer.customview.NumberView
import com.elvalio.itelmobiledialer.types.AudioSource

import org.webrtc.SurfaceViewRenderer

import timber.log.Timber

/**
 * Fills in the view-specific hooks declared by P2PCallActivity. Apart from nvNumber, it keeps no
 * call state, so each refresh method decides what to show only from the arguments it receives.
 */
class CallFrameGUIActivityAppRTC : P2PCallActivity() {

    /**
     * Reassigned on every dtmfInsertDigit call and cleared in onDestroy. It stays null if no digit
     * was ever inserted, and onDestroy then skips the NumberView cleanup.
     */
    var nvNumber: NumberView? = null
    override fun getLayout(): Int {
        return R.layout.activity_p2p_call
    }

    /**
     * Returns the same layout whatever isSecuredCallBehaviorEnable is.
     */
    override fun getCallInfoLayout(isSecuredCallBehaviorEnable: Boolean): Int {
        return R.layout.call_info_layout
    }

    override fun getCallMakerPermissionDialogLayout(): Int {
        return R.layout.dialog_call_permission
    }

    /**
     * Numbers the dial-pad buttons row by row, left to right, starting at 1, and passes each cell
     * view with its number to setDialButtonView. With four rows of three buttons the cells get 1
     * to 12 in reading order, so reordering cells in the layout changes the number each button is
     * bound to. Every child of tableLayout must be a TableRow or the cast throws, and the !!
     * throws if the layout lacks tableLayout.
     */
    override fun setupKeys() {
        val tableLayout = findViewById<TableLayout>(R.id.tableLayout)!!
        val rows = tableLayout.childCount
        var index = 1
        for (i in 0 until rows) {
            val tableRow = tableLayout.getChildAt(i) as TableRow
            val row_tableElement_Count = tableRow.childCount
            for (k in 0 until row_tableElement_Count) {
                setDialButtonView(index, tableRow.getChildAt(k))
                index++
            }
        }
    }

    /**
     * The !! makes a missing pip_video_view in the layout fail at once with a
     * NullPointerException, rather than returning null to the caller.
     */
    override fun getPipVideoView(): SurfaceViewRenderer {
        return findViewById<SurfaceViewRenderer>(R.id.pip_video_view)!!
    }

    /**
     * Same rule as the PiP renderer: the layout must contain fullscreen_video_view or this throws.
     */
    override fun getFullscreenVideoView(): SurfaceViewRenderer {
        return findViewById<SurfaceViewRenderer>(R.id.fullscreen_video_view)!!
    }

    /**
     * Shows or hides the incoming-call accept/decline area and, when shown, wires the
     * drag-to-answer gestures. The lint suppression covers touch listeners that never call
     * performClick. Every call installs fresh listeners, and the drag state they capture belongs
     * to that call alone.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun refreshAcceptDeclineButtonContainer(
        isPreventControl: Boolean, isVideoCall: Boolean
    ) {
        Timber.d(" refreshAcceptDeclineButtonContainer: $isPreventControl $isVideoCall")
        runOnUiThread {
            val acceptAndDeclineButtonContainer: View? =
                findViewById<View>(R.id.accept_decline_button_space)

            // isPreventControl only hides the area and skips listener setup, so listeners
            // installed by an earlier call stay attached to the buttons.
            if (isPreventControl) {
                acceptAndDeclineButtonContainer?.visibility = View.GONE
            } else {
                acceptAndDeclineButtonContainer?.visibility = View.VISIBLE

                val layAcceptGuide = findViewById<View>(R.id.accept_button_guide)
                val layDeclineGuide = findViewById<View>(R.id.decline_button_guide)
                // One Animation instance is assigned to both guide views.
                val animationShake = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
                layAcceptGuide?.animation = animationShake
                layDeclineGuide?.animation = animationShake

                // Drag state shared by the listeners below. The Init values hold the button's x/y
                // at ACTION_DOWN. The Dx/Dy values hold the offset from the finger's raw screen
                // position to the button's x/y, so the same point of the button stays under the
                // finger while it is dragged.
                var acceptInitX = 0f
                var acceptInitY = 0f
                var acceptButtonDx = 0f
                var acceptButtonDy = 0f
                var declineInitX = 0f
                var declineInitY = 0f
                var declineButtonDx = 0f
                var declineButtonDy = 0f

                // accept button: dragging it far enough from its start accepts the call
                val acceptButton = findViewById<View>(R.id.accept_button)
                acceptButton?.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Stops any running animation on the button so the drag starts from a
                            // still view.
                            acceptButton.clearAnimation()
                            acceptInitX = v.x
                            acceptInitY = v.y
                            acceptButtonDx = v.x - event.rawX
                            acceptButtonDy = v.y - event.rawY
                            Timber.d("Down " + acceptInitX + " " + acceptInitY + " " + acceptButtonDx + " " + acceptButtonDy)
                            true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Squared distance from the start position to the button's current
                            // x/y, compared with 176 squared so no square root is needed. The x/y
                            // read here is where the previous move event placed the button,
                            // because the animate call comes after. Example: 150 px right and 100
                            // px down gives 22500 + 10000 = 32500, above 30976, so the call is
                            // accepted. 120 right and 120 down gives 28800, which is not enough.
                            val d =
                                (acceptInitX - v.x) * (acceptInitX - v.x) + (acceptInitY - v.y) * (acceptInitY - v.y)
                            Timber.d("Move " + v.x + " " + v.y + " " + d)
                            // The accept guide is shown only while the finger moves and is hidden
                            // again on ACTION_UP.
                            layAcceptGuide?.visibility = View.VISIBLE
                            // A zero-duration animation moves the button to the finger's raw
                            // position plus the offset stored at ACTION_DOWN. The offset bridges
                            // raw screen coordinates and the view's parent-relative x/y.
                            v.animate().x(event.rawX + acceptButtonDx).y(event.rawY + acceptButtonDy).setDuration(0).start()
                            // Past the threshold the listener detaches itself before acceptAction
                            // runs, so later move events of the same gesture cannot accept a
                            // second time. The whole button area is hidden at the same moment.
                            if (d > 176 * 176) {
                                acceptAndDeclineButtonContainer?.visibility = View.GONE
                                v.setOnTouchListener(null)
                                acceptAction()
                            }
                            true
                        }
                        MotionEvent.ACTION_UP -> {
                            Timber.d("Up ")
                            layAcceptGuide?.visibility = View.GONE
                            // Letting go short of the threshold snaps the button back to its
                            // ACTION_DOWN position and restores full alpha.
                            v.animate().x(acceptInitX).y(acceptInitY).alpha(1f).setDuration(0).start()
                            false
                        }
                        else -> false
                    }
                }
                // decline button: dragging it far enough from its start rejects the call
                val declineButton = findViewById<View>(R.id.decline_button)
                declineButton?.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            declineButton.clearAnimation()
                            declineInitX = v.x
                            declineInitY = v.y
                            declineButtonDx = v.x - event.rawX
                            declineButtonDy = v.y - event.rawY
                            true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Same squared-distance test and 176-pixel radius as the accept
                            // button. Crossing it hides the area, detaches this listener and calls
                            // rejectAction.
                            val d =
                                (declineInitX - v.x) * (declineInitX - v.x) + (declineInitY - v.y) * (declineInitY - v.y)
                            Timber.d("Move " + v.x + " " + v.y + " " + d)
                            layDeclineGuide?.visibility = View.VISIBLE
                            v.animate().x(event.rawX + declineButtonDx).y(event.rawY + declineButtonDy).setDuration(0).start()
                            if (d > 176 * 176) {
                                acceptAndDeclineButtonContainer?.visibility = View.GONE
                                v.setOnTouchListener(null)
                                rejectAction()
                            }
                            true
                        }
                        MotionEvent.ACTION_UP -> {
                            Timber.d("Up ")
                            layDeclineGuide?.visibility = View.GONE
                            // Snaps the decline button back to where it started; unlike the accept
                            // branch, alpha is not set here.
                            v.animate().x(declineInitX).y(declineInitY).setDuration(0).start()
                            false
                        }
                        else -> false
                    }
                }
                // The video-call icon is set only when isVideoCall is true. Nothing here sets the
                // audio background back, so the button keeps whatever the layout or an earlier
                // call gave it.
                if (isVideoCall) {
                    acceptButton?.setBackgroundResource(R.drawable.ic_video_call_receiver)
                }
                // rejectWithCall follows the feature flag each time the controls are shown, so a
                // flag change takes effect on the next refresh.
                if (FeatureFlags2.showRejectWithCall) {
                    setVisibility(R.id.rejectWithCall, View.VISIBLE)
                } else setVisibility(R.id.rejectWithCall, View.GONE)
            }
        }
    }

    /**
     * ll_handleDTMF serves audio calls and ll_dtmf serves video calls. isEnableControl is applied
     * only to the one being shown. When isHide is true both are gone and neither one's enabled
     * state is touched, so a hidden control keeps its last enabled state.
     */
    override fun refreshDTMFButtonContainer(
        isHide: Boolean, isVideoCall: Boolean, isEnableControl: Boolean
    ) {
        Timber.d("refreshDTMFButtonContainer: $isHide $isVideoCall $isEnableControl")
        runOnUiThread {
            if (isHide) {
                setVisibility(R.id.ll_handleDTMF, View.GONE)
                setVisibility(R.id.ll_dtmf, View.GONE)
            } else {
                if (!isVideoCall) {
                    setEnable(R.id.ll_handleDTMF,isEnableControl)
                    setVisibility(R.id.ll_handleDTMF, View.VISIBLE)
                    setVisibility(R.id.ll_dtmf, View.GONE)
                } else {
                    setVisibility(R.id.ll_handleDTMF, View.GONE)
                    setVisibility(R.id.ll_dtmf, View.VISIBLE)
                    setEnable(R.id.ll_dtmf,isEnableControl)
                }
            }
        }
    }

    override fun refreshEndCallButtonContainer(isHide: Boolean) {
        Timber.d(" refreshEndCallButtonContainer: $isHide")
        runOnUiThread {
            setVisibility(R.id.endcall_button_space, if (isHide) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Same pairing rule as the DTMF controls: the audio view is ll_add_conference_member and the
     * video view is its Video twin. Enabled state is written only on the visible one.
     */
    override fun refreshAddMemberButtonContainer(
        isHide: Boolean, isVideoCall: Boolean, isEnableControl: Boolean
    ) {
        Timber.d("refreshAddMemberButtonContainer: " + isHide + " " + isEnableControl)
        runOnUiThread {
            if (isHide) {
                setVisibility(R.id.ll_add_conference_member, View.GONE)
                setVisibility(R.id.ll_add_conference_memberVideo, View.GONE)
            } else {
                if (!isVideoCall) {
                    setEnable(R.id.ll_add_conference_member,isEnableControl)
                    setVisibility(R.id.ll_add_conference_member, View.VISIBLE)
                    setVisibility(R.id.ll_add_conference_memberVideo, View.GONE)
                } else {
                    setVisibility(R.id.ll_add_conference_member, View.GONE)
                    setVisibility(R.id.ll_add_conference_memberVideo, View.VISIBLE)
                    setEnable(R.id.ll_add_conference_memberVideo,isEnableControl)
                }
            }
        }
    }

    /**
     * Group calls hide the contact info list, and single-party calls show it.
     */
    override fun refreshCallInfoContainer(isGroup: Boolean) {
        runOnUiThread {
            setVisibility(R.id.contact_info_list_holder, if (isGroup) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Inserts at index 0, so the view added most recently appears first in call_info_container. If
     * that id is not a LinearLayout, the safe cast yields null and nothing is added.
     */
    override fun addViewCallInfoContainer(view: View) {
        Timber.d(" addViewCallInfoContainer: called")
        runOnUiThread {
            (findViewById<View>(R.id.call_info_container) as? LinearLayout)?.addView(view, 0)
        }
    }

    /**
     * Goes through the same safe cast as the add method, so a non-LinearLayout container makes
     * this a no-op.
     */
    override fun removeViewCallInfoContainer(view: View) {
        Timber.d(" removeViewCallInfoContainer: called")
        runOnUiThread {
            (findViewById<View>(R.id.call_info_container) as? LinearLayout)?.removeView(view)
        }
    }

    /**
     * Clears every child of the container, including views added outside addViewCallInfoContainer.
     */
    override fun removeAllViewCallInfoContainer() {
        Timber.d(" removeAllViewCallInfoContainer: called")
        runOnUiThread {
            (findViewById<View>(R.id.call_info_container) as? LinearLayout)?.removeAllViews()
        }
    }

    /**
     * The merge control has no audio/video twin. It is enabled or disabled only while shown, and
     * hiding leaves its enabled state as it was.
     */
    override fun refreshMergeButtonContainer(isHide: Boolean, isEnableControl: Boolean) {
        Timber.d(" refreshMergeButtonContainer: $isHide $isEnableControl")
        runOnUiThread {
            if (isHide) {
                setVisibility(R.id.ll_call_merge, (View.GONE))
            } else {
                setVisibility(R.id.ll_call_merge, (View.VISIBLE))
                setEnable(R.id.ll_call_merge,isEnableControl)
            }
        }
    }

    /**
     * isMicMute picks both icon and label: muted shows ic_mute with the mikeOff string, unmuted
     * shows ic_mute_off with mikeOn. Audio calls update mute_button and tvMicOnOff, video calls
     * update video_call_mute_button and tvMuteVideo. The view of the other call type is left with
     * its old icon.
     */
    override fun refreshMuteButtonContainer(
        isHide: Boolean, isVideoCall: Boolean, isEnableControl: Boolean, isMicMute: Boolean
    ) {
        Timber.d(" refreshMuteButtonContainer: $isHide $isVideoCall $isEnableControl $isMicMute")
        runOnUiThread {
            if (isHide) {
                setVisibility(R.id.mute_button_container, View.GONE)
                setVisibility(R.id.mute_button_container_video, View.GONE)

            } else {
                if (!isVideoCall) {
                    setVisibility(R.id.mute_button_container, View.VISIBLE)
                    setVisibility(R.id.mute_button_container_video, View.GONE)

                    setEnable(R.id.mute_button_container,isEnableControl)

                    if (isMicMute) {
                        setImgResource(R.id.mute_button, R.drawable.ic_mute)
                        setText(R.id.tvMicOnOff, com.alaap.app.R.string.mikeOff)
                    } else {
                        setImgResource(R.id.mute_button, R.drawable.ic_mute_off)
                        setText(R.id.tvMicOnOff, com.alaap.app.R.string.mikeOn)
                    }
                } else {
                    setVisibility(R.id.mute_button_container, View.GONE)
                    setVisibility(R.id.mute_button_container_video, View.VISIBLE)

                    setEnable(R.id.mute_button_container_video,isEnableControl)

                    if (isMicMute) {
                        setImgResource(R.id.video_call_mute_button, R.drawable.ic_mute)
                        setText(R.id.tvMuteVideo, com.alaap.app.R.string.mikeOff)
                    } else {
                        setImgResource(R.id.video_call_mute_button, R.drawable.ic_mute_off)
                        setText(R.id.tvMuteVideo, com.alaap.app.R.string.mikeOn)
                    }
                }
            }
        }
    }

    /**
     * Single-view control with the same show-then-enable order as the merge button.
     */
    override fun refreshTransferButtonContainer(isHide: Boolean, isEnableControl: Boolean) {
        Timber.d(" refreshTransferButtonContainer: $isHide $isEnableControl")
        runOnUiThread {
            if (isHide) {
                setVisibility(R.id.ll_call_transfer, View.GONE)
            } else {
                setVisibility(R.id.ll_call_transfer, View.VISIBLE)
                setEnable(R.id.ll_call_transfer,isEnableControl)
            }
        }
    }

    /**
     * For audio calls only video_switch_button_container shows, and the camera switch container is
     * always hidden. For video calls the camera switch container appears only while isVideoPaused
     * is true, together with the off icon. Example: isVideoCall true and isVideoPaused false
     * leaves video_switch_button_container_video visible with ic_video_call_on and the camera
     * switch gone.
     */
    override fun refreshVideoButtonContainer(
        isHide: Boolean, isVideoCall: Boolean, isEnableControl: Boolean, isVideoPaused: Boolean
    ) {
        Timber.d(" refreshVideoButtonContainer: $isHide $isVideoCall $isEnableControl $isVideoPaused")
        runOnUiThread {
            if (isHide) {
                setVisibility(R.id.video_switch_button_container, View.GONE)
                setVisibility(R.id.video_switch_button_container_video, View.GONE)
                setVisibility(R.id.video_camera_switch_container, View.GONE)
            } else {
                if (!isVideoCall) {
                    setVisibility(R.id.video_switch_button_container, View.VISIBLE)
                    setVisibility(R.id.video_switch_button_container_video, View.GONE)
                    setVisibility(R.id.video_camera_switch_container, View.GONE)
                    setEnable(R.id.video_switch_button_container,isEnableControl)
                } else {
                    setVisibility(R.id.video_switch_button_container, View.GONE)
                    setVisibility(R.id.video_switch_button_container_video, View.VISIBLE)
                    setEnable(R.id.video_switch_button_container_video,isEnableControl)
                    if (isVideoPaused) {
                        setVisibility(R.id.video_camera_switch_container, View.VISIBLE)
                        setImgResource(R.id.video_switch_button_video, R.drawable.ic_video_call_off)
                    } else {
                        setVisibility(R.id.video_camera_switch_container, View.GONE)
                        setImgResource(R.id.video_switch_button_video, R.drawable.ic_video_call_on)
                    }
                }
            }
        }
    }

    /**
     * Single-view control with the same show-then-enable order as the merge and transfer buttons.
     */
    override fun refreshCallSwitchButtonContainer(isHide: Boolean, isEnableControl: Boolean) {
        Timber.d(" refreshCallSwitchButtonContainer: $isHide $isEnableControl")
        runOnUiThread {
            if (isHide) {
                setVisibility(R.id.call_switch_button_container, View.GONE)
            } else {
                setVisibility(R.id.call_switch_button_container, View.VISIBLE)
                setEnable(R.id.call_switch_button_container,isEnableControl)
            }
        }
    }

    /**
     * The text is written before the view is made visible. Hiding leaves the previous country text
     * in the view.
     */
    override fun refreshCountryContainer(country: String, isHide: Boolean) {
        Timber.d(" refreshCountryContainer: $country $isHide")
        runOnUiThread {
            if (isHide) {
                setVisibility(R.id.tvCountryName, View.GONE)
            } else {
                setText(R.id.tvCountryName, country)
                setVisibility(R.id.tvCountryName, View.VISIBLE)
            }
        }
    }

    /**
     * isRecording chooses the recording icon and label pair, otherwise the record pair. Audio
     * calls update record_button and tvRecord, video calls update record_button_video and
     * tvRecordVideo, and only the visible container gets the enabled state.
     */
    override fun refreshRecordButtonContainer(
        isHide: Boolean, isVideoCall: Boolean, isEnableControl: Boolean, isRecording: Boolean
    ) {
        Timber.d(" refreshRecordButtonContainer: $isHide $isVideoCall $isEnableControl $isRecording")
        runOnUiThread {
            if (isHide) {
                setVisibility(R.id.ll_audio_record, View.GONE)
                setVisibility(R.id.ll_video_record, View.GONE)
            } else {
                if (!isVideoCall) {
                    setVisibility(R.id.ll_audio_record, View.VISIBLE)
                    setVisibility(R.id.ll_video_record, View.GONE)

                    setEnable(R.id.ll_audio_record,isEnableControl)

                    if (isRecording) {
                        setImgResource(R.id.record_button, R.drawable.ic_call_window_recording)
                        setText(R.id.tvRecord, com.alaap.app.R.string.recording)
                    } else {
                        setImgResource(R.id.record_button, R.drawable.ic_call_window_record)
                        setText(R.id.tvRecord, com.alaap.app.R.string.record)
                    }
                } else {
                    setVisibility(R.id.ll_audio_record, View.GONE)
                    setVisibility(R.id.ll_video_record, View.VISIBLE)
                    setEnable(R.id.ll_video_record,isEnableControl)
                    if (isRecording) {
                        setImgResource(R.id.record_button_video, R.drawable.ic_call_window_recording)
                        setText(R.id.tvRecordVideo, com.alaap.app.R.string.recording)
                    } else {
                        setImgResource(R.id.record_button_video, R.drawable.ic_call_window_record)
                        setText(R.id.tvRecordVideo, com.alaap.app.R.string.record)
                    }
                }
            }
        }
    }

    /**
     * Toggles only the keypad's visibility. Its buttons get their numbers in setupKeys, not here.
     */
    override fun refreshKeyPadContainer(isHide: Boolean) {
        Timber.d(" refreshKeyPadContainer: $isHide")
        runOnUiThread {
            setVisibility(R.id.keyPad, if (isHide) View.GONE else View.VISIBLE)
        }
    }

    override fun refreshConnectingVideoContainer(isHide: Boolean) {
        Timber.d(" refreshConnectingVideoContainer: $isHide")
        runOnUiThread {
            setVisibility(R.id.videoConnecting, if (isHide) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the image holder keeps its space and the surrounding
     * views do not shift when it is hidden.
     */
    override fun refreshContactImageContainer(isHide: Boolean) {
        Timber.d(" refreshContactImageContainer: $isHide")
        runOnUiThread {
            if (isHide) {
                setVisibility(R.id.contact_image_holder, View.INVISIBLE)
            } else {
                setVisibility(R.id.contact_image_holder, View.VISIBLE)
            }
        }
    }

    /**
     * Fades main_view in or out through slideVisibility instead of switching it instantly. A
     * missing main_view is ignored.
     */
    override fun refreshMainView(isHide: Boolean) {
        Timber.d(" refreshMainView: $isHide")
        runOnUiThread {
            val mainView = findViewById<View>(R.id.main_view)
            if (isHide) {
                mainView?.slideVisibility(View.GONE)
            } else {
                mainView?.slideVisibility(View.VISIBLE)
            }
        }
    }

    override fun refreshReconnectingContainer(isHide: Boolean) {
        Timber.d(" refreshReconnecting: $isHide")
        runOnUiThread {
            setVisibility(R.id.connectionStatus, if (isHide) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Only acts when isHide is false. After a 500 ms delay, the background holder gets the blurred
     * overlay from applyBlurryBackground. Passing true does not remove an overlay that was already
     * applied, and repeated calls schedule another blur each time.
     */
    override fun refreshBlurView(isHide: Boolean) {
        Timber.d(" refreshBlurView: $isHide")
        runOnUiThread {
            if (!isHide) {
                val bg_img_holder = findViewById<ViewGroup>(R.id.bg_image_holder)
                bg_img_holder?.postDelayed({ applyBlurryBackground(bg_img_holder) }, 500)
            }
        }
    }

    override fun refreshEnterPipButtonContainer(isHide: Boolean) {
        Timber.d(" refreshEnterPipButtonContainer: $isHide")
        runOnUiThread {
            setVisibility(R.id.enterPip, if (isHide) View.GONE else View.VISIBLE)
        }
    }

    /**
     * isOnHold shows ic_hold_off_call with the unhold string; otherwise ic_hold_on_call with the
     * hold string. Audio calls update the call_window_hold views and video calls the _video twins,
     * and only the visible one gets the enabled state.
     */
    override fun refreshHoldButtonContainer(
        isHide: Boolean, isVideoCall: Boolean, isEnableControl: Boolean, isOnHold: Boolean
    ) {
        Timber.d(" refreshHoldButtonContainer: $isHide $isVideoCall $isEnableControl $isOnHold")
        runOnUiThread {
            if (isHide) {
                setVisibility(R.id.call_window_hold, View.GONE)
                setVisibility(R.id.call_window_hold_video, View.GONE)
            } else {
                if (!isVideoCall) {
                    setVisibility(R.id.call_window_hold, View.VISIBLE)
                    setVisibility(R.id.call_window_hold_video, View.GONE)
                    setEnable(R.id.call_window_hold,isEnableControl)

                    if (isOnHold) {
                        setImgResource(R.id.ic_call_window_hold_button, R.drawable.ic_hold_off_call)
                        setText(R.id.ic_call_window_hold_status, com.alaap.app.R.string.unhold)
                    } else {
                        setImgResource(R.id.ic_call_window_hold_button, R.drawable.ic_hold_on_call)
                        setText(R.id.ic_call_window_hold_status, com.alaap.app.R.string.hold)
                    }
                } else {
                    setVisibility(R.id.call_window_hold, View.GONE)
                    setVisibility(R.id.call_window_hold_video, View.VISIBLE)
                    setEnable(R.id.call_window_hold_video,isEnableControl)

                    if (isOnHold) {
                        setImgResource(R.id.ic_call_window_hold_button_video, R.drawable.ic_hold_off_call)
                        setText(R.id.ic_call_window_hold_status_video, com.alaap.app.R.string.unhold)
                    } else {
                        setImgResource(R.id.ic_call_window_hold_button_video, R.drawable.ic_hold_on_call)
                        setText(R.id.ic_call_window_hold_status_video, com.alaap.app.R.string.hold)
                    }
                }
            }
        }
    }

    /**
     * Name and number are written before the view is shown. Hiding leaves the old values in the
     * text views.
     */
    override fun refreshPermissionContainer(name: String, number: String, isHide: Boolean) {
        Timber.d(" refreshPermissionContainer: $isHide")
        runOnUiThread {
            if (isHide) {
                setVisibility(R.id.permission_view, View.GONE)
            } else {
                setText(R.id.call_permission_name, name)
                setText(R.id.call_permission_number, number)

                setVisibility(R.id.permission_view, View.VISIBLE)
            }
        }
    }

    /**
     * function is use to change all button color to paid call color
     */

    override fun changeToAlaapPaidCallView() {
        (findViewById<View>(R.id.callWindowBackground) as? ImageView)?.setImageResource(R.drawable.call_background_paid_call)
        (findViewById<View>(R.id.btn_add_conference_member) as? ImageView)
            ?.setColorFilter(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.btn_call_transfer) as? ImageView)
            ?.setColorFilter(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.btn_call_merge) as? ImageView)
            ?.setColorFilter(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.record_button) as? ImageView)
            ?.setColorFilter(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.ic_call_window_hold_button) as? ImageView)
            ?.setColorFilter(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.button_call_switch) as? ImageView)
            ?.setColorFilter(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.speaker_button) as? ImageView)
            ?.setColorFilter(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.ivDilaerPad) as? ImageView)
            ?.setColorFilter(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.mute_button) as? ImageView)
            ?.setColorFilter(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.tvRecord) as? TextView)
            ?.setTextColor(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.tvTransferCall) as? TextView)
            ?.setTextColor(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.tvCallMerge) as? TextView)
            ?.setTextColor(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.tvAddCall) as? TextView)
            ?.setTextColor(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.ic_call_window_hold_status) as? TextView)
            ?.setTextColor(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.tvCallSwitch) as? TextView)
            ?.setTextColor(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.tvSpeaker) as? TextView)
            ?.setTextColor(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.tvDailPad) as? TextView)
            ?.setTextColor(resources.getColor(R.color.paid_call_button_tint))
        (findViewById<View>(R.id.tvMicOnOff) as? TextView)
            ?.setTextColor(resources.getColor(R.color.paid_call_button_tint))
    }

    /**
     * Looks the NumberView up again on each digit and stores it in nvNumber so onDestroy can
     * release it. If nvDigits is missing or is not a NumberView, nvNumber becomes null and the
     * digit is dropped.
     */
    override fun dtmfInsertDigit(digit: String) {
        Timber.d(" dtmfInsertDigit: $digit")
        runOnUiThread {
            nvNumber = findViewById<View>(R.id.nvDigits) as? NumberView
            nvNumber?.insertDigits(digit)
        }
    }

    /**
     * Fills up to four contact image slots from parallel lists: slot i uses numberList[i] and
     * nameList[i]. nameList must therefore hold at least as many entries as numberList, or
     * indexing throws. Slots with no entry are hidden, and entries beyond the fourth are ignored.
     * Example: two numbers fill contact_image and contact_image_2 and hide contact_image_3 and
     * contact_image_4.
     */
    override fun updateProfileImageViews(
        nameList: MutableList<String>,
        numberList: MutableList<String>,
    ) {
        Timber.d("updateProfileImageViews: $nameList $numberList")
        Executor.ex {
            if (numberList.size > 0) {
                // When the CallSettings flag is set, the first contact's image is also loaded into
                // the call window background, in addition to contact_image.
                if (CallSettings.useProfileImageAsCallBackground) {
                    updateProfileImage(numberList[0], nameList[0], findViewById<ImageView>(R.id.callWindowBackground))
                }
                updateProfileImage(numberList[0], nameList[0], findViewById<ImageView>(R.id.contact_image))
            } else {
                runOnUiThread { setVisibility(R.id.contact_image, View.GONE) }
            }
            if (numberList.size > 1) {
                updateProfileImage(numberList[1], nameList[1], findViewById<ImageView>(R.id.contact_image_2))
            } else {
                runOnUiThread { setVisibility(R.id.contact_image_2, View.GONE) }
            }
            if (numberList.size > 2) {
                updateProfileImage(numberList[2], nameList[2], findViewById<ImageView>(R.id.contact_image_3))
            } else {
                runOnUiThread { setVisibility(R.id.contact_image_3, View.GONE) }
            }
            if (numberList.size > 3) {
                updateProfileImage(numberList[3], nameList[3], findViewById<ImageView>(R.id.contact_image_4))
            } else {
                runOnUiThread { setVisibility(R.id.contact_image_4, View.GONE) }
            }
        }
    }

    /**
     * The icon and label follow the audio route. SPEAKER shows the speaker icon, and BLUETOOTH
     * shows the Bluetooth icon. HEADSET_EARPIECE shows the headphones icon only when
     * isHeadphonePlugIn is true, and the handset icon otherwise. A null source, or any other
     * value, falls to the else branch with the handset icon. Both handset cases reuse the speaker
     * string as the label.
     */
    override fun updateSpeakerButtonIconBasedOnAudioSource(
        source: AudioSource?,
        isVideoCall: Boolean,
        isHeadphonePlugIn: Boolean,
        isHideSpeakerButton: Boolean
    ) {
        Timber.d("updateSpeakerButtonIconBasedOnAudioSource: AudioSource $source isVideoCall $isVideoCall isHeadPhoneConnected $isHeadphonePlugIn isHide $isHideSpeakerButton")
        runOnUiThread {
            if (isHideSpeakerButton) {
                setVisibility(R.id.ll_handleSpeaker, View.GONE)
                setVisibility(R.id.ll_handleSpeakerVideo, View.GONE)
            } else {
                // Audio calls update speaker_button and tvSpeaker inside ll_handleSpeaker, and the
                // video branch below updates the video_call_sepaker_button and tvSpeakerVideo
                // pair.
                if (!isVideoCall) {
                    setVisibility(R.id.ll_handleSpeaker, View.VISIBLE)
                    setVisibility(R.id.ll_handleSpeakerVideo, View.GONE)
                    when (source) {
                        AudioSource.SPEAKER -> {
                            setImgResource(
                                R.id.speaker_button, R.drawable.ic_speaker_ar
                            )
                            setText(R.id.tvSpeaker, com.alaap.app.R.string.speaker)
                        }
                        AudioSource.HEADSET_EARPIECE -> {
                            if (isHeadphonePlugIn) {
                                setImgResource(R.id.speaker_button, R.drawable.ic_headphones_ar)
                                setText(R.id.tvSpeaker, com.alaap.app.R.string.headphone)
                            } else {
                                setImgResource(
                                    R.id.speaker_button, R.drawable.ic_handset_earpices_ar_call
                                )
                                setText(R.id.tvSpeaker, com.alaap.app.R.string.speaker)
                            }
                        }
                        AudioSource.BLUETOOTH -> {
                            setImgResource(
                                R.id.speaker_button, R.drawable.ic_bluetooth_ar_call
                            )
                            setText(R.id.tvSpeaker, com.alaap.app.R.string.bluetooth)
                        }
                        else -> {
                            setImgResource(
                                R.id.speaker_button, R.drawable.ic_handset_earpices_ar_call
                            )
                            setText(R.id.tvSpeaker, com.alaap.app.R.string.speaker)
                        }
                    }
                } else {
                    setVisibility(R.id.ll_handleSpeaker, View.GONE)
                    setVisibility(R.id.ll_handleSpeakerVideo, View.VISIBLE)

                    when (source) {
                        AudioSource.SPEAKER -> {
                            setImgResource(
                                R.id.video_call_sepaker_button, R.drawable.ic_speaker_ar
                            )
                            setText(R.id.tvSpeakerVideo, com.alaap.app.R.string.speaker)

                        }
                        AudioSource.HEADSET_EARPIECE -> {
                            if (isHeadphonePlugIn) {
                                setImgResource(
                                    R.id.video_call_sepaker_button, R.drawable.ic_headphones_ar
                                )
                                setText(R.id.tvSpeakerVideo, com.alaap.app.R.string.headphone)
                            } else {
                                setImgResource(
                                    R.id.video_call_sepaker_button,
                                    R.drawable.ic_handset_earpices_ar_call
                                )
                                setText(R.id.tvSpeakerVideo, com.alaap.app.R.string.speaker)
                            }
                        }
                        AudioSource.BLUETOOTH -> {
                            setImgResource(
                                R.id.video_call_sepaker_button, R.drawable.ic_bluetooth_ar_call
                            )
                            setText(R.id.tvSpeakerVideo, com.alaap.app.R.string.bluetooth)
                        }
                        else -> {
                            setImgResource(
                                R.id.video_call_sepaker_button, R.drawable.ic_handset_earpices_ar_call
                            )
                            setText(R.id.tvSpeakerVideo, com.alaap.app.R.string.speaker)
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes visibility through a Fade transition limited to this view, lasting duration
     * milliseconds (300 by default). beginDelayedTransition must run before the visibility is set
     * so the start state is captured. The parent must be a ViewGroup, or the cast throws. As a
     * member extension it is callable only within this class, and it must run on the UI thread.
     * JvmOverloads adds an overload without duration for Java callers.
     */
    @JvmOverloads
    fun View.slideVisibility(visibility: Int, duration: Long = 300) {
        val fade = Fade()
        fade.duration = duration
        fade.addTarget(this)
        TransitionManager.beginDelayedTransition(parent as ViewGroup, fade)
        this.visibility = visibility
    }

    /**
     * Disabled views stay visible but drop to 40% opacity, and enabling restores full opacity. A
     * missing id is ignored.
     */
    private fun setEnable(@IdRes id: Int,isEnable: Boolean) {
        runOnUiThread {
            findViewById<View?>(id)?.isEnabled = isEnable
            findViewById<View?>(id)?.alpha = if(isEnable) 1.0f else 0.4f
        }
    }

    /**
     * Resolves the string resource and sets it only if the view is a TextView. A missing view, or
     * one of another type, is skipped without error.
     */
    fun setText(@IdRes id: Int, @StringRes text: Int) {
        runOnUiThread {
            val view = findViewById<View?>(id)
            if (view is TextView) {
                view.text = getString(text)
            }
        }
    }

    /**
     * Literal-text overload with the same TextView check as the resource version.
     */
    fun setText(@IdRes id: Int, text: String) {
        runOnUiThread {
            val view = findViewById<View?>(id)
            if (view is TextView) {
                view.text = text
            }
        }
    }

    /**
     * Every refresh method goes through this. runOnUiThread runs the block at once when already on
     * the UI thread and posts it otherwise. Calls made from inside the refresh blocks therefore
     * apply in the order written.
     */
    fun setVisibility(@IdRes id: Int, visibility: Int) {
        runOnUiThread {
            findViewById<View?>(id)?.visibility = visibility
        }
    }

    /**
     * Sets the drawable only on an ImageView. A missing id, or a view of another type, is ignored.
     */
    private fun setImgResource(@IdRes id: Int, @DrawableRes drawableId: Int) {
        runOnUiThread {
            val view = findViewById<View?>(id)
            if (view is ImageView) {
                view.setImageResource(drawableId)
            }
        }
    }

    companion object {
        /**
         * Lays a blurred copy of the holder's content over it using Blurry: radius 10,
         * downsampling factor 8, and a black tint at alpha 20 of 255. The blur is computed
         * asynchronously and faded in over 500 ms. It takes its context from AppContext rather
         * than from an activity.
         */
        @JvmStatic
        fun applyBlurryBackground(holder: ViewGroup) {
            Blurry.with(AppContext.getAccess().getContext()).radius(10).sampling(8)
                .color(Color.argb(20, 0, 0, 0)).async().animate(500).onto(holder)
        }
    }

    /**
     * Detaches the NumberView's touch and click listeners and removes its pending runnable from
     * the view's handler, then clears the field. super.onDestroy is called last, so this cleanup
     * finishes before the base activity tears down.
     */
    override fun onDestroy() {
        // Release the local reference to the NumberView instance
        nvNumber?.let {
            it.setOnTouchListener(null)
            it.handler.removeCallbacks(it.pendingRunnable)
        }

        nvNumber?.setOnClickListener(null)
        nvNumber = null

        super.onDestroy()
    }
}
