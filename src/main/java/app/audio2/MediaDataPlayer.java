/*
 * Runs a dedicated urgent-audio thread that feeds the shared AudioTrack of AudioDeviceManager.
 * While not paused, run takes frames from playBuffer and hands them to playSamples. playSamples
 * feeds the echo canceller with the same samples and writes them to the track; it can also save
 * them as little-endian PCM and keep copies in playedChunks. Writes are skipped on hold or while
 * the call state is INCOMING, and the thread sleeps 1 to 5 ms whenever the track or data is
 * missing. The constructor starts the thread, and getInstance builds a new player once the
 * previous thread has finished.
 */
package app.audio2;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;

import androidx.activity.result.k_2;

import app.call.counter.SessionCache;
import app.util7.AudioFrameShort;
import app.view.helper.ItemComparator;

import com.elvalio.itelmobiledialer.media.codec.WebRTCEchoCanceller;
import com.elvalio.itelmobiledialer.media.controller.audio.DeviceNotInitializedException;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;
import com.elvalio.itelmobiledialer.signalling.data.CallState;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.concurrent.ArrayBlockingQueue;

import timber.log.Timber;

public final class MediaDataPlayer extends Thread {
    /**
     * Replaced by getInstance whenever the current thread has ended, so callers may get a
     * different player later.
     */
    public static volatile MediaDataPlayer instance;
    public final AudioDeviceManager deviceManager;
    public final k_2 playBuffer;
    public final SIPProvider provider;
    /**
     * Static, so shared by every player instance; each element is a short array of exactly one
     * sampleSize.
     */
    public static final LinkedList playedChunks = new LinkedList();
    /**
     * Set true by run itself, so it stays false until the thread actually begins running.
     */
    public volatile boolean running = false;
    /**
     * Starts true, so run waits on this object's monitor until paused is cleared and the thread is
     * notified.
     */
    public volatile boolean paused = true;
    public File recordFile = null;
    public FileOutputStream recordStream = null;
    /**
     * Reused across frames for the PCM dump and reallocated whenever a frame's byte length, two
     * bytes per short, differs from its size.
     */
    public byte[] byteBuffer = new byte[160];
    /**
     * Splits samples into echo-canceller blocks and playedChunks; nothing in this class changes
     * it.
     */
    public CallConstants$AudioSampleRate sampleRate = CallConstants$AudioSampleRate.SAMPLE_RATE_8000;
    public String label = "";

    /**
     * Also checks isAlive, so a thread that has finished is replaced; the constructor starts the
     * new thread before it is published.
     */
    public static MediaDataPlayer getInstance(SIPProvider provider) {
        if (instance == null || !instance.isAlive()) {
            synchronized (MediaDataPlayer.class) {
                if (instance == null || !instance.isAlive()) {
                    instance = new MediaDataPlayer(provider);
                }
            }
        }
        return instance;
    }

    /**
     * gain is doubled before the 20·log10 conversion, so gain 3 gives 10^(6/20) ≈ 1.995. Results
     * outside the 16-bit range are clamped; others get +0.5 and are truncated toward zero, so 2.6
     * becomes 3 while -2.7 becomes -2.
     */
    public static void applyGain(short[] samples, int count, double gain) {
        final float factor = (float) Math.pow(10.0, gain * 2.0 / 20.0);
        for (int i = 0; i < count; ++i) {
            final float scaled = samples[i] * factor;
            if (scaled > 32767.0f) {
                samples[i] = Short.MAX_VALUE;
            } else if (scaled < -32768.0f) {
                samples[i] = Short.MIN_VALUE;
            } else {
                samples[i] = (short) (scaled + 0.5f);
            }
        }
    }

    public MediaDataPlayer(SIPProvider provider) {
        super("MediaDataPlayer");
        this.provider = provider;
        final AudioManager audioManager = (AudioManager) provider.context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.deviceManager = AudioDeviceManager.getInstance(provider.context);
        new ArrayBlockingQueue<>(100);
        SessionCache.getOrCreate(provider);
        // playBuffer is fully configured before start(), since run reads it from the new thread.
        k_2 playBuffer = new k_2();
        playBuffer.c = new short[2048];
        playBuffer.d = new ItemComparator(19);
        playBuffer.a_3 = 1;
        playBuffer.b = 0;
        this.playBuffer = playBuffer;
        // Starting the thread from the constructor means run can begin before getInstance stores
        // this object in instance.
        start();
        if (SIPProvider.settings.debugSettings.logPlayer) {
            Timber.i("player thread started");
        }
    }

