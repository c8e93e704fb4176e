package com.elvalio.itelmobiledialer.ui.activity.settings_notification_tone;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.camera.camera2.internal.i_2;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alaap.app.R;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.CustomNotificationParam;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.notification.NotificationHelper;
import app.ui.binding.NotificationSettingsBinding;
import ui.settings.notification.NotificationSettingsTask;
import ui.settings.notification.NotificationSettingsViewModel;
import ui.settings.notification.ToggleItem;

/**
 * Notification tones, vibration and pop-ups: the app's defaults, or one contact's or group's
 * custom ones when started with "target_key" (and "target_name_key", the channel's name). The
 * layout's binding sends its clicks and switches back here as its model; NotificationSettingsTask
 * loads and resets the parameters, NotificationClickListener serves the dialogs.
 */
public class NotificationSettingsActivity extends BaseDialerActivity implements ToggleItem {

    private static final int CALL_RINGTONE_REQUEST = 12;
    private static final int MESSAGE_TONE_REQUEST = 18;

    public NotificationSettingsBinding binding;
    public NotificationSettingsViewModel viewModel;
    public CustomNotificationParam notificationParam;
    // The channel's own ringtone and vibration, read back by NotificationSettingsTask.
    public CustomNotificationParam originalParam;
    public String target;
    public String channelName;
    public boolean useDefault;
    public boolean customEnabled;
    // Plays the app's own ringtones as they are picked.
    public MediaPlayer mediaPlayer;
    // The app's own ringtones (res/raw names); the tree bundles none, so the system picker opens.
    public final ArrayList<String> ringtoneNames = new ArrayList<>();
    public final HashMap<String, Integer> mediaIdMap = new HashMap<>();
    // The last tones picked for messages and calls.
    public String notificationString;
    public String ringToneString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_settings);
        binding.setModel(this);
        viewModel = new ViewModelProvider(this).get(NotificationSettingsViewModel.class);

        String targetKey = getIntent().getStringExtra("target_key");
        useDefault = targetKey == null;
        target = useDefault ? "" : targetKey;
        channelName = useDefault ? getString(R.string.app_name) : getIntent().getStringExtra("target_name_key");
        mediaPlayer = new MediaPlayer();
        Executor.ex(new NotificationSettingsTask(this, 0));
    }

    /** Shows the current parameters in the rows' labels. */
    public void refreshUi() {
        String[] vibrateTypes = getResources().getStringArray(R.array.notificationVibrateTypes);
        String[] popupTypes = getResources().getStringArray(R.array.notificationPopupTypes);
        binding.labelOne.setText(toneTitle(notificationParam.messageRingTone));
        binding.labelTwo.setText(popupTypes[notificationParam.popUpNotification ? 0 : 1]);
        binding.labelFour.setText(toneTitle(notificationParam.callRingTone));
        binding.labelFive.setText(vibrateTypes[notificationParam.callVibrationMode]);
        binding.labelSix.setText(vibrateTypes[notificationParam.messageVibrationMode]);
    }

    private String toneTitle(String uri) {
        return RingtoneManager.getRingtone(this, Uri.parse(uri)).getTitle(this);
    }

    /** The custom settings take input only while enabled; the mask covers them otherwise. */
    public void setCustomEnabled(boolean enabled) {
        customEnabled = enabled;
        binding.getRoot().findViewById(R.id.disable_mask).setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /** The customize switch: stores the choice and enables or masks the custom settings. */
    public void applyEnableSoundNotification(boolean enabled) {
        notificationParam.isCustomNotificationEnable = enabled;
        NotificationSettingsViewModel.saveParam(notificationParam);
        setCustomEnabled(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Uri picked = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        if (picked == null) {
            return;
        }
        if (requestCode == MESSAGE_TONE_REQUEST) {
            // A message tone lives in the notification channel, which is rebuilt with it.
            notificationString = picked.toString();
            notificationParam.messageRingTone = notificationString;
            Executor.ex(new i_2(NotificationHelper.instance, 17, notificationParam, channelName));
        } else if (requestCode == CALL_RINGTONE_REQUEST) {
            ringToneString = picked.toString();
            notificationParam.callRingTone = ringToneString;
            NotificationSettingsViewModel.saveParam(notificationParam);
        }
        refreshUi();
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }
}
