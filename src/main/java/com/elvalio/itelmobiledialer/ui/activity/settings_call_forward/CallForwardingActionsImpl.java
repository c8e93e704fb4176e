/*
 * Carries out the call-forwarding screen's user actions: submitting a forward-to number and
 * turning GSM forwarding off. Each action sets the fragment view model's voiceMailEnabledStatus to
 * true and logs an analytics event. Turning forwarding off also writes the preference and the
 * fragment's static syncing flag.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.util.EventLogger;

import app.chat.util.ChatCoreUtils;

import kotlin.text.Regex;

import timber.log.Timber;

public final class CallForwardingActionsImpl implements CallForwardingCallbacks {

    public final CallForwardingFragment fragment;
    public final CallForwardingViewModel viewModel;

    public CallForwardingActionsImpl(
        CallForwardingFragment fragment,
        CallForwardingViewModel viewModel
    ) {
        Intrinsics.checkNotNullParameter(
            fragment,
            "fragment"
        );
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    public final void submitCallForward(String numberCallCore) {
        Intrinsics.checkNotNullParameter(numberCallCore, "numberCall");
        // Every non-digit is dropped first, so "+880 17-12" becomes "8801712" and letters-only
        // input becomes empty.
        String phoneNumber = new Regex("\\D").replace(numberCallCore, "");
        // trim leading and trailing whitespace
        int start = 0;
        int end = phoneNumber.length() - 1;
        boolean startedForScan = false;
        // Scans from both ends. The first phase moves start past leading characters that
        // compareInts ranks at or below a space, then the second phase moves end back past
        // trailing ones, leaving start..end as the trimmed range.
        while (start <= end) {
            boolean isBlank =
                ChatCoreUtils
                    .compareInts(phoneNumber.charAt(!startedForScan ? start : end),
                        ' ') <= 0;
            if (!startedForScan) {
                if (!isBlank) {
                    startedForScan = true;
                } else {
                    start = (start + 1);
                }
            } else {
                if (!isBlank) {
                    break;
                }
                end = (end - 1);
            }
        }

        // Only a non-empty trimmed range is accepted. Input such as "abc" yields "" and gets the
        // "Invalid number" toast instead.
        if (!(phoneNumber
            .subSequence(start,
                end + 1
            )
            .toString()
            .length() == 0)
        ) {
            fragment.getViewModel().getVoiceMailEnabledStatus().setValue(true);
            // The event carries the digits-only number, not what the user typed.
            EventLogger.logEvent("call_forwarding_add_or_change_request", phoneNumber);
            return;
        }
        fragment.toastLong("Invalid number");
    }

    public final void disableForwardToGsmCall(boolean isSync) {
        // The static flag is written before anything else, so other code that reads
        // CallForwardingFragment.isSyncing sees the new value by the time the status changes.
        CallForwardingFragment.isSyncing = isSync;
        Timber.Forest.d("disableForwardToGSMCall");
        CallForwardingFragment fragment = this.fragment;
        fragment.getViewModel().getVoiceMailEnabledStatus().setValue(true);
        fragment.getViewModel();
        // The preference is set to false as soon as the request starts; no reply is awaited here.
        PreferenceDataManager.enableForwardToGSMCall(false);
        EventLogger.logEvent("call_forwarding_disable_request", "");
    }

}
