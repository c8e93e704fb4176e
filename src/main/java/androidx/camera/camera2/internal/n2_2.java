package androidx.camera.camera2.internal;

import android.os.Handler;
import android.os.Looper;

import com.solnetro.base.data.api.voicemail.IVoiceMailSetting;
import com.solnetro.base.data.api.voicemail.VoiceMailApi;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.feature.voice_mail.VoiceMailViewModel2;
import com.elvalio.itelmobiledialer.ui.fragment.settings.SettingsFragment;

import app.notification2.NotificationTask;

/**
 * R8's lambda for the voicemail switch's answer: on the main thread, NotificationTask's voicemail
 * case shows the switch again, keeps and shows the asked state when the server took it, and turns
 * the switch back when it did not. From VoiceMailBinding, the voicemail-to-email switch's answer: the
 * switch is usable again, and a refused change is undone.
 */
public final class n2_2 implements IVoiceMailSetting, VoiceMailApi.VoiceMailSetRequestListener {
    public final SettingsFragment fragment;
    public final boolean isChecked;
    public final VoiceMailViewModel2 viewModel;

    public n2_2(SettingsFragment fragment, boolean isChecked) {
        this.fragment = fragment;
        this.isChecked = isChecked;
        this.viewModel = null;
    }

    public n2_2(VoiceMailViewModel2 viewModel, boolean isChecked) {
        this.fragment = null;
        this.isChecked = isChecked;
        this.viewModel = viewModel;
    }

    @Override
    public void getSettingStatus(boolean isEnabled) {
        new Handler(Looper.getMainLooper()).post(new NotificationTask(1, fragment, isEnabled, isChecked));
    }

    @Override
    public void onResponse(boolean isSuccess) {
        if (!isSuccess) {
            PreferenceDataManager.setVoicemailToEmailEnabled(!isChecked);
            viewModel.isEnabled.postValue(!isChecked);
        }
        viewModel.switchAlpha.postValue(Float.valueOf(1f));
        viewModel.isSwitchEnabled.postValue(Boolean.TRUE);
        viewModel.isProgressShown.postValue(Boolean.FALSE);
    }
}
