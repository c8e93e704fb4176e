package app.dialpad;

import androidx.lifecycle.o0_2;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

import kotlin.text.r_2;
import kotlin.text.s_2;

/**
 * Dialer screen state. The paste and speed-dial paths write searchText together with
 * cursorPosition.
 */
public final class DialpadViewModel extends BaseViewModel {

    // ================== LiveData / Observable States ==================
    public final o0_2 cursorPosition;
    public final o0_2 rateLoading;
    public final o0_2 contactsVisible;
    public final o0_2 hintText;
    public final o0_2 flagResId;
    public final o0_2 rateValue;
    public final o0_2 selectedContact;

    // ================== Static / Non-Observable Config ==================
    public final boolean rateEnabled = com.bumptech.glide.e_2.i;

    public final o0_2 contactName;
    public final o0_2 searchText;

    public DialpadViewModel() {
        cursorPosition = new o0_2(0);
        cursorPosition.l(0);
        rateLoading = new o0_2(Boolean.FALSE);
        contactsVisible = new o0_2(Boolean.TRUE);
        hintText = new o0_2("");
        flagResId = new o0_2(null);
        rateValue = new o0_2(null);
        selectedContact = new o0_2(null);
        contactName = new o0_2("");
        searchText = new o0_2("");
        String x = (String) searchText.d();
    }

    public final boolean isValidDialNumber(String dailorNumbers) {
        // Rejects numbers shorter than 3 or longer than 15 characters. The remaining conditions
        // test where '#' and '*' appear in the number.
        return !(r_2.i0(dailorNumbers, "#", /* ignoreCase = */ false)
                || (r_2.i0(dailorNumbers, "*", /* ignoreCase = */ false)
                    && !r_2.b0(dailorNumbers, "#", /* ignoreCase = */ false))
                || dailorNumbers.length() < 3 || dailorNumbers.length() > 15
                || (s_2.j0(dailorNumbers, "#", /* ignoreCase = */ false)
                    && s_2.p0(dailorNumbers, '#', /* startIndex = */ 0, /* ignoreCase = */ false, 6)
                       != dailorNumbers.length() - 1));
    }
}
