package pincode;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.alaap.app.R;

/** The views of the dialog that asks for a PIN or OTP code: the field the code is typed into. */
public final class PinCodeBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText input;

    private PinCodeBinding(LinearLayout root) {
        this.root = root;
        this.input = root.findViewById(R.id.input);
    }

    public static PinCodeBinding inflate(LayoutInflater inflater) {
        return new PinCodeBinding((LinearLayout) inflater.inflate(R.layout.dialog_pin_code, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
