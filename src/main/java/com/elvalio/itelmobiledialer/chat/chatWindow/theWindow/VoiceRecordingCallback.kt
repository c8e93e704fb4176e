/*
 * Drives voice message recording for the chat window in response to the touch and animation
 * manager's events. onPrepareRecodingView puts a fresh AudioRecorderHelper on the activity, sets
 * up its MediaRecorder for microphone input with MPEG-4 and AAC into a timestamped .m4a file, then
 * starts it along with a RecordingThread timer. onCancelRecordingAudio and onSendAudioMessageClick
 * both clear the helper, so each recording needs a new prepare first. Missing credentials start a
 * permission request whose grant leads to a microphone request.
 */
package com.elvalio.itelmobiledialer.chat.chatWindow.theWindow

import android.media.MediaRecorder
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.alaap.app.R
import com.iftalab.runtimepermission.PermissionManager
import com.elvalio.itelmobiledialer.chat.chatWindow.audio.AudioRecorderHelper
import com.elvalio.itelmobiledialer.chat.chatWindow.audio.RecordingThread
import com.elvalio.itelmobiledialer.chat.chatWindow.messaging.MessageSender
import com.elvalio.itelmobiledialer.chat.chatWindow.voiceRecordAnim.VoiceMessageTouchAndAnimationManager
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class VoiceRecordingCallback(val activity: ChatWindowActivity) :
    VoiceMessageTouchAndAnimationManager.VoiceRecordListener {

    /**
     * For a blocked contact the recording is cancelled and a notice is shown. Otherwise a running
     * recording is stopped and its file is sent when the path is non-empty. The !! requires that
     * onPrepareRecodingView has set the helper.
     */
    override fun onCancelRecordingAudio() {
        if (activity.isBlocked) {
            activity.showMessage(activity.getString(R.string.unblock_send_voice_message))
            activity.audioRecorderHelper!!.cancelRecording()
        } else {
            val recorder = activity.audioRecorderHelper!!
            if (!recorder.isStopped) {
                recorder.stopRecording()
                if (recorder.recordedFilePath != null && recorder.recordedFilePath.length > 0) {
                    MessageSender.getInstance().sendAudioFile(recorder.recordedFilePath)
                }
            }
        }
        // Once the helper is cleared, calling this again before the next prepare throws on the !!
        // above.
        activity.audioRecorderHelper = null
    }

    override fun onPrepareRecodingView() {
        activity.audioRecorderHelper = AudioRecorderHelper(activity) { timer ->
            activity.recordingTimeView.setText(timer)
        }
        val recorder = activity.audioRecorderHelper!!
        // Nothing starts when the helper says it cannot; canStartRecording turns false only after
        // start succeeds.
        if (recorder.canStartRecording) {
            try {
                recorder.mediaRecorder = MediaRecorder()
                recorder.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                try {
                    // Names follow RECORDING_yyyyMMdd_HHmmss.m4a, so two recordings started within
                    // the same second get the same name; the English locale keeps the digits
                    // ASCII.
                    val fileName = "RECORDING_" +
                            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date()) + ".m4a"
                    // The folder is the helper's audioDirectory appended to the external storage
                    // root, and it is created when missing.
                    val directory =
                        File("${Environment.getExternalStorageDirectory()}${recorder.audioDirectory}")
                    if (!directory.exists()) {
                        directory.mkdir()
                    }
                    Log.i("AudioRecorderHelper", "file created: $fileName")
                    recorder.audioFile = File(directory, fileName)
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e("AudioRecorderHelper", "Could not create audio file.. returning.. " + e.message)
                    return
                }
                // The output file and encoder are set after the output format, and prepare comes
                // after both, in the order MediaRecorder requires before start.
                recorder.mediaRecorder.setOutputFile(recorder.audioFile.absolutePath)
                recorder.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                try {
                    recorder.mediaRecorder.prepare()
                } catch (e: Exception) {
                    Log.e("AudioRecorderHelper", "prepare() failed: " + e.message)
                    return
                }
                try {
                    recorder.mediaRecorder.start()
                } catch (e: IllegalStateException) {
                    Log.e("AudioRecorderHelper", "Audio recorder start() failed :" + e.message)
                    if (recorder.context != null) {
                        val message = "Can't access microphone"
                        val builder = AlertDialog.Builder(recorder.context)
                        builder.b(message).a("Error").c(android.R.string.ok, null)
                        Log.d("AudioRecorderHelper", "Showing alert dialog: $message")
                        builder.a().show()
                    }
                    return
                }
                recorder.canStartRecording = false
                recorder.recordingTimer = RecordingThread(recorder).start()
                Log.d("AudioRecorderHelper", "Recording Started")
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("AudioRecorderHelper", "startRecording failed: " + e.message)
            }
        }
    }

    /**
     * This path calls cancelRecording, sends nothing itself and drops the helper.
     */
    override fun onSendAudioMessageClick() {
        activity.audioRecorderHelper!!.cancelRecording()
        activity.audioRecorderHelper = null
    }

    /**
     * Restores the text input row and the voice record button; sendIcon ends up INVISIBLE because
     * the later call wins.
     */
    override fun onUserSwipedInLeftDirection() {
        activity.findViewById<View>(R.id.audioMessageView).setVisibility(View.GONE)
        activity.findViewById<View>(R.id.textMessageView).setVisibility(View.VISIBLE)
        activity.sendIcon.setVisibility(View.VISIBLE)
        activity.sendButton.setVisibility(View.GONE)
        activity.sendIcon.setVisibility(View.INVISIBLE)
        activity.voiceRecordButton.setVisibility(View.VISIBLE)
    }

    /**
     * Shows the audio row and hides the text row while the swipe is in progress.
     */
    override fun onUserSwipingInLeftDirection() {
        activity.findViewById<View>(R.id.audioMessageView).setVisibility(View.VISIBLE)
        activity.findViewById<View>(R.id.textMessageView).setVisibility(View.GONE)
        activity.sendIcon.setVisibility(View.VISIBLE)
        activity.sendIcon.setVisibility(View.INVISIBLE)
    }

    /**
     * Starts the permission chain; VoicePermissionCallback asks for the microphone only if this
     * first request is granted.
     */
    override fun onUserHasNotCredentialsToRecordAudio() {
        PermissionManager.PermissionManagerProvider.with(activity)
            .request(activity, VoicePermissionCallback(this))
    }
}
