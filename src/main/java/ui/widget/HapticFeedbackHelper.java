/*
 * Gives a short vibration when the system haptic-feedback setting is on and the app holds the
 * vibrate permission. initialize reads the permission and the setting and registers a content
 * observer on that setting. vibrateIfReady then checks both and throttles repeated calls. The
 * observer is unregistered when the host activity is destroyed.
 */
package ui.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import observer.ContentChangeObserver;

public final class HapticFeedbackHelper {

    public final Context context;

    public final ContentChangeObserver settingsObserver;

    public boolean hapticEnabled;

    public Vibrator vibrator;

    public long lastVibrateTime;

    public HapticFeedbackHelper(FragmentActivity activity) {
        context = activity;
        settingsObserver = new ContentChangeObserver(this, null, 5);
        // Unregistering on ON_DESTROY ties the observer's lifetime to the activity's lifecycle.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                context.getContentResolver().unregisterContentObserver(settingsObserver);
            }
        });
    }

    /**
     * Safe to call again: vibrator stays null without the permission, and a missing setting reads
     * as 0, meaning off.
     */
    public final void initialize() {
        if (context.getPackageManager().checkPermission(Manifest.permission.VIBRATE, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {

            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }

        hapticEnabled = Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;

        Uri uri = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
        // Any earlier registration is dropped first; false leaves out changes under child URIs.
        context.getContentResolver().unregisterContentObserver(settingsObserver);
        context.getContentResolver().registerContentObserver(uri, false, settingsObserver);
    }

    public final void vibrateIfReady() {
        if (vibrator != null && hapticEnabled) {
            long now = SystemClock.uptimeMillis();
            // Calls closer than 125 ms apart are dropped without updating lastVibrateTime: after a
            // vibration at 1000, a call at 1100 is skipped and one at 1125 vibrates.
            if (now - lastVibrateTime >= 125) {
                vibrator.vibrate(50);
                lastVibrateTime = now;
            }
        }
    }
}
