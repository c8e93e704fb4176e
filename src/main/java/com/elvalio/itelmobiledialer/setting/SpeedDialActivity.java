/*
 * Settings screen for nine speed-dial slots. Each slot is a tile with a picture, name, number,
 * index label and remove button. onCreate binds each slot's views from six parallel id arrays and
 * fills any slot whose SPEED_DIALER<i> preference holds a "number;name" string. Tapping a slot's
 * picture opens the contact picker with a callback bound to that slot. Tapping its remove button
 * opens a confirm dialog whose OK button hands the slot to RemoveSpeedDialListener. Slot indices
 * are 0-based in code and 1-based in the text shown to the user.
 */
package com.elvalio.itelmobiledialer.setting;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alaap.app.R;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.types.ContactType;

import picker.ContactPickCallback;

import dialog.ConfirmDialog;
import dialog.DismissDialogListener;
import dialog.RemoveSpeedDialListener;

import toolbar.ToolbarHelper;

import androidx.core.content.ContextCompat;

public class SpeedDialActivity extends BaseDialerActivity implements View.OnClickListener {

    /**
     * All six id arrays must list the slots in the same order and have the same length, because
     * onCreate walks them with one index bounded by this array's length.
     */
    public final int[] relativeLayoutIds = new int[]{
            R.id.viewRelativeLayout1, R.id.viewRelativeLayout2, R.id.viewRelativeLayout3,
            R.id.viewRelativeLayout4, R.id.viewRelativeLayout5, R.id.viewRelativeLayout6,
            R.id.viewRelativeLayout7, R.id.viewRelativeLayout8, R.id.viewRelativeLayout9
    };
    public final int[] userImageIds = new int[]{
            R.id.userImageView1, R.id.userImageView2, R.id.userImageView3, R.id.userImageView4,
            R.id.userImageView5, R.id.userImageView6, R.id.userImageView7, R.id.userImageView8,
            R.id.userImageView9
    };
    public final int[] removeImageIds = new int[]{
            R.id.removeImageView1, R.id.removeImageView2, R.id.removeImageView3, R.id.removeImageView4,
            R.id.removeImageView5, R.id.removeImageView6, R.id.removeImageView7, R.id.removeImageView8,
            R.id.removeImageView9
    };
    public final int[] nameTextIds = new int[]{
            R.id.nameTextView1, R.id.nameTextView2, R.id.nameTextView3, R.id.nameTextView4, R.id.nameTextView5,
            R.id.nameTextView6, R.id.nameTextView7, R.id.nameTextView8, R.id.nameTextView9
    };
    public final int[] numberTextIds = new int[]{
            R.id.numberTextView1, R.id.numberTextView2, R.id.numberTextView3, R.id.numberTextView4,
            R.id.numberTextView5, R.id.numberTextView6, R.id.numberTextView7, R.id.numberTextView8,
            R.id.numberTextView9
    };
    public final int[] indexTextIds = new int[]{
            R.id.indexTextView1, R.id.indexTextView2, R.id.indexTextView3, R.id.indexTextView4,
            R.id.indexTextView5, R.id.indexTextView6, R.id.indexTextView7, R.id.indexTextView8,
            R.id.indexTextView9
    };
    /**
     * The view arrays are sized from the id arrays and stay null until onCreate fills them.
     */
    public final RelativeLayout[] relativeLayouts = new RelativeLayout[relativeLayoutIds.length];

    public final ImageView[] userImages = new ImageView[userImageIds.length];
    public final ImageView[] removeImages = new ImageView[removeImageIds.length];
    public final TextView[] nameTexts = new TextView[nameTextIds.length];
    public final TextView[] numberTexts = new TextView[numberTextIds.length];
    public final TextView[] indexTexts = new TextView[indexTextIds.length];


    /**
     * Opens the picker over all contact types; the callback gets this activity and slot i, so the
     * pick is tied to that slot.
     */
    public final void pickContact(int i) {
        ContactPickerActivity.startPicker(this, ContactType.ALL, null, 1, false, true, new ContactPickCallback(this, i));
    }

