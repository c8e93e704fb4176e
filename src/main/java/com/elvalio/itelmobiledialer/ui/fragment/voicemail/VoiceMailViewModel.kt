/*
 * Fetches the voice mail list through VoiceMailApi and downloads single recordings to local files.
 * loadVoiceMails clears the progress flag, queues an ActionTask on Executor and then asks the API
 * for details, passing a VoiceMailFetchCallback that holds this view model and the activity.
 * downloadVoiceMail finds the target file with resolveVoiceMailFile, streams the recording into it
 * with Ion and hands the response to a g2_2 callback together with the model, activity and file.
 * Results reach the screen through the LiveData fields, several of which are created only when
 * first read.
 */
package com.elvalio.itelmobiledialer.ui.fragment.voicemail

import android.app.Activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import androidx.camera.camera2.internal.g2_2

import com.koushikdutta.async.future.FutureCallback
import com.koushikdutta.ion.Ion
import com.koushikdutta.ion.Response
import com.solnetro.base.data.api.voicemail.VoiceMailApi
import com.solnetro.base.data.api.voicemail.VoiceMailModel
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.CallbackHandler
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask

import java.io.File
import java.util.ArrayList

import timber.log.Timber

class VoiceMailViewModel : ViewModel() {

    @JvmField
    val voiceMails: ArrayList<VoiceMailModel> = ArrayList()

    @JvmField
    val voiceMailDetailsResponse: Lazy<MutableLiveData<Any?>> =
        lazy { MutableLiveData<Any?>(null) }

    @JvmField
    val voiceMailsLiveData = MutableLiveData<MutableList<VoiceMailModel>?>(ArrayList())

    /**
     * Starts true, and loadVoiceMails sets it false before the fetch begins.
     */
    @JvmField
    val visibleProgressBarVoiceMail: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(true) }

    fun loadVoiceMails(activity: FragmentActivity) {
        // Reading value here creates the lazy holder if nothing has read it yet.
        visibleProgressBarVoiceMail.value.setValue(false)
        Executor.ex(ActionTask (this,3))
        VoiceMailApi.getInstance().getVoicemailDetails(VoiceMailFetchCallback(this,activity))
    }
    @JvmField
    val voiceMailDetailsLiveData = MutableLiveData<Boolean?>(null)

    @Suppress("UNCHECKED_CAST")
    fun downloadVoiceMail(
        model: VoiceMailModel,
        activity: Activity
    ) {
        Timber.d("VoicemailApi downloading: FileName: " + model.fileName + ", FileURL: " + model.fileURL)

        val dir = resolveVoiceMailFile(model)
        // Ion request with a 60 second timeout that writes the download into the voice mail file
        Ion.with(activity)
            .load(model.fileURL)
            .setTimeout(60 * 1000)
            .progress(CallbackHandler(4))
            .write(dir)
            .withResponse()
            // The finished download becomes the row's file and is announced (voice_mail_download).
            .setCallback(g2_2(this, model, activity, dir, 8) as FutureCallback<Response<File>>)
    }

    companion object {
        /**
         * Static so Java callers can reach it without the companion object. downloadVoiceMail uses
         * the same path as the Ion write target.
         */
        @JvmStatic
        fun resolveVoiceMailFile(voiceMailModel: VoiceMailModel): File {
            return ProfilePicUploadDownloadHelper.getVoiceMailDirectory(voiceMailModel.fileName)
        }
    }
}
