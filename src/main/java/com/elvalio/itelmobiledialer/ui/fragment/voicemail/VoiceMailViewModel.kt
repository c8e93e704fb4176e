package com.elvalio.itelmobiledialer.ui.fragment.voicemail

import android.app.Activity

import androidx.camera.camera2.internal.g2_2
import androidx.camera.camera2.internal.l2_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.measurement.internal.g7_2
import com.koushikdutta.ion.g_2
import com.koushikdutta.ion.l_2
import com.koushikdutta.ion.p_2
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
    val voiceMails: MutableList<VoiceMailModel> = ArrayList()

    @JvmField
    val voiceMailDetailsResponse: Lazy<MutableLiveData<Any?>> =
        lazy { MutableLiveData<Any?>(null) }

    @JvmField
    val voiceMailsLiveData = MutableLiveData<MutableList<VoiceMailModel>?>(ArrayList())

    @JvmField
    val visibleProgressBarVoiceMail: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(true) }

    fun loadVoiceMails(activity: FragmentActivity) {
        visibleProgressBarVoiceMail.value.setValue(false)
        Executor.ex(ActionTask (this,3))
        VoiceMailApi.getInstance().getVoicemailDetails(VoiceMailFetchCallback(this,activity))
    }
    @JvmField
    val voiceMailDetailsLiveData = MutableLiveData<MutableList<VoiceMailModel>?>(null)

    fun downloadVoiceMail(
        model: VoiceMailModel,
        activity: Activity
    ) {
        Timber.d("VoicemailApi downloading: FileName: " + model.fileName + ", FileURL: " + model.fileURL)

        // The target is resolved from the model's file name, so the same name always maps to the
        // same file.
        val dir = resolveVoiceMailFile(model)
        // Ion request with a 60 second timeout that writes the download into the voice mail file
        val ion = g_2.b(activity)
        ion.i(model.fileURL)
        ion.h = 60 * 1000
        ion.k = CallbackHandler(4)
        val server = ion.a.a_3.d
        val sink = l2_2()
        sink.a_3 = server
        sink.c = null
        sink.g = dir
        val cleanup = g7_2(22, ion, dir)
        val p: p_2 = l_2(ion, cleanup, sink, dir)
        ion.g(p)
        p.s().j(g2_2(this, model, activity, dir, 8))
    }

    companion object {
        @JvmStatic
        fun resolveVoiceMailFile(voiceMailModel: VoiceMailModel): File {
            return ProfilePicUploadDownloadHelper.getVoiceMailDirectory(voiceMailModel.fileName)
        }
    }
}
