package com.elvalio.itelmobiledialer;

import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's part that Robolectric leaves out, for the start: at install the manifest's normal
 * (install-time) permissions are granted; the device has a Wi-Fi network with Internet; the
 * manifest's content providers run at process start (androidx.startup's InitializationProvider sets
 * up WorkManager); the device has its shared (external) storage and an address book ({@link AddressBook}), where getExternalMediaDirs lies, and a front camera; its
 * media player knows a WAV file's length from its header; and while the app runs, each service it starts is created once and handed each
 * start command, and the main looper keeps turning while the app's own threads work.
 */
public final class Phone {

    private final Application app;
    /** The phone's contacts. */
    final AddressBook addressBook;
    private final Map<String, Service> services = new HashMap<>();
    private int startId;

    Phone(Application app) throws Exception {
        this.app = app;
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS | PackageManager.GET_PROVIDERS);
        // Install-time permissions are the platform's normal ones (protection level 0), as its
        // manifest in framework-res (android-framework-res, read with aapt) defines them.
        Process dump = new ProcessBuilder("aapt", "dump", "xmltree", "/usr/share/android-framework-res/framework-res.apk", "AndroidManifest.xml").start();
        List<String> normal = new ArrayList<>();
        String name = null;
        Integer level = null;
        for (String line : (new String(dump.getInputStream().readAllBytes()) + "\nE: end").split("\n")) {
            line = line.trim();
            if (line.startsWith("E: ")) {
                if (name != null && level != null && (level & 0xf) == PermissionInfo.PROTECTION_NORMAL && Arrays.asList(info.requestedPermissions).contains(name)) {
                    normal.add(name);
                }
                name = null;
                level = line.startsWith("E: permission ") ? 0 : null;
            } else if (level != null && line.startsWith("A: android:name(")) {
                name = line.split("\"")[1];
            } else if (level != null && line.startsWith("A: android:protectionLevel(")) {
                level = Integer.decode(line.substring(line.lastIndexOf(')') + 1));
            }
        }
        shadowOf(app).grantPermissions(normal.toArray(new String[0]));
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // The shared storage's root holds the apps' media folders (getExternalMediaDirs).
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("emulated/0").toPath());
        addressBook = AddressBook.install();
        addFrontCamera(app);
        // The platform's player reads a sound's length from its file; Robolectric's knows only what it
        // is told: a WAV file's is its data size over its bytes a second (other sources stay unknown).
        ShadowMediaPlayer.setMediaInfoProvider(source -> wavLength(ReflectionHelpers.getField(source, "dataSource")));
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Gives the device its front camera, which a video call's screen opens. */
    public static void addFrontCamera(Application app) {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", camera);
    }

    private static ShadowMediaPlayer.MediaInfo wavLength(String path) {
        byte[] head = new byte[44];
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            file.readFully(head);
        } catch (Exception e) {
            return null;
        }
        ByteBuffer header = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        boolean wav = new String(head, 0, 4, StandardCharsets.US_ASCII).equals("RIFF") && new String(head, 8, 4, StandardCharsets.US_ASCII).equals("WAVE");
        return wav ? new ShadowMediaPlayer.MediaInfo((int) (header.getInt(40) * 1000L / header.getInt(28)), 0) : null;
    }

    /** Lets the app run for the time given: the main looper turns, started services run. */
    void run(Duration time) throws Exception {
        for (long end = System.currentTimeMillis() + time.toMillis(); System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                ResolveInfo resolved = app.getPackageManager().resolveService(intent, 0);
                if (resolved == null) {
                    continue;
                }
                String name = resolved.serviceInfo.name;
                Service service = services.get(name);
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
                    services.put(name, service);
                }
                service.onStartCommand(intent, 0, ++startId);
            }
            Thread.sleep(50);
        }
    }
}
