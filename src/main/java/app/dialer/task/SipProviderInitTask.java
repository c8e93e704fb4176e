/*
 * Makes sure the shared DialerService.sipProvider exists and is connected to the running service,
 * then starts it. Creation uses a check, a lock on the service and a second check, and builds the
 * configuration from static settings and fixed values; an existing provider only gets the
 * service's application context. The provider is then handed to the service's listeners, its
 * sign-up and messaging helpers and several process-wide holders before start is called. A group
 * info reload is requested if it has not been marked done, while a configuration failure ends the
 * run before any wiring.
 */
package app.dialer.task;

import kotlin.jvm.internal.Intrinsics;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.api.processor.imhistory.IMHistoryResponseHandler;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.configuration.ConfigurationException;
import com.elvalio.itelmobiledialer.signalling.configuration.TransportType;
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessagingManager;
import com.elvalio.itelmobiledialer.util.AppConstants;

import app.api.ApiManager;
import app.chat.util.ChatCoreUtils;
import app.config2.DialerConfiguration;
import app.config2.DialerConfigurationBuilder;
import app.history.ConfigPacketHandler;
import app.startup.AppSpecificChecks;
import app.state.CallFeatureFlags;
import app.state.FeatureFlags;
import app.state.SipSettings;
import app.util.DialerSettings;
import app.util3.DialerCallbackHolder;
import logging.DebugLog;
import signup.SignUpManager;

import timber.log.Timber;

// Builds the SIPProvider if needed and wires the dialer service's listeners and helpers to it.

public final class SipProviderInitTask implements Runnable {

    /**
     * The service supplies the context, hooks and listeners, and it receives the new SignUpManager
     * and, for SIP-based IM, the MessagingManager.
     */
    public final DialerService service;

