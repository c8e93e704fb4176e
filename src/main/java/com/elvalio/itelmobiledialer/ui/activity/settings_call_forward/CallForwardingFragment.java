/*
 * Call forwarding settings screen. onCreateView builds the binding, a fragment-scoped
 * CallForwardingViewModel, the actions listener and a broadcast receiver. onStart registers that
 * receiver for three actions and onStop unregisters it. onViewCreated fills view model LiveData
 * from PreferenceDataManager, asks VoiceMailApi for the voice mail status, broadcasts a query to
 * the app's own package and attaches observers. For Bangladesh numbers it also queries the BTCL
 * forwarding status. requestCallForward sends the BTCL set request. The static pendingChange and
 * pendingCondition are shared by all instances and are read by CallForwardingStatusObserver.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.m0_2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.CallForwardingBindingBase;

import kotlin.jvm.internal.Intrinsics;

import com.alaap.app.R;
import com.solnetro.base.data.api.btcl.BTCLCallForwardingApi;
import com.solnetro.base.data.api.voicemail.VoiceMailApi;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseFragment;

import app.state.FeatureFlags2;

import timber.log.Timber;

import util.StringUtil;

public final class CallForwardingFragment extends BaseFragment {

    public m0_2 callForwardingReceiver;
    public CallForwardingActionsImpl listener;
    public CallForwardingViewModel viewModel;
    public CallForwardingBindingBase binding;
    public String pendingNumber = "";
    public String savedCondition = "";
    /**
     * Set by CallForwardingOptionClickListener to CFU, CFB or CFNR just before requestCallForward
     * is called with it.
     */
    public String forwardType = "";

    /**
     * When true, the next successful forwarding response makes CallForwardingStatusObserver submit
     * pendingCondition and clear this flag.
     */
    public static boolean pendingChange;
    public static String pendingCondition = "";
    public static boolean isSyncing;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned the
     * view model.
     */
    public final CallForwardingViewModel getViewModel() {
        CallForwardingViewModel callForwardingViewModel = viewModel;
        if (callForwardingViewModel != null) {
            return callForwardingViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Only cond is checked for null; status is passed on unchecked. The result goes to
     * BtclSetCallForwardListener, which gets the view model, the status and the condition.
     */
    public final void requestCallForward(String status, String cond) {
        Intrinsics.checkNotNullParameter(cond, "condition");
        CallForwardingViewModel viewModel = getViewModel();
        Timber.d(StringUtil.join("btclCallForwardRequest ", status, " ", cond));
        
        // Invoke BTCL API
        BTCLCallForwardingApi.getInstance().setCallForward(status, cond, new BtclSetCallForwardListener(status, viewModel, cond));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_call_forwarding, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        CallForwardingBindingBase binding = (CallForwardingBindingBase) inflate;
        this.binding = binding;
        // A fragment-scoped provider keeps the view model across configuration changes of this
        // fragment.
        viewModel = new ViewModelProvider(this).get(CallForwardingViewModel.class);
        // Must come after the view model is assigned, because getViewModel throws while it is
        // still null.
        listener = new CallForwardingActionsImpl(this, getViewModel());
        
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        CallForwardingActionsImpl listener = this.listener;
        binding.setListener(listener);

        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        binding.setViewModel(getViewModel());
        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        binding.setLifecycleOwner(this);
        
        // The receiver is created here, so onStart depends on onCreateView having run first, which
        // the fragment lifecycle ensures.
        callForwardingReceiver = new m0_2(this);

        if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        m0_2 receiver;
        receiver = callForwardingReceiver;
        if (receiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("call_forwarding_add_or_change_request");
            intentFilter.addAction("call_forwarding_disable_request");
            intentFilter.addAction("CALL_FORWARDING_QUERY_ACTION");
            // The filter covers the add-or-change, disable and query actions.
            registerBroadcastReceiver(receiver, intentFilter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("callForwardingBroadcastReceiver");
            throw null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Context ctx = requireActivity();
        m0_2 receiver = callForwardingReceiver;
        if (receiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callForwardingBroadcastReceiver");
            throw null;
        }
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver it does not
        // hold, so the registration made in onStart has to be on this same activity context.
        ctx.unregisterReceiver(receiver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CallForwardingViewModel viewModel = getViewModel();

        // Forward-to-GSM is on only when it is enabled and a number is stored
        MutableLiveData forwardToGsmStatus = viewModel.forwardToGsmStatus;
        boolean gsmStatus;
        if (PreferenceDataManager.isEnableForwardToGSMCall()) {
            String callForwardingNumber = PreferenceDataManager.getCallForwardingNumber();
            Intrinsics.checkNotNullExpressionValue(callForwardingNumber, "getCallForwardingNumber(...)");
            // Example: forwarding to GSM is enabled but the stored number is empty, so the status
            // is false.
            gsmStatus = callForwardingNumber.length() > 0;
        } else {
            gsmStatus = false;
        }
        forwardToGsmStatus.setValue(gsmStatus);

        // Uses the same rule as forwardToGsmStatus, so both start with the same value.
        MutableLiveData forwardToGsmEnabled = viewModel.forwardToGsmEnabled;
        boolean gsmEnabled;
        if (PreferenceDataManager.isEnableForwardToGSMCall()) {
            String callForwardingNumber = PreferenceDataManager.getCallForwardingNumber();
            Intrinsics.checkNotNullExpressionValue(callForwardingNumber, "getCallForwardingNumber(...)");
            gsmEnabled = callForwardingNumber.length() > 0;
        } else {
            gsmEnabled = false;
        }
        forwardToGsmEnabled.setValue(gsmEnabled);

        // Voice mail shows as enabled only when both the feature flag and the stored preference
        // are true.
        viewModel.getVoiceMailEnabled().setValue(FeatureFlags2.enableVoiceMail && PreferenceDataManager.isVoicemailEnabled());
        Timber.d("currentVoiceMailStatus: Requesting...");
        if (FeatureFlags2.enableVoiceMail) {
            // The status is set to true before the request, and VoiceMailCallbackListener reports
            // the reply.
            viewModel.getVoiceMailEnabledStatus().setValue(Boolean.TRUE);
            VoiceMailApi.getInstance().getCurrentVoiceMailStatus(new VoiceMailCallbackListener(viewModel, 0));
        }

        Context appContext = getContext();
        Intent queryIntent = StringUtil.buildIntent(
                "com.elvalio.itelmobiledialer.dialerguiintent",
                "call_forwarding_query_request",
                ""
        );
        // Setting the package limits the broadcast to receivers in this app.
        queryIntent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(queryIntent);

        LiveData liveData1 = viewModel.getCurrentVoiceMailStatusInResponse();
        FragmentActivity lifeCycleOwner1 = requireActivity();
        VoiceMailStatusCallback callback1 = new VoiceMailStatusCallback(this);
        // These observers are tied to the activity's lifecycle, not the fragment view's, so they
        // stay active as long as the activity does.
        liveData1.observe(lifeCycleOwner1, value -> callback1.invoke((Boolean) value));

        LiveData liveData2 = viewModel.getVoiceMailResponse();
        FragmentActivity lifeCycleOwner2 = requireActivity();
        ForwardingChangeCallback callback2 = new ForwardingChangeCallback(this, viewModel);
        liveData2.observe(lifeCycleOwner2, value -> callback2.invoke((Boolean) value));

        // Forwarding responses are handled by CallForwardingStatusObserver, which can submit a
        // pending forwarding change.
        viewModel.getForwardingResponse().observe(requireActivity(), new CallForwardingStatusObserver(this, viewModel));
        MutableLiveData liveData4 = viewModel.getForwardingChangeStatus();
        // Read once here, and it decides both the change status value and the whole BTCL branch
        // below.
        boolean isBangladeshNumber = viewModel.isBangladeshNumber;
        liveData4.setValue(isBangladeshNumber);

        if (isBangladeshNumber) {
            MutableLiveData gsmChangeStatus = viewModel.getForwardToGsmChangeStatus();
            // Starts from the stored BTCL status until the query reply updates it.
            gsmChangeStatus.setValue(PreferenceDataManager.getBTCLCallForwardingStatus());
            Timber.d("btclCallForwardingStatus called...");
            BTCLCallForwardingApi.getInstance().queryCallForwardStatus(new BtclCallForwardStatusListener(viewModel));
            Object currentStatus = gsmChangeStatus.getValue();
            Boolean bool = Boolean.TRUE;
            // areEqual treats a null status as not TRUE, so the label is filled from the stored
            // condition only when the value read back is TRUE.
            if (Intrinsics.areEqual(currentStatus, bool)) {
                viewModel.getCallForwardingChangeStatus().setValue(bool);
                String btclCallForwardingCondition = PreferenceDataManager.getBTCLCallForwardingCondition();
                Intrinsics.checkNotNullExpressionValue(btclCallForwardingCondition, "getBTCLCallForwardingCondition(...)");
                viewModel.setForwardingTypeLabel(btclCallForwardingCondition);
            }

            LiveData liveData5 = viewModel.getVoiceMailChangeStatus();
            FragmentActivity lifeCycleOwner4 = requireActivity();
            CallForwardingToggleCallback callback4 = new CallForwardingToggleCallback(this);
            // Only Bangladesh numbers observe voiceMailChangeStatus.
            liveData5.observe(lifeCycleOwner4, value -> callback4.invoke((Boolean) value));
        }
    }
}
