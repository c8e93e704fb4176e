/*
 * Abstract holder for the state of the current call, shared through a static slot in the
 * companion. The fields are plain JVM fields, so Java code reads and writes them directly without
 * accessors. Subclasses supply the behaviour: updating per-caller status, swapping caller data
 * when a call becomes a conference, reporting connection and picture-in-picture state, and tearing
 * the state down.
 */
package com.solnetro.base.apputil.module_contractor.callEvent

import com.elvalio.itelmobiledialer.types.AudioSource
import java.util.concurrent.CopyOnWriteArrayList

abstract class AbsCallStates {
    @JvmField
    var callID: String? = null;
    @JvmField
    var number: String = ""

    @JvmField
    var type = ""

    @JvmField
    var disableConferenceCall = false
    @JvmField
    var disableVideoSwitchForCallTransferOrConference = false

    @JvmField
    var currentAudioSource = AudioSource.NONE
    /**
     * Copied from currentAudioSource once, at construction, so it starts as AudioSource.NONE;
     * later changes to currentAudioSource do not carry over.
     */
    @JvmField
    var forcedAudioSource = currentAudioSource

    @JvmField
    var isCallWindowFinishedToTopBar = false
    @JvmField
    var isMeSendingVideo = false
    @JvmField
    var isOtherSendingVideo = false
    @JvmField
    var isVideoEnabled: Boolean = false
    @JvmField
    var videoCall = false
    @JvmField
    var muteFlag = false

    @JvmField
    var participantCount = 0
    @JvmField
    var isCameraFacingFront = true

    companion object {

        @JvmField
        var wsMessage: MutableList<String> = CopyOnWriteArrayList()

        @JvmField
        var callStates: AbsCallStates? = null
    }

    abstract fun destroyStaticCallState()

    abstract fun updateCallStatus(callerId: String?, status: String?)
    abstract val getCallStatusAndDurationText: String
    abstract fun isGroupCall(): Boolean
    abstract fun processBroadCastMessageSendCandidateCallerId(list: Array<String>)
    abstract val hasActiveCall: Boolean
    abstract fun destroyOldCallInfoDataAndCreateNewForConference(
        oldId: String,
        newCallInfoData: Array<String>
    ): CallInfoData
    abstract fun removeCallInfoData(callerId: String)
    abstract fun getIsCallConnected(): Boolean
    abstract fun isInPictureInPictureModeNow(): Boolean
    abstract fun otherSideUpdatedHoldStatus(callerId: String?, status: Int)
    abstract fun destroyCallStateNow()

}
