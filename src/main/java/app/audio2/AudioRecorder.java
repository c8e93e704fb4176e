/*
 * Wraps the shared AudioDeviceManager as the capture side of a call. readSamples initializes the
 * devices lazily, makes sure the recorder is recording and fills the caller's array. When the
 * speakerphone is on or echo cancelling is forced, it also runs the samples through the WebRTC
 * echo canceller. setSampleRate rebuilds every device when the rate changes, and stopRecorder
 * stops the recorder and the shared playback track without releasing them. readSamples and
 * setSampleRate are synchronized on the instance, so a rate change never runs in the middle of a
 * read.
 */
package app.audio2;

import android.media.AudioRecord;
import android.media.AudioTrack;

import com.elvalio.itelmobiledialer.media.controller.audio.DeviceNotInitializedException;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;

import timber.log.Timber;

public final class AudioRecorder {
    public volatile static AudioRecorder instance;
    /**
     * Starts at SAMPLE_RATE_8000 as set in getInstance and changes only through setSampleRate.
     */
    public volatile CallConstants$AudioSampleRate sampleRate;
    public AudioDeviceManager deviceManager;

    /**
     * Only the first call's provider is used, and its context builds the AudioDeviceManager. The
     * fields are filled before the volatile write to instance, so other threads never see a
     * half-set recorder.
     */
    public static AudioRecorder getInstance(final SIPProvider provider) {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    AudioRecorder recorder = new AudioRecorder();
                    recorder.sampleRate = CallConstants$AudioSampleRate.SAMPLE_RATE_8000;
                    recorder.deviceManager = AudioDeviceManager.getInstance(provider.context);
                    instance = recorder;
                }
            }
        }
        return instance;
    }

    /**
     * samplesRead is the number of shorts wanted; the count the read returns is only logged. The
     * echo canceller is always given samplesRead / sampleSize blocks, e.g. 320 shorts with a
     * sampleSize of 160 gives 2 blocks.
     */
    public final synchronized void readSamples(short[] samples, int samplesRead) throws DeviceNotInitializedException {
        if (!deviceManager.isRecorderInitialized()) {
            if (SIPProvider.settings.debugSettings.logRecorder) {
                Timber.e("Recorder is not initialized.. going to initialize devices : %s", sampleRate);
            }
            // initializeDevices swallows its own failures, so the state check right after it is
            // what turns a failed setup into DeviceNotInitializedException.
            deviceManager.initializeDevices(sampleRate);
        }
        long tStart = System.currentTimeMillis();
        AudioDeviceManager adm = deviceManager;
        AudioRecord recorder = adm.recorder;
        // 0 is AudioRecord.STATE_UNINITIALIZED.
        if (recorder == null || recorder.getState() == 0) {
            throw new DeviceNotInitializedException("AudioRecord not initialized");
        }
        // Covers a recorder stopped by stopRecorder: the next read restarts it instead of failing.
        if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            recorder.startRecording();
        }
        int readBytes = adm.recorder.read(samples, 0, samplesRead);
        if (SIPProvider.settings.debugSettings.logRecorder) {
            Timber.i("read: data read: %s time: %s", readBytes, System.currentTimeMillis() - tStart);
        }
        if (deviceManager.audioManager.isSpeakerphoneOn() || SIPProvider.settings.forceEchoCancel) {
            deviceManager.echoCanceller.cancelEchoDataPJ(samples, samplesRead / sampleRate.sampleSize());
        }
    }

    /**
     * Passing the current rate does nothing. Devices are fully released before being rebuilt,
     * because initializeDevices would otherwise keep a recorder built for the old rate.
     */
    public final synchronized void setSampleRate(CallConstants$AudioSampleRate audioSampleRate) {
        if (sampleRate != audioSampleRate) {
            if (SIPProvider.settings.debugSettings.logRecorder) {
                Timber.w("setSampleRate: with %s ", audioSampleRate);
            }
            deviceManager.releaseDevices();
            deviceManager.initializeDevices(audioSampleRate);
            sampleRate = audioSampleRate;
        }
    }

    /**
     * Stops but never releases, so the recorder and track keep their resources and readSamples and
     * initializePlayer can reuse them.
     */
    public final void stopRecorder() {

        if (deviceManager.isRecorderInitialized()) {
            AudioDeviceManager adm = deviceManager;
            long currentTimeMillis = System.currentTimeMillis();
            try {
                Timber.w("stopping devices ");
                if (adm.isRecorderInitialized()) {
                    adm.recorder.stop();
                    Timber.w("stopped audioRecord ");
                }
                AudioTrack playTrack = adm.playTrack;
                // 1 is AudioTrack.STATE_INITIALIZED. pause and flush come before stop so queued
                // audio is discarded instead of played out.
                if (playTrack != null && playTrack.getState() == 1) {
                    adm.playTrack.pause();
                    adm.playTrack.flush();
                    adm.playTrack.stop();
                    Timber.w("stopped audioTrack ");
                }
            } catch (Exception e) {
                Timber.e(e);
            }
            Timber.w("Device stopping time: %s", System.currentTimeMillis() - currentTimeMillis);
            if (SIPProvider.settings.debugSettings.logRecorder) {
                Timber.i("stopRecorder: Recorder stopped ");
            }
        }
    }
}
