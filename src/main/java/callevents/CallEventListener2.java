package callevents;

import com.elvalio.itelmobiledialer.signalling.data.DisplayStatus;

/**
 * The dialer's events that SIPProvider's listeners get: call failures, alerts, call summaries,
 * the rate during a call, the display status and the registration state. A listener overrides
 * those it shows; the others do nothing.
 */
public interface CallEventListener2 {

    default void showCallFailure(int statusCode, String requestName) {
    }

    default void showAlert(String msg) {
    }

    default void showNoSimAlert() {
    }

    default void showCallSummary(String callId, String callPackageIdParam, String callPackageTalktimeParam, String callRateParam, long callDuration, String callPulseParam, String callTaxParam) {
    }

    default void storeRateDuringCall(String rate) {
    }

    default void showDisplayStatus(DisplayStatus status) {
    }

    default void updateRegistrationImage(boolean isSuccess) {
    }
}
