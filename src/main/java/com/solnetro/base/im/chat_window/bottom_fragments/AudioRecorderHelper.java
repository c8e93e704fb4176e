/*
 * Records mono 16-bit audio from the microphone, encodes it to MP3 with AndroidLame on a
 * background executor thread, and hands the finished file to the chat. startRecording builds the
 * AudioRecord, starts runRecordingLoop on the Executor and runs a ten-minute CountDownTimer whose
 * ticks post the elapsed time and peak amplitude to the AudioTimerListener through the handler.
 * cancelRecodring, getRecordingPath and sendAudio all end in stopRecording. stopRecording halts
 * the recorder, drains the encoder into the file under the same lock the loop writes under, and
 * lets onRecordComplete keep or delete the file. keepRecording and maxAmplitude are volatile
 * because the loop thread and the other threads read and write them.
 */
package com.solnetro.base.im.chat_window.bottom_fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alaap.app.R;
import com.naman14.androidlame.AndroidLame;
import com.naman14.androidlame.LameBuilder;
import com.solnetro.base.apputil.chat.media.ChatMediaUtil;
import com.solnetro.base.apputil.utils.AppUtil;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.util.Toaster;
import com.elvalio.itelmobiledialer.util.ChatRefresher;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Helper class to record user audio.
 */
public class AudioRecorderHelper {
    /**
     * Floor for the AudioRecord buffer size; startRecording asks for eight times the platform
     * minimum but never less than this.
     */
    private static final int AUDIO_RECORD_MIN_BUF = 3840;
    private final Context context;
    /**
     * Set by cancelRecodring so that a later runSendAudio returns without sending; cleared when a
     * recording starts and by getRecordingPath.
     */
    boolean isCancelled = false;
    AudioRecord audioRecord;
    AudioManager audioManager;
    int sampleRate;
    /**
     * Loop condition of runRecordingLoop, cleared from other threads; the loop ends after its
     * current read.
     */
    volatile boolean keepRecording = false;
    /**
     * Peak sample since the last timer tick; the recording thread raises it, and each tick reports
     * it to the listener and resets it to 0.
     */
    volatile int maxAmplitude = 0;
    /**
     * Opened by the recording thread and flushed and closed by stopRecording; encoder writes and
     * the final flush share the lock on this.
     */
    FileOutputStream fileOutputStream = null;
    AndroidLame androidLame;
    /**
     * True while no recording runs. It is cleared by startRecording once the recorder has started.
     */
    private boolean isStoppedRecording = true;
    private final MediaRecorder mRecorder = null;
    /**
     * Current MP3 file, created on the recording thread at the start of runRecordingLoop, so it is
     * set only after startRecording has returned.
     */
    private File mAudioFile = null;
    private CountDownTimer timer = null;
    private Handler handler;
    /**
     * Path of the last non-empty finished recording as set by onRecordComplete, or "" when that
     * recording was empty.
     */
    private String audioPath = "";
    private final AudioTimerListener audioTimerListener;

    public AudioRecorderHelper(Context context, AudioTimerListener audioTimerListener) {
        Timber.d("called...");
        this.context = context;
        this.audioTimerListener = audioTimerListener;
        // The no-argument Handler binds to the calling thread's Looper, so the timer's posts run
        // on that thread; the helper must be built on a thread that has a Looper.
        handler = new Handler();
    }

    private void alert(String msg, String title) {
        if (context == null) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setMessage(msg);
        alertDialog.setTitle(title);
        alertDialog.setNeutralButton(R.string.ok, null);

        Timber.d("Showing alert dialog: %s", msg);
        alertDialog.create().show();
    }

