/*
 * A plain Dialog created with a theme resource chosen by the caller; it adds nothing beyond the
 * constructor.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

public final class StyledDialog extends Dialog {
    /**
     * Passing 0 as the theme id makes Dialog use the context's default dialog theme.
     */
    public static final int defaultStyle = 0;

    public StyledDialog(Context context, int style) {
        super(context, style);
    }
}
