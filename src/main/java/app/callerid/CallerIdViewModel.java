/*
 * Holds the state for caller ID selection. It keeps the username with a leading "+", a dialer flag
 * fixed at construction, and LiveData for the stored phone number. It also holds the noDids and
 * usernameSelectable flags, which both start false until CallerIdObserver posts new values.
 */
package app.callerid;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseViewModel;

public final class CallerIdViewModel extends BaseViewModel {

    public final MutableLiveData userPhoneNoLive;
    public final boolean dialerEnabled;
    public final String username;
    public final MutableLiveData noDids;
    public final MutableLiveData usernameSelectable;

    public CallerIdViewModel() {
        super();
        String userPhoneNo = PreferenceDataManager.getUserPhoneNo();
        this.userPhoneNoLive = new MutableLiveData(userPhoneNo);
        this.dialerEnabled = com.google.android.play.core.appupdate.c_2.k;
        String name = PreferenceDataManager.getUserName();
        this.username = "+" + name;
        Boolean initial = Boolean.FALSE;
        this.noDids = new MutableLiveData(initial);
        this.usernameSelectable = new MutableLiveData(initial);
    }
}
