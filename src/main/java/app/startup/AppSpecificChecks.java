/*
 * At startup, swaps the stored user name and phone number when three conditions hold: the
 * userNameSwapEnabled flag is on, the user name is a special-prefix number, and the two values
 * differ. It then resets dialer preparation and the history fetch time and deletes local messages
 * and subscriber data.
 */
package app.startup;

import com.google.android.play.core.appupdate.c_2;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SubscriberLookUpRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;

import timber.log.Timber;

public abstract class AppSpecificChecks {
    /* dialer variants */
    public static final DialerService.DialerVariant dialerVariant = DialerService.DialerVariant.SALAM;

    public static void handleAppSpecificCheck() {
        Timber.d("handleAppSpecificCheck called");

        String currentUserName = PreferenceDataManager.getUserName();
        String currentUserPhoneNo = PreferenceDataManager.getUserPhoneNo();

        boolean userNameSwapEnabled = c_2.l;

        // Example: with the flag on and A special-prefixed, name A and phone B end as name B and
        // phone A; equal values skip everything.
        if (userNameSwapEnabled && Util.isSpecialPrefixNumber(currentUserName) && !currentUserName.equals(currentUserPhoneNo)) {
            Timber.e("Going to change username");

            // Change shared preference to reflect the new user data
            PreferenceDataManager.setUserName(currentUserPhoneNo);
            PreferenceDataManager.setUserPhoneNo(currentUserName);
            PreferenceDataManager.quickPut("prepare_dialer_activity_done", false);
            PreferenceDataManager.setLastIMHistoryFetchTime(0L);
            // Clear all user data
            MessageRepo.get().deleteAllMessages();
            SubscriberRepo.get().deleteAllSubscribers();
            SubscriberLookUpRepo.get().deleteAllSubscribers();
            AppDatabase.get().subscriberSenderEntityDao().resetAllSubscriberStatus();
        }
    }
}
