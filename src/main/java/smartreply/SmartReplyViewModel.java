package smartreply;

import androidx.lifecycle.o0_2;

import app.state.AppGlobals;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseViewModel;

public final class SmartReplyViewModel extends BaseViewModel {
    /**
     * These preferences are read once, when the view model is created, so later preference changes
     * do not show in these fields.
     */
    public final boolean smartReply=PreferenceDataManager.getSmartReply();
    public final boolean e2eSmartReply=PreferenceDataManager.getE2ESmartReply();
    public final boolean smartReplyAllowed= AppGlobals.isE2eEnabled();
    /**
     * The toggles are built with false regardless of the preference values above.
     */
    public final o0_2 smartReplyToggle =new o0_2(false);
    public final o0_2 confidenceThreshold = new o0_2(0.4f);
    public final o0_2 e2eToggle =new o0_2(false);
    public final o0_2 autoReplyToggle =new o0_2(false);

}
