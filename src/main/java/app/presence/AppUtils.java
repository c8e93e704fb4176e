package app.presence;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;

import androidx.recyclerview.widget.h1_2;

import app.state.FeatureSettings;
import app.state.Options;
import app.state.ToneSettings;

import com.alaap.app.R;
import com.bumptech.glide.load.engine.c0_2;
import com.bumptech.glide.load.resource.bitmap.a0_2;
import com.bumptech.glide.manager.f_2;
import com.google.android.play.core.splitinstall.internal.g_2;
import com.google.android.play.core.splitinstall.internal.h_2;
import com.google.android.play.core.splitinstall.internal.u_2;
import com.google.android.play.core.splitinstall.internal.zzbl;
import com.google.common.reflect.r_2;
import com.google.firebase.components.ComponentRegistrar;
import com.huawei.wisesecurity.kfs.exception.CodecException;
import com.koushikdutta.async.q_2;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.types.DefaultToneType;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;
import app.callbacks.DataCallback;
import app.common.MiscUtils;
import app.misc.ImageData;
import binding.BindingImageSource;
import buffers.ArraySlice;
import buffers.BufferUtils;
import codec.CallController;
import codec.UploadProgressRunnable;
import components.ComponentContainer;
import components.ComponentDeclarer;
import image.ImageBuffer;
import install.InstallState;
import install.InstallStatePolicy;
import install.VersionSource;
import io.MediaExtensionUtil;
import logging.LogRecord;
import pools.Resetter;
import privacy.PrivacyStatusHandler;
import provided.ProvidedValue;
import reporting.FeatureFlags;
import tabs.TabClickListener;
import util.StringUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class AppUtils implements ResourceTransformer, f_2, Resetter, com.google.android.datatransport.runtime.dagger.internal.b_2, InstallStatePolicy, g_2,
        h_2, com.google.android.play.core.splitinstall.internal.f_2,
        com.google.firebase.crashlytics.internal.settings.d_2, ComponentDeclarer, UploadProgressRunnable,
        CallController, DataCallback {
    /**
     * These flags are static, so each AppUtils(FeatureSettings) overwrites them for every caller
     * in the process.
     */
    public static boolean featureA;
    public static boolean featureB;
    public static boolean featureC;
    public static boolean featureD;
    public static boolean featureE;
    public static boolean featureF;
    public static boolean featureG;
    public static boolean featureH;
    public static boolean featureI;
    public static boolean featureJ;
    public int mode;

    public AppUtils(int mode) {
        this.mode = mode;
    }

    public AppUtils() {
        this(12);
    }

    public AppUtils(final int mode, final int extra) {
        // The mode is kept only for 15, 22 or 24–29. Anything else becomes 14, so (23, x) gives
        // mode 14. The extra argument is ignored.
        this((mode == 15 || mode == 22 || (mode >= 24 && mode <= 29)) ? mode : 14);
    }

    public AppUtils(final FeatureSettings settings, final int extra) {
        this(settings);
    }

    public AppUtils(final Object o) {
        // The argument is ignored, and the mode is always 18.
        this.mode = 18;
    }

    public AppUtils(final FeatureSettings settings) {
        this.mode = 23;
        featureA = settings.featureA;
        featureB = settings.featureB;
        featureC = settings.featureC;
        featureD = settings.featureD;
        featureE = settings.featureE;
        featureF = settings.featureF;
        featureG = settings.featureG;
        featureH = settings.featureH;
        featureI = settings.featureI;
        featureJ = settings.featureJ;
    }

    public static com.google.firebase.crashlytics.internal.settings.a buildCrashlyticsSettings(r_2 settingsSpi) {
        h1_2 crashlyticsCreate = new h1_2(8);
        FeatureFlags booleanSettings = new FeatureFlags(true, false, false);
        // Throws NullPointerException when settingsSpi is null, even though it is otherwise
        // unused.
        settingsSpi.getClass();
        // Expires one hour from now: 3600 * 1000 = 3,600,000 ms.
        long cacheExpiration = System.currentTimeMillis() + 3600 * 1000;

        return new com.google.firebase.crashlytics.internal.settings.a(
                cacheExpiration,
                crashlyticsCreate,
                booleanSettings,
                10.0,
                1.2,
                60
        );
    }

    /**
     * Result ranges from 0 to 10 and reflects whichever FeatureSettings was applied last.
     */
    public static int countEnabledFeatures() {
        return (featureA ? 1 : 0) +
                (featureB ? 1 : 0) +
                (featureC ? 1 : 0) +
                (featureD ? 1 : 0) +
                (featureE ? 1 : 0) +
                (featureF ? 1 : 0) +
                (featureG ? 1 : 0) +
                (featureH ? 1 : 0) +
                (featureI ? 1 : 0) +
                (featureJ ? 1 : 0);
    }

    public static int getPresenceColor() {
        String presenceStatus = PreferenceDataManager.getPresenceStatus();

        // A status that maps to no state falls back to Online.
        PresenceState type = PresenceState.getState(presenceStatus);
        if (type == null) {
            type = PresenceState.Online;
        }

        // Offline, Invisible, Voicemail and Sleeping share Online's green. Only Away is orange,
        // and only Busy and DoNotDisturb are red.
        switch (type) {
            case Offline:
            case Invisible:
            case Voicemail:
            case Sleeping:
            case Online:
            default:
                return TabClickListener.getColor(AppContext.getAccess().getContext(), R.color.appGreen);

            case Away:
                return TabClickListener.getColor(AppContext.getAccess().getContext(), R.color.appOrange);

            case DoNotDisturb:
            case Busy:
                return TabClickListener.getColor(AppContext.getAccess().getContext(), R.color.background_red);
        }
    }

    public static Drawable getPresenceIcon() {
        Drawable presenceDrawable = null;
        String presenceStatus = PreferenceDataManager.getPresenceStatus();

        PresenceState type = PresenceState.getState(presenceStatus);
        if (type == null) {
            type = PresenceState.Online;
        }

        // Invisible reuses the away icon, and DoNotDisturb reuses the sleeping icon.
        switch (type) {
            case Online:
            default:
                presenceDrawable = MediaExtensionUtil.getDrawable(R.drawable.ic_presence_online);
                break;
            case Offline:
                presenceDrawable = MediaExtensionUtil.getDrawable(R.drawable.ic_presence_offline);
                break;

            case Invisible:
                presenceDrawable = MediaExtensionUtil.getDrawable(R.drawable.ic_presence_away);
                break;

            case Sleeping:
                presenceDrawable = MediaExtensionUtil.getDrawable(R.drawable.ic_presence_sleeping);
                break;

            case Voicemail:
                presenceDrawable = MediaExtensionUtil.getDrawable(R.drawable.ic_presence_voicemail);
                break;
            case Away:
                presenceDrawable = MediaExtensionUtil.getDrawable(R.drawable.ic_presence_away);
                break;

            case Busy:
                presenceDrawable = MediaExtensionUtil.getDrawable(R.drawable.ic_presence_busy);
                break;

            case DoNotDisturb:
                presenceDrawable = MediaExtensionUtil.getDrawable(R.drawable.ic_presence_sleeping);
                break;
        }

        return presenceDrawable;
    }

    public static String getPresenceText() {
        String presenceStatus = PreferenceDataManager.getPresenceStatus();
        PresenceState type = PresenceState.getState(presenceStatus);
        if (type == null) {
            type = PresenceState.Online;
        }

        switch (type) {
            case Online:
            default:
                return Supplier.getString(R.string.online);

            case Offline:
                return Supplier.getString(R.string.offline);

            case Invisible:
                return Supplier.getString(R.string.invisible);

            case Sleeping:
                return Supplier.getString(R.string.sleeping);

            case Voicemail:
                return Supplier.getString(R.string.voicemail_only);

            case Away:
                return Supplier.getString(R.string.away);

            case Busy:
                return Supplier.getString(R.string.busy);

            case DoNotDisturb:
                return Supplier.getString(R.string.do_not_disturb);
        }
    }

    public static String getCurrentPresenceLabel() {
        // The stored duration acts as an absolute expiry time in epoch milliseconds. A value of 0
        // or less means no timer.
        if (!BindingImageSource.presenceDurationEnabled || PreferenceDataManager.getPresenceStatusDuration() <= 0L) {
            return getPresenceText();
        }

        // With expiry at now + 90000, remaining is 90000 ms and is shown after the status text.
        long remaining = PreferenceDataManager.getPresenceStatusDuration() - System.currentTimeMillis();

        if (remaining > 0) {
            return getPresenceText() + " (" + app.helper.AppUtils.formatDurationShort(remaining) + ")";
        }

        // Timer expired → reset to Online
        if (!PreferenceDataManager.getPresenceStatus()
                .equals(PresenceState.Online.getText())) {

            PreferenceDataManager.setPresenceStatus(PresenceState.Online.getText());

        }

        return getPresenceText();
    }

    @Override
    public final byte[] decodeBase64(final String encoded) throws CodecException {
        try {
            return Base64.decode(encoded, 8);
        } catch (Exception ex) {
            // Decode failures, such as malformed input, surface as CodecException with the
            // original cause attached.
            throw new CodecException(MediaExtensionUtil.withCause(ex, MiscUtils.newStringBuilder("Base64 decode fail : ")));
        }
    }

    @Override
    public final String toHexString(final byte[] array) {
        // Null gives null, and an empty array gives an empty string.
        if (array == null) {
            return null;
        }
        final char[] hexChars = PrivacyStatusHandler.HEX_CHARS;
        final int length = array.length;
        // Each byte produces two characters, high nibble first.
        final char[] chars = new char[length << 1];
        int pos = 0;
        for (int i = 0; i < length; ++i) {
            final int next = pos + 1;
            final byte b = array[i];
            // The mask and the unsigned shift keep negative bytes in range, so byte -1 maps to
            // indices 15 and 15.
            chars[pos] = hexChars[(b & 0xF0) >>> 4];
            pos = next + 1;
            chars[next] = hexChars[b & 0xF];
        }
        return new String(chars);
    }

    @Override
    public final Object[] b(final Object o, final ArrayList list, final ArrayList list2) {
        return (Object[]) u_2.i(o, "makePathElements", List.class, list, null, List.class, list2);
    }

    @Override
    public final List filterComponents(final ComponentRegistrar componentRegistrar) {
        // Named components are rebuilt with a factory that carries their name. Unnamed ones pass
        // through unchanged, and the order is kept.
        final List components = componentRegistrar.getComponents();
        final ArrayList list = new ArrayList<>();
        for (ComponentContainer componentContainer : (List<ComponentContainer>) components) {
            final String name = componentContainer.name;
            if (name != null) {
                androidx.camera.camera2.internal.m0_2 factory =
                        new androidx.camera.camera2.internal.m0_2(2, name, componentContainer);
                componentContainer = new ComponentContainer(name, componentContainer.providedInterfaces,
                        componentContainer.dependencies, componentContainer.instantiation,
                        componentContainer.type, factory, componentContainer.publishedEvents);
            }
            list.add(componentContainer);
        }
        return list;
    }

    @Override
    public final void clearList(final Object o) {
        ((List) o).clear();
    }

    @Override
    public final boolean d(final Object o, final File file, final File file2) {
        Class<?> dexFileClass;
        final Object[] args;
        final Method method;
        try {
            dexFileClass = Class.forName("dalvik.system.DexFile");
            args = new Object[] {
                    file.getPath(),
            };
            method = u_2.p(dexFileClass, "isDexOptNeeded", String.class);
        } catch (ClassNotFoundException ex2) {
            Log.e("SplitCompat", "Unexpected missing dalvik.system.DexFile.");
            return false;
        }
        final Object result;
        try {
            result = Boolean.class.cast(method.invoke(null, args));
        } catch (Exception ex) {
            throw new zzbl(String.format("Failed to invoke static method %s on type %s", "isDexOptNeeded", dexFileClass), ex);
        }
        return !(Boolean) result;
    }

    @Override
    public final com.google.firebase.crashlytics.internal.settings.a e(r_2 settingsSpi, JSONObject jsonObject) {
        return buildCrashlyticsSettings(settingsSpi);
    }

    @Override
    public final Object[] f(final Object o, final ArrayList list, final File file, final ArrayList list2) {
        return (Object[]) u_2.i(o, "makeDexElements", ArrayList.class, list, file, ArrayList.class, list2);
    }

    @Override
    public final Object get() {
        // Each call returns a new instance.
        return new ProvidedValue(1);
    }

    @Override
    public void onData(com.koushikdutta.async.r_2 emitter, q_2 byteBufferList) {
        byteBufferList.n();
    }

    @Override
    public final void i() {
    }

    @Override
    public final c0_2 transform(final c0_2 resource, final Options options) {
        final ByteBuffer bytes = ((ImageBuffer) ((ImageData) resource.get()).source.payload.buffer).data
                .asReadOnlyBuffer();
        final AtomicReference bufferRef = BufferUtils.bufferRef;
        final ArraySlice slice;
        if (!bytes.isReadOnly() && bytes.hasArray()) {
            slice = new ArraySlice(bytes.array(), bytes.arrayOffset(), bytes.limit());
        } else {
            slice = null;
        }
        final byte[] data;
        if (slice != null && slice.offset == 0
                && slice.end == slice.data.length) {
            data = bytes.array();
        } else {
            // Copies from index 0 up to limit, whatever the current position, into a new array.
            final ByteBuffer asReadOnlyBuffer = bytes.asReadOnlyBuffer();
            data = new byte[asReadOnlyBuffer.limit()];
            ((Buffer) asReadOnlyBuffer).position(0);
            asReadOnlyBuffer.get(data);
        }
        return new a0_2(data);
    }

    @Override
    public final InstallState checkInstallState(Context context, String name, VersionSource versions) {
        // Default mode: remote wins when it is at least as new as local, so 3 and 3 selects 1.
        // Local wins when newer, giving -1, and both 0 gives 0.
        switch (this.mode) {
            default: {
                InstallState state = new InstallState(0);
                state.localVersion = versions.getLocalVersion(context, name);
                final int remote = versions.getRemoteVersion(context, name, true);
                state.remoteVersion = remote;
                final int local = state.localVersion;
                if (local == 0 && remote == 0) {
                    state.selection = 0;
                } else if (remote >= local) {
                    state.selection = 1;
                } else {
                    state.selection = -1;
                }
                return state;
            }
            // Mode 5: any remote version wins without looking at local. Local is read only when
            // remote is 0, and if both are 0 the selection stays at its initial value.
            case 5: {
                InstallState state = new InstallState(0);
                final int remote = versions.getRemoteVersion(context, name, true);
                state.remoteVersion = remote;
                if (remote != 0) {
                    state.selection = 1;
                    return state;
                }
                final int local = versions.getLocalVersion(context, name);
                state.localVersion = local;
                if (local != 0) {
                    state.selection = -1;
                }
                return state;
            }
        }
    }

	public final void openLoginScreen(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intent intent = new Intent(activity, LoginActivity.class);
		// setFlags replaces any flags already on the intent, so it must come before the addFlags
		// calls.
		intent.setFlags(268468224);
		intent.addFlags(67108864);
		intent.addFlags(65536);
		activity.startActivity(intent);
		// Zero for both animations suppresses the transition.
		activity.overridePendingTransition(0, 0);
	}

    public static void setCallTone(DefaultToneType tone) {
        Intrinsics.checkNotNullParameter(tone, "<set-?>");
        // Stored statically, so the choice applies process-wide. Null is rejected.
        ToneSettings.callToneType = tone;
    }

    public static void setMessageTone(DefaultToneType tone) {
        Intrinsics.checkNotNullParameter(tone, "<set-?>");
        ToneSettings.messageToneType = tone;
    }

    public static LogRecord createLogRecord(int level, String tag, String message, RuntimeException exception) {
        // Every tag gets the "LITE_SDK-" prefix.
        LogRecord record = new LogRecord(level, StringUtil.concatTag("LITE_SDK-", tag));

        record.message.append(message);
        record.message.append('\n');

        // logMessage passes null here, which adds an empty trace after the newline.
        String stackTrace = Log.getStackTraceString(exception);
        record.message.append(stackTrace);

        return record;
    }

    public static void logMessage(int level, String tag, String message) {
        LogRecord record = createLogRecord(level, tag, message, null);

        StringBuilder sb = new StringBuilder();
        record.appendTo(sb);

        String entry = sb.toString() + " " + record.message.toString();

        // The entry is never null because it comes from concatenation. The replacements remove
        // only the literal two-character text backslash-n and backslash-r, so real line breaks,
        // such as the one from createLogRecord, stay.
        Log.println(level, tag, entry != null
                ? Normalizer.normalize(entry, Normalizer.Form.NFKC).replace("\\n", "").replace("\\r", "")
                : "");
    }
}