    /**
     * Shows number in slot i. A null name leaves the current name text unchanged. The
     * picture comes from the profile picture for number, or the person drawable when there is none.
     */
    public final void showSpeedDial(int i, String number, String name) {
        // A filled slot gets the background colour, a white index label and a visible remove
        // button.
        relativeLayouts[i].setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        if (name != null) {
            this.nameTexts[i].setText(name);
        }
        this.numberTexts[i].setText(number);
        this.removeImages[i].setVisibility(View.VISIBLE);
        this.indexTexts[i].setTextColor(Color.WHITE);
        Bitmap profilePictureAsBitmap = ProfilePictureDataProvider.getProfilePictureAsBitmap(number);
        if (profilePictureAsBitmap == null) {
            this.userImages[i].setImageResource(R.drawable.person);
        } else {
            this.userImages[i].setImageBitmap(profilePictureAsBitmap);
        }
    }

    /**
     * Asks before clearing slot index; an empty or missing preference means the slot is empty, and
     * no dialog appears.
     */
    public final void confirmRemove(int index) {
        String string = PreferenceDataManager.quickGet("SPEED_DIALER" + index, "");
        if (string.length() == 0) return;

        String message = null;
        String[] split = string.split(";");
        if (string.length() != 0) {
            // The stored value is "number;name", so split[1] is the name and split[0] is the
            // number; the slot is shown 1-based, so index 2 appears as 3 in the message.
            message = String.format(getString(R.string.msg_remove_speed_dial), split[1], split[0], (index + 1));
        }

        ConfirmDialog alertDialog = new ConfirmDialog(this, getString(R.string.remove), message, getString(R.string.ok), getString(R.string.cancel));
        // OK hands the activity, slot and dialog to RemoveSpeedDialListener, and Cancel gets a
        // DismissDialogListener for the same dialog.
        alertDialog.okButton.setOnClickListener(new RemoveSpeedDialListener(this, index, alertDialog));
        alertDialog.cancelButton.setOnClickListener(new DismissDialogListener(alertDialog));
        alertDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Remove buttons go to confirmRemove and picture views to pickContact, each with the
        // view's number minus one; for example, removeImageView4 gives slot 3.
        switch (view.getId()) {
            case R.id.removeImageView1:
                confirmRemove(0);
                return;
            case R.id.removeImageView2:
                confirmRemove(1);
                return;
            case R.id.removeImageView3:
                confirmRemove(2);
                return;
            case R.id.removeImageView4:
                confirmRemove(3);
                return;
            case R.id.removeImageView5:
                confirmRemove(4);
                return;
            case R.id.removeImageView6:
                confirmRemove(5);
                return;
            case R.id.removeImageView7:
                confirmRemove(6);
                return;
            case R.id.removeImageView8:
                confirmRemove(7);
                return;
            case R.id.removeImageView9:
                confirmRemove(8);
                return;
            default:
                // The nested switch covers only the picture views; an id in neither set falls
                // through to a plain return.
                switch (view.getId()) {
                    case R.id.userImageView1:
                        pickContact(0);
                        return;
                    case R.id.userImageView2:
                        pickContact(1);
                        return;
                    case R.id.userImageView3:
                        pickContact(2);
                        return;
                    case R.id.userImageView4:
                        pickContact(3);
                        return;
                    case R.id.userImageView5:
                        pickContact(4);
                        return;
                    case R.id.userImageView6:
                        pickContact(5);
                        return;
                    case R.id.userImageView7:
                        pickContact(6);
                        return;
                    case R.id.userImageView8:
                        pickContact(7);
                        return;
                    case R.id.userImageView9:
                        pickContact(8);
                        return;
                    default:
                        return;
                }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_speed_dial);
        ToolbarHelper.setup(this, getBaseContext().getResources().getString(R.string.speed_dial), true);
        for (int i = 0; i < relativeLayoutIds.length; i++) {
            relativeLayouts[i] = (RelativeLayout) findViewById(relativeLayoutIds[i]);
            this.userImages[i] = (ImageView) findViewById(userImageIds[i]);
            this.removeImages[i] = (ImageView) findViewById(removeImageIds[i]);
            this.nameTexts[i] = (TextView) findViewById(nameTextIds[i]);
            this.numberTexts[i] = (TextView) findViewById(numberTextIds[i]);
            this.indexTexts[i] = (TextView) findViewById(indexTextIds[i]);

            // Both click targets route to onClick, which tells them apart by view id.
            this.userImages[i].setOnClickListener(this);
            this.removeImages[i].setOnClickListener(this);
            // Slots with no stored entry keep the layout's empty look; stored entries are split
            // into number and name and drawn with showSpeedDial.
            String string = PreferenceDataManager.quickGet("SPEED_DIALER" + i, "");
            if (string.length() > 0) {
                String[] split = string.split(";");
                showSpeedDial(i, split[0], split[1]);
            }
        }
    }
}
