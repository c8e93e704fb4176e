/*
 * Plays the incoming-call ringtone and vibration through one process-wide instance. ring() sets
 * the shared CallConstants.RUNNING flag and hands doRing to the Executor; doRing rechecks that
 * flag and the notification parameters for the given id, then starts a main-thread task that
 * replays the ringtone every second, and calls startVibration. stopRinging() stops the tone,
 * removes that task, cancels the vibrator and clears RUNNING, and ring() will not start again
 * until it has done so. doRing and stopRinging lock the same instance, so neither can run midway
 * through the other.
 */
package com.solnetro.base.callrtc;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsRinger;
import com.solnetro.base.apputil.values.CallConstants;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.CustomNotificationParam;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.AudioHelper;

import app.notification.NotificationParamsProvider;

import timber.log.Timber;

import app.helper.AppUtils;

public class Ringer extends AbsRinger {

    /**
     * Default Vibration pattern - Will get triggered when none of the patterns are configured.
     */
    private static final long[] patternDefault = new long[]{0, 200, 500, 500, 200};

    /**
     * Short Vibration pattern
     */
    private static final long[] patternShort = new long[]{0, 200, 500, 200, 500};

    /**
     * Long Vibration pattern
     */
    private static final long[] patternLong = new long[]{0, 500, 500, 500, 500};

    /**
     * Holds the singleton instance.
     */
    private static Ringer ringer = null;

    /**
     * This handler is used to repeatedly check and replay the ringtone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds reference to the ringtone used for ringing.
     */
    private Ringtone ringtone;
    /**
     * Holds reference to {@link Vibrator} instance.
     */
    private Vibrator vibrator;


    /**
     * Runs on the main looper once a second. It replays the ringtone if it has stopped and reposts
     * itself, but only while ringtone is non-null, so stopRinging nulling it or a failed lookup
     * ends the loop. If play throws, the catch logs the error and the task is not reposted.
     */
    private final Runnable timedTask = new Runnable() {
        @Override
        public void run() {
            try {
                Timber.d("running ringer");
                if (ringtone != null) {
                    if (!ringtone.isPlaying()) {
                        ringtone.play();
                    }
                    handler.postDelayed(timedTask, 1000);
                }
            } catch (Exception e) {
                Timber.d("ringer Exception: %s", e.getMessage());
            }
        }
    };

    /**
     * Constructor
     */
    private Ringer() {
        Timber.d("Ringer(): Ringer initialized");
    }

    /**
     * Returns singleton's object reference
     *
     * @return Ringer
     */
    public static Ringer getRinger() {
        // Return object reference
        synchronized (Ringer.class) {
            // Creation happens under the class lock, so concurrent first calls still share one
            // instance.
            if (ringer == null) {
                ringer = new Ringer();
            }
        }
        return ringer;
    }


    /** Runs doRing for the ring task (RtcTask kind 0) that ring() hands to the Executor. */
    static void runRing(Ringer ringer, String notifId) {
        ringer.doRing(notifId);
    }

