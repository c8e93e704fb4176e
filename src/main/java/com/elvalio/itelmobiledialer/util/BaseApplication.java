/*
 * Sets up process-wide state once per process when the app starts. onCreate stores this
 * Application on the AppState singleton and then runs the initializers in a fixed order: session,
 * privacy, messaging and preference stores first, then ConfigManager.load(), and only after that
 * the feature-flag checks. It then fills the static request-to-extra maps used by the broadcast
 * helpers, creates the two broadcaster singletons, configures logging, and starts a background
 * thread that measures the offset to network time. The two lifecycle callbacks at the end keep
 * AppState.foreground current, and onTerminate stops the logger, database executor and file
 * client.
 */
package com.elvalio.itelmobiledialer.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDexApplication;

import com.alaap.app.R;
import com.facebook.FacebookSdk;
import com.elvalio.api.fileApi.FileApiClient;
import com.elvalio.itelmobiledialer.Config.ConfigManager;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.elvalio.itelmobiledialer.analytics.Analytics;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.braodcast.ConnectivityBroadcaster;
import com.elvalio.itelmobiledialer.braodcast.SignalBroadcaster;
import com.elvalio.itelmobiledialer.chat.chatWindow.interfaces.Controllable;
import com.solnetro.base.other.helper_chat.Stickeroid;
import com.elvalio.itelmobiledialer.chat.tenor.TenorManager;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.dashboard.AlaapDashboardActivity;
import com.elvalio.itelmobiledialer.data.DataCache;
import com.elvalio.itelmobiledialer.data.DataInitializer;
import com.elvalio.itelmobiledialer.data.DataSyncManager;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.ims.ImsInitializer;
import com.elvalio.itelmobiledialer.notification.NotificationHelper;
import com.elvalio.itelmobiledialer.pbx.PbxInitializer;
import com.elvalio.itelmobiledialer.privacy.PrivacyInitializer;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.testunit.TestUnitRunner;
import com.prisavo.wae.WaeCore;
import com.prisavo.wae.WaeGlobals;
import com.prisavo.wae.cloud.app.CloudManager;

import io.branch.referral.Branch;

import java.util.HashMap;
import java.util.List;

/**
 * Client facing application implemented from android Application class.
 * Initializes shared application state, cached data, intent action maps
 * and notifications.
 */

public class BaseApplication extends MultiDexApplication implements androidx.lifecycle.d_2 {
    /**
     * Tag used only by the foreground and background callbacks at the bottom of the class.
     */
    private final String logTag = "BaseApplication";
    /**
     * Null until onCreate fills it from StringUtils.getDeviceId; any static reader running earlier
     * sees null.
     */
    public static String deviceId;
    /**
     * Stays null unless the dashboard flag is set when onCreate runs; the same instance is also
     * published to WaeGlobals.cloudManager.
     */
    CloudManager cloudManager = null;

