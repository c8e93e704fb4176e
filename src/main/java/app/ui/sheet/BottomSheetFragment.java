package app.ui.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.u0_2;

import ui.drawables.R;

public class BottomSheetFragment extends u0_2 {

    /**
     * When set, completeDismiss dismisses allowing state loss; otherwise it uses a normal dismiss.
     */
    private boolean waitingForDismissAllowingStateLoss;

    // Dismisses the fragment, allowing state loss when waitingForDismissAllowingStateLoss is set.
    public static void completeDismiss(BottomSheetFragment fragment) {
        if (fragment.waitingForDismissAllowingStateLoss) {
            fragment.j(true, false, false);
        } else {
            fragment.j(false, false, false);
        }
    }

    @Override
    public void dismiss() {
        Dialog dialog = this.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            // The dialog creates its behavior lazily, so ensure it exists before reading from it.
            if (sheetDialog.behavior == null) {
                sheetDialog.ensureBehavior();
            }
            boolean hideable = sheetDialog.behavior.hideable;
        }

        this.j(false, false, false);
    }

    public void dismissAllowingStateLoss() {
        Dialog dialog = this.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            if (sheetDialog.behavior == null) {
                sheetDialog.ensureBehavior();
            }
            boolean hideable = sheetDialog.behavior.hideable;
        }

        this.j(true, false, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getContext();
        int theme = this.getTheme();
        // A theme of 0 means none was given; use the bottomSheetDialogTheme attribute of the
        // context theme, or the default light bottom-sheet style if that attribute is not set.
        if (theme == 0) {
            TypedValue typedValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, typedValue, true)) {
                theme = typedValue.resourceId;
            } else {
                theme = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }

        BottomSheetDialog sheet = new BottomSheetDialog(context, theme);
        sheet.cancelable = true;
        sheet.canceledOnTouchOutside = true;
        sheet.sheetCallback = new SheetBehaviorCallback(sheet, 0);
        sheet.d().g(1);
        TypedArray typedArray = sheet.getContext().getTheme().obtainStyledAttributes(new int[]{
                R.attr.enableEdgeToEdge
        });
        // Index 0 is enableEdgeToEdge, the only attribute requested; it is false when the theme
        // does not set it.
        sheet.edgeToEdgeEnabled = typedArray.getBoolean(0, false);
        return sheet;
    }

}
