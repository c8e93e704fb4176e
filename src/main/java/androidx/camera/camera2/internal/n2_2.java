package androidx.camera.camera2.internal;

import android.os.Handler;
import android.os.Looper;

import com.solnetro.base.data.api.voicemail.IVoiceMailSetting;
import com.elvalio.itelmobiledialer.ui.fragment.settings.SettingsFragment;

import app.notification2.NotificationTask;

/**
 * R8's lambda for the voicemail switch's answer: on the main thread, NotificationTask's voicemail
 * case shows the switch again, keeps and shows the asked state when the server took it, and turns
 * the switch back when it did not.
 */
public final class n2_2 implements IVoiceMailSetting {
    public final SettingsFragment fragment;
    public final boolean isChecked;

    public n2_2(SettingsFragment fragment, boolean isChecked) {
        this.fragment = fragment;
        this.isChecked = isChecked;
    }

    @Override
    public void getSettingStatus(boolean isEnabled) {
        new Handler(Looper.getMainLooper()).post(new NotificationTask(1, fragment, isEnabled, isChecked));
    }
}
