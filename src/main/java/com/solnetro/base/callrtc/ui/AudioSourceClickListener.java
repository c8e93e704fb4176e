package com.solnetro.base.callrtc.ui;

import android.view.View;

/**
 * Routes a click on one row of the audio-source sheet to the dialog's static handler chosen by
 * index, so one listener class serves every row.
 */
public final class AudioSourceClickListener implements View.OnClickListener {
    public final int index;
    public final AudioSourceSelectionDialog dialog;

    public AudioSourceClickListener(AudioSourceSelectionDialog audioSourceSelectionDialog, int index) {
        this.index = index;
        this.dialog = audioSourceSelectionDialog;
    }

    public final void onClick(View view) {
        int index = this.index;
        AudioSourceSelectionDialog audioSourceSelectionDialog = this.dialog;
        // As wired in AudioSourceSelectionDialog, 0 is the speaker row and sets speaker, 1 is the
        // headphone row and sets headset earpiece, and 2 sets bluetooth. Index 3, like any other
        // value, reaches the mic handler.
        switch (index) {
            case 0:
                AudioSourceSelectionDialog.onSpeakerClicked(audioSourceSelectionDialog, view);
                return;
            case 1:
                AudioSourceSelectionDialog.onEarpieceClicked(audioSourceSelectionDialog, view);
                return;
            case 2:
                AudioSourceSelectionDialog.onBluetoothClicked(audioSourceSelectionDialog, view);
                return;
            default:
                AudioSourceSelectionDialog.onMicClicked(audioSourceSelectionDialog, view);
                return;
        }
    }
}
