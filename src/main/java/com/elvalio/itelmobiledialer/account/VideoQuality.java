/*
 * Stores the chosen video quality index in PreferenceStore under "VIDEO_QUALITY" and shows its
 * label from the videoQuality string array through one shared LiveData. Both methods index that
 * array directly, so the stored level must be below its length.
 */
package com.elvalio.itelmobiledialer.account;

import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.data.PreferenceStore;

public final class VideoQuality {
    private static MutableLiveData<String> qualityLiveData = new MutableLiveData<>();
    public static void setQuality(int level){
        PreferenceStore.putInt("VIDEO_QUALITY", level);
        String[] video_quality_list = AppContext.context.getResources().getStringArray(R.array.videoQuality);
        // postValue delivers the label to observers later, so setQuality can be called from any
        // thread.
        qualityLiveData.postValue(video_quality_list[level]);
    }

    static MutableLiveData<String> getQuality(){
        String[] video_quality_list = AppContext.context.getResources().getStringArray(R.array.videoQuality);
        int id = PreferenceStore.getInt("VIDEO_QUALITY", 0);
        // setValue updates observers at once and must run on the main thread; with nothing stored,
        // index 0 is used.
        qualityLiveData.setValue(video_quality_list[id]);
        return qualityLiveData;
    }
    enum Quality {
        High, Medium, Low;

        private final int value = ordinal();
    }

    private static VideoQuality instance;
}
