/*
 * Serves as one dialog click handler for many unrelated screens: sign-up, help options, presence
 * status, privacy, balance transfer, bill payment, recharge report filtering and voicemail
 * deletion. caseIndex picks the branch, and owner and payload are cast to the types that branch
 * expects, so they must be created as matching pairs; a mismatch throws ClassCastException on
 * click. In list dialogs, which is the index of the tapped item. The class keeps no state between
 * clicks beyond its three final fields.
 */
package app.signup;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListItem;
import com.solnetro.base.data.api.BalanceTransferWithOTPVerificationApi;
import com.solnetro.base.data.api.DomainBillPayApi;
import com.solnetro.base.data.api.telephoneBill.BTCLTelephoneBillPayApi;
import com.solnetro.base.data.api.voicemail.VoiceMailApi;
import com.solnetro.base.data.api.voicemail.VoiceMailModel;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.model.ReportObj;
import com.elvalio.itelmobiledialer.ui.activity.more_help.HelpActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.PresenceStatusController;
import com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy.AccountPrivacyActivity;
import com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy.AccountPrivacyViewModel;
import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.BalanceTransferFragment;
import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.BalanceTransferViewModel;
import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.TransferResponseListener;
import com.elvalio.itelmobiledialer.ui.feature.billpay.BillAdapter;
import com.elvalio.itelmobiledialer.ui.feature.billpay.BillViewHolder;
import com.elvalio.itelmobiledialer.ui.feature.billpay.DomainBillActivity;
import com.elvalio.itelmobiledialer.ui.feature.billpay.DomainBillResponseListener;
import com.elvalio.itelmobiledialer.ui.feature.billpay.PayResultListener;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.report.RechargeReportAdapter;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.report.RechargeReportFragment;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.report.RechargeReportViewModel;
import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailActionCallback;
import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailFragment;
import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailViewModel;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.service.DialerService;

