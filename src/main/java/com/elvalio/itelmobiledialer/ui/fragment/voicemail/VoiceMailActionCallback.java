/*
 * Reports a voicemail request for one file to voiceMailDetailsLiveData. On failure it sets false.
 * On success it queues a DbActionTask for fileName with code 2 on the Executor and then sets true,
 * which VoiceMailObserver mode 1 turns into a toast and a reload.
 */
package com.elvalio.itelmobiledialer.ui.fragment.voicemail;

import kotlin.jvm.internal.Intrinsics;
import app.sms.DbActionTask;

import com.solnetro.base.data.api.voicemail.VoiceMailApi;
import com.solnetro.base.data.db.Executor;

public final class VoiceMailActionCallback implements VoiceMailApi.VoicemailApiListener
{
    public final VoiceMailViewModel viewModel;
    public final String fileName;

    public VoiceMailActionCallback(VoiceMailViewModel viewModel, String fileName)
    {
        this.viewModel = viewModel;
        this.fileName = fileName;
    }

    @Override
    public void onFailed(String str)
    {
        Intrinsics.checkNotNullParameter(str, "response");
        // setValue, unlike postValue, must run on the main thread, so both callbacks need to
        // arrive there.
        viewModel.voiceMailDetailsLiveData.setValue(false);
    }

    @Override
    public void onSuccess(String str)
    {
        Intrinsics.checkNotNullParameter(str, "response");
        Executor.ex
                (
                        new DbActionTask
                                (
                                        fileName,
                                        2
                                )
                );
        viewModel.voiceMailDetailsLiveData.setValue(true);
    }
}