    @Override
    public void onTerminate() {
        Logger.flush();
        // The executor may never have been created or may already be shut down, so shutdown is
        // only requested when it exists and is still running.
        if(DatabaseExecutor.executor != null && !DatabaseExecutor.executor.isShutdown()) {
            DatabaseExecutor.executor.shutdown();
        }
        FileApiClient.shutdown();
        super.onTerminate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.bumptech.glide.request.a.k.g();

        // AppState gets the application and its display name before any initializer below runs.
        AppState aState = AppState.getInstance();
        aState.application = this;
        aState.appName = getResources().getString(R.string.app_name);

        // These four run before ConfigManager.load() and therefore before any of the FeatureFlags
        // checks that follow it.
        UserSession.init(this);
        PrivacyInitializer.init(this);
        ImsInitializer.init(this);
        PreferenceStore.init(this);
        ConfigManager.load();
        if (FeatureFlags.isBranchEnabled()) {
            Branch.i();
            Branch.a(this);
        }
        // Maps each call request type to the extra key that the dialer receiver reads, the same
        // keys that IntentUtil.broadcastStartCall, broadcastStartVideoCall and
        // broadcastStartPaidCall put directly.
        com.elvalio.itelmobiledialer.wrappres.IntentUtil.localBroadcastManager = LocalBroadcastManager.getInstance(this);
        com.elvalio.itelmobiledialer.wrappres.IntentUtil.requestTypeExtras =
                new HashMap<>(com.elvalio.itelmobiledialer.wrappres.IntentUtil.RequestType.values().length);
        com.elvalio.itelmobiledialer.wrappres.IntentUtil.requestTypeExtras.put(
                com.elvalio.itelmobiledialer.wrappres.IntentUtil.RequestType.AUDIO_CALL, "startcall");
        com.elvalio.itelmobiledialer.wrappres.IntentUtil.requestTypeExtras.put(
                com.elvalio.itelmobiledialer.wrappres.IntentUtil.RequestType.VIDEO_CALL, "startvideocall");
        com.elvalio.itelmobiledialer.wrappres.IntentUtil.requestTypeExtras.put(
                com.elvalio.itelmobiledialer.wrappres.IntentUtil.RequestType.PAID_CALL, "startpaidcall");
        if (FeatureFlags.isTenorEnabled()) {
            // The key comes from a string resource; init() is called before setApiKey so the key
            // is set on an initialized manager.
            String tenorKey = getString(R.string.tenor_api_key);
            TenorManager.init();
            TenorManager.setApiKey(tenorKey);
        }
        if (FeatureFlags.isStickeroidEnabled()) {
            Stickeroid.Settings stickerSettings = Stickeroid.settings();
            // apiKey has to be assigned before the bot URL is built two lines down, because that
            // URL is concatenated from the settings' apiKey and client fields.
            stickerSettings.apiKey = getString(R.string.stickeroid_api_key);
            stickerSettings.friendName = "friend";
            Stickeroid.setBotUrl("https://stickeroid.com/bot?k=" + stickerSettings.apiKey + "&c=" + stickerSettings.client);
            Stickeroid.setFriendName(stickerSettings.friendName);
        }

        // Created only when no instance exists yet; an existing instance is kept.
        if(ConnectivityBroadcaster.instance == null)
            ConnectivityBroadcaster.instance = new ConnectivityBroadcaster(this);

        Analytics.init(this);
        BaseApplication.deviceId = StringUtils.getDeviceId(this);
        // The empty-string prefix makes a null deviceId print as "null" rather than fail.
        if (DialerService.debugEnabled)
            Log.w("DEVICE_ID", "" + BaseApplication.deviceId);

        Logger.Builder builder = Logger.newBuilder(this);
        Logger.LogLevel level = Logger.LogLevel.INFO;
        builder.level = level;
        builder.name = "iftaLog";
        // The logger receives the path chosen by newBuilder(this), plus the INFO level and the
        // name set just above.
        new Logger(builder.path, builder.name, builder.level);
        DataInitializer.init(this);
        AppContext.context = getApplicationContext();
        NotificationHelper.init(this);

        // Same three call mappings as above, keyed by Controllable.RequestType for the chat
        // dispatcher; broadcastManager must be set here before any IntentDispatcher.sendExtra
        // call, which would otherwise dereference null.
        IntentUtil.IntentDispatcher.broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentUtil.IntentDispatcher.requestActions = new HashMap<>(Controllable.RequestType.values().length);
        IntentUtil.IntentDispatcher.requestActions.put(Controllable.RequestType.AUDIO_CALL, "startcall");
        IntentUtil.IntentDispatcher.requestActions.put(Controllable.RequestType.VIDEO_CALL, "startvideocall");
        IntentUtil.IntentDispatcher.requestActions.put(Controllable.RequestType.PAID_CALL, "startpaidcall");

        // Same create-once rule as the connectivity broadcaster.
        if(SignalBroadcaster.instance == null)
            SignalBroadcaster.instance = new SignalBroadcaster(this);

        DataSyncManager.init(this);
        DataCache.init(this);
        BootstrapHelper.init(this);
        // setUp, prepare and run are called in this order on every app start.
        TestUnitRunner.setUp();
        TestUnitRunner.prepare();
        TestUnitRunner.run();
        FacebookSdk.sdkInitialize(this);
        StartupHelper.init(this);
        // The network time query runs off the main thread, so onCreate returns without waiting for
        // it and the time difference may be set later.
        new Thread(() -> {
            syncNetworkTime();
        }).start();
        FileApiClient.init(this);
        EmojiCompat.init(new BundledEmojiCompatConfig(this)); // emoji compat
        PbxInitializer.init();
        // The cloud manager is initialized with the base context and then started with onCreate().
        if(AlaapDashboardActivity.dashboardVisible) {
            WaeGlobals.cloudManager = cloudManager = new CloudManager();
            cloudManager.init(getBaseContext());
            cloudManager.onCreate();
            // From Android 9 on, processes of one app cannot share a WebView data directory, so
            // any process other than the main one (whose name equals the package name) gets its
            // own suffix.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getCurrentProcessName(this);
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            WaeCore.debug = true;
        }
    }

    private void syncNetworkTime() {
        // Does nothing when offline; a result of 0 is treated as no answer, and the stored
        // difference is left as it was.
        if(StringUtils.isNetworkAvailable(this)) {
            long networkTime = StringUtils.getNtpTime();
            if (networkTime != 0) {
                UserSession.setTimeDifference(networkTime);
                Logger.info("SntpClient", "Time difference: " + UserSession.getTimeDifference());
            }
        }
    }

    private static String getCurrentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds this process's entry by matching its pid; null is returned when no entry matches.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == android.os.Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }

    // called when the application comes to the foreground
    @Override
    public final void a() {
        // Marks the app as in the foreground on AppState.
        AppState.getInstance().foreground = true;
        Log.i(logTag, "onStart()");
    }

    // called when the application goes to the background
    @Override
    public final void b() {
        // Clears the foreground flag set by the callback above.
        AppState.getInstance().foreground = false;
        Log.i(logTag, "onStop()");
    }
}
