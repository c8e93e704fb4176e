/*
 * Groups static wrappers around platform calls that exist only from API 26 onward:
 * picture-in-picture parameters and actions, remote actions, low-latency audio tracks, vibration
 * effects and text auto-sizing. Each method passes its arguments to one framework call and keeps
 * no state or version checks, so callers must check the SDK level first; Ringer, for instance,
 * calls createWaveformVibration only under an Oreo check.
 */
package com.solnetro.base.callrtc;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;
import android.media.AudioTrack;
import android.os.VibrationEffect;
import android.util.Rational;
import android.util.TypedValue;
import android.widget.TextView;

import android.app.Activity;

import java.util.ArrayList;

public abstract class ApiCompat {

    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    // API 26.
    public static RemoteAction createRemoteAction(Icon icon, PendingIntent pi) {
        // The action gets an empty title and content description, so only the icon and intent
        // carry meaning.
        return new RemoteAction(icon, "", "", pi);
    }

    public static AudioTrack.Builder setLowLatencyMode(AudioTrack.Builder builder) {
        return builder.setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY);
    }

    public static VibrationEffect createDefaultVibration() {
        // A single 500 ms pulse at the device's default strength.
        return VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    // API 26. Waveform repeating from index 0.
    public static VibrationEffect createWaveformVibration(long[] timings) {
        return VibrationEffect.createWaveform(timings, 0);
    }

    public static void setPipAspectRatio(PictureInPictureParams.Builder builder,
                                  Rational ratio) {
        builder.setAspectRatio(ratio);
    }

    public static void setPipActions(PictureInPictureParams.Builder builder,
                              ArrayList actions) {
        // The list is expected to hold RemoteAction items, such as those built by
        // createRemoteAction.
        builder.setActions(actions);
    }

    public static void enableUniformAutoSize(TextView textView) {
        // Text auto-sizes from 1 to 17 dp in steps of 1.
        textView.setAutoSizeTextTypeUniformWithConfiguration(1, 17, 1, TypedValue.COMPLEX_UNIT_DIP);
    }

    public static void enterPipMode(Activity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }
}
