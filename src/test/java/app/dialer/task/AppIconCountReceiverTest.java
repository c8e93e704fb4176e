package app.dialer.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.solnetro.base.data.db.repo.MessageRepo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppIconCountReceiverTest {

    private static ResolveInfo component(String packageName, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = name;
        return info;
    }

    @Test
    public void anUnseenMessageSignalPutsTheUnseenCountOnTheAppIcon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A launcher that takes the standard badge broadcast.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                component("org.example.launcher", "org.example.launcher.Home"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"),
                component("org.example.launcher", "org.example.launcher.BadgeReceiver"));
        MessageRepo.get().createSystemMessage("m-1", "g-1", "one", System.currentTimeMillis(), (short) 1, 0);
        MessageRepo.get().createSystemMessage("m-2", "g-1", "two", System.currentTimeMillis(), (short) 1, 0);

        app.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.dashboardintent").putExtra("TYPE_UNSEEN_IMS_COUNT_SIGNAL", true));
        Intent badge = null;
        for (int i = 0; i < 50 && badge == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // The badge is broadcast from another thread: look over a copy.
            List<Intent> sent = new java.util.ArrayList<>(shadowOf(app).getBroadcastIntents());
            for (Intent intent : sent) {
                if ("android.intent.action.BADGE_COUNT_UPDATE".equals(intent.getAction())) {
                    badge = intent;
                }
            }
        }
        assertEquals(2, badge.getIntExtra("badge_count", -1));
        assertEquals(app.getPackageName(), badge.getStringExtra("badge_count_package_name"));
    }
}
