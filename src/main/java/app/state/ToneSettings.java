package app.state;

import com.elvalio.itelmobiledialer.types.DefaultToneType;

/**
 * Which tones calls and messages ring with. BaseApplication.onCreate sets both (the setters
 * app.presence.AppUtils holds are these fields' own); NotificationParamsProvider reads them when it
 * builds the default notification parameters.
 */
public final class ToneSettings {
    public static DefaultToneType defaultTone = DefaultToneType.APP_DEFAULT;
    public static DefaultToneType callToneType = DefaultToneType.APP_DEFAULT;
    public static DefaultToneType messageToneType = DefaultToneType.APP_DEFAULT;
    public static int tonePickVersion;
}
