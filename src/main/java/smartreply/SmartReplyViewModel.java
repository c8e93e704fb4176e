/*
 * View model state for smart-reply settings: three flags read once when the instance is created,
 * plus four observable values.
 */
package smartreply;

import androidx.lifecycle.MutableLiveData;

import app.state.AppGlobals;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseViewModel;

public final class SmartReplyViewModel extends BaseViewModel {
    public final boolean smartReply=PreferenceDataManager.getSmartReply();
    public final boolean e2eSmartReply=PreferenceDataManager.getE2ESmartReply();
    public final boolean smartReplyAllowed= AppGlobals.isE2eEnabled();
    /**
     * These observables start from fixed defaults (false, 0.4, false, false), not from the flags
     * above.
     */
    public final MutableLiveData smartReplyToggle =new MutableLiveData(false);
    public final MutableLiveData confidenceThreshold = new MutableLiveData(0.4f);
    public final MutableLiveData e2eToggle =new MutableLiveData(false);
    public final MutableLiveData autoReplyToggle =new MutableLiveData(false);

}
