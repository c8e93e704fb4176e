/*
 * Dialog button listener that dismisses the dialog for kinds 0, 1 and 2 and does nothing for any
 * other kind; the pressed button index is ignored.
 */
package app.helper;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (kind){
            case 0:{
                dialog.dismiss();
                break;
            }
            case 1:{
                dialog.dismiss();
                break;
            }

            case 2:{
                dialog.dismiss();
                break;
            }
        }
    }
}
