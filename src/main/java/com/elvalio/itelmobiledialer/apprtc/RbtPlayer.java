/*
 * Loops a raw PCM asset as 8 kHz mono 16-bit audio on the voice-call stream. start spawns a thread
 * whose run loads the whole asset as little-endian samples, then writes one 160-sample frame every
 * 20 ms while the static playing flag is set. stop clears the flag, interrupts the thread and
 * joins it. The track is stopped and released when run ends.
 */
package com.elvalio.itelmobiledialer.apprtc;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import timber.log.Timber;

public final class RbtPlayer implements Runnable {
    /**
     * Static, so it is shared by every instance: stopping one player also ends the loop of any
     * other running player.
     */
    public static volatile boolean playing;
    public final AudioTrack audioTrack;
    public final Context context;
    public final String assetName;
    public Thread playerThread = null;
    public short[] rbtData;
    public int readPos = 0;
    public int dataLength = 0;
    /**
     * 160 samples at 8000 Hz is 20 ms of audio, matching the sleep in run.
     */
    public final short[] frameBuffer = new short[160];

    public RbtPlayer(Context context, String assetName){
        this.context = context;
        this.assetName = assetName;

        int sampleRate = 8000;
        int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int minInternalBufferSize =
                AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);


        // The internal buffer is twice the platform minimum for these settings.
        this.audioTrack = new AudioTrack(
                AudioManager.STREAM_VOICE_CALL,
                sampleRate, channelConfig,
                audioFormat, minInternalBufferSize * 2,
                AudioTrack.MODE_STREAM);

        Timber.tag("librtc_RBTPlayerThread").i("RBT Player initialized");
    }

    public final void start(){
        Timber.tag("librtc_RBTPlayerThread").i("RBT Player started");
        // Set before the alive check, so a call while already running still leaves it true.
        RbtPlayer.playing = true;
        if (playerThread != null && playerThread.isAlive()) {
            Timber.tag("librtc_RBTPlayerThread").e("RBT Player is already running. Please stop it first");
            return;
        }
        playerThread = new Thread(this);
        playerThread.start();
    }

    public final void stop(){
        Timber.tag("librtc_RBTPlayerThread").w("RBT Player stopped");
        RbtPlayer.playing = false;
        try {
            if (this.playerThread != null) {
                this.playerThread.interrupt();
                // join waits for run to finish, which includes stopping and releasing the track;
                // the interrupt cuts the current 20 ms sleep short.
                this.playerThread.join();
                this.playerThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void run() {

        try (InputStream stream= context.getAssets().open(assetName)) {
            int fileSize = stream.available();
            // We'll read the entire file into memory
            byte[] buffer = new byte[fileSize];
            stream.read(buffer);

            // An odd trailing byte is dropped: 16001 bytes give 8000 samples.
            short[] shorts = new short[buffer.length / 2];
            // Convert the little-endian 16-bit PCM bytes into samples
            ByteBuffer.wrap(buffer)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .asShortBuffer()
                    .get(shorts);

            this.rbtData = shorts;
            this.dataLength = this.rbtData.length;

        } catch (Exception e) {
            e.printStackTrace();
            // With rbtData null the loop below never runs, so the track is stopped and released at
            // once.
            this.rbtData = null;
        }
        Timber.tag("librtc_RBTPlayerThread").i("RBT data read.. Going to play rbt");
        while (RbtPlayer.playing && this.rbtData != null) {
            if(this.rbtData != null) {
                try {
                    // A frame is copied only when it fits inside the data. Otherwise the
                    // previous frame is written again.
                    if(this.readPos + frameBuffer.length <= this.dataLength) {
                        System.arraycopy(this.rbtData, this.readPos, this.frameBuffer, 0, frameBuffer.length);
                    }
                    // Wraps to 0 once less than a full frame remains. With 8100 samples, readPos
                    // 7840 moves to 8000. At 8000 no copy happens, so the previous frame repeats,
                    // and the next position is 0; the last 100 samples never play.
                    this.readPos = this.readPos < this.dataLength - frameBuffer.length ? this.readPos + frameBuffer.length : 0;
                    synchronized (this.audioTrack) {
                        this.audioTrack.write(this.frameBuffer, 0, this.frameBuffer.length);
                    }
                    // play starts the track after its first frame is queued and is skipped while
                    // it is already playing.
                    if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING)
                        audioTrack.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // An interrupt here is only printed; the loop ends on the next check of playing.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Timber.tag("librtc_RBTPlayerThread").i("RBT Playing finished");
        audioTrack.stop();
        audioTrack.release();

    }
}
