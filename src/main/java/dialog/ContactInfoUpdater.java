/*
 * Looks up a caller's name or contact id in the contact repository and then fills in the IM
 * popup's name, picture and initials views. A lookup instance (mode 0 or 1) stores its result in
 * the shared AtomicReference and hands a second instance, mode 2 or 3, to Gui.get().run for the
 * view updates. The reference is the only channel between the two runs. A null result makes the
 * name view fall back to the raw number and leaves the initials badge empty.
 */
package dialog;

import android.graphics.Bitmap;
import android.view.View;

import com.alaap.app.R;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.dialogues.IMPopupDialog;

import java.util.concurrent.atomic.AtomicReference;

/*
Mode 0: Fetch the contact name by number, then update the UI on the GUI thread
Mode 1: Fetch the contact id by number, then update the UI on the GUI thread
Mode 2 and others: Update the UI from the fetched value
 */
public final class ContactInfoUpdater implements Runnable {
    public final IMPopupDialog dialog;
    public final AtomicReference nameResult; //to pass and receive result between run() calls
    /**
     * Selects what run() does: 0 and 1 are lookups, 2 is the name display, and any other value is
     * the id display.
     */
    public final int mode;

    public ContactInfoUpdater(IMPopupDialog dialog, AtomicReference nameResult, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.nameResult = nameResult;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                this.fetchNameForNormalCall();
                break;

            case 1:
                this.fetchContactIdForEnableContact();
                break;

            case 2:
                this.updateUiForNormalCall();
                break;

            default:
                this.updateUiForEnableContact();
                break;
        }
    }

    /**
     * Mode 3 path: the stored value here is the contact id from fetchContactIdForEnableContact,
     * shown as the name, or the number when it is null.
     */
    private void updateUiForEnableContact() {
        if (nameResult.get() != null) {
            dialog.nameView.setText((String) nameResult.get());
        } else {
            dialog.nameView.setText(dialog.number);
        }

        String letter = (String) nameResult.get();
        String path = dialog.number;
        Bitmap pic = ProfilePictureDataProvider.getProfilePictureAsBitmap(dialog, path);

        // When no profile picture exists, the generic person drawable is used, so the initials
        // branch below is reached only if that conversion also returns null.
        if (pic == null) {
            pic = ImageUtil.getBitmapFromVectorDrawable(dialog, R.drawable.person);
        }
        // A null lookup result shows an empty initials badge even when a picture was found; with a
        // value of "alice" and both bitmaps null, the badge shows "A".
        if (letter != null) {
            if (pic != null) {
                dialog.pictureView.setImageBitmap(pic);
                dialog.initialsView.setVisibility(View.GONE);
                dialog.pictureView.setVisibility(View.VISIBLE);
            } else {
                // Initials display
                dialog.initialsView.setText(String.valueOf(letter.charAt(0)).toUpperCase());
                dialog.initialsView.setVisibility(View.VISIBLE);
                dialog.pictureView.setVisibility(View.GONE);
            }
        } else {
            // Initials display
            dialog.initialsView.setText("");
            dialog.initialsView.setVisibility(View.VISIBLE);
            dialog.pictureView.setVisibility(View.GONE);
        }
    }

    /**
     * Mode 2 path; the same steps as updateUiForEnableContact, but the stored value is the name
     * from fetchNameForNormalCall.
     */
    private void updateUiForNormalCall() {
        if (nameResult.get() != null) {
            dialog.nameView.setText((String) nameResult.get());
        } else {
            dialog.nameView.setText(dialog.number);
        }

        String letter = (String) nameResult.get();

        String path = dialog.number;
        Bitmap pic = ProfilePictureDataProvider.getProfilePictureAsBitmap(dialog, path);

        if (pic == null) {
            pic = ImageUtil.getBitmapFromVectorDrawable(dialog, R.drawable.person);
        }

        if (letter != null) {
            if (pic != null) {
                dialog.pictureView.setImageBitmap(pic);
                dialog.initialsView.setVisibility(View.GONE);
                dialog.pictureView.setVisibility(View.VISIBLE);
            } else {
                // Initials display
                dialog.initialsView.setText(String.valueOf(letter.charAt(0)).toUpperCase());
                dialog.initialsView.setVisibility(View.VISIBLE);
                dialog.pictureView.setVisibility(View.GONE);
            }
        } else {
            // Initials display
            dialog.initialsView.setText("");
            dialog.initialsView.setVisibility(View.VISIBLE);
            dialog.pictureView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the id lookup on whatever thread invoked run(), then queues mode 3 so the views are
     * touched only through the Gui runner.
     */
    private void fetchContactIdForEnableContact() {
        ContactRepo localDbManager1 = ContactRepo.get();
        String id = localDbManager1.getContactIdByNumber(
                dialog.number);
        // The reference must be set before the follow-up is queued, because the mode 3 instance
        // reads this same reference.
        this.nameResult.set(id);
        Gui.get().run(new ContactInfoUpdater(this.dialog, this.nameResult, 3));
    }

    /**
     * Mode 0 path; like the id lookup, but it stores the contact name and queues mode 2.
     */
    private void fetchNameForNormalCall() {
        ContactRepo localDbManager = ContactRepo.get();
        String name = localDbManager.getNameByNumber(
                dialog.number);
        this.nameResult.set(name);
        // A fresh instance is queued with the same dialog and reference; only its mode differs.
        Gui.get().run(new ContactInfoUpdater(this.dialog, this.nameResult, 2));
    }
}
