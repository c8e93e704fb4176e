/*
 * Builds the Material bottom-sheet dialog for a dialog fragment and routes its dismissal.
 * onCreateDialog picks a theme when none was set and makes the sheet cancelable by back press and
 * outside taps. completeDismiss chooses between dismissAllowingStateLoss and dismiss using the
 * waitingForDismissAllowingStateLoss flag. Both overrides read the sheet behaviour's hideable
 * setting before handing off to the superclass.
 */
package app.ui.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.drawables.R;

public class BottomSheetFragment extends AppCompatDialogFragment {

    /**
     * When true, completeDismiss removes the fragment with dismissAllowingStateLoss, which does
     * not throw if the host has already saved its state; it starts false.
     */
    private boolean waitingForDismissAllowingStateLoss;

    // Dismisses the fragment, allowing state loss when waitingForDismissAllowingStateLoss is set.
    public static void completeDismiss(BottomSheetFragment fragment) {
        if (fragment.waitingForDismissAllowingStateLoss) {
            fragment.dismissAllowingStateLoss();
        } else {
            fragment.dismiss();
        }
    }

    @Override
    public void dismiss() {
        Dialog dialog = this.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            if (sheetDialog.getBehavior() == null) {
                sheetDialog.getBehavior();
            }
            boolean hideable = sheetDialog.getBehavior().isHideable();
        }

        super.dismiss();
    }

    /**
     * Overrides the fragment method with the same pre-step as dismiss, but the removal is
     * committed allowing state loss.
     */
    public void dismissAllowingStateLoss() {
        Dialog dialog = this.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            if (sheetDialog.getBehavior() == null) {
                sheetDialog.getBehavior();
            }
            boolean hideable = sheetDialog.getBehavior().isHideable();
        }

        super.dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getContext();
        int theme = this.getTheme();
        // A theme of 0 means none was given through setStyle. The theme then comes from the
        // context's bottomSheetDialogTheme attribute, or from the Light BottomSheetDialog style
        // when that attribute is absent.
        if (theme == 0) {
            TypedValue typedValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, typedValue, true)) {
                // resolveAttribute was called with resolveRefs true, so resourceId holds the style
                // the attribute points to.
                theme = typedValue.resourceId;
            } else {
                theme = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }

        BottomSheetDialog sheet = new BottomSheetDialog(context, theme);
        sheet.setCancelable(true);
        sheet.setCanceledOnTouchOutside(true);
        // The served BottomSheetDialog installs its own hide-to-cancel sheet callback.
        sheet.supportRequestWindowFeature(1);
        // enableEdgeToEdge is read from the dialog's own themed context and defaults to false. The
        // array is recycled right after the single read.
        TypedArray typedArray = sheet.getContext().getTheme().obtainStyledAttributes(new int[]{
                R.attr.enableEdgeToEdge
        });
        boolean edgeToEdgeEnabled = typedArray.getBoolean(0, false);
        typedArray.recycle();
        return sheet;
    }

}
