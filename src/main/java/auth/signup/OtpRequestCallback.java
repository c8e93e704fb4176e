package auth.signup;

import com.huawei.agconnect.auth.VerifyCodeResult;

import kotlin.jvm.internal.Intrinsics;
import tasks.OnDoneListener;
import tasks.OnFailureListener2;

import timber.log.Timber;

/**
 * A separate instance is registered for success and for failure. Both report to the same
 * OtpListener.
 */
public final class OtpRequestCallback implements OnDoneListener, OnFailureListener2 {

    public final OtpListener listener;

    public OtpRequestCallback(OtpListener listener) {
        this.listener = listener;
    }

    // Called when the verification code request fails.
    @Override
    public void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        Timber.w(exception, "requestOTP");
        this.listener.onVerificationFailed(new ErrorResult(exception));
    }

    // Called when the verification code has been sent; logs the send interval and validity period.
    @Override
    public void onSuccess(Object tResult) {
        VerifyCodeResult result = (VerifyCodeResult) tResult;
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        // The send interval and validity period are only logged and are never passed to the
        // listener.
        Timber.i("requestOTP shortestInterval : %s validityPeriod : %s", new Object[]{result.getShortestInterval(), result.getValidityPeriod()});
        this.listener.onCodeSent();
    }
}
