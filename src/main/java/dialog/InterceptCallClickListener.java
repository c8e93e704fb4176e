/*
 * Sends an intercepted number to an in-app VoIP call. With a network connection, it brings the
 * call screen forward, broadcasts a start-call request carrying the number and closes the dialog.
 * Without one, it shows a not-connected alert and the dialog stays open.
 */
package dialog;

import android.content.Intent;
import android.view.View;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.elvalio.itelmobiledialer.dialogues.InternationalCallInterceptDialog;
import com.elvalio.itelmobiledialer.service.DialerService;

import router.ActivityRouter;

public final class InterceptCallClickListener implements View.OnClickListener {
    public final InternationalCallInterceptDialog dialog;

    public InterceptCallClickListener(InternationalCallInterceptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The VoIP flag is set even when there is no connection and no call starts.
        DialerService.isVoipCall = true;
        if (Util.hasConnection(dialog)) {
            Intent mainIntent = new Intent(dialog, ActivityRouter.getCallActivityClass());
            // SINGLE_TOP reuses the call screen if it is already on top rather than stacking a
            // second copy.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            dialog.startActivity(mainIntent);

            // Ask the dialer GUI to start the call
            String number = dialog.number;
            Intent callIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
            callIntent.putExtra("startcall", number);
            // Limiting the broadcast to this app's package keeps the number away from receivers in
            // other apps.
            callIntent.setPackage(dialog.getPackageName());
            dialog.sendBroadcast(callIntent);
            dialog.finish();
        } else {
            dialog.alert(dialog
                    .getString(R.string.not_yet_connected_with_server));
        }
    }
}
