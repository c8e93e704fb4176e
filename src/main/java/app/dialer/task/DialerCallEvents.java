/*
 * Turns callbacks from the call signalling layer into user-facing output for the DialerService it
 * wraps: failure and alert dialogs, a billing summary after a paid call, registration status text
 * and broadcasts. showCallFailure acts only when SessionCache counts no sessions, first
 * reclassifying the status code from the server's reason text, then starting DialogActivity with a
 * matching DialogType. showCallSummary rebuilds the billed duration from a pulse string, prices it
 * with the rate, tax and stored balance, shows it and passes the cost line to a background task.
 * Each dialog intent carries FLAG_ACTIVITY_NEW_TASK because it is started from the service rather
 * than from an activity.
 */
package app.dialer.task;

import android.content.Context;
import android.content.Intent;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.dialogues.AlertDialogActivity;
import com.elvalio.itelmobiledialer.dialogues.DialogActivity;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.DisplayStatus;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import com.elvalio.itelmobiledialer.types.DialogType;
import com.elvalio.itelmobiledialer.util.CallSessionUtil;

import app.call.summary.BackgroundDataTask;
import app.call.counter.SessionCache;
import app.helper.AppUtils;
import io.MediaExtensionUtil;

import java.util.Locale;

import timber.log.Timber;

public final class DialerCallEvents implements callevents.CallEventListener2 {

    /**
     * The context for every startActivity and broadcast in this class.
     */
    public final DialerService service;

    public DialerCallEvents(DialerService service) {
        this.service = service;
    }

    @Override
    public void showCallFailure(int statusCode, String requestName) {
        Timber.w("statusCode %s, getCallCount %s, reason %s", statusCode, SessionCache.count(), requestName);

        int actualStatusCode = statusCode;

        // A failure dialog appears only when SessionCache counts no call sessions; while any
        // session is still counted, the failure is only logged.
        if (SessionCache.count() == 0) {
            // requestName holds the raw response text. The value after "text=", up to the carriage
            // return, is copied into the 300-byte buffer only when iTelStrstr returns a positive
            // result for "Reason: SIP"; otherwise nothing is copied into it.
            ByteArray errMsg = new ByteArray(requestName);
            ByteArray errMsgByteArray = new ByteArray(300);

            if (errMsg.iTelStrstr("Reason: SIP") > 0) {
                errMsg.getStrValueUptoSlashR("text=", errMsgByteArray, 300);
            }

            // Reason phrases override the SIP code in a fixed order, and the first match wins. The
            // concurrent-call phrase is also searched in requestName itself. A bare 403 becomes
            // case 1000 only when no phrase matched. For example, a 486 whose text contains "Call
            // Limit Exceeded" becomes 809 and shows CALL_LIMIT_EXCEED instead of BUSY.
            if (errMsgByteArray.toString().contains("Originating client not found")) {
                actualStatusCode = 404;
            } else if (errMsgByteArray.toString().contains("Service Unavailable")) {
                actualStatusCode = 1000;
            } else if (requestName.contains("crossed max allowed concurrent number of call") || errMsgByteArray.toString().contains("Call Limit Exceeded")) {
                actualStatusCode = 809;
            } else if (errMsgByteArray.toString().contains("Client  balance is Zero or Negative") || errMsgByteArray.toString().contains("Client Does not have sufficient balance to make call")) {
                actualStatusCode = 1003;
            } else if (errMsgByteArray.toString().contains("Client Does Not Have Rate For")) {
                actualStatusCode = 1001;
            } else if (statusCode == 403) {
                actualStatusCode = 1000;
            }

            Intent dialogIntent = new Intent();
            dialogIntent.setClass(service, DialogActivity.class);
            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Any code without its own case, such as 500, ends in the FORBIDDEN dialog.
            switch (actualStatusCode) {
                case 1000: // Error reason from the server
                    // Only this case passes the extracted reason text to the dialog as its
                    // message.
                    dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogType.ERROR_REASON);
                    dialogIntent.putExtra("KEY_DIALOG_MESSAGE", errMsgByteArray.toString());
                    service.startActivity(dialogIntent);
                    break;

                case 404: //Dialog invalid
                    dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogType.INVALID_NUMBER);
                    service.startActivity(dialogIntent);
                    break;

                case 480://Dialog temporarily not available
                    dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogType.TEMPORARILY_UNAVAILABLE);
                    service.startActivity(dialogIntent);
                    break;

