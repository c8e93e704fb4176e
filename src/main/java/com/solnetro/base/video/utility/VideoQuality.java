/*
 * Maps a stored quality preference (key VIDEO_QUALITY, default 0) to resolution, frame-rate and
 * bit-rate presets, and exposes the preference's display label as LiveData. get() rewrites the
 * shared singleton's fields from the preference on every call, so any earlier reference also sees
 * the new values. save() stores the index and posts the matching label, so observers of
 * getLiveCurrentVideoQuality update.
 */
package com.solnetro.base.video.utility;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.dialer.appdata.R;

public class VideoQuality {
    static private VideoQuality videoQuality;
    static private MutableLiveData<String> data = new MutableLiveData<>();

    public enum Quality {
        High,
        Medium,
        Low;

        /**
         * The value equals the ordinal: High 0, Medium 1, Low 2, the same indices the preference
         * stores.
         */
        private final int value;

        Quality() {
            this.value = ordinal();
        }
    }

    /**
     * These defaults equal the High preset, and get() overwrites them before returning.
     */
    private int height = 720;
    private int width = 1280;
    private int fps = 20;
    private int bitRate = 1700;

    private VideoQuality() {
    }

    static public VideoQuality get() {

        if (videoQuality == null) videoQuality = new VideoQuality();

        final int quality = PreferenceDataManager.quickGet("VIDEO_QUALITY", 0);

        // A stored index outside 0 to 2 throws ArrayIndexOutOfBoundsException from values() before
        // the switch runs. For example, 1 selects Medium, which gives 640x480 at 17 fps with a bit
        // rate of 1000.
        switch (Quality.values()[quality]) {
            case High:
                videoQuality.height = 720;
                videoQuality.width = 1280;

                videoQuality.fps = 20;
                videoQuality.bitRate = 1700;
                break;
            case Medium:
                videoQuality.height = 480;
                videoQuality.width = 640;
                videoQuality.fps = 17;
                videoQuality.bitRate = 1000;
                break;
            case Low:
                videoQuality.height = 480;
                videoQuality.width = 640;
                videoQuality.fps = 10;
                videoQuality.bitRate = 100;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + quality);
        }
        return videoQuality;
    }

    public static String getCurrentVideoQuality() {
        String[] strings;
        strings = Supplier.getResource().getStringArray(R.array.videoQuality);
        int videoQualityID = PreferenceDataManager.quickGet("VIDEO_QUALITY", 0);
        // The label array is indexed by the same stored value, so its order has to match High,
        // Medium, Low.
        return strings[videoQualityID];
    }

    public static MutableLiveData<String> getLiveCurrentVideoQuality() {
        String data1 = getCurrentVideoQuality();
        // setValue has to run on the main thread, while save uses postValue, which any thread may
        // call and which delivers the value later.
        data.setValue(data1);
        return data;
    }

    public static void save(int value) {
        PreferenceDataManager.quickPut("VIDEO_QUALITY", value);
        String[] strings = Supplier.getResource().getStringArray(R.array.videoQuality);
        data.postValue(strings[value]);
    }

    public int getFps() {
        return fps;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitRate() {
        return bitRate;
    }
}
