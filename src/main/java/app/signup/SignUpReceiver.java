/*
 * Receives broadcasts for the automatic signup screen and forwards them to the activity's
 * AutoSignUpHelper, with mode choosing which kind it handles. Mode 0 reads the result of an
 * outgoing SMS. On success it marks the SMS as sent and schedules SignUpStarter in mode 1 after
 * five seconds; on any failure it shows the signup form, with an alert for known error codes. Any
 * other mode handles signup progress broadcasts keyed by a request type or a failure text. These
 * update the helper's static flags and show the form and messages, and on success they restart the
 * SIP provider and move to profile update.
 */
package app.signup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.signup.AutoSignUpActivity;
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoUpdateActivity;

import java.util.Objects;

public final class SignUpReceiver extends BroadcastReceiver {
    public final int mode;
    public final AutoSignUpActivity activity;

    public SignUpReceiver(AutoSignUpActivity signupActivity, int mode) {
        super();
        this.mode = mode;
        this.activity = signupActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0: {
                // Result of a sent SMS
                AutoSignUpHelper signUpManager = this.activity.signUpPresenter;
                // The result code comes from the broadcast's sender. -1 is Activity.RESULT_OK, and
                // 1 to 4 are the SmsManager codes for generic failure, radio off, null PDU and no
                // service.
                int resultCode = getResultCode();
                if (intent != null && "SMS_SENT".equals(intent.getAction())) {
                    // The flag is cleared first so that every failure path, including unlisted
                    // codes, ends with the form shown below.
                    AutoSignUpHelper.smsSent = false;
                    if (resultCode != -1) {
                        Context helperContext = signUpManager.context;
                        if (resultCode != 1) {
                            if (resultCode != 2) {
                                if (resultCode != 3) {
                                    // Codes outside -1 to 4 show no alert, but they still leave
                                    // smsSent false and so reveal the form.
                                    if (resultCode == 4) {
                                        String message = helperContext.getString(R.string.error_no_sms_service);
                                        signUpManager.showAlert(helperContext.getString(R.string.sms_not_sent_title), message);
                                    }
                                } else {
                                    String message = helperContext.getString(R.string.error_sms_null_pdu);
                                    signUpManager.showAlert(helperContext.getString(R.string.sms_not_sent_title), message);
                                }
                            } else {
                                String message = helperContext.getString(R.string.error_sms_radio_off);
                                signUpManager.showAlert(helperContext.getString(R.string.sms_not_sent_title), message);
                            }
                        } else {
                            String message = helperContext.getString(R.string.sms_not_sent_message);
                            signUpManager.showAlert(helperContext.getString(R.string.sms_not_sent_title), message);
                        }
                    } else {
                        AutoSignUpHelper.smsSent = true;
                        SignUpStarter starter = new SignUpStarter(signUpManager, null, 1);
                        // Example: a successful send posts SignUpStarter in mode 1 to run 5000 ms
                        // later on the helper's handler, and the form stays hidden meanwhile.
                        signUpManager.handler.postDelayed(starter, 5000L);
                    }
                    if (!AutoSignUpHelper.smsSent) {
                        signUpManager.showSignUpForm();
                    }
                } else if (intent != null) {
                    "SMS_DELIVERED".equals(intent.getAction());
                }
                return;
            }
            default: {
                // Signup result broadcasts
                AutoSignUpHelper signUpManager = this.activity.signUpPresenter;

                // Only the signup intent action is handled here; any other action goes straight to
                // return.
                if (Objects.equals(intent.getAction(), "com.elvalio.itelmobiledialer.signupintent")) {
                    Bundle extras = intent.getExtras();

                    if (extras != null) {
                        if (extras.containsKey("requesttype")) {
                            String requestType = extras.getString("requesttype");

                            // The request type is compared ignoring case, so "SUCCESS" and
                            // "success" act alike; an unknown type changes nothing.
                            if (requestType.equalsIgnoreCase("success")) {
                                signUpManager.showSignUpForm();

                                AutoSignUpHelper.signupTimedOut = true;
                                AutoSignUpHelper.pinVerificationActive = false;
                                // The restart broadcast is sent while holding the helper's
                                // monitor, and setPackage limits delivery to this app's own
                                // receivers.
                                synchronized (signUpManager) {
                                    Intent restartIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                                    restartIntent.putExtra("restart_sip_provider", "");
                                    restartIntent.setPackage(signUpManager.context.getPackageName());
                                    signUpManager.context.sendBroadcast(restartIntent);
                                }
                                Intent profileIntent = new Intent(signUpManager.context, ProfileInfoUpdateActivity.class);
                                // CLEAR_TASK together with NEW_TASK removes the signup screens
                                // from the back stack, and the explicit finish closes this
                                // activity as well.
                                profileIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                signUpManager.activity.startActivity(profileIntent);
                                signUpManager.activity.finish();

                            } else if (requestType.equalsIgnoreCase("sms_ack")) {
                                // An acknowledged signup SMS sets signupRequestSent and shows the
                                // form again.
                                AutoSignUpHelper.signupRequestSent = true;
                                signUpManager.showSignUpForm();

                            } else if (requestType.equalsIgnoreCase("pin_received")) {
                                AutoSignUpHelper.pinVerificationActive = false;
                                signUpManager.showSignUpForm();
                                // Unlike the delayed start after a sent SMS, a received PIN posts
                                // SignUpStarter in mode 0 to run without delay.
                                signUpManager.handler.post(new SignUpStarter(signUpManager, null, 0));

                            } else if (requestType.equalsIgnoreCase("failed")) {
                                AutoSignUpHelper.pinVerificationActive = false;
                                signUpManager.showSignUpForm();

                                // Failure clears signupTimedOut, the opposite of what the success
                                // branch does.
                                AutoSignUpHelper.signupTimedOut = false;
                                signUpManager.showMessage(signUpManager.context.getString(R.string.your_registration_attempt_failed));
                            }

                        } else if (extras.containsKey("signup_failed")) {
                            String failure = extras.getString("signup_failed");
                            AutoSignUpHelper.pinVerificationActive = false;
                            signUpManager.showSignUpForm();

                            AutoSignUpHelper.signupTimedOut = false;
                            // An empty failure text falls back to the generic registration-failed
                            // message.
                            if (failure.length() > 0) {
                                signUpManager.showMessage(failure);
                            } else {
                                signUpManager.showMessage(signUpManager.context.getString(R.string.your_registration_attempt_failed));
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
