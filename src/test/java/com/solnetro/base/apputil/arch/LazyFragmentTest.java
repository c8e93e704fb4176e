package com.solnetro.base.apputil.arch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LazyFragmentTest {

    /** A list that reloads when the app signals a change, as the chat lists do. */
    public static class ListTab extends LazyFragment {
        boolean loaded;

        @Override
        public void loadData() {
            loaded = true;
        }

        @Override
        public void onResume() {
            super.onResume();
            registerBroadcastReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    loadData();
                }
            }, new IntentFilter("com.elvalio.itelmobiledialer.signal"));
        }
    }

    @Test
    public void aReceiverItRegistersGetsTheAppsOwnBroadcasts() {
        AppContext.getAccess().setContext(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListTab tab = new ListTab();
        activity.getSupportFragmentManager().beginTransaction().add(tab, "list").commitNow();

        SimpleBroadcaster.broadcast(new Intent("com.elvalio.itelmobiledialer.signal"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.loaded);
    }
}