    public SipProviderInitTask(DialerService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // --- Section 1: build or retrieve SIPProvider ---
        SIPProvider existing = DialerService.sipProvider;
        // The unlocked check skips the lock when a provider exists; the second check under the
        // lock stops a thread that waited for the lock from building a second provider.
        if (existing == null) {
            synchronized (service) {
                existing = DialerService.sipProvider;
                if (existing == null) {
                    try {
                        DialerConfigurationBuilder builder = DialerConfiguration.newBuilder();
                        builder.appName = Supplier.getString(R.string.app_name);
                        // The app key and version code are fixed literals here rather than values
                        // read from settings.
                        builder.appKey = "2.2.7";
                        builder.versionCode = 202071;
                        builder.dialerType = DialerSettings.dialerType;
                        builder.usersType = SipSettings.usersType;
                        builder.defaultCodecCode = SipSettings.defaultCodecCode;
                        builder.sendMultipleCodecsForCall = SipSettings.sendMultipleCodecsForCall;

                        builder.isDebugMode = FeatureFlags.debugMode;
                        builder.isSilentMode = FeatureFlags.silentMode;
                        builder.sdkDebugConfig = FeatureFlags.sdkDebugConfig;

                        builder.dynamicDataHook = service.dynamicDataHook;
                        builder.databaseHook = service.database_hook;
                        builder.sendByeDuringAppClosing = SipSettings.sendByeDuringAppClosing;

                        DialerService.DialerVariant variant = AppSpecificChecks.dialerVariant;
                        builder.operatorCode = "14319";
                        // The registration id falls back to the given default when the preference
                        // is not stored.
                        builder.gcmRegistrationId =
                                PreferenceDataManager.quickGet("gcm_registration_id", "");
                        builder.autoSignUpEncryptionEnabled = DialerService.autoSignUpEncryptionEnabled;
                        builder.useTcpForAutoSignup = false;
                        builder.networkCheckingEnabled = false;
                        builder.addSilverPrefixToOpcode = false;
                        builder.subscriptionType = SipSettings.subscriptionType;
                        // Audio recording for video calls is on exactly when the header extension
                        // flag is off.
                        builder.startAudioRecordForVideoCall =
                                !CallFeatureFlags.useHeaderExtension;
                        builder.subscriptionTransportType = SipSettings.subscriptionTransportType;
                        builder.callMergeTransportType = SipSettings.callMergeTransportType;
                        builder.imTransportType = SipSettings.imTransportType;
                        builder.customAudioSampleRateForOpus = SipSettings.customAudioSampleRateForOpus;
                        builder.alwaysCancelEcho = CallFeatureFlags.alwaysCancelEcho;
                        builder.opusBitRate = CallFeatureFlags.opusBitRate;
                        builder.opusOutgoingFramePerPacket =
                                CallFeatureFlags.opusOutgoingFramePerPacket;
                        builder.supportedCodecs = SipSettings.supportedCodecs;
                        builder.alternateCodecs = SipSettings.alternateCodecs;
                        builder.useCustomSampleRateForOpus =
                                CallFeatureFlags.useCustomSampleRateForOpus;
                        builder.audioSampleRate = CallFeatureFlags.audioSampleRate;
                        builder.playLocalRbtForFreeCall = false;
                        builder.useVerificationServerAddressAsAutosignupAddress = true;
                        builder.useSecureProvisioning = true;
                        builder.sendSdnsProvisioning = false;
                        builder.sendRegistrationAutomaticallyAtStart =
                                SipSettings.sendRegistrationAutomaticallyAtStart;

                        // If build or create throws ConfigurationException, the error is
                        // logged, DialerService.sipProvider is left unset and the run ends.
                        DialerConfiguration dialerConfig = builder.build();
                        DialerService.sipProvider = SIPProvider.create(
                                service.getApplicationContext(), dialerConfig);
                        Timber.i(dialerConfig.toString());
                    } catch (ConfigurationException ce) {
                        ce.printStackTrace();
                        service.exceptionLogger.getClass();
                        Timber.e(ce.getLocalizedMessage());
                        return;
                    }
                } else {
                    // An existing provider keeps its configuration; only its context is replaced
                    // with the application context.
                    existing.context = service.getApplicationContext();
                }
            }
        } else {
            existing.context = service.getApplicationContext();
        }

        // --- Section 2: register listeners ---
        DialerService.sipProvider.addListener(service.statusNotifier);
        // Every path that reaches here has a provider, since the only creation failure returns
        // above. The listeners are added on each run, so running the task again passes the same
        // objects to addListener a second time.
        DialerService.sipProvider.addListener(service.presenceListener);
        DialerService.sipProvider.addListener(service.registrationListener);
        DialerService.sipProvider.addListener(service.dialerEventListener);
        DialerService.sipProvider.addListener(service.database_hook);
        DialerService.sipProvider.addListener(service.conferenceListener);
        DialerService.sipProvider.addListener(service.signallingListener);
        DialerService.sipProvider.addListener(service.groupListener);

        // The SIP IM listener and MessagingManager are set up only when IM is enabled in the
        // configuration and IM travels over SIP; otherwise messagingManager keeps its previous
        // value.
        if (SIPProvider.getConfig().IM && SipSettings.imTransportType == TransportType.SIP) {
            DialerService.sipProvider.addListener(service.sipImListener);
            service.messagingManager =
                    MessagingManager.getInstance(service, DialerService.sipProvider);
        }

        // --- Section 3: init managers that depend on sipProvider ---
        service.signUpManager = new SignUpManager(DialerService.sipProvider);
        // Just before this, a new SignUpManager replaces any earlier one on each run;
        // DialerCommandTask's contact search needs it to be set.
        IMHistoryResponseHandler.Companion companion = IMHistoryResponseHandler.Companion;
        companion.getHistoryHandler().setSipProvider(DialerService.sipProvider);
        companion.setFileDownLoadListener(service);
        companion.setFileDownLoadProgressListener(service);

        // These holders keep their own reference to the provider, so a later replacement of
        // DialerService.sipProvider would not reach them without another run.
        ChatCoreUtils.sipProvider = DialerService.sipProvider;
        ApiManager.getInstance().sipProvider = DialerService.sipProvider;
        OutgoingMessageDispatcher.getInstance().sipProvider = DialerService.sipProvider;

        // The ConfigPacketHandler singleton is created on first use with 16 as its argument, and
        // later runs reuse it.
        if (ConfigPacketHandler.instance == null) {
            ConfigPacketHandler.instance = new ConfigPacketHandler(16);
        }
        ConfigPacketHandler configHandler = ConfigPacketHandler.instance;
        SIPProvider provider = DialerService.sipProvider;
        ((DebugLog) configHandler.logger).getClass();
        DebugLog.log("updateSipProvider");
        configHandler.sipProvider = provider;

        // --- Section 4: register the dialer event listener on DialerCallbackHolder ---
        DialerSignalHandler dialerEventListener = service.dialerEventListener;
        // A null listener throws here, before DialerCallbackHolder is updated.
        Intrinsics.checkNotNullParameter(dialerEventListener, "dialerEventListener");
        // This is the last wiring step before the provider is started, so every listener and
        // helper is in place for whatever the provider does once started.
        DialerCallbackHolder.callbacks = dialerEventListener;

        // --- Section 5: start the SIP provider and request group info if needed ---
        DialerService.sipProvider.start();
        boolean groupInfoUpdated =
                PreferenceDataManager.quickGet("IS_GROUP_INFO_UPDATED", false);
        // The reload broadcast is sent when the flag is false or absent, since false is the
        // default passed to quickGet.
        if (!groupInfoUpdated) {
            service.sendBroadcast(
                    AppConstants.buildBroadcastIntent(
                            service.getPackageName(),
                            "TYPE_FORCE_LOAD_GROUP_INFO"));
        }
    }
}
