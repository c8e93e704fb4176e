package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;

/** The views of the call-forwarding number dialog. */
public final class CallForwardingInputDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnCancel;
    public final Button btnContinue;
    public final CountryCodePicker ccpNewNumber;
    public final EditText etNewPhone;
    public final EditText etNumber;

    public CallForwardingInputDialogBinding(LinearLayout root, Button btnCancel, Button btnContinue,
                                            CountryCodePicker ccpNewNumber, EditText etNewPhone, EditText etNumber) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.ccpNewNumber = ccpNewNumber;
        this.etNewPhone = etNewPhone;
        this.etNumber = etNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
