package invite;

import androidx.lifecycle.ViewModel;

/**
 * The invite screen's view model: whether the row that shares the invitation through any app is
 * shown.
 */
public final class InviteFriendViewModel extends ViewModel {
    public boolean shareVisible = true;
}
