/*
 * Handles each forwarding response value. A null is ignored. False shows a short failure toast.
 * True turns voice mail off in the view model and, if the fragment's static pendingChange is set,
 * submits pendingCondition through the fragment's listener and then clears the flag.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.alaap.app.R;

public final class CallForwardingStatusObserver implements Observer {

    public final CallForwardingFragment fragment;
    public final CallForwardingViewModel viewModel;

    public CallForwardingStatusObserver(CallForwardingFragment fragment, CallForwardingViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        CallForwardingFragment forwardingFragment = fragment;
        Intrinsics.checkNotNullParameter(forwardingFragment, "this$0");
        CallForwardingViewModel forwardingViewModel = viewModel;
        Intrinsics.checkNotNullParameter(forwardingViewModel, "$this_apply");
        if (bool != null) {
            if (!bool) {
                forwardingFragment.toastShort(forwardingFragment.getString(R.string.sorry_status_changed_failed));
            }
            if (bool) {
                MutableLiveData mutableLiveData = forwardingViewModel.getVoiceMailEnabled();
                Boolean bool2 = Boolean.FALSE;
                mutableLiveData.setValue(bool2);
                if (CallForwardingFragment.pendingChange) {
                    CallForwardingActionsImpl callForwardingActionsImpl = forwardingFragment.listener;
                    if (callForwardingActionsImpl == null) {
                        // Throws if the fragment's view has not been created, because the listener
                        // is assigned in onCreateView.
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    callForwardingActionsImpl.submitCallForward(CallForwardingFragment.pendingCondition);
                    // The flag is cleared only after the submit returns, so if submit throws, the
                    // change stays pending.
                    CallForwardingFragment.pendingChange = false;
                }
            }
        }
    }
}