    private synchronized void doRing(String notifId) {
        // ring() sets RUNNING before dispatching, so false here means stopRinging ran before this
        // task started, and nothing is played.
        if (!CallConstants.RUNNING) {
            return;
        }
        CustomNotificationParam context = NotificationParamsProvider.getParamsFor(notifId);
        if (!context.isCallSoundEnable) {
            return;
        }

        // The notification toggle counts as on when the preference has never been set.
        if (!PreferenceDataManager.quickGet("show_call_notification", true)) {
            return;
        }

        // stopRinging sets the mode back to 0, but only when no call is active.
        AudioHelper.setAudioMode(1);

        // Ring tone uri from the notification params
        Uri ringToneUri = Uri.parse(context.callRingTone);
        Timber.d("ring(): ringToneUri: %s", ringToneUri);
        // getRingtone returns null for a URI it cannot resolve; timedTask then does nothing and
        // does not repost.
        ringtone = RingtoneManager.getRingtone(AppContext.getAccess().getContext(), ringToneUri);
        // Looping needs API 28. Below that, only timedTask's one-second check restarts the tone,
        // so up to a second of silence can fall between plays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (ringtone != null) {
                RingtoneUtil.enableLooping(ringtone);
            }
        }

        // Play ring tone
        handler.post(timedTask);

        startVibration(notifId);
    }

    @Override
    public AbsRinger getStaticRinger() {
        return getRinger();
    }

    /**
     * Returns a long array to represent vibrator pattern
     *
     * @return long[]
     */
    public long[] getVibrationPattern(int type) {
        // Return vibration pattern
        Timber.d("getVibrationPattern called %s", type);
        // Maps callVibrationMode: 1 gives the default pattern, 2 short, 3 long, and any other
        // value falls back to default. Mode 0 never reaches here, because startVibration returns
        // first.
        if (type == 2) {
            return patternShort;
        } else if (type == 1) {
            return patternDefault;
        } else if (type == 3) {
            return patternLong;
        }
        return patternDefault;
    }

    @Override
    public void setContext(Context context) {

    }

    /**
     * Starts ringing
     */
    @Override
    public void ring(String id) {

        // A second ring while one is active is ignored. The flag is set on the calling thread
        // before the Executor runs doRing, so a quick repeat call is dropped too.
        if (CallConstants.RUNNING) {
            return;
        }
        Timber.d("ring %s", id);

        // Debug info
        Timber.d("ring - hasActiveCall: %s, SIPProvider.callState: %s", CallStates.hasActiveCall(), SIPProvider.W3);
        CallConstants.RUNNING = true;
        // doRing runs away from the caller's thread and posts playback to the main handler.
        Executor.ex(() -> doRing(id));
    }

    @Override
    public void startVibration(String notifId) {
        Timber.d("startVibration ++");
        // Vibrate phone
        Timber.d("isServiceRunningInForeground: %s", AppUtils.isDialerServiceForeground(AppContext.getAccess().getContext().getApplicationContext()));
        // Return if call notifications are disabled

        if (!PreferenceDataManager.quickGet("show_call_notification", true)) {
            return;
        }
        CustomNotificationParam context = NotificationParamsProvider.getParamsFor(notifId);
        if (!context.isCallSoundEnable) {
            return;
        }
        // Mode 0 means no vibration. The checks above repeat doRing's, so a direct call honours
        // the same settings.
        if (context.callVibrationMode == 0) {
            return;
        }

        // Kept in a field so stopRinging can cancel the repeating pattern.
        vibrator = (Vibrator) AppContext.getAccess().getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With patternDefault {0, 200, 500, 500, 200}, the motor waits 0 ms, vibrates 200,
            // pauses 500, vibrates 500 and pauses 200, then repeats from index 0 until cancelled.
            // The legacy call below repeats the same way.
            VibrationEffect vib = ApiCompat.createWaveformVibration(getVibrationPattern(context.callVibrationMode));
            vibrator.vibrate(vib);
        } else {
            // Trigger vibrator with pattern
            vibrator.vibrate(getVibrationPattern(context.callVibrationMode), 0);
        }
        Timber.d("startVibration --");
    }

    @Override
    public void stopRinging(boolean vibrateOnly) {
        Timber.e("stopRinging %s", vibrateOnly);
        // vibrateOnly is only logged; both stop methods do the same work.
        stopRinging();
    }

    /**
     * Stops ringing/vibrations
     */
    @Override
    public synchronized void stopRinging() {

        // Debug info
        Timber.d("stopRinging - hasActiveCall: %s, SIPProvider.callState: %s", CallStates.hasActiveCall(), SIPProvider.W3);

        // Nulling the field also keeps timedTask from reposting if it runs before its callbacks
        // are removed.
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }

        if (handler != null) {
            // Stops playing ringtone
            handler.removeCallbacks(timedTask);
        }

        // Audio mode is left alone during an active call, so ending the ring does not reset audio
        // for that call.
        if (!CallStates.hasActiveCall()) {
            // Deactivate audio module
            AudioHelper.setAudioMode(0);
        }

        /* Set flags */
        CallConstants.RUNNING = false;
        /* Stop vibrator */
        if (vibrator != null) vibrator.cancel();
    }

}
