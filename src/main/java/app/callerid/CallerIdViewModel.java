package app.callerid;

import androidx.lifecycle.o0_2;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseViewModel;

public final class CallerIdViewModel extends BaseViewModel {

    public final o0_2 userPhoneNoLive;
    public final boolean dialerEnabled;
    public final String userName;
    public final o0_2 noDidsLive;
    public final o0_2 usernameSelectableLive;

    public CallerIdViewModel() {
        super();
        String userPhoneNo = PreferenceDataManager.getUserPhoneNo();
        this.userPhoneNoLive = new o0_2(userPhoneNo);
        // Read once at construction, so later changes are not picked up by this instance.
        this.dialerEnabled = com.google.android.play.core.appupdate.c_2.k;
        String name = PreferenceDataManager.getUserName();
        // Always stored with a leading "+", even when the stored name already has one.
        this.userName = "+" + name;
        // Both flags start false until the DID list arrives.
        Boolean initial = Boolean.FALSE;
        this.noDidsLive = new o0_2(initial);
        this.usernameSelectableLive = new o0_2(initial);
    }

}