    /**
     * Only sets the flag: the loop sees it before its next frame and then waits.
     */
    public final void pause() {
        if (paused) {
            return;
        }
        paused = true;
        if (SIPProvider.settings.debugSettings.logPlayer) {
            Timber.w("pause player called");
        }
    }

    /**
     * length is the number of shorts to play. An uninitialized track returns after a 1 ms sleep. A
     * track that is not yet playing has its frame dropped and is started at the end, so writing
     * begins with the next frame.
     */
    public final void playSamples(final short[] samples, final int length) throws DeviceNotInitializedException {
        final AudioTrack playTrack = this.deviceManager.playTrack;
        // 1 is AudioTrack.STATE_INITIALIZED.
        if (playTrack == null || playTrack.getState() != 1) {
            if (SIPProvider.settings.debugSettings.logPlayer) {
                Timber.e("player is not initialized.. returning");
            }
            try {
                Thread.sleep(1L);
            } catch (Exception e) {
            }
            return;
        }
        final AudioDeviceManager deviceManager = this.deviceManager;
        final AudioTrack playTrack2 = deviceManager.playTrack;
        // The field is read again since another thread may have replaced or released the track
        // after the first check.
        if (playTrack2 == null || playTrack2.getState() == 0) {
            throw new DeviceNotInitializedException("AudioTrack not initialized");
        }
        final AudioTrack playTrack3 = deviceManager.playTrack;
        if (playTrack3.getPlayState() == AudioTrack.PLAYSTATE_PLAYING
            && !SIPProvider.sendHoldFlag && SIPProvider.callState != CallState.INCOMING) {
            final long currentTimeMillis = System.currentTimeMillis();
            final WebRTCEchoCanceller echoCanceller = deviceManager.echoCanceller;
            if (echoCanceller != null) {
                // Feeds the canceller the same samples that go to the track, counted in blocks of
                // sampleSize shorts; AudioRecorder's cancelEchoDataPJ call uses the same
                // canceller.
                echoCanceller.feedPlayerDataPJ(samples, length / sampleRate.sampleSize());
            }
            // Writes lock on the track object itself, so they cannot interleave with other code
            // holding the same lock.
            synchronized (playTrack3) {
                playTrack3.write(samples, 0, length);
                if (SIPProvider.settings.debugSettings.logPlayer) {
                    Timber.i("audioTrack.write data size: %s", length);
                }
            }
            if (SIPProvider.settings.debugSettings.logPlayer) {
                Timber.i("decode data play time: %s", System.currentTimeMillis() - currentTimeMillis);
            }
            if (SIPProvider.settings.debugSettings.savePcm) {
                // Two bytes per short: a 160-sample frame needs 320 bytes, so the initial 160-byte
                // array is replaced on first use.
                if (this.byteBuffer.length != length << 1) {
                    this.byteBuffer = new byte[length << 1];
                }
                try {
                    if (this.recordStream != null) {
                        // Shorts are stored little-endian, so the file is raw 16-bit PCM.
                        ByteBuffer.wrap(this.byteBuffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(samples, 0, length);
                        this.recordStream.write(this.byteBuffer, 0, length << 1);
                        if (SIPProvider.settings.debugSettings.logPlayer) {
                            Timber.w("%s data written to file", this.byteBuffer.length);
                        }
                    }
                } catch (Exception e2) {
                    Timber.e(e2);
                }
            }
        } else {
            if (SIPProvider.settings.debugSettings.logPlayer) {
                Timber.e("Skipping data to play : audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING: %s\n SIPProvider.sendHoldFlag: %s\n SIPProvider.callState: %s", playTrack3.getPlayState() == AudioTrack.PLAYSTATE_PLAYING, SIPProvider.sendHoldFlag, SIPProvider.callState);
            }
            // An interrupt here becomes a RuntimeException that run's catch logs, so the loop
            // continues and the interrupt status is cleared.
            try {
                Thread.sleep(1L);
            } catch (InterruptedException e3) {
                throw new RuntimeException(e3);
            }
        }
        // Runs also for frames skipped above. Only whole blocks are copied: with length 330 and
        // sampleSize 160, offsets 0 and 160 are kept and the last 10 shorts are dropped.
        if (SIPProvider.collectPlayedAudio) {
            for (int offset = 0; offset <= length - sampleRate.sampleSize(); offset += sampleRate.sampleSize()) {
                final short[] chunk = new short[sampleRate.sampleSize()];
                System.arraycopy(samples, offset, chunk, 0, sampleRate.sampleSize());
                playedChunks.add(chunk);
            }
        }
        try {
            // Starts a track that is not yet playing.
            if (playTrack3.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                playTrack3.play();
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * The loop ends only when running turns false: on an interrupt while waiting, or during the 5
     * ms sleep. The PCM file is closed after the loop.
     */
    @Override
    public void run() {
        this.running = true;
        // setThreadPriority applies to the calling thread, so it must run here on the player
        // thread and not in the constructor.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        if (SIPProvider.settings.debugSettings.logPlayer) {
            Timber.i("run() player thread started");
        }
        if (SIPProvider.settings.debugSettings.savePcm) {
            try {
                final File parent = new File(this.provider.context.getExternalFilesDir((String) null), "/record");
                if (!parent.exists()) {
                    // mkdir creates only the last directory level; if the file cannot be opened,
                    // the exception is logged below and no dump is written.
                    parent.mkdir();
                }
                // Opened without append, so each run overwrites the previous dump.
                this.recordStream = new FileOutputStream(this.recordFile = new File(parent, "audio_played.raw"));
                if (SIPProvider.settings.debugSettings.logPlayer) {
                    Timber.e("pcm data will be saved to file: %s", this.recordFile.getAbsolutePath());
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        while (this.running) {
            // The unlocked check avoids taking the monitor on every frame; the inner loop rechecks
            // both flags under the lock so spurious wakeups do not resume play.
            if (this.paused) {
                synchronized (this) {
                    while (this.paused && this.running) {
                        try {
                            this.wait();
                        } catch (InterruptedException e2) {
                            e2.printStackTrace();
                            // An interrupt while waiting ends the thread rather than being
                            // retried.
                            this.running = false;
                        }
                    }
                }
                if (!this.running) {
                    break;
                }
            }
            final long currentTimeMillis = System.currentTimeMillis();
            final AudioTrack playTrack = this.deviceManager.playTrack;
            if (playTrack != null && playTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                AudioFrameShort frame = null;
                try {
                    // An exception from playBuffer is logged and then handled like a null frame.
                    frame = playBuffer.c();
                } catch (Exception ex) {
                    Timber.w(ex);
                }
                if (SIPProvider.settings.debugSettings.logPlayer) {
                    Timber.w("Data Popping time : %s iBuff : %s", System.currentTimeMillis() - currentTimeMillis, frame);
                }
                if (frame == null) {
                    if (SIPProvider.settings.debugSettings.logPlayer) {
                        Timber.w("No data to play. sleeping for one ms and continuing..");
                    }
                    try {
                        // An interrupt during this short sleep is only printed, so the thread
                        // keeps running; only the wait above and the 5 ms sleep below stop it.
                        Thread.sleep(1L);
                    } catch (InterruptedException e3) {
                        e3.printStackTrace();
                    }
                } else {
                    try {
                        playSamples(frame.samples, frame.length);
                    } catch (Exception ex2) {
                        Timber.w(ex2);
                    }
                }
            } else {
                if (SIPProvider.settings.debugSettings.logPlayer) {
                    Timber.w("player is not initialized.. Continuing...");
                }
                try {
                    Thread.sleep(5L);
                } catch (InterruptedException e4) {
                    // The loop ends, so the thread finishes and the next getInstance builds a new
                    // one.
                    this.running = false;
                }
            }
        }
        Timber.e("OUT OF WHILE");
        // The dump flag is read again at exit, so the file is closed only if the setting is still
        // on.
        if (SIPProvider.settings.debugSettings.savePcm) {
            try {
                if (this.recordStream != null) {
                    this.recordStream.flush();
                    this.recordStream.close();
                }
                if (SIPProvider.settings.debugSettings.logPlayer) {
                    Timber.e("pcm data saved to file!! %s", this.recordFile.getAbsolutePath());
                }
            } catch (Exception ex3) {
                Timber.e(ex3);
            }
        }
    }
}
