/*
 * Plays DTMF tones of 150 ms through a ToneGenerator on the music stream at volume 60. The
 * generator is created lazily before each local tone. playTone wraps the tone, the value 9 and
 * this instance in a GroupCallDtmfRunnable and hands it to Executor.ex, while the static
 * playToneNow plays the tone on the calling thread. release frees the generator, and the next tone
 * creates a new one.
 */
package com.solnetro.base.callrtc;

import android.media.AudioManager;
import android.media.ToneGenerator;

import com.solnetro.base.callrtc.ui.GroupCallDtmfRunnable;
import com.solnetro.base.data.db.Executor;

public class DTMFTones {
    private ToneGenerator tones;
    private final static int TONE_DURATION_MS = 150;

    public static void playToneNow(DTMFTones dtmf, int tone) {
        dtmf.playToneLocal(tone);
    }

    private void ensureInitialized() {
        if (tones == null) {
            try {
                tones = new ToneGenerator(AudioManager.STREAM_MUSIC, 60);
            } catch (RuntimeException e) {
                // If construction fails the field stays null, so that tone is skipped silently and
                // creation is tried again on the next tone.
                tones = null;
            }
        }
    }

    public void playTone(int tone) {
        GroupCallDtmfRunnable callDtmfRunnable = new GroupCallDtmfRunnable(tone, 9, this);
        Executor.ex(callDtmfRunnable);
    }

    private void playToneLocal(int tone) {
        ensureInitialized();
        // Copying the field to a local means the null check and startTone use the same reference.
        ToneGenerator generator = tones;
        if (generator != null) {
            generator.startTone(tone, TONE_DURATION_MS);
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        release();
    }

    public void release() {
        ToneGenerator generator = tones;
        if (generator != null) {
            generator.release();

            // Clearing the field lets ensureInitialized build a fresh generator after a release.
            tones = null;
        }
    }
}