                case 486://Dialog busy
                    dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogType.BUSY);
                    service.startActivity(dialogIntent);
                    break;

                case 408: //Dialog time out
                    dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogType.TIME_OUT);
                    service.startActivity(dialogIntent);
                    break;

                case 503: // Service Unavailable
                    dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogType.SERVICE_UNAVAILABLE);
                    service.startActivity(dialogIntent);
                    break;

                case 484: // incomplete number
                    dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogType.INCOMPLETE_ADDRESS);
                    service.startActivity(dialogIntent);
                    break;

                case 809: // crossed max allowed concurrent number of call
                    dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogType.CALL_LIMIT_EXCEED);
                    service.startActivity(dialogIntent);
                    break;

                case 1001: // Client Does Not have Rate For This Code
                    dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogType.DESTINATION_NOT_ALLOWED);
                    service.startActivity(dialogIntent);
                    break;

                case 1003: // Client Does Not have Sufficient Balance to make a call
                    dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogType.INSUFFICIENT_BALANCE);
                    service.startActivity(dialogIntent);
                    break;

                default: // Dialog forbidden
                    dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogType.FORBIDDEN);
                    service.startActivity(dialogIntent);
            }
        }
    }

    @Override
    public void showAlert(String msg) {
        // Shows msg in AlertDialogActivity with sendLogoutEvent false; showNoSimAlert below builds
        // the same intent but with a fixed string resource.
        Intent i = new Intent(service, AlertDialogActivity.class);
        i.putExtra("message", msg);
        i.putExtra("sendLogoutEvent", false);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(i);
    }

    @Override
    public void showNoSimAlert() {
        Intent i = new Intent(service, AlertDialogActivity.class);
        i.putExtra("message", Supplier.getString(R.string.you_are_not_allowed_to_use_this_app_without_a_sim_card));
        i.putExtra("sendLogoutEvent", false);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(i);
    }

    /**
     * Shows a summary only when CallSessionUtil.callType is PAID_CALL, the rate string is
     * non-empty and callDuration, in milliseconds, is positive; otherwise nothing is shown or
     * queued.
     */
    @Override
    public void showCallSummary(String callId, String callPackageIdParam, String callPackageTalktimeParam, String callRateParam, long callDuration, String callPulseParam, String callTaxParam) {
        Timber.i("updateCallPackageTalktimeRateDuration: talkTimeAtStart" + callPackageTalktimeParam + " rate " + callRateParam + " duration " + callDuration + " pulse " + callPulseParam);

        final Context context = service;

        Timber.i("callId " + callId + "\npackageId " + callPackageIdParam + " \ntalkTimeStart " + callPackageTalktimeParam + " \nrate " + callRateParam + " \nduration " + callDuration + "\ntaxt " + callTaxParam);

        Timber.i("currentCallType" + CallSessionUtil.callType + " CallSession rate " + callRateParam + " duration " + callDuration + " pulse " + callPulseParam + " tax " + callTaxParam);
        if (CallSessionUtil.callType == CallSessionUtil.CallType.PAID_CALL) {
            if (callRateParam.length() > 0 && callDuration > 0) {
                String title = context.getResources().getString(R.string.call_summary);

                String msg;
                StringBuilder builder = new StringBuilder();

                // the rounded rate is only shown; the cost below uses the raw rate
                String formattedRate = callRateParam;
                // The rate is rounded to two decimals with Locale.US, so the separator is always a
                // dot. If the rate can't be parsed, the raw string is shown instead. Pricing below
                // uses the unrounded value.
                try {
                    double ratePerMinute = Double.parseDouble(callRateParam);
                    formattedRate = String.format(Locale.US, "%.2f", ratePerMinute);
                } catch (Exception e) {
                }

                // The rate line appears only when there is no package id. Without it, the message
                // begins with the newline that is appended before the duration.
                if (callPackageIdParam == null || callPackageIdParam.length() == 0) {
                    msg = "Rate: " + formattedRate + " " + SIPProvider.currency + "/min";
                    builder.append(msg);
                }

                msg = "Call Duration: " + AppUtils.formatHoursMinutesSeconds(callDuration).toString();
                builder.append("\n").append(msg);

                String callInfo = "";

                if (callRateParam.length() != 0 || callDuration != 0 || (callPulseParam != null && callPulseParam.length() != 0)) {
                    Timber.i("CallSessioncallDuration " + callDuration + " callRate " + callRateParam + " pulse " + callPulseParam + " packageId " + callPackageIdParam + " tax " + callTaxParam);

                    // A package id that is non-empty after trimming means the call is charged to a
                    // package, so no cost or balance is computed.
                    if ((callPackageIdParam != null) && (callPackageIdParam.trim().length() > 0)) {

                        callInfo = "Call Cost: From Package";

                    } else {

                        String failedCallDuration, gracePeriod, firstInterval, incrementInterval;
                        // Defaults apply when the pulse doesn't split into exactly four fields: no
                        // failed-call or grace threshold, a 60-second first interval and 60-second
                        // increments, which is per-minute billing. If a field fails to parse, the
                        // fields before it keep their parsed values and the ones after it keep
                        // these defaults.
                        double failed_call_duration = 0, grace_period = 0, first_interval = 60, increment_interval = 60;

                        // pulse format: failed call duration / grace period / first interval / increment interval
                        String pulseArr[] = (callPulseParam == null ? "" : callPulseParam.trim()).split("/");

                        if (pulseArr.length == 4) {
                            failedCallDuration = pulseArr[0].trim();
                            gracePeriod = pulseArr[1].trim();
                            firstInterval = pulseArr[2].trim();
                            incrementInterval = pulseArr[3].trim();
                            try {
                                failed_call_duration = Double.parseDouble(failedCallDuration);
                                grace_period = Double.parseDouble(gracePeriod);
                                first_interval = Double.parseDouble(firstInterval);
                                increment_interval = Double.parseDouble(incrementInterval);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        Timber.i("CallSessionfailed_call_duration " + failed_call_duration);
                        Timber.i("CallSessiongrace_period " + grace_period);
                        Timber.i("CallSessionfirst_interval " + first_interval);
                        Timber.i("CallSessionincrement_interval " + increment_interval);


                        // Worked example with pulse "0/0/60/30" and callDuration 95000: 95 seconds
                        // passes both thresholds, so 60 is billed and 35 remain; ceil(35/30) is 2,
                        // adding 60, for 120 billed seconds.
                        double seconds = (callDuration / 1000.0d);
                        double originatingBilledDuration = 0d;

                        // A call no longer than either the failed-call duration or the grace
                        // period is billed nothing. Any longer call is charged the whole first
                        // interval even when it is shorter, so a 10-second call with a 60-second
                        // first interval bills 60.
                        if (!((seconds <= failed_call_duration) || (seconds <= grace_period))) {
                            originatingBilledDuration = first_interval;
                            seconds -= first_interval;
                        } else {
                            seconds = 0;
                        }

                        if (seconds > 0) {
                            double extraBilledDurationTemp = 0;
                            // With a zero increment interval, only the first interval is billed
                            // and the remainder adds nothing.
                            if (increment_interval != 0) {
                                // round the remaining seconds up to whole increment intervals
                                extraBilledDurationTemp = Math.ceil(seconds / increment_interval);
                            }
                            double extraBilledDuration = extraBilledDurationTemp * increment_interval;

                            originatingBilledDuration += extraBilledDuration;
                        }
                        Timber.i("CallSessionoriginatingBilledDuration " + originatingBilledDuration);


                        // A zero billed duration shows a cost of 0.00 and the stored balance
                        // string as it is.
                        if (originatingBilledDuration == 0) {
                            String balAfterCall = PreferenceDataManager.getBalance();
                            callInfo = "Call Cost: 0.00" + SIPProvider.currency + "\nBalance : " + balAfterCall + " " + SIPProvider.currency;
                        } else {
                            // Holds the billed duration in minutes, for example 120 seconds gives
                            // 2.0, which is multiplied below by the per-minute rate.
                            double cost_in_seconds = originatingBilledDuration / 60d;
                            double cost = 0.0;
                            double balAfterCall = 0.0;
                            double taxDouble = 0.0;
                            boolean isBalNumeric = false;

                            // isBalNumeric is set only when both the rate and the stored balance
                            // parse. If either fails, callInfo stays empty and the summary ends
                            // with a blank line.
                            try {
                                cost = Double.parseDouble(callRateParam);

                                balAfterCall = Double.parseDouble(PreferenceDataManager.getBalance());

                                isBalNumeric = true;

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                            // Tax arrives as a percentage: "15" becomes 0.15. For example, 2
                            // minutes at 0.50 costs 1.00 and becomes 1.15 with tax, so a balance
                            // of 10.00 is shown as 8.85. A tax that can't be parsed or isn't
                            // positive adds nothing.
                            if (callTaxParam != null && callTaxParam.length() > 0) {
                                try {
                                    taxDouble = Double.parseDouble(callTaxParam);
                                    taxDouble = taxDouble / 100;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (isBalNumeric) {
                                {
                                    double total = (cost_in_seconds * cost);
                                    if (taxDouble > 0) {
                                        total = total * (1 + taxDouble);
                                    }

                                    if (callPackageIdParam == null || callPackageIdParam.length() <= 0) {
                                        // Only the local figure for the dialog is reduced; the
                                        // stored balance preference is not written here.
                                        balAfterCall -= total;
                                    }

                                    Timber.i("CallSessionseconds <= first_interval cost " + total);
                                    Timber.i("CallSessionseconds <= first_interval remainig " + balAfterCall);

                                    try {
                                        callInfo = "Call Cost: " + String.format(Locale.US, "%.2f", total) + " " + SIPProvider.currency + "\nBalance : " + String.format(Locale.US, "%.2f", balAfterCall) + " " + SIPProvider.currency;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }

                // callInfo can still be empty here, for example when the balance was not numeric.
                builder.append("\n").append(callInfo);

                Intent i = new Intent(context, DialogActivity.class);
                i.putExtra("KEY_DIALOG_TITLE", title);
                i.putExtra("KEY_DIALOG_MESSAGE", builder.toString());
                i.putExtra("KEY_DIALOG_TYPE", DialogType.COMMON);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(i);

                // After the dialog is started, the same cost line and the call id are queued on
                // Executor through BackgroundDataTask.
                Executor.ex(new BackgroundDataTask(callInfo, callId, 5));
            }
        }
    }

    @Override
    public void storeRateDuringCall(String rate) {
        // The rate is only broadcast through the service under the key display_rate_during_call;
        // this class keeps no copy of it.
        service.sendCallBroadcast("display_rate_during_call", rate);
    }

    @Override
    public void showDisplayStatus(DisplayStatus status) {
        // Each known status is shown as its string resource through DialerService.updateStatus;
        // any other status triggers no update.
        switch (status) {
            case Registered:
                DialerService.updateStatus(service, Supplier.getString(R.string.registered));
                break;

            case Unregistered:
                DialerService.updateStatus(service, Supplier.getString(R.string.unregistered));
                break;

            case Registering:
                DialerService.updateStatus(service, Supplier.getString(R.string.registering));
                break;

            case InvalidCode:
                DialerService.updateStatus(service, Supplier.getString(R.string.invalid_code));
                break;

            case InvalidLogin:
                DialerService.updateStatus(service, Supplier.getString(R.string.invalid_login));
                break;

            case Restricted:
                DialerService.updateStatus(service, Supplier.getString(R.string.restricted));
                break;

            case SIM_Card_Needed:
                DialerService.updateStatus(service, Supplier.getString(R.string.no_sim_card));
                break;

            default:
        }
    }

    @Override
    public void updateRegistrationImage(boolean isSuccess) {
        Timber.i("updateRegistrationImage: " + isSuccess);

        // Listeners filtering on this action receive isSuccess under the update_registration_image
        // extra.
        Intent intent = new Intent("com.elvalio.dialer.dialpad_intent_filter");
        intent.putExtra("com.elvalio.itelmobiledialer.message.update_registration_image", isSuccess);
        MediaExtensionUtil.sendBroadcast(service, intent, intent);
    }
}
