package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingFragment;
import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailFragment;

/**
 * R8's holder of broadcast receivers, kind by kind. 23: RoamingFragment's, which shows the action
 * the stored roaming DID calls for once one of its confirmation dialogs has answered
 * (DID_FORWARD_SHOW_CONFIRM_BUTTON, showForwardConfirmButton). 27: VoiceMailFragment's, which binds
 * the rows again once a voice mail's file is downloaded (voice_mail_download), so the row shows its
 * player.
 */
public final class m0_2 extends BroadcastReceiver {
    private final Object owner;
    private final int kind;

    public m0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 23:
                if (intent.getBooleanExtra("DID_FORWARD_SHOW_CONFIRM_BUTTON", false)) {
                    ((RoamingFragment) owner).updateActionLabel();
                }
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
