package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.BalanceTransferViewModel;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingFragment;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment;
import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailFragment;

/**
 * R8's holder of broadcast receivers, kind by kind. The one taking a BalanceTransferViewModel:
 * BalanceTransferFragment's, which shows the stored balance again on a balance update. 23:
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

    public m0_2(BalanceTransferViewModel model) {
        this(model, 0);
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
