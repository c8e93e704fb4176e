package invite;

import com.elvalio.itelmobiledialer.ui.feature.invite.InviteFriendActivity;

/**
 * The invite screen's presenter: the invite binding's SMS, e-mail and share clicks read the
 * activity's phone number, e-mail address and invitation text through it.
 */
public final class InviteFriendClickHandler {

    public final InviteFriendActivity activity;

    public InviteFriendClickHandler(InviteFriendActivity activity) {
        this.activity = activity;
    }
}
