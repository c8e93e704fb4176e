package com.elvalio.itelmobiledialer.base;

import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.work.impl.WorkManagerImpl;

import com.elvalio.itelmobiledialer.apprtc.IceCandidateHelper;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.db.AppDatabase;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

import search.SearchState;

/**
 * Before each test, as a new process would: the app's one call event hook (a static) starts without the listeners that
 * earlier tests' screens left in it. Those screens are never paused, so a call that an earlier test left running went
 * on posting its events to them on the main looper, where such a post could run during the next test's setup, before
 * Robolectric had made the new ActivityThread.
 * <p>The name cache (NameResolver's static maps, sets and flags) starts empty and not initialized: an earlier test's
 * screens kept its observers, which filled it with that test's contacts and its user's number as "You".
 * <p>FileProvider's path cache (a static map by authority) starts empty: it held an earlier test's data folders, so the
 * provider mapped this test's files to them.
 * <p>The app's database (AppDatabase's static instance) opens anew: the one an earlier test opened kept that test's
 * rows, such as a group for which a later test's dialer service sent the switch a group-info query before its call.
 * <p>No signalling provider runs: one that an earlier test's dialer service started and left running kept
 * SIPProvider's static running flag set, so a later test's new provider did not start (it opened no socket).
 * <p>The IM sender (BurnNoticeSender's one instance) has no web socket manager: it kept the one an earlier test handed
 * it, so a later test's message went to that test's socket instead of waiting for the service to connect one.
 * <p>No search is pending (SearchState's query, event and resumed tabs): an earlier test's dashboard left its tab's
 * search and its never-paused tabs there, so a later test's tab ran that search again when it resumed.
 * <p>WorkManager is not initialized (WorkManagerImpl's static default instance too): WorkManager.initialize kept an
 * earlier test's instance, with that test's application and configuration, so a later test's work never ran.
 * <p>No IM manager (WebSocketManager's static one, and WebSocketSignallingManager's, which feeds only the manager that
 * made it): one kept from an earlier test's log-in lost the history hook's one request listener to a later test's own
 * manager (ImSocketRecorder's), so a sign-up after both got the kept one, its history fetches went to that recorder and
 * its chats tab stayed empty.
 * <p>No call media tasks are queued (IceCandidateHelper's one executor): a video call of an earlier test left its
 * peer-connection factory's creation there, which failed later on WebRTC's native library in the next test's time, and
 * GroupDetailsActivityTest, which fails on any uncaught error, failed after CallsTest.
 */
public class NewProcessPerTest implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        BaseApplication.callEventHook = null;
        if (DialerService.sipProvider != null) {
            DialerService.sipProvider.stop(); // its running flag is static: a new provider would not start
        }
        BurnNoticeSender.getInstance().webSocketManager = null;
        if (IceCandidateHelper.executor != null) {
            IceCandidateHelper.executor.shutdownNow(); // an earlier call's queued media tasks
            IceCandidateHelper.executor = null;
        }
        SearchState.query = "";
        SearchState.pendingEvent = null;
        SearchState.fragments.clear();
        try {
            if (Looper.getMainLooper() != null) {
                Field dialerListeners = DialerEventHook.class.getDeclaredField("listeners");
                dialerListeners.setAccessible(true);
                ((Collection<?>) dialerListeners.get(DialerEventHook.getInstance())).clear();
            }
            Field fileProviderPaths = FileProvider.class.getDeclaredField("sCache");
            fileProviderPaths.setAccessible(true);
            ((Map<?, ?>) fileProviderPaths.get(null)).clear();
            Field database = AppDatabase.class.getDeclaredField("instance");
            database.setAccessible(true);
            database.set(null, null);
            Field imManager = WebSocketManager.class.getDeclaredField("manager");
            imManager.setAccessible(true);
            imManager.set(null, null);
            Field signallingManager = WebSocketSignallingManager.class.getDeclaredField("instance");
            signallingManager.setAccessible(true);
            signallingManager.set(null, null);
            WorkManagerImpl.setDelegate(null);
            Field workManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            workManager.setAccessible(true);
            workManager.set(null, null);
            for (Field field : NameResolver.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(null);
                if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                } else if (field.getType() == boolean.class) {
                    field.setBoolean(null, false);
                }
            }
        } catch (IllegalAccessException | NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }
}
