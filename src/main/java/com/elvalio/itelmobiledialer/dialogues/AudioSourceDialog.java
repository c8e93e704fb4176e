package com.elvalio.itelmobiledialer.dialogues;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.types.AudioSource;

/**
 * Lets the user pick where the call audio plays: speaker, headphone or Bluetooth. The choice goes
 * to the activity that shows the dialog, which must be an AudioSourceListener.
 */
public class AudioSourceDialog extends DialogFragment {

    public interface AudioSourceListener {
        void onAudioSourceSelected(AudioSource audioSource);
    }

    private static final AudioSource[] SOURCES = {AudioSource.SPEAKER, AudioSource.HEADSET_EARPIECE, AudioSource.BLUETOOTH};

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] labels = {getString(R.string.speaker), getString(R.string.headphone), getString(R.string.bluetooth)};
        return new AlertDialog.Builder(requireActivity())
                .setItems(labels, (dialog, which) -> ((AudioSourceListener) requireActivity()).onAudioSourceSelected(SOURCES[which]))
                .create();
    }
}