import kotlin.jvm.internal.Intrinsics;
import app.helper.AppUtils;
import app.startup.AppSpecificChecks;
import app.util5.ProtocolUtils;
import pincode.PinCodeBinding;
import privacy.PrivacyStatusHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 7 each have their own case, and any other value
     * deletes a voicemail.
     */
    public final int caseIndex;
    public final Object owner;
    public final Object payload;

    public MultiActionClickListener(int caseIndex, Object owner, Object payload) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (caseIndex) {
            case 0: {
                // Case 0 sends the sign-up SMS, then waits 30000 ms on the helper's handler before
                // starting the 40 s sign-up request phase (SignUpStarter action 1). The handler
                // must already be set, or this throws. The timer payload is handed to the starter,
                // which replaces it when it runs.
                AutoSignUpHelper helper = (AutoSignUpHelper) owner;
                CountDownTimer timer = (CountDownTimer) payload;
                helper.sendSignUpSms();
                helper.handler.postDelayed(new SignUpStarter(helper, timer, 1), 30000);
                dialog.dismiss();
                break;
            }
            case 1: {
                HelpActivity activity = (HelpActivity) owner;
                ArrayList options = (ArrayList) payload;
                // Both checks throw before any work is done if options or dialog is null; options
                // must be the same list shown in the dialog, because which indexes into it to pick
                // the action id.
                Intrinsics.checkNotNullParameter(options, "$options");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                activity.handleSupportOption(((ImageListItem) options.get(which)).getActionId());
                dialog.dismiss();
                break;
            }
            case 2: {
                PresenceStatusController presenceStatusController = (PresenceStatusController) owner;
                String newStatus = (String) payload;
                // The getClass() calls in this method only force a NullPointerException when the
                // object is null.
                presenceStatusController.getClass();
                Intrinsics.checkNotNullParameter(newStatus, "$newStatus");
                // which is the tapped duration row: 0 is 30 minutes, 1 is one hour, 2 is six
                // hours, 3 is one day, 4 is seven days, 5 is thirty days, and any other index is 5
                // seconds. For example, row 3 passes TimeUnit.DAYS.toMillis(1), which is
                // 86,400,000 ms.
                switch (which) {
                    default:
                        presenceStatusController.setPresenceStatusWithDuration(TimeUnit.SECONDS.toMillis(5), newStatus);
                        break;
                    case 0:
                        presenceStatusController.setPresenceStatusWithDuration(TimeUnit.MINUTES.toMillis(30), newStatus);
                        break;
                    case 1:
                        presenceStatusController.setPresenceStatusWithDuration(TimeUnit.HOURS.toMillis(1), newStatus);
                        break;
                    case 2:
                        presenceStatusController.setPresenceStatusWithDuration(TimeUnit.HOURS.toMillis(6), newStatus);
                        break;
                    case 3:
                        presenceStatusController.setPresenceStatusWithDuration(TimeUnit.DAYS.toMillis(1), newStatus);
                        break;
                    case 4:
                        presenceStatusController.setPresenceStatusWithDuration(TimeUnit.DAYS.toMillis(7), newStatus);
                        break;
                    case 5:
                        presenceStatusController.setPresenceStatusWithDuration(TimeUnit.DAYS.toMillis(30), newStatus);
                        break;
                }
                break;
            }
            case 3: {
                // Case 3 saves the privacy choice for preferenceKey, passes it to BurnNoticeSender
                // and, for two of the keys, also sends a privacy request.
                AccountPrivacyActivity accountPrivacyActivity = (AccountPrivacyActivity) owner;
                String preferenceKey = (String) payload;
                // The two-item list has no everyone entry, so its index sits one below the state.
                if (AppSpecificChecks.dialerVariant == DialerService.DialerVariant.RUSSIAN_CHAT) {
                    accountPrivacyActivity.selectedIndex++;
                }
                // For example, a selectedIndex of 0 is saved as 1 in that variant and as 0 in any
                // other.
                int selectedIndex = accountPrivacyActivity.selectedIndex;
                Timber.d("Selected item %s", new Object[]{Integer.valueOf(selectedIndex)});
                // The int preference is written under preferenceKey before anything is sent, so
                // the local choice is kept even if a request below fails.
                app.util7.AppUtils.putIntPref(accountPrivacyActivity.selectedIndex, preferenceKey);
                BurnNoticeSender burnNoticeSender = BurnNoticeSender.getInstance();
                int currentIndex = accountPrivacyActivity.selectedIndex;
                burnNoticeSender.getClass();
                // The same key and saved index also reach BurnNoticeSender, through a task handed
                // to Executor.ex.
                Executor.ex(new androidx.camera.camera2.internal.compat.f_2(burnNoticeSender, preferenceKey, currentIndex, 7));
                AccountPrivacyViewModel viewModel = accountPrivacyActivity.viewModel;
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(preferenceKey, "preferenceKey");
                // Only these two keys send a request. Any other key is saved locally and the
                // dialog just closes. KEY_SENDING_CHANGE_REQUEST_FOR gets 0 for profile picture or
                // 1 for status, and only when the send did not throw. A failed send shows a failure
                // toast, and the text refresh runs even after a failed send.
                if (Intrinsics.areEqual(preferenceKey, "PROFILE_PICTURE_PRIVACY")) {
                    try {
                        PrivacyStatusHandler.sendProfilePicturePrivacyRequest();
                        app.util7.AppUtils.putIntPref(0, "KEY_SENDING_CHANGE_REQUEST_FOR");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(accountPrivacyActivity, accountPrivacyActivity.getString(R.string.failed), Toast.LENGTH_LONG).show();
                    }
                    viewModel.updateProfilePicturePrivacyText(accountPrivacyActivity);
                } else if (Intrinsics.areEqual(preferenceKey, "STATUS_PRIVACY")) {
                    try {
                        ProtocolUtils.sendPrivacyRequest();
                        app.util7.AppUtils.putIntPref(1, "KEY_SENDING_CHANGE_REQUEST_FOR");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(accountPrivacyActivity, accountPrivacyActivity.getString(R.string.failed), Toast.LENGTH_LONG).show();
                    }
                    viewModel.updateStatusPrivacyText(accountPrivacyActivity);
                }
                // The dialog closes for every preference key, including the keys that send
                // nothing.
                dialog.dismiss();
                break;
            }
            case 4: {
                PinCodeBinding binding = (PinCodeBinding) owner;
                BalanceTransferFragment balanceTransferFragment = (BalanceTransferFragment) payload;
                // Case 4 dismisses the PIN dialog before checking the input, so an empty PIN only
                // shows a toast and leaves no dialog open.
                Intrinsics.checkNotNullParameter(binding, "$balanceTransferOtpAlertBinding");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                if (binding.input.getText().length() == 0) {
                    balanceTransferFragment.toastShort(balanceTransferFragment.getString(R.string.invalid_password_alert));
                } else {
                    balanceTransferFragment.showProgress(balanceTransferFragment.getString(R.string.verifying_captcha));
                    BalanceTransferViewModel viewModel = balanceTransferFragment.getViewModel();
                    // Receiver and amount are the view model's LiveData values at click time and
                    // are sent with the typed PIN. The TransferResponseListener with action 1
                    // handles the reply.
                    BalanceTransferWithOTPVerificationApi.getInstance().transferWithOtp(viewModel.getReceiverNumber().getValue(), viewModel.getAmount().getValue(), binding.input.getText().toString(), new TransferResponseListener(viewModel, 1));
                }
                break;
            }
            case 5: {
                PinCodeBinding binding = (PinCodeBinding) payload;
                dialog.dismiss();
                DomainBillActivity domainBillActivity = (DomainBillActivity) owner;
                // Case 5 checks in order: an empty PIN gives a toast, and no network gives an
                // alert. Only after both checks pass is a progress view shown and the payment
                // sent, with the activity's invoiceId, totalPayable, nonce and the PIN.
                if (binding.input.getText().toString().isEmpty()) {
                    Toast.makeText(domainBillActivity, domainBillActivity.getString(R.string.invalid_password_alert), Toast.LENGTH_LONG).show();
                    break;
                } else if (!AppUtils.isNetworkAvailable(domainBillActivity)) {
                    domainBillActivity.alert(domainBillActivity.getString(R.string.failed), domainBillActivity.getString(R.string.no_internet_message));
                    break;
                } else {
                    domainBillActivity.showProgress(domainBillActivity.getString(R.string.please_wait));
                    DomainBillPayApi.billPaymentRequestWithNonceAndOTP(new DomainBillResponseListener(domainBillActivity, 3), domainBillActivity.invoiceId, domainBillActivity.totalPayable, domainBillActivity.nonce, binding.input.getText().toString());
                    break;
                }
            }
            case 6: {
                BillViewHolder billViewHolder = (BillViewHolder) owner;
                PinCodeBinding binding = (PinCodeBinding) payload;
                billViewHolder.getClass();
                dialog.dismiss();
                // Case 6 follows the same order as case 5, but it reports through the bill
                // adapter, whose context supplies the toast and strings.
                if (binding.input.getText().toString().isEmpty()) {
                    BillAdapter billAdapter = billViewHolder.adapter;
                    Toast.makeText(billAdapter.context, billAdapter.context.getString(R.string.invalid_password_alert), Toast.LENGTH_LONG).show();
                    break;
                } else if (!AppUtils.isNetworkAvailable(billViewHolder.adapter.context)) {
                    BillAdapter.showAlert(billViewHolder.adapter, Supplier.getString(R.string.failed), Supplier.getString(R.string.no_internet_message));
                    break;
                } else {
                    String otp = binding.input.getText().toString();
                    BillAdapter billAdapter = billViewHolder.adapter;
                    // The indeterminate progress dialog is stored in the adapter's progressDialog
                    // field rather than a local, and it stays open when this method returns.
                    billAdapter.progressDialog = ProgressDialog.show(billAdapter.context, "", billAdapter.context.getString(R.string.please_wait), true);
                    BTCLTelephoneBillPayApi.getInstance().payTelephoneBillWithOtp(new PayResultListener(billViewHolder), otp);
                    break;
                }
            }
            case 7: {
                ArrayList itemsSelected = (ArrayList) owner;
                RechargeReportFragment rechargeReportFragment = (RechargeReportFragment) payload;
                Intrinsics.checkNotNullParameter(itemsSelected, "$itemsSelected");
                Intrinsics.checkNotNullParameter(rechargeReportFragment, "this$0");
                // Case 7: if the first selected label is the localized All string, the full
                // history is shown and the empty state is cleared, whatever else was selected.
                if (itemsSelected.size() > 0 && Intrinsics.areEqual(itemsSelected.get(0), rechargeReportFragment.getString(R.string.all))) {
                    RechargeReportViewModel rechargeReportViewModel = rechargeReportFragment.viewModel;
                    if (rechargeReportViewModel != null && rechargeReportViewModel.emptyState != null) {
                        rechargeReportViewModel.emptyState.postValue(Boolean.valueOf(false));
                    }
                    RechargeReportAdapter rechargeReportAdapter = rechargeReportFragment.adapter;
                    if (rechargeReportAdapter != null) {
                        // The adapter is pointed at the historyItems list itself, not a copy.
                        rechargeReportAdapter.reports = rechargeReportFragment.historyItems;
                        rechargeReportAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Otherwise filterItems is rebuilt from scratch on each click, so results from
                    // an earlier filter never carry over.
                    rechargeReportFragment.filterItems = new ArrayList();
                    Iterator iterator = itemsSelected.iterator();
                    while (iterator.hasNext()) {
                        String selected = (String) iterator.next();
                        Timber.Forest.d(selected + " ==> " + rechargeReportFragment.filterOptions.get(selected), new Object[0]);
                        ArrayList historyItems = rechargeReportFragment.historyItems;
                        if (historyItems == null) {
                            historyItems = new ArrayList();
                        }
                        // A null history is treated as empty, which leaves the filtered list
                        // empty.
                        Iterator reportIterator = historyItems.iterator();
                        while (reportIterator.hasNext()) {
                            ReportObj report = (ReportObj) reportIterator.next();
                            String gatewayType = report.getGatewayType();
                            Intrinsics.checkNotNullExpressionValue(gatewayType, "getGatewayType(...)");
                            Locale locale = Locale.ROOT;
                            String gatewayTypeLower = gatewayType.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(gatewayTypeLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                            // Matching is a case-insensitive substring test in Locale.ROOT. For
                            // example, if filterOptions maps a label to "card", a report whose
                            // gateway type is "PREPAID_CARD" matches. A report that matches two
                            // selected labels is added once for each match.
                            String filterLower = String.valueOf(rechargeReportFragment.filterOptions.get(selected)).toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(filterLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                            if (StringsKt.contains(gatewayTypeLower, filterLower, false)) {
                                ArrayList filterItems = rechargeReportFragment.filterItems;
                                if (filterItems != null) {
                                    filterItems.add(report);
                                }
                            }
                        }
                    }
                    RechargeReportAdapter rechargeReportAdapter = rechargeReportFragment.adapter;
                    if (rechargeReportAdapter != null) {
                        // A missing adapter or view model is skipped rather than raising an error,
                        // so filtering still completes.
                        rechargeReportAdapter.reports = rechargeReportFragment.filterItems;
                        rechargeReportAdapter.notifyDataSetChanged();
                    }
                    RechargeReportViewModel rechargeReportViewModel = rechargeReportFragment.viewModel;
                    if (rechargeReportViewModel != null) {
                        MutableLiveData emptyState = rechargeReportViewModel.emptyState;
                        if (emptyState != null) {
                            ArrayList filtered = rechargeReportFragment.filterItems;
                            // The posted value is whether the filtered list is empty; for example,
                            // a filter with no matches posts true.
                            emptyState.postValue(filtered != null ? Boolean.valueOf(filtered.isEmpty()) : null);
                        }
                    }
                }
                // Both filter paths close the dialog only after the adapter and the empty state
                // have been updated.
                dialog.dismiss();
                break;
            }
            default: {
                // Any other caseIndex deletes the voicemail held in payload. The dialog is kept on
                // the fragment instead of being dismissed here, and VoiceMailActionCallback
                // receives the result for that voicemail id.
                VoiceMailFragment fragment = (VoiceMailFragment) owner;
                VoiceMailModel voiceMailModel = (VoiceMailModel) payload;
                fragment.dialog = dialog;
                VoiceMailViewModel voiceMailViewModel = fragment.viewModel;
                String voiceMailId = voiceMailModel.getVoiceMailID();
                voiceMailViewModel.getClass();
                Intrinsics.checkNotNullParameter(voiceMailId, "voiceMailID");
                VoiceMailApi.getInstance().deleteVoicemail(voiceMailId, new VoiceMailActionCallback(voiceMailViewModel, voiceMailId));
                break;
            }
        }
    }
}
