/*
 * Reacts to LiveData updates for the caller ID selection screen in one of two modes, fixed by the
 * constructor flag. With kind 0 it receives the DID list. It builds the list shown by the
 * activity's adapter, with an optional username entry in front. It then posts the view model's
 * flags for whether the username is selectable and whether any DIDs exist. With any other kind it
 * receives a caller ID string and passes it to the activity's changeCallerId with the id "-1".
 */
package app.callerid;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.DataBindingListAdapter;
import com.elvalio.itelmobiledialer.ui.feature.did.callerid.CallerIDSelectionActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class CallerIdObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 means the value is a DID list, and any other value means
     * a caller ID string.
     */
    public final int kind;
    public final CallerIDSelectionActivity activity;

    public CallerIdObserver(CallerIDSelectionActivity caller, int flag) {
        this.kind = flag;
        this.activity = caller;
    }

    @Override
    public final void onChanged(Object value) {
        CallerIDSelectionActivity caller = this.activity;
        switch(this.kind){
            case 0:
                List dids = (List) value;
                String userPhoneNo = PreferenceDataManager.getUserPhoneNo();
                caller.userPhoneNumber = userPhoneNo;
                DataBindingListAdapter listBinder = caller.adapter;
                CallerIdViewModel viewModel = caller.viewModel;
                ArrayList items = new ArrayList<>();

                // The id -1 marks entries built from the username rather than from a DID.
                // DidClickListener turns it into the string "-1", the same id the caller ID branch
                // passes below.
                Integer result = -1;

                // When allowed, the username entry is added before the loop so it heads the list
                // ahead of every DID.
                if (viewModel.usernameSelectableAsCallerID()) {
                    DIDV3 usernameDid = new DIDV3();
                    usernameDid.setDidID(result);
                    usernameDid.setDidNumber(viewModel.username);
                    items.add(usernameDid);
                }

                for (DIDV3 did : (List<DIDV3>) dids) {
                    try {
                        items.add(did);
                    } catch (Exception e) {
                        Timber.Forest.e(e);
                    }
                }

                MutableLiveData usernameSelectable = viewModel.usernameSelectable;
                // postValue delivers on the main thread later, so observers see these flags only
                // after this call has returned.
                if (!viewModel.dialerEnabled) {
                    Boolean selectable = Boolean.TRUE;
                    usernameSelectable.postValue(selectable);
                    // Example: the dialer is disabled, no username entry is allowed and the DID
                    // list is empty, so items stays empty. noDids then becomes true, and
                    // userPhoneNoLive shows the "+"-prefixed username.
                    if (items.isEmpty()) {
                        viewModel.noDids.postValue(selectable);
                        viewModel.userPhoneNoLive.postValue(viewModel.username);
                    } else {
                        viewModel.noDids.postValue(Boolean.FALSE);
                    }
                } else {
                    usernameSelectable.postValue(Boolean.FALSE);
                    if (items.isEmpty()) {
                        // With the dialer enabled the list is never empty. The fallback uses the
                        // stored user name without the "+" that viewModel.username carries.
                        DIDV3 userNameDid = new DIDV3();
                        userNameDid.setDidID(result);
                        String userName = PreferenceDataManager.getUserName();
                        userNameDid.setDidNumber(userName);
                        items.add(userNameDid);
                    }
                }

                listBinder.submitList((List) items);


                return;

            default:


                String callerId = (String) value;

                int defaultRequest = CallerIDSelectionActivity.DEFAULT_REQUEST;
                caller.changeCallerId(callerId, "-1");

        }

    }

}
