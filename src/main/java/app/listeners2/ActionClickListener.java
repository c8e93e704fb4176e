package app.listeners2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alaap.app.R;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.data.api.rates.DispatchRunnable;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.util.I;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerAdapter;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerUtil;
import com.elvalio.itelmobiledialer.contact.picker.ContactViewHolder;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.mpesa.MpesaRechargeActivity;
import com.elvalio.itelmobiledialer.util.PendingCallAction;

import app.calllog2.CallLogAdapter;
import app.calllog2.CallLogItem;
import app.calllog2.CallLogViewHolder;
import app.ui.binding.ContactListItemBinding;
import app.ui.binding.MpesaRechargeDialog;
import timber.log.Timber;
import ui.settings.notification.GenericDismissListener;

/** Click handler whose behaviour and argument types are selected by {@code action}. */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * What these fields hold depends on action. Each case in onClick casts owner, text and host to
     * its own types.
     */
    public final Object owner;
    public final Object text;
    public final Object host;
    public final int action;

    /**
     * This constructor always selects action 4, which the default branch handles. Owner is
     * dismissed and text is passed on as the number.
     */
    public ActionClickListener(androidx.appcompat.app.AlertDialog notificationPermissionDialog, Activity activity, String type) {
        this.action = 4;
        owner = notificationPermissionDialog;
        host = activity;
        text = type;
    }

    /**
     * Owner, target and host must match the types cast by the chosen case.
     */
    public ActionClickListener(Object callback, int action, Object target, Object host) {
        this.action = action;
        owner = callback;
        text = target;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Action 0 takes owner dialog, text type and host Context. Only "NOTIFICATION" opens
            // notification settings, and a null type throws.
            case 0:
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) owner;
                String type = (String) text;
                Context context = (Context) host;

                dialog.cancel();
                if (type.equals("NOTIFICATION")) {
                    NotificationHelper.openNotificationSettings(context);
                }
                else {
                    NotificationHelper.openAppSettings(context);
                }
                break;
            // Action 1 takes owner adapter, text item and host holder. Nothing happens unless the
            // adapter's context is a ContactPickerActivity.
            case 1:
                ContactPickerAdapter adapter = (ContactPickerAdapter) owner;
                ContactListItem item = (ContactListItem) text;
                ContactViewHolder viewHolder = (ContactViewHolder) host;
                Context context_2 = adapter.context;

                if (context_2 instanceof ContactPickerActivity) {
                    ContactPickerActivity pickerActivity = (ContactPickerActivity) context_2;

                    // Single select adds the item and finishes at once, ignoring select's
                    // result.
                    if (adapter.selectionType == ContactPickerActivity.ContactSelectiontype.SINGLE_SELECT) {
                        ContactPickerUtil.select(item);
                        pickerActivity.done(view);
                    } else {
                        // Toggle: remove the item when it was already selected
                        if (!ContactPickerUtil.select(item)) {
                            ContactPickerUtil.deselect(item);
                        }
                        // Only this row's photo and favourite icon are rebound, and the rest of
                        // the list is left as is.
                        ContactListItemBinding binding = viewHolder.binding;
                        ContactPickerAdapter.bindContactView(binding.photoImage,
                                binding.favoriteIcon, item);
                    }
                }
                break;
            // Action 2 takes owner MpesaRechargeDialog, text MpesaRechargeActivity and host a
            // builder that is passed on to DispatchRunnable.
            case 2:
                MpesaRechargeDialog rechargeDialog = (MpesaRechargeDialog) owner;
                MpesaRechargeActivity rcActivity = (MpesaRechargeActivity) text;
                androidx.appcompat.app.AlertDialog.Builder builder = (androidx.appcompat.app.AlertDialog.Builder) host;

                String number = rechargeDialog.phoneNumberInput.getText().toString();
                // With no spinner selection, getSelectedItem() returns null and toString() throws.
                String amount = rechargeDialog.amountSpinner.getSelectedItem().toString();

                Timber.Forest.tag("Mpesa");

                Timber.d(" Amount is " + amount);

                // If either value is empty, the dialog stays open with an error on the number
                // input, even when only the amount is missing.
                if (TextUtils.isEmpty(number) || TextUtils.isEmpty(amount)) {
                    String reason = rcActivity.getString(R.string.safri_number_enter);
                    rechargeDialog.phoneNumberInput.setError(reason);
                    I.toast(rcActivity.getString(R.string.enterValidInfo));
                } else {
                    // The progress bar is shown before the request is queued on Executor.
                    rechargeDialog.progressBar.setVisibility(View.VISIBLE);
                    Executor.ex(new DispatchRunnable(number, amount, builder,
                            rcActivity, rechargeDialog));
                }
                break;
            // Action 3 takes owner CallLogAdapter, text CallLogItem and host holder. Deletion
            // waits for confirmation, and Yes maps to DialogActionClickListener action 5.
            case 3:
                CallLogAdapter callLogAdapter = (CallLogAdapter) owner;
                CallLogItem item_1 = (CallLogItem) text;
                CallLogViewHolder holder = (CallLogViewHolder) host;

                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(callLogAdapter.context);
                dialogBuilder.setMessage(R.string.are_your_sure_delete_call_log);
                dialogBuilder.setPositiveButton(R.string.yes, new DialogActionClickListener(callLogAdapter,
                        5, item_1, holder));
                dialogBuilder.setNegativeButton(R.string.no_button, new GenericDismissListener(21));
                dialogBuilder.show();
                break;
            // Action 4 and any unknown value take owner Dialog, text the number and host Activity.
            default:
                ((Dialog)owner).dismiss();
                Activity activity = (Activity) host;
                PhonePermission instance = PhonePermission.of(activity);
                instance.requestPermission(activity, new PendingCallAction(activity, (String) text, 2));
        }
    }
}
