package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alaap.app.R;

/**
 * A title, a message and two buttons. The buttons exist from construction, so the caller sets
 * their click listeners before show().
 */
public final class ConfirmDialog extends Dialog {
    public final Button okButton;
    public final Button cancelButton;

    public ConfirmDialog(Context context, String title, String message, String okText, String cancelText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_yes_no);
        ((TextView) findViewById(R.id.textTitleContent)).setText(title);
        ((TextView) findViewById(R.id.textMessageContent)).setText(message);
        okButton = findViewById(R.id.buttonYes);
        okButton.setText(okText);
        cancelButton = findViewById(R.id.buttonNo);
        cancelButton.setText(cancelText);
    }
}
