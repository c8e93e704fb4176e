/*
 * Groups several unrelated helpers. The presence lookups read the stored presence status, fall
 * back to Online when it is unrecognized, and map it to a color, icon or label. Around them sit a
 * GIF-to-bytes Glide transformer, a data callback that recycles incoming buffers, a login-screen
 * launcher, tone setters and log formatting. Instances carry only a mode number chosen by the
 * constructor, while the ten feature flags are static. Those flags are shared by every instance
 * and overwritten each time the FeatureSettings constructor runs. getCurrentPresenceLabel builds
 * on getPresenceText and can rewrite the stored status once a timed status has ended.
 */
package app.presence;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;


import app.state.FeatureSettings;
import app.state.Options;
import app.state.ToneSettings;

import com.alaap.app.R;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.types.DefaultToneType;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginActivity;

import app.callbacks.DataCallback;
import binding.BindingImageSource;
import io.MediaExtensionUtil;
import logging.LogRecord;
import util.StringUtil;

import java.nio.ByteBuffer;
import java.text.Normalizer;

import kotlin.jvm.internal.Intrinsics;


public class AppUtils implements ResourceTransformer, DataCallback {
    /**
     * Static and shared process-wide; only the FeatureSettings constructor writes these, so the
     * most recent call wins.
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
    /**
     * Set by whichever constructor runs: 12 with no arguments, 18 from the Object one, 23 from
     * FeatureSettings.
     */
    public int mode;

    public AppUtils(int mode) {
        this.mode = mode;
    }

    public AppUtils() {
        this(12);
    }

    public AppUtils(final int mode, final int extra) {
        // extra is ignored, and mode is kept only when it is 15, 22 or 24 through 29, otherwise it
        // becomes 14: (26, 0) gives 26 and (23, 0) gives 14.
        this((mode == 15 || mode == 22 || (mode >= 24 && mode <= 29)) ? mode : 14);
    }

    public AppUtils(final FeatureSettings settings, final int extra) {
        // extra is ignored; delegating still copies the flags into the static fields.
        this(settings);
    }

    public AppUtils(final Object o) {
        // The argument is never read; every call sets mode 18.
        this.mode = 18;
    }

