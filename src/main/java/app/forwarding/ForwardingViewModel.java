package app.forwarding;

import androidx.lifecycle.o0_2;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

public final class ForwardingViewModel extends BaseViewModel {
    /**
     * Starts empty; onCreateView overwrites it with the selected dial code.
     */
    public final o0_2 number = new o0_2((""));
    public final o0_2 formattedNumber = new o0_2((""));

}
