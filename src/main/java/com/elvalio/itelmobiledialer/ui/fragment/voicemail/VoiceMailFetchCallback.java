/*
 * Handles the reply to the voicemail list request. On success it parses the JSON with Gson and
 * queues an ActionTask with the parsed data and code 4. It then rebuilds the view model's
 * voiceMails list from the parsed sets, giving each model the absolute path of its file when that
 * file is already on disk. Finally it publishes the list and starts downloads for the rest; any
 * exception along the way sets the details flag to false instead. The progress bar is hidden in
 * both callbacks; onFailed posts its values while onSuccess sets them, so onSuccess must be called
 * on the main thread.
 */
package com.elvalio.itelmobiledialer.ui.fragment.voicemail;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.solnetro.base.data.api.voicemail.VoiceMailApi;
import com.solnetro.base.data.api.voicemail.VoiceMailModel;
import com.solnetro.base.data.api.voicemail.VoiceResponseData;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.VoiceMail;

import java.util.ArrayList;


import timber.log.Timber;

import util.StringUtil;

public final class VoiceMailFetchCallback implements VoiceMailApi.VoicemailApiListener
{
    public final VoiceMailViewModel viewModel;
    public final Activity activity;

    public VoiceMailFetchCallback(VoiceMailViewModel viewModel, FragmentActivity activity)
    {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public void onFailed(String str)
    {
        // On failure the progress bar is hidden and voiceMails keeps its previous contents. A failure
        // is reported on the API client's thread: the values are posted.
        Intrinsics.checkNotNullParameter(str, "response");
        ((MutableLiveData) viewModel.visibleProgressBarVoiceMail.getValue()).postValue(false);
        ((MutableLiveData) viewModel.voiceMailDetailsResponse.getValue()).postValue(false);
        Timber.Forest.e("updateVoiceMailRequest onFailed: ".concat(str));
    }

    @Override
    public void onSuccess(String str)
    {
        VoiceMailModel list = null;

        VoiceMailViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(str, "response");

        Timber.Tree logTree = Timber.Forest;
        logTree.d("updateVoiceMailRequest response: ".concat(str));


        try
        {
            ((MutableLiveData) viewModel.voiceMailDetailsResponse.getValue()).setValue(true);

            final ArrayList<VoiceMailModel> localList = viewModel.voiceMails;
            // Cleared before parsing, so if parsing throws, the shared list stays empty until a
            // later success.
            localList.clear();

            final VoiceResponseData voiceRespData = new Gson().fromJson(str, VoiceResponseData.class);
            // Gson returns null for an empty response; this check then throws and the catch
            // handles it.
            Intrinsics.checkNotNullExpressionValue(voiceRespData, "fromJson(...)");
            final VoiceResponseData data = voiceRespData;
            Integer num = data.getStatus();
            int size = data.getVoiceMailSets().size();
            logTree.d("updateVoiceMailRequest try: " + num + " " + size);
            Executor.ex
                    (
                            new com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask
                                    (
                                            data,
                                            4
                                    )
                    );


            // Link each voicemail to its local file if it has already been downloaded
            for (VoiceMail v : data.getVoiceMailSets())
            {
                list = new VoiceMailModel();
                Intrinsics.checkNotNull(v);
                VoiceMailModel model = list.clone(v);
                Intrinsics.checkNotNullParameter(model, "voiceMailModel");

                // resolveVoiceMailFile gives the expected download location; only an existing file
                // sets the local path.
                if (VoiceMailViewModel.resolveVoiceMailFile(model).exists())
                {
                    String absolutePath = VoiceMailViewModel.resolveVoiceMailFile(model).getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    model.setLocalFilePath(absolutePath);
                }

                localList.add(model);
            }
            // Published before the downloads start, so rows without files show the missing-file
            // view first.
            viewModel.voiceMailsLiveData.setValue(localList);

            // Download the voicemails that are not stored locally yet
            for (VoiceMailModel model : localList)
            {
                Intrinsics.checkNotNull(model);
                if (!
                        (VoiceMailViewModel.resolveVoiceMailFile(model)).exists())
                {
                    // Each model with no file on disk gets its own download, using the activity
                    // kept in this callback.
                    viewModel.downloadVoiceMail(model, activity);
                }
            }
        }
        catch (Exception e)
        {
            ((MutableLiveData) viewModel.voiceMailDetailsResponse.getValue()).setValue(false);
            Timber.Forest.e(StringUtil.concat("updateVoiceMailRequest Ex: ", e.getMessage()));
        }

        ((MutableLiveData) viewModel.visibleProgressBarVoiceMail.getValue()).setValue(false);
    }
}
