/*
 * Starts the feedback email flow from the help screen. A call setting chooses between the app's
 * own email screen and the device's mail app.
 */
package support;

import com.elvalio.itelmobiledialer.email.SendEmailActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_help.HelpActivity;
import com.elvalio.itelmobiledialer.util.AppConstants;

import app.state.CallSettings2;

import timber.log.Timber;

import util.StringUtil;

public final class HelpEmailSender {
    public final HelpActivity helpActivity;

    public HelpEmailSender(HelpActivity helpActivity, DeviceInfoViewModel deviceInfoViewModel) {
        this.helpActivity = helpActivity;
    }

    // Opens the in-app email screen when enabled, otherwise an external mail app.
    public final void sendFeedbackEmail() {
        // The setting is read on each call, so a change takes effect on the next tap.
        boolean useBuiltInEmail = CallSettings2.useBuiltInEmail;
        HelpActivity helpActivity = this.helpActivity;
        if (useBuiltInEmail) {
            helpActivity.startSpecificActivity(SendEmailActivity.class);
        } else {
            // startActivity throws when no app can handle the email intent. The exception is
            // caught here, so the user sees a short toast and the error is logged instead of the
            // screen crashing.
            try {
                helpActivity.startActivity(AppConstants.getEmailIntent());
            } catch (Exception e) {
                helpActivity.toastShort("Failed to open mail app.");
                Timber.Forest.e(StringUtil.concat("Failed to open mail app. ", e.getMessage()));
            }
        }
    }
}
