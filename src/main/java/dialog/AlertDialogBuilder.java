package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The alert dialog builder AutoStartHelper fills; a theme of 0 takes the context's dialog theme.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The builder the buttons go on: this one, with title and message already set.
     */
    public AlertDialogBuilder prepare() {
        return this;
    }
}
