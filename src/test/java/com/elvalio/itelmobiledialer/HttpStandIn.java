package com.elvalio.itelmobiledialer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.BooleanSupplier;

import app.media.MediaUploadManager;
import standin.HttpApi;

/** For the tests of the HTTP jobs: the stand-in on a free port, the app's settings pointed at it, a network. */
public final class HttpStandIn {

    private HttpStandIn() {
    }

    /** Starts the stand-in and signs the given user in; its file API and billing settings name it. */
    public static HttpApi start(String user) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName(user);
        PreferenceDataManager.setUserPassword("secret");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        HttpApi api = HttpApi.start(0);
        api.passwords.put(user, "secret");
        String url = "http://127.0.0.1:" + api.port();
        System.setProperty("dialer.fileapi.url", url);
        System.setProperty("dialer.billing.url", url);
        // DialerService reads the setting once, when its class loads (maybe in an earlier test).
        DialerService.fileApiUrl = url;
        MediaUploadManager.initMediaUpload();
        return api;
    }

    /** Turns the main looper until done holds, for at most 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