    /**
     * The name comes from the current time to the second; the directory and the File come from
     * ProfilePicUploadDownloadHelper.getVoiceRecordDirectory.
     */
    private File createAudioFile() {
        // Create an audio file name
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH))
                .format(new Date());
        String imageFileName = "RECORDING_" + timeStamp + ".mp3";

        Timber.d("file created: %s", imageFileName);
        return ProfilePicUploadDownloadHelper.getVoiceRecordDirectory(imageFileName);
    }

    public static int random() {
        // Math.random is in [0, 1), so the result is a non-negative int below Integer.MAX_VALUE;
        // prepareWAVFile uses it as a temp-name suffix.
        return (int) (Math.random() * Integer.MAX_VALUE);
    }

    /**
     * Order matters: cancel the timer, clear keepRecording so the loop stops, stop and release the
     * recorder, give up audio focus, then flush and close the file, then onRecordComplete. Any
     * exception is only logged, and the remaining steps are skipped.
     */
    private void stopRecording() {
        Timber.d("Stop recording isStoppedRecording: %s", isStoppedRecording);
        try {

            if (timer != null)
                timer.cancel();

            isStoppedRecording = true;
            AppUtil.vibrate(context, 250);
            keepRecording = false;

            audioRecord.stop();
            audioRecord.release();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.abandonAudioFocus(null);
            }

            Timber.i("Audio File Recording: stopped ");

            // The loop encodes and writes under this same lock and re-checks keepRecording inside
            // it, so once the flush and close here have run, no frame is written to the closed
            // stream.
            synchronized (this) {
                if (fileOutputStream != null) {
                    if (androidLame != null) {
                        // Output the encoder still holds is drained into tail and written before
                        // the close; without this the end of the audio would be missing from the
                        // file.
                        byte[] tail = new byte[7200];
                        int flushResult = androidLame.flush(tail);
                        if (flushResult > 0)
                            fileOutputStream.write(tail, 0, flushResult);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    Timber.i("Audio File Recording: File LENGTH = %s", mAudioFile.length());
                }
                if (androidLame != null) {
                    androidLame.close();
                    androidLame = null;
                }
            }

            // Runs even when nothing was written, so an empty file is removed there.
            onRecordComplete(mAudioFile.getAbsolutePath());

            Timber.d("Recording Stopped");
        } catch (Exception e) {
            e.printStackTrace();

            Timber.e( "stopRecording failed: %s", e.getMessage());
        }
    }

    /**
     * An empty result is deleted and audioPath is reset to "".
     */
    private void onRecordComplete(String recorderPath) {
        File audioFile = new File(recorderPath);

        // A missing file also counts as empty, because File.length returns 0 for it.
        if (audioFile.length() <= 0) {
            Toaster.toast(context.getString(R.string.can_not_send_empty_file), true);
            Timber.w("Can not send empty file.");

            if (mAudioFile != null && mAudioFile.exists()) {
                mAudioFile.delete();
            }

            this.audioPath = "";
            return;
        }
        this.audioPath = recorderPath;
    }

    /**
     * Renames the raw PCM file to a temp name, writes a 44-byte RIFF/WAVE header for 16-bit mono
     * PCM at sampleRate under the original name, copies the raw data behind the header, then
     * deletes the temp file.
     */
    private void prepareWAVFile(File audiofile) {
        Timber.i("Audio File Recording: writing headers");
        try {

            File fileWithoutHeader = new File(audiofile.getAbsolutePath() + "_temp_" + AudioRecorderHelper.random());
            File fileWithHeader = new File(audiofile.getAbsolutePath());
            audiofile.renameTo(fileWithoutHeader);


            long longSampleRate = sampleRate;
            int channels = 1;
            // Bytes per second for 16-bit mono; at 48000 Hz that is 16 × 48000 × 1 / 8 = 96000.
            long byteRate = 16 * longSampleRate * channels / 8;

            long totalDataLenWithoutHeader = fileWithoutHeader.length();
            int totalDataLen = (int) (totalDataLenWithoutHeader * 16 * channels / 8 + 36);

            FileOutputStream fileOutputStream = new FileOutputStream(fileWithHeader);
            BufferedOutputStream out = new BufferedOutputStream(fileOutputStream);
            DataOutputStream wavOut = new DataOutputStream(out);

            wavOut.writeBytes("RIFF"); // chunk id
            wavOut.write(intToByteArray(totalDataLen), 0, 4); // chunk size
            wavOut.writeBytes("WAVE"); // format
            wavOut.writeBytes("fmt "); // subchunk 1 id
            wavOut.write(intToByteArray(16), 0, 4); // subchunk 1 size
            wavOut.write(shortToByteArray((short) 1), 0, 2); // audio format // pcm
            // (1)
            wavOut.write(shortToByteArray((short) channels), 0, 2); // number of channels
            wavOut.write(intToByteArray(sampleRate), 0, 4); // sample rate
            wavOut.write(intToByteArray((int) byteRate), 0, 4); // byte rate
            wavOut.write(shortToByteArray((short) (channels * 16 / 8)), 0, 2); // block align
            wavOut.write(shortToByteArray((short) 16), 0, 2); // bits per sample
            wavOut.writeBytes("data"); // subchunk 2 id
            wavOut.write(intToByteArray((int) totalDataLenWithoutHeader), 0, 4); // subchunk 2 size

            int read;
            byte[] fileBytes = new byte[1024];

            FileInputStream fis = new FileInputStream(fileWithoutHeader);
            while ((read = fis.read(fileBytes)) > 0) {
                wavOut.write(fileBytes, 0, read);
            }
            fis.close();

            wavOut.flush();
            wavOut.close();

            fileWithoutHeader.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Little-endian, lowest byte first, as WAV header fields are stored; 44100 (0xAC44) becomes
     * {0x44, 0xAC, 0, 0}.
     */
    private static byte[] intToByteArray(int data) {
        return new byte[]{(byte) (data & 0xff), (byte) ((data >> 8) & 0xff), (byte) ((data >> 16) & 0xff),
                (byte) ((data >> 24) & 0xff)};
    }

    /**
     * Little-endian two-byte form; 16 becomes {16, 0}.
     */
    public static byte[] shortToByteArray(short data) {
        return new byte[]{(byte) (data & 0xff), (byte) ((data >>> 8) & 0xff)};
    }

    /**
     * Deletes the file at audioPath, which stopRecording has just set to this recording's path, or
     * to "" after it already deleted an empty file. isCancelled makes a pending runSendAudio
     * return without sending.
     */
    public void cancelRecodring() {
        isCancelled = true;
        keepRecording = false;
        stopRecording();
        new File(audioPath).delete();
    }

    /**
     * Stops the recording and returns mAudioFile's path even if onRecordComplete removed the file
     * as empty; it returns "" only when no file was ever created.
     */
    public String getRecordingPath() {
        keepRecording = false;
        stopRecording();
        isCancelled = false;
        if (mAudioFile == null)
            return "";
        return mAudioFile.getAbsolutePath();
    }

    /**
     * The stop and the send run on the executor, off the caller's thread.
     */
    public void sendAudio() {
        Executor.ex(this::runSendAudio);
    }

    /**
     * Returns early when cancelled; otherwise the audioPath that stopRecording has just set is
     * measured. Recordings under 1000 ms get a toast, and longer ones go to ChatRefresher.
     */
    private void runSendAudio() {
        keepRecording = false;
        if (isCancelled)
            return;

        stopRecording();

        long audioDuration = ChatMediaUtil.getAudioFileDurationInMs(audioPath);

        if (audioDuration < 1000) { // audio recording duration too small
            // The toast is posted through Gui so that it is shown on the UI thread rather than on
            // the executor thread.
            Gui.get().run(this::runShowTooShortToast);
        } else {
            ChatRefresher.getInstance().onAudioRecorded(audioPath);
        }
    }

    /**
     * Static accessor the anonymous timer uses to reach the listener.
     */
    public static AudioTimerListener getAudioTimerListener(AudioRecorderHelper audioRecorderHelper) {
        return audioRecorderHelper.audioTimerListener;
    }

    public static Handler getHandler(AudioRecorderHelper audioRecorderHelper) {
        return audioRecorderHelper.handler;
    }

    private void runShowTooShortToast() {
        Toast.makeText(context, R.string.audio_recording_duration_too_small_to_send, Toast.LENGTH_LONG).show();
    }

    /**
     * Ignored while a recording runs. The device's output sample rate is read by reflection
     * through AudioManager.getProperty; a failure is only logged, and sampleRate keeps its
     * previous value.
     */
    public void startRecording() {

        if (!isStoppedRecording)
            return;


        int frameSize = 1280;
        try {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }

            try {
                Method m = AudioManager.class.getMethod("getProperty", String.class);
                Field prop_frames = AudioManager.class.getField("PROPERTY_OUTPUT_FRAMES_PER_BUFFER");
                Field prop_rate = AudioManager.class.getField("PROPERTY_OUTPUT_SAMPLE_RATE");

                // getProperty returns strings, so both values are parsed; a parse or reflection
                // failure is caught by the outer catch.
                frameSize = Integer.parseInt((String) m.invoke(audioManager, prop_frames.get(audioManager)));
                sampleRate = Integer.parseInt((String) m.invoke(audioManager, prop_rate.get(audioManager)));
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        AppUtil.vibrate(context, 250);

        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // A platform minimum of 3840 gives 30720; a negative error code from getMinBufferSize
        // times 8 stays below the floor, so 3840 is used instead.
        int finalBufferSize = minBufferSize * 8;

        if (finalBufferSize < AUDIO_RECORD_MIN_BUF)
            finalBufferSize = AUDIO_RECORD_MIN_BUF;

        // Without a usable recorder or the record permission nothing is started
        if ((audioRecord == null || audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED)
                && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Both conditions must hold to return here: no initialized recorder and no granted
            // RECORD_AUDIO permission.
            return;
        }

        audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, finalBufferSize);

        audioRecord.startRecording();
        final int bufferSize = finalBufferSize;
        isCancelled = false;
        keepRecording = true;
        // From here another startRecording call is refused.
        isStoppedRecording = false;
        // The loop creates the file and the encoder itself, so mAudioFile and androidLame are set
        // asynchronously after this call.
        Executor.ex(() -> runRecordingLoop(bufferSize));

        // 600 × 1000 ms is ten minutes, ticking every 500 ms; onFinish is empty, so reaching ten
        // minutes only ends the ticks.
        timer = new CountDownTimer(600 * 1000, 500) {
            int count = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                AudioRecorderHelper.getHandler(AudioRecorderHelper.this).post(() -> {
                    try {
                        count++;

                        // Elapsed time is the total minus what remains; 535000 ms remaining gives
                        // 65000 ms, shown as "01:05".
                        long millis = 600 * 1000 - millisUntilFinished;

                        String timeString = String.format(Locale.getDefault(), "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));

                        AudioRecorderHelper.getAudioTimerListener(AudioRecorderHelper.this).onAudioTimeTick(timeString);
                        AudioRecorderHelper.getAudioTimerListener(AudioRecorderHelper.this).onMaxAmplitude(maxAmplitude);
                        // The reset makes each tick report only the peak reached since the
                        // previous tick.
                        maxAmplitude = 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Runs on the executor until keepRecording is cleared. Each read updates maxAmplitude, then
     * the samples are MP3-encoded and appended under the lock on this. An IOException ends the
     * loop through stopRecording.
     */
    private void runRecordingLoop(int bufferSize) {

        mAudioFile = createAudioFile();
        Timber.d("file getAbsolutePath: %s", mAudioFile.getAbsolutePath());

        // Init Lame MP3 encoder with given preferences
        LameBuilder lameBuilder = new LameBuilder();
        lameBuilder.g = LameBuilder.Mode.DEFAULT;
        lameBuilder.h = LameBuilder.VbrMode.VBR_OFF;
        lameBuilder.e = 5;
        lameBuilder.f = 128;
        lameBuilder.a = sampleRate;
        lameBuilder.d = 1;
        lameBuilder.c = 32;
        lameBuilder.b = sampleRate;
        androidLame = new AndroidLame(lameBuilder);

        try {
            fileOutputStream = new FileOutputStream(mAudioFile);

            Timber.i("Audio File Recording: Started %s", mAudioFile.getName());
            Timber.i("Audio File Recording: State %s", audioRecord.getState());

            short shortBuffer[] = new short[bufferSize * 2];
            byte mp3buffer[] = new byte[(int) (7200 + shortBuffer.length * 2 * 1.25)];

            while (keepRecording) {
                int readSize = audioRecord.read(shortBuffer, 0, bufferSize);


                // Track the peak amplitude
                for (int i = 0; i < readSize; i++) {
                    // The comparison is signed, so only positive peaks count; samples -20000 and
                    // 5000 give a peak of 5000.
                    if (maxAmplitude < shortBuffer[i]) {
                        maxAmplitude = shortBuffer[i];
                    }
                }

                // A negative read result is an error code and is skipped; the loop just reads
                // again.
                if (readSize > 0) {
                    synchronized (this) {
                        // keepRecording may have been cleared while this thread waited for the
                        // lock, and stopRecording may already have closed the stream.
                        if (!keepRecording)
                            break;
                        int encResult = androidLame.encode(shortBuffer, shortBuffer, readSize, mp3buffer);
                        // write the byte array to file
                        fileOutputStream.write(mp3buffer, 0, encResult);
                    }
                }
            }
        } catch (IOException e) {
            stopRecording();
            e.printStackTrace();
            Timber.i("Audio File Recording: error %s", e.getMessage());
        }
    }

    /**
     * Both callbacks are called once per 500 ms timer tick on the handler's thread, first the
     * time, then the peak.
     */
    public interface AudioTimerListener {
        void onAudioTimeTick(String time);

        void onMaxAmplitude(int amplitude);
    }
}
