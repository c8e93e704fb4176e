package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.recharge.InAppPurchase.GoogleInAppPurchaseActivity;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.CallForwardingFragment;
import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.BalanceTransferViewModel;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingFragment;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ConfirmTopUpActivity;
import com.elvalio.itelmobiledialer.ui.feature.topup.report.TopUpLogReportActivity;
import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailFragment;
import com.elvalio.itelmobiledialer.util.AppConstants;
import com.solnetro.base.data.api.did.Connector;
import com.solnetro.base.data.api.topup.DialerTopUpResponse;
import com.solnetro.base.data.api.topup.TopUpEngine;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.topup.TopUpLog;

import java.util.Date;
import java.util.List;

/**
 * R8's holder of broadcast receivers, kind by kind. The one taking a BalanceTransferViewModel:
 * BalanceTransferFragment's, which shows the stored balance again on a balance update. The one
 * taking a CallForwardingFragment: the call-forwarding settings'. 12: BaseDialerActivity's, which
 * closes the screen on the exit broadcast. 16: BlockListManager's. 17: the in-app purchase
 * screen's, which queries the inventory again when purchases change. 20: LoginActivity's dial-pad
 * receiver. 22: PrepareDialerActivity's, which starts the registration and the IM login (as the
 * earlier prepare screen's receiver of this broadcast did) and opens the dashboard once contacts are
 * in the local database. 24: ConfirmTopUpActivity's, which takes the top-up's answer. 25:
 * TopUpLogReportActivity's, which stores each answered top-up's status. 23:
 * RoamingFragment's, which shows the action the stored roaming DID calls for once one of its
 * confirmation dialogs has answered (DID_FORWARD_SHOW_CONFIRM_BUTTON, showForwardConfirmButton).
 * 26: MoreFragment's, which shows the account's presence and balance again on the dialer's news,
 * as My Account's dialpad receiver does. 27: VoiceMailFragment's, which binds the rows again once a
 * voice mail's file is downloaded (voice_mail_download), so the row shows its player.
 */
public final class m0_2 extends BroadcastReceiver {
    private final Object owner;
    private final int kind;

    public m0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public m0_2(Object owner, int kind, int unused) {
        this(owner, kind);
    }

    public m0_2(BalanceTransferViewModel model) {
        this(model, 0);
    }

    public m0_2(CallForwardingFragment fragment) {
        this(fragment, 1);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                if (intent.hasExtra("com.elvalio.itelmobiledialer.message.update_balance")) {
                    BalanceTransferViewModel model = (BalanceTransferViewModel) owner;
                    model.get_balance().setValue(model.getStyledBalance());
                }
                break;
            case 1:
                // Nothing the app runs sends its actions, and nothing in the tree shows what it did.
                break;
            case 12:
                ((BaseDialerActivity) owner).finish();
                break;
            case 16:
                // Never registered; nothing in the tree shows what it did.
                break;
            case 17: {
                GoogleInAppPurchaseActivity activity = (GoogleInAppPurchaseActivity) owner;
                activity.billingHelper.queryInventoryAsync(activity.inventoryListener);
                break;
            }
            case 20:
                // Nothing in the tree shows what it did.
                break;
            case 22:
                context.sendBroadcast(AppConstants.sendDialIntentSignalToDialerViaBroadCast(context.getPackageName()));
                ((PrepareDialerActivity) owner).getViewModel().openDashboardActivity();
                break;
            case 24: {
                if (!"com.elvalio.itelmobiledialer.topup.TOP_UP".equals(intent.getAction())) {
                    return;
                }
                // The top-up's answer goes to the top-up history and is told; a done top-up
                // closes this screen and the form behind it.
                ConfirmTopUpActivity activity = (ConfirmTopUpActivity) owner;
                Connector.dialog.dismiss();
                DialerTopUpResponse result = activity.connector.dialerTopupResponse;
                Executor.ex(new ActionTask(new TopUpLog(Integer.parseInt(result.getTopUpID()), activity.mobileNumber,
                        activity.connector.amountResponse.getTopUpAmount(), Integer.parseInt(result.getStatusType()), new Date()), 0));
                activity.toastLong(result.getStatusMessage());
                if (String.valueOf(TopUpEngine.STATUS_SUCCESS).equals(result.getStatusType())) {
                    activity.setResult(android.app.Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            }
            case 25: {
                // Each answered top-up's status goes to its log row.
                List<DialerTopUpResponse> statuses = ((TopUpLogReportActivity) owner).connector.topupStatusResponse;
                Executor.ex(() -> {
                    for (DialerTopUpResponse status : statuses) {
                        AppDatabase.get().topUpLogDao().updateTopUpLog(Integer.parseInt(status.getTopUpID()), Integer.parseInt(status.getStatusType()));
                    }
                });
                break;
            }
            case 23:
                if (intent.getBooleanExtra("DID_FORWARD_SHOW_CONFIRM_BUTTON", false)) {
                    ((RoamingFragment) owner).updateActionLabel();
                }
                break;
            case 26:
                ((MoreFragment) owner).getViewModel().updateValues();
                break;
            case 27:
                // The download changed the row's model in place, which the list's diff does not see.
                if (intent.hasExtra("voice_mail_download")) {
                    ((VoiceMailFragment) owner).adapter.notifyDataSetChanged();
                }
                break;
            default:
        }
    }
}
