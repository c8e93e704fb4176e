/*
 * Lets the user pick where call audio plays. When AudioHelper allows a choice, it shows a bottom
 * sheet of radio buttons; otherwise it toggles between speaker and a non-speaker route. The sheet
 * reads the current source from CallStates and hides either the earpiece or the headphone row,
 * depending on whether a wired headset is plugged in. It then checks the matching button and
 * attaches an AudioSourceClickListener to each row. A click reaches one of the static on...Clicked
 * methods, which forward to a private handler that sets the source through AudioHelper and closes
 * the sheet.
 */
package com.solnetro.base.callrtc.ui;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.solnetro.base.callrtc.CallStates;
import com.solnetro.base.callrtc.R;
import com.elvalio.itelmobiledialer.types.AudioSource;
import com.elvalio.itelmobiledialer.util.AudioHelper;

import app.ui.sheet.BottomSheetFragment;

import timber.log.Timber;

public class AudioSourceSelectionDialog extends BottomSheetFragment {

  RadioButton status_speaker, status_earpiece, status_headphone, status_bluetooth;

  /**
   * The activity must be a FragmentActivity, because the sheet is shown through its support
   * fragment manager; otherwise the cast throws.
   */
  public static void handleAudioSourceSelectionDialog(Activity activity, CallStates callStates) {

    if (AudioHelper.canSelectAudioSource()) {
      AudioSourceSelectionDialog audioSourceSelectionDialog =
          new AudioSourceSelectionDialog();
      audioSourceSelectionDialog.show(((FragmentActivity) activity).getSupportFragmentManager(),
          "audio_sources");
    } else {
      // From speaker, the toggle goes to the wired headset if one is connected, else to the mic
      // route, and records MIC as the forced source either way. From any other source it goes to
      // speaker.
      if (callStates.currentAudioSource == AudioSource.SPEAKER) {
        if (AudioHelper.isWiredHeadsetConnected()) {
          AudioHelper.setAudioSource(AudioSource.HEADSET_EARPIECE);
        } else {
          AudioHelper.setAudioSource(AudioSource.MIC);
        }
        CallStates.getCallStates().forcedAudioSource = AudioSource.MIC;
      } else {
        AudioHelper.setAudioSource(AudioSource.SPEAKER);
        CallStates.getCallStates().forcedAudioSource = AudioSource.SPEAKER;
      }
    }
  }

  public static void onMicClicked(AudioSourceSelectionDialog dialog, View view) {
    dialog.handleMicClick(view);
  }

  public static void onSpeakerClicked(AudioSourceSelectionDialog dialog, View view) {
    dialog.handleSpeakerClick(view);
  }

  public static void onBluetoothClicked(AudioSourceSelectionDialog dialog, View view) {
    dialog.handleBluetoothClick(view);
  }

  public static void onEarpieceClicked(AudioSourceSelectionDialog dialog, View view) {
    dialog.handleEarpieceClick(view);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.audio_source_selection_layout, container, false);

    status_speaker = rootView.findViewById(R.id.status_speaker);
    status_earpiece = rootView.findViewById(R.id.status_earpiece);
    status_headphone = rootView.findViewById(R.id.status_headphone);
    status_bluetooth = rootView.findViewById(R.id.status_bluetooth);

    AudioSource audioSource = null;

    if (CallStates.hasActiveCall()) {
      audioSource = CallStates.getCallStates().currentAudioSource;
    }

    // With no active call, or a call without a known source, the sheet dismisses itself and
    // creates no view.
    if (audioSource == null) {
      dismiss();
      return null;
    }

    Timber.d("AudioManagerUtil setAudioSource: %s", audioSource.name());

    if (AudioHelper.isWiredHeadsetConnected()) {
      status_earpiece.setVisibility(View.GONE);
    } else {
      status_headphone.setVisibility(View.GONE);
    }

    // Any source other than speaker, headset earpiece or bluetooth, such as MIC, checks the
    // earpiece button.
    if (audioSource == AudioSource.SPEAKER) {
      status_speaker.setChecked(true);
    } else if (audioSource == AudioSource.HEADSET_EARPIECE) {
      status_headphone.setChecked(true);
    } else if (audioSource == AudioSource.BLUETOOTH) {
      status_bluetooth.setChecked(true);
    } else {
      status_earpiece.setChecked(true);
    }

    // These indexes must match the switch in AudioSourceClickListener, where 1 selects the headset
    // earpiece and 3 the mic.
    status_speaker.setOnClickListener(new AudioSourceClickListener(this, 0));
    status_headphone.setOnClickListener(new AudioSourceClickListener(this, 1));
    status_bluetooth.setOnClickListener(new AudioSourceClickListener(this, 2));
    status_earpiece.setOnClickListener(new AudioSourceClickListener(this, 3));

    return rootView;
  }

  private void handleSpeakerClick(View view) {

    AudioManager audioManager = AudioHelper.audioManager;
    AudioHelper.setAudioSource(AudioSource.SPEAKER);
    dismiss();
  }

  private void handleEarpieceClick(View view) {

    AudioManager audioManager = AudioHelper.audioManager;
    AudioHelper.setAudioSource(AudioSource.HEADSET_EARPIECE);
    dismiss();
  }

  private void handleMicClick(View view) {

    AudioManager audioManager = AudioHelper.audioManager;
    AudioHelper.setAudioSource(AudioSource.MIC);
    dismiss();
  }

  private void handleBluetoothClick(View view) {

    AudioManager audioManager = AudioHelper.audioManager;
    AudioHelper.setAudioSource(AudioSource.BLUETOOTH);
    dismiss();
  }
}