    public AppUtils(final FeatureSettings settings) {
        // Copying into static fields means building any instance this way changes what
        // countEnabledFeatures reports for all callers.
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


    public static int countEnabledFeatures() {
        // Counts true flags from 0 to 10; with only featureA and featureJ on, the result is 2.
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

        // A null from getState is treated as Online; the icon and text lookups use the same
        // fallback.
        PresenceState type = PresenceState.getState(presenceStatus);
        if (type == null) {
            type = PresenceState.Online;
        }

        // Only Away (orange) and Busy or DoNotDisturb (red) differ, and every other state, Offline
        // included, shows green.
        switch (type) {
            case Offline:
            case Invisible:
            case VoiceMail:
            case Sleep:
            case Online:
            default:
                return ContextCompat.getColor(AppContext.getAccess().getContext(), R.color.appGreen);

            case Away:
                return ContextCompat.getColor(AppContext.getAccess().getContext(), R.color.appOrange);

            case DoNotDisturb:
            case Busy:
                return ContextCompat.getColor(AppContext.getAccess().getContext(), R.color.background_red);
        }
    }

    public static Drawable getPresenceIcon() {
        Drawable presenceDrawable = null;
        String presenceStatus = PreferenceDataManager.getPresenceStatus();

        PresenceState type = PresenceState.getState(presenceStatus);
        if (type == null) {
            type = PresenceState.Online;
        }

        // Invisible shares the away icon and DoNotDisturb shares the sleeping icon.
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

            case Sleep:
                presenceDrawable = MediaExtensionUtil.getDrawable(R.drawable.ic_presence_sleeping);
                break;

            case VoiceMail:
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

        // Each state has its own string resource, and default covers any value not listed.
        switch (type) {
            case Online:
            default:
                return Supplier.getString(R.string.online);

            case Offline:
                return Supplier.getString(R.string.offline);

            case Invisible:
                return Supplier.getString(R.string.invisible);

            case Sleep:
                return Supplier.getString(R.string.sleeping);

            case VoiceMail:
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
        // Falls back to the plain label when timed presence is turned off or no end time is stored
        // (zero or negative).
        if (!BindingImageSource.presenceDurationEnabled || PreferenceDataManager.getPresenceStatusDuration() <= 0L) {
            return getPresenceText();
        }

        // The stored duration is read as an absolute end time in milliseconds: an end time 90,000
        // ms from now leaves remaining at 90000, which goes in parentheses after the label.
        long remaining = PreferenceDataManager.getPresenceStatusDuration() - System.currentTimeMillis();

        if (remaining > 0) {
            return getPresenceText() + " (" + app.helper.AppUtils.formatDurationShort(remaining) + ")";
        }

        // Timer expired → reset to Online
        if (!PreferenceDataManager.getPresenceStatus()
                .equals(PresenceState.Online.getText())) {

            // Written only when the status differs, so an Online status is left untouched; the
            // final getPresenceText then reads the new value and returns the Online label.
            PreferenceDataManager.setPresenceStatus(PresenceState.Online.getText());

        }

        return getPresenceText();
    }

    @Override
    public void onData(com.koushikdutta.async.DataEmitter emitter, com.koushikdutta.async.ByteBufferList byteBufferList) {
        // The list is recycled without being read, so the incoming data is dropped.
        byteBufferList.recycle();
    }

    /**
     * resource.get() must hold a GifDrawable; any other drawable fails the cast with
     * ClassCastException.
     */
    @Override
    public final Resource transform(final Resource resource, final Options options) {
        // The GIF's bytes: GifDrawable.getBuffer() and ByteBufferUtil.toBytes (no copy when the
        // buffer wraps a whole array).
        final ByteBuffer bytes = ((GifDrawable) resource.get()).getBuffer();
        final byte[] data = ByteBufferUtil.toBytes(bytes);
        // Only the GIF's raw bytes go into the result, and options play no part.
        return new BytesResource(data);
    }


	public final void openLoginScreen(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intent intent = new Intent(activity, LoginActivity.class);
		// setFlags first replaces all flags and the two addFlags calls then add more, so moving
		// setFlags after them would erase those additions.
		intent.setFlags(268468224);
		intent.addFlags(67108864);
		intent.addFlags(65536);
		activity.startActivity(intent);
		// Zero for both animations switches to the login screen without a transition animation.
		activity.overridePendingTransition(0, 0);
	}

    public static void setCallTone(DefaultToneType tone) {
        // A null tone fails the Kotlin check; the value lands in a static field read by anyone
        // using ToneSettings.
        Intrinsics.checkNotNullParameter(tone, "<set-?>");
        ToneSettings.callToneType = tone;
    }

    public static void setMessageTone(DefaultToneType tone) {
        Intrinsics.checkNotNullParameter(tone, "<set-?>");
        ToneSettings.messageToneType = tone;
    }

    public static LogRecord createLogRecord(int level, String tag, String message, RuntimeException exception) {
        // The record's tag is the given tag joined to the LITE_SDK- prefix, and its body is the
        // message, a newline, then the stack trace.
        LogRecord record = new LogRecord(level, StringUtil.concatTag("LITE_SDK-", tag));

        record.message.append(message);
        record.message.append('\n');

        // Log.getStackTraceString accepts null, which logMessage relies on when it passes no
        // exception.
        String stackTrace = Log.getStackTraceString(exception);
        record.message.append(stackTrace);

        return record;
    }

    public static void logMessage(int level, String tag, String message) {
        LogRecord record = createLogRecord(level, tag, message, null);

        StringBuilder sb = new StringBuilder();
        record.appendTo(sb);

        // The header written by appendTo, a space, then the record body.
        String entry = sb.toString() + " " + record.message.toString();

        // NFKC folds compatibility characters. The replace calls strip the literal two-character
        // sequences backslash-n and backslash-r rather than real line breaks, so the newline from
        // createLogRecord stays.
        Log.println(level, tag, entry != null
                ? Normalizer.normalize(entry, Normalizer.Form.NFKC).replace("\\n", "").replace("\\r", "")
                : "");
    }
}
