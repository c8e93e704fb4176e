package com.solnetro.base.data.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.db.dao.BlockDao;
import com.solnetro.base.data.db.dao.BurnMessageInfoDao;
import com.solnetro.base.data.db.dao.BurnTimerDao;
import com.solnetro.base.data.db.dao.CallLogDao;
import com.solnetro.base.data.db.dao.ContactDao;
import com.solnetro.base.data.db.dao.CustomNotificationParamsDao;
import com.solnetro.base.data.db.dao.DIDDao;
import com.solnetro.base.data.db.dao.GoogleInAppPurchaseDao;
import com.solnetro.base.data.db.dao.GroupDao;
import com.solnetro.base.data.db.dao.GroupMessageEligibleDao;
import com.solnetro.base.data.db.dao.HiddenMessageDao;
import com.solnetro.base.data.db.dao.ImTimePairDao;
import com.solnetro.base.data.db.dao.LocationRequestDao;
import com.solnetro.base.data.db.dao.MessageDao;
import com.solnetro.base.data.db.dao.MessageHistoryTimeDao;
import com.solnetro.base.data.db.dao.MessageNotificationStatusDao;
import com.solnetro.base.data.db.dao.MessageStatusDao;
import com.solnetro.base.data.db.newsfeed.NewsfeedDao;
import com.solnetro.base.data.db.dao.PersistentDao;
import com.solnetro.base.data.db.dao.RateDao;
import com.solnetro.base.data.db.dao.ReactionDao;
import com.solnetro.base.data.db.dao.RechargeDao;
import com.solnetro.base.data.db.dao.RetryDao;
import com.solnetro.base.data.db.dao.ScheduleRoamingItemDao;
import com.solnetro.base.data.db.dao.ShortcutEntityDao;
import com.solnetro.base.data.db.dao.SubscribedPackageDao;
import com.solnetro.base.data.db.dao.SubscriberDao;
import com.solnetro.base.data.db.dao.SubscriberLookUpDao;
import com.solnetro.base.data.db.dao.SubscriberSenderEntityDao;
import com.solnetro.base.data.db.dao.TopUpLogDao;
import com.solnetro.base.data.db.dao.VoiceMailDao;

/**
 * The app's Room database (schema version 21, AppDatabase_Impl). get() opens it once, lazily, in
 * elvaLioApp.db (the name DatabaseMediator gives).
 */
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase instance;

    public static AppDatabase get() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
                            AppContext.getAccess().getContext(), AppDatabase.class, "elvaLioApp.db");
                    // One step per version, from 1 up to the current 21.
                    for (int version = 1; version < 21; version++) {
                        builder.addMigrations(MigrationSupplier.getMigration(version, version + 1));
                    }
                    // The dial pad looks a typed number's name up on the main thread.
                    builder.allowMainThreadQueries();
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    public abstract CallLogDao callLogDao();

    public abstract SubscriberDao subscriberDao();

    public abstract SubscriberLookUpDao subscriberLookUpDao();

    public abstract MessageDao messageDao();

    public abstract MessageNotificationStatusDao messageNotificationStatusDao();

    public abstract GroupDao groupDao();

    public abstract GroupMessageEligibleDao groupMessageEligibleDao();

    public abstract ImTimePairDao getImTimePairDao();

    public abstract ContactDao contactDao();

    public abstract BlockDao blockDao();

    public abstract MessageStatusDao messageStatusDao();

    public abstract ReactionDao reactionDao();

    public abstract LocationRequestDao locationRequestDao();

    public abstract DIDDao didDao();

    public abstract VoiceMailDao voiceMailDao();

    public abstract ScheduleRoamingItemDao scheduleRoamingItemDao();

    public abstract CustomNotificationParamsDao customNotificationParamsDao();

    public abstract GoogleInAppPurchaseDao googleInAppPurchaseDao();

    public abstract ShortcutEntityDao shortcutEntityDao();

    public abstract SubscriberSenderEntityDao subscriberSenderEntityDao();

    public abstract HiddenMessageDao hiddenMessageDao();

    public abstract PersistentDao persistentDao();

    public abstract TopUpLogDao topUpLogDao();

    public abstract RechargeDao rechargeDao();

    public abstract RateDao rateDao();

    public abstract MessageHistoryTimeDao messageHistoryTimeDao();

    public abstract SubscribedPackageDao subscribedPackageDao();

    public abstract BurnMessageInfoDao burnMessageInfoDao();

    public abstract BurnTimerDao burnTimerDao();

    public abstract RetryDao retryDao();

    public abstract NewsfeedDao newsfeedDao();
}
