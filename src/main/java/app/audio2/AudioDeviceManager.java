/*
 * Owns the call's shared capture and playback devices: one AudioRecord, one AudioTrack, the WebRTC
 * echo canceller, and the platform audio effects bound to the recorder's session.
 * initializeDevices builds the recorder, retrying once with twice the minimum buffer. It then
 * attaches the effects, starts recording and calls initializePlayer, which puts the track on the
 * same session when the recorder is initialized. releaseDevices tears these down and nulls the
 * fields, so the next initializeDevices starts from scratch. A single process-wide instance is
 * reached through getInstance; recorder creation is guarded by the class lock, while the other
 * fields are written without it.
 */
package app.audio2;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.NoiseSuppressor;
import android.os.Build;

import app.util6.StackTraceLogger;

import com.elvalio.itelmobiledialer.media.codec.WebRTCEchoCanceller;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public final class AudioDeviceManager {
    /**
     * Set once by getInstance under the class lock; volatile so that the unlocked first null check
     * sees a fully built object.
     */
    public static volatile AudioDeviceManager instance;
    /**
     * Held weakly so the process-wide instance does not by itself keep the passed Context
     * reachable.
     */
    public final WeakReference contextRef;
    /**
     * Looked up through the application context; AudioRecorder also reads it for the speakerphone
     * state.
     */
    public final AudioManager audioManager; // android.media.AudioManager
    public WebRTCEchoCanceller echoCanceller; // com.elvalio.itelmobiledialer.media.codec.WebRTCEchoCanceller
    /**
     * Last rate passed to initializeDevices or initializePlayer; initializePlayer compares against
     * it to decide whether the track must be rebuilt.
     */
    public volatile CallConstants$AudioSampleRate sampleRate = CallConstants$AudioSampleRate.SAMPLE_RATE_8000;
    public AudioRecord recorder; // android.media.AudioRecord
    public AudioTrack playTrack; // android.media.AudioTrack
    /**
     * Read once at construction and used for both channels of every track this class builds.
     */
    public final float maxVolume = AudioTrack.getMaxVolume();
    /**
     * Session of the current recorder, 0 until the first recorder is built; initializePlayer
     * passes it to the AudioTrack only when the recorder is initialized.
     */
    public int audioSessionId = 0;
    public LoudnessEnhancer loudnessEnhancer; // android.media.audiofx.LoudnessEnhancer
    /**
     * The echo and noise effects are held here only so releaseEffects can free them before a new
     * session's effects are made.
     */
    private AudioEffect echoEffect;
    private AudioEffect noiseEffect;

    /**
     * Stores only the Context and the AudioManager; no device is opened until initializeDevices.
     */
    public AudioDeviceManager(Context context) {
        this.contextRef = new WeakReference(context);
        this.audioManager = (AudioManager)context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two first callers from both constructing. Only the first call's
     * Context is kept; later Contexts are ignored.
     */
    public static AudioDeviceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioDeviceManager.class) {
                if (instance == null) {
                    instance = new AudioDeviceManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Sets up capture, effects and playback for one sample rate. Any exception inside the try
     * block is logged and swallowed, so a caller learns of failure only by checking
     * isRecorderInitialized afterwards. An already initialized recorder is reused unchanged even
     * if it was built for a different rate, which is why AudioRecorder.setSampleRate calls
     * releaseDevices first.
     */
    public final void initializeDevices(CallConstants$AudioSampleRate audioSampleRate) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.contextRef == null) {
            throw new IllegalArgumentException("Context not initialized");
        }
        // Set before initializePlayer runs, so that call sees equal rates and only rebuilds a
        // missing or uninitialized track.
        this.sampleRate = audioSampleRate;
        // The previous canceller is released before a new one is fetched for the new rate.
        if (this.echoCanceller != null) {
            this.echoCanceller.release();
            this.echoCanceller = null;
        }

        Timber.i("initializeDevices called with: %s", audioSampleRate);

        // readSamples and playSamples both read this field, one to cancel echo and one to feed
        // played audio.
        this.echoCanceller = WebRTCEchoCanceller.getInstance(this.audioManager, audioSampleRate.value());

        try {
            // The check is repeated under the class lock so two callers do not both build a
            // recorder.
            if (this.recorder == null || this.recorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
                synchronized (AudioDeviceManager.class) {
                    if (this.recorder == null || this.recorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
                        // Minimum capture buffer in bytes for 16-bit mono at this rate; if the
                        // platform reports, say, 640, the first recorder gets 640 and the retry
                        // gets 1280.
                        int intValue = AudioRecord.getMinBufferSize(audioSampleRate.value(), AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                        Timber.i("AudioRecord Min buff size: %s", intValue);
                        if (this.recorder == null || this.recorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
                            // A recorder left in the uninitialized state is still released before
                            // being replaced, so its native resources are freed.
                            if (this.recorder != null) {
                                this.recorder.release();
                            }
                            // VOICE_COMMUNICATION is the capture source meant for voice calls.
                            this.recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, audioSampleRate.value(), AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, intValue);
                        }
                        // Retry with a doubled buffer if the first attempt failed
                        if (this.recorder == null || this.recorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
                            if (this.recorder != null) {
                                this.recorder.release();
                            }
                            this.recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, audioSampleRate.value(), AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, intValue * 2);
                        }
                        // This session id ties the effects below and the player's AudioTrack to
                        // this recorder.
                        this.audioSessionId = this.recorder.getAudioSessionId();
                        // Effects from an earlier recorder are released first so none stay bound
                        // to a stale session; the loudness enhancer is cleared too, so the one
                        // built below is always new.
                        releaseEffects();
                        // create can still return null where the effect cannot be made, hence the
                        // null check before enabling.
                        if (AcousticEchoCanceler.isAvailable()) {
                            AudioEffect create = AcousticEchoCanceler.create(this.recorder.getAudioSessionId());
                            this.echoEffect = create;
                            // The effect objects are kept so they can be released. An effect is
                            // only enabled when it is not already on.
                            if (create != null && !create.getEnabled()) {
                                create.setEnabled(true);
                            }
                        } else if (SIPProvider.verboseLog) {
                            Timber.e("AcousticEchoCanceler or AEC is not available for Manufacturer: " + Build.MANUFACTURER + " Model: " + Build.MODEL + " Device: " + Build.DEVICE);
                        }
                        // Same pattern as the echo effect, except that nothing is logged when the
                        // suppressor is missing.
                        if (NoiseSuppressor.isAvailable()) {
                            AudioEffect create2 = NoiseSuppressor.create(this.recorder.getAudioSessionId());
                            this.noiseEffect = create2;
                            if (create2 != null && !create2.getEnabled()) {
                                create2.setEnabled(true);
                            }
                        }

                        // The LoudnessEnhancer constructor can throw when the effect cannot be
                        // made; the failure is ignored and leaves the field null.
                        try {
                            this.loudnessEnhancer = new LoudnessEnhancer(this.recorder.getAudioSessionId());
                        } catch (Exception e){}

                        // The target gain is in millibels, so 90 means 0.9 dB, and it is set only
                        // when the effect was not already enabled. The error log runs both when
                        // the effect is missing and when it was already on.
                        if (this.loudnessEnhancer != null && !this.loudnessEnhancer.getEnabled()) {
                            this.loudnessEnhancer.setEnabled(true);
                            this.loudnessEnhancer.setTargetGain(90);
                        }
                        else {
                            Timber.e("LoudnessEnhancer or LE is not available for Manufacturer: " + Build.MANUFACTURER + " Model: " + Build.MODEL + " Device: " + Build.DEVICE);
                        }


                        if (SIPProvider.verboseLog) {
                            Timber.i("initializeRecorder: Recorder initialized ");
                        }
                    }
                }
            }
            // Runs on every call, also when an existing recorder was reused, so recording is
            // started and the player checked each time.
            Timber.w("AudioRecord initialization time: %s and State: %s", System.currentTimeMillis() - currentTimeMillis, this.recorder.getState());
            this.recorder.startRecording();
            // The player is set up only after recording starts; an exception from startRecording
            // skips it.
            initializePlayer(audioSampleRate);
            Timber.w("Device initialization time: %s", System.currentTimeMillis() - currentTimeMillis);
        } catch (Exception e2) {
            Timber.e(e2);
        }
    }


    /**
     * Rebuilds the AudioTrack only when none exists, the current one is uninitialized, or the rate
     * changed; otherwise the call only logs. Exceptions are logged as warnings and not rethrown.
     */
    public final void initializePlayer(CallConstants$AudioSampleRate audioSampleRate) {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            if (SIPProvider.verboseLog) {
                Timber.i("initializeRecorder: Recorder started ");
            }
            if (this.playTrack == null || this.playTrack.getState() == AudioTrack.STATE_UNINITIALIZED || audioSampleRate != this.sampleRate) {
                this.sampleRate = audioSampleRate;
                try {
                    // A failing release is only printed, so a broken old track cannot stop a new
                    // one being built.
                    if (this.playTrack != null) {
                        this.playTrack.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Timber.w("Initializing AudioTrack");
                // The track uses the minimum output buffer with no margin and no retry, unlike the
                // recorder.
                int intValue = AudioTrack.getMinBufferSize(audioSampleRate.value(), AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                Timber.i("AudioTrack Min buff size: %s", intValue);
                // Without an initialized recorder there is no session to share, so the track gets
                // a session of its own from the platform.
                if (isRecorderInitialized()) {
                    // Share the recorder's session so the effects apply to playback too
                    this.playTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, audioSampleRate.value(), AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, intValue, AudioTrack.MODE_STREAM, this.audioSessionId);
                }
                else {
                    this.playTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, audioSampleRate.value(), AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, intValue, AudioTrack.MODE_STREAM);
                }
                this.playTrack.setStereoVolume(this.maxVolume, this.maxVolume);
                this.playTrack.setVolume(this.maxVolume);
                Timber.i("initializePlayer: player initialized ");
                Timber.w("AudioTrack initialization time: %s", System.currentTimeMillis() - currentTimeMillis);
            }
        } catch (Exception e2) {
            Timber.w(e2);
        }
    }


    /**
     * A null recorder counts as not initialized, so this is safe to call before any setup or after
     * releaseDevices.
     */
    public final boolean isRecorderInitialized() {
        return this.recorder != null && this.recorder.getState() == AudioRecord.STATE_INITIALIZED;
    }

    /**
     * Releases in the order recorder, track, canceller, effects. All four steps share one try
     * block, so an exception in an earlier release skips the later ones and leaves their fields
     * set.
     */
    public final void releaseDevices() {

        StackTraceLogger.logStackTrace();

        long currentTimeMillis = System.currentTimeMillis();
        try {
            Timber.w("releasing devices ");
            if (this.recorder != null) {
                this.recorder.release();
                // The field is nulled so isRecorderInitialized reports false and the next
                // initializeDevices builds a fresh recorder.
                this.recorder = null;
                Timber.w("released audioRecord ");
            }
            if (this.playTrack != null) {
                this.playTrack.release();
                this.playTrack = null;
                Timber.w("released audioTrack ");
            }
            if (this.echoCanceller != null) {
                this.echoCanceller.release();
                this.echoCanceller = null;
                Timber.w("released echoCanceller ");
            }
            // Effects are released after the recorder whose session they were attached to.
            releaseEffects();
        } catch (Exception e) {
            Timber.e(e);
        }
        Timber.w("Device releasing time: %s", System.currentTimeMillis() - currentTimeMillis);
    }

    /**
     * Releases the kept echo, noise and loudness effects; initializeDevices makes new ones for
     * the new recorder's session.
     */
    private void releaseEffects() {
        if (this.echoEffect != null) {
            this.echoEffect.release();
            this.echoEffect = null;
        }
        if (this.noiseEffect != null) {
            this.noiseEffect.release();
            this.noiseEffect = null;
        }
        // The loudness enhancer is a public field, yet it is freed here together with the two
        // private effects.
        if (this.loudnessEnhancer != null) {
            this.loudnessEnhancer.release();
            this.loudnessEnhancer = null;
        }
    }

}
