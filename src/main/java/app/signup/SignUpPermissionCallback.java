/*
 * Drives the sequence of permission requests at signup, with mode choosing the step. Callers of
 * the five-argument constructor pass mode 0 or 1. Mode 0 requests microphone permission and hands
 * over to a mode 1 callback, and mode 1 requests phone permission and hands over to
 * FallbackPermissionCallback, which opens signup. The four-argument constructor always uses mode
 * 2, which sets permissionStatus[0] to TRUE and rebinds the item view. Grant and refusal take the
 * same path in every mode, so a refusal never halts the chain.
 */
package app.signup;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners2.MicrophonePermission;
import app.listeners2.PermissionCallback;
import app.listeners2.PhonePermission;
import app.ui.binding.PackItemBaseBinding;

public final class SignUpPermissionCallback implements PermissionCallback {
    public final int mode;
    public final Object owner;
    public final Object target;
    public final Context tempContext;
    public final Object extra;

    /**
     * Only modes 0 and 1 suit this constructor. Any other value reaches the default branches,
     * which cast target to Boolean[] and extra to a binding, neither of which this constructor
     * supplies.
     */
    public SignUpPermissionCallback(SignupVerifier owner, Context tempContext, AppCompatActivity target, SignupVerifier extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.tempContext = tempContext;
        this.target = target;
        this.extra = extra;
    }

    public SignUpPermissionCallback(ContactPermissionCallback owner, Boolean[] target, Context tempContext, PackItemBaseBinding extra) {
        this.mode = 2;
        this.owner = owner;
        this.target = target;
        this.tempContext = tempContext;
        this.extra = extra;
    }

    @Override
    public final void onPermissionGranted() {
        Context context = this.tempContext;
        switch (this.mode) {
            case 0: {
                SignupVerifier verifier = (SignupVerifier) this.owner;
                AppCompatActivity activity = (AppCompatActivity) this.target;
                SignupVerifier nextVerifier = (SignupVerifier) this.extra;
                // The next callback carries the same verifier, activity and context forward, so
                // each step runs against the same activity.
                MicrophonePermission.of(context).requestPermission(activity, new SignUpPermissionCallback(verifier, context, activity, nextVerifier, 1));
                return;
            }
            case 1: {
                SignupVerifier verifier = (SignupVerifier) this.owner;
                AppCompatActivity activity = (AppCompatActivity) this.target;
                SignupVerifier nextVerifier = (SignupVerifier) this.extra;
                PhonePermission.of(context).requestPermission(activity, new FallbackPermissionCallback(verifier, context, nextVerifier));
                return;
            }
            default: {
                ((Boolean[]) this.target)[0] = Boolean.TRUE;
                SignupVerifier.bindPermissionView(context, (PackItemBaseBinding) this.extra);
                return;
            }
        }
    }

    @Override
    public final void onPermissionRejected() {
        Context context = this.tempContext;
        switch (this.mode) {
            case 0: {
                SignupVerifier verifier = (SignupVerifier) this.owner;
                AppCompatActivity activity = (AppCompatActivity) this.target;
                SignupVerifier nextVerifier = (SignupVerifier) this.extra;
                MicrophonePermission.of(context).requestPermission(activity, new SignUpPermissionCallback(verifier, context, activity, nextVerifier, 1));
                return;
            }
            case 1: {
                SignupVerifier verifier = (SignupVerifier) this.owner;
                AppCompatActivity activity = (AppCompatActivity) this.target;
                SignupVerifier nextVerifier = (SignupVerifier) this.extra;
                PhonePermission.of(context).requestPermission(activity, new FallbackPermissionCallback(verifier, context, nextVerifier));
                return;
            }
            default: {
                ((Boolean[]) this.target)[0] = Boolean.TRUE;
                SignupVerifier.bindPermissionView(context, (PackItemBaseBinding) this.extra);
                return;
            }
        }
    }
}
