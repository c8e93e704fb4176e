/*
 * Receives voicemail API callbacks and pushes the results into the call-forwarding view model's
 * live values. The constructor's id chooses which request a boolean reply belongs to. Every
 * callback sets voiceMailEnabledStatus to false once the reply arrives.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward;


import com.solnetro.base.data.api.voicemail.VoiceMailApi;
import com.solnetro.base.data.preference.PreferenceDataManager;

import kotlin.jvm.internal.Intrinsics;


import timber.log.Timber;

public final class VoiceMailCallbackListener implements VoiceMailApi.VoiceMailCurrentStatusListener,
                                                        VoiceMailApi.VoiceMailSetRequestListener {

    /**
     * 1 means a set-voicemail-unreachable request. Any other value is treated as a
     * disable-voicemail request.
     */
    public final int type;
    public final CallForwardingViewModel viewModel;

    public VoiceMailCallbackListener(CallForwardingViewModel viewModel, int id) {
        this.type = id;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(boolean response) {
        int id = this.type;
        CallForwardingViewModel viewModel = this.viewModel;
        switch (id) {
            case 1:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Timber.Tree logTree = Timber.Forest;
                logTree.d("voiceMailAvailabilityRequest setVoiceMailUnreachable response: " + response);
                viewModel.getVoiceMailEnabledStatus().setValue(false);
                // The unreachable reply goes to voiceMailResponse, while the disable reply goes to
                // forwardingResponse, so each observer sees only its own request.
                viewModel.getVoiceMailResponse().setValue(response);
                return;
            default:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Timber.Tree logTree2 = Timber.Forest;
                logTree2.d("voiceMailAvailabilityRequest disableVoiceMail response: " + response);
                viewModel.getVoiceMailEnabledStatus().setValue(false);
                viewModel.getForwardingResponse().setValue(response);
                return;
        }
    }

    @Override
    public final void voiceMailStatus(boolean unavailable, boolean preventIncoming, boolean preventOutgoing) {
        CallForwardingViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Timber.Tree logTree = Timber.Forest;
        logTree.d("currentVoiceMailStatus " + unavailable + " " + preventIncoming + " " + preventOutgoing);
        viewModel.getCurrentVoiceMailStatusInResponse().setValue(unavailable);
        // The enabled state comes from the stored preference, not from this response.
        viewModel.getVoiceMailEnabled().setValue(PreferenceDataManager.isVoicemailEnabled());
        viewModel.getVoiceMailEnabledStatus().setValue(false);
    }
}
