/*
 * Click handler that closes the dialog it was built with. actionId selects a switch branch, but
 * every branch, including unlisted ids through default, ends by dismissing the dialog.
 */
package app.permission;

import android.app.Dialog;
import android.view.View;

import com.elvalio.itelmobiledialer.permissions.ShowingPermissionDetailsActivity;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingFragment;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int actionId;

    /**
     * dialog must be non-null, because onClick calls dismiss on it for every actionId.
     */
    public DismissDialogClickListener(Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0 and 3 read a static constant from another class before dismissing; cases 1, 2,
        // 4, 5 and all other values go straight to dismiss.
        switch (actionId) {
            case 0:
            {
                int PERMISSION_REQUEST_CODE = ShowingPermissionDetailsActivity.PERMISSION_REQUEST_CODE;
                dialog.dismiss();
                break;
            }
            case 1:
            case 2:
                dialog.dismiss();
                break;
            case 3:
            {
                int INITIAL_INDEX = RoamingFragment.INITIAL_INDEX;
                dialog.dismiss();
                break;
            }
            case 4:
            case 5:
            default:
                dialog.dismiss();
                break;
        }
    }
}
