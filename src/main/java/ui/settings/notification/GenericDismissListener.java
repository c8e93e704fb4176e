package ui.settings.notification;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every mode dismisses the dialog, and the which argument is ignored. Modes 2, 10 to 13 and 15 to
 * 17 first require a non-null dialog, throwing otherwise.
 */
public final class GenericDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public GenericDismissListener(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final int a = this.mode;
        switch (a) {
            case 25: {
                dialogInterface.dismiss();
                return;
            }
            case 24: {
                dialogInterface.dismiss();
                return;
            }
            case 23: {
                dialogInterface.dismiss();
                return;
            }
            case 22: {
                dialogInterface.dismiss();
                return;
            }
            case 21: {
                dialogInterface.dismiss();
                return;
            }
            case 20: {
                dialogInterface.dismiss();
                return;
            }
            case 19: {
                dialogInterface.dismiss();
                return;
            }
            case 18: {
                dialogInterface.dismiss();
                return;
            }
            case 17: {
                // Null dialog throws here instead of at dismiss.
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            }
            case 14: {
                dialogInterface.dismiss();
                return;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            }
            case 9: {
                dialogInterface.dismiss();
                return;
            }
            case 8: {
                dialogInterface.dismiss();
                return;
            }
            case 7: {
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                return;
            }
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            // Covers every value not listed above.
            default: {
                dialogInterface.dismiss();
            }
        }
    }
}
