package observer;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.elvalio.itelmobiledialer.service.contact.ContactManagerService;

import ui.widget.HapticFeedbackHelper;

/**
 * A content observer that tells its owner of a change; the mode says which owner it serves.
 * Mode 3: a ContactManagerService, which loads the changed address book into the local database.
 * Mode 5: a HapticFeedbackHelper, which re-reads the system haptic feedback setting.
 */
public final class ContentChangeObserver extends ContentObserver {
    public final Object owner;
    public final int mode;

    public ContentChangeObserver(Object owner, Handler handler, int mode) {
        super(handler);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (mode) {
            case 3:
                ((ContactManagerService) owner).loadContactDataInLocalDB();
                return;
            case 5:
                HapticFeedbackHelper helper = (HapticFeedbackHelper) owner;
                helper.hapticEnabled = Settings.System.getInt(helper.context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
                return;
            default:
                super.onChange(selfChange);
        }
    }
}
