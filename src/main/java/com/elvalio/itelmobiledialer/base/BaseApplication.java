/*
 * Sets up the process when Android creates the application: onCreate fills many static
 * configuration holders through builder objects, and their apply, applyAlternate or copy methods
 * publish the values. It then starts shared services such as preferences, notifications, message
 * and call counters, event logging and file logging. Within each builder block the last assignment
 * to a field is the one that takes effect. The process lifecycle observer keeps the visibility
 * flag in AppContext current, and onTerminate stops the file transfer threads and unregisters the
 * connectivity receiver. getCallEventHook picks its hook class from FeatureFlags2.useCallRtc,
 * which onCreate sets, and caches the hook in a static field.
 */
package com.elvalio.itelmobiledialer.base;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.state.AppFlags;
import app.state.CallFeatureFlags;
import appconfig.CallFeatureFlagsBuilder;
import appconfig.CallRoutingBuilder;
import appconfig.CallRoutingConfig;
import appconfig.CallScreenOptions;
import app.state.CallSettings;
import appconfig.CallSettingsBuilder;
import appconfig.ChatConfig;
import appconfig.ContactConfig;
import appconfig.ContactSyncOptions;
import appconfig.DashboardState;
import appconfig.DashboardStateBuilder;
import app.state.FeatureFlags;
import app.state.FeatureFlags2;
import appconfig.FeatureFlagsBuilder;
import appconfig.FeatureFlagsConfig;
import appconfig.FileDownloadSettings;
import appconfig.ImageCacheConfig;
import appconfig.ImageOptions;
import appconfig.LanguageSettings;
import appconfig.ListConfig;
import appconfig.ListConfigBuilder;
import appconfig.MiscOptions;
import app.state.MorePageConfig;
import app.state.MorePageItemsBuilder;
import appconfig.PresenceBuilder;
import app.state.PresenceValues;
import appconfig.PrivacySettings;
import appconfig.RechargeConfig;
import appconfig.RechargeOptions;
import appconfig.SecurityConfig;
import appconfig.SignUpOptions;
import appconfig.SyncConfig;
import app.state.TestNetworkConfig;
import app.state.ToneSettings;
import appconfig.UpdateOptions;
import appconfig.ViewOptions;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.solnetro.base.apputil.chat.Controllable;
import com.solnetro.base.apputil.config.ViewConfig;
import com.elvalio.itelmobiledialer.Config.ConfigManager;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallEventHook;
import com.solnetro.base.data.UnseenMessageCounter;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.model.LiveLocationTarget;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.other.MissedCallCounter;
import com.solnetro.base.util.I;
import com.solnetro.base.util.SNTPHelper;
import com.elvalio.api.fileApi.CompressorThread;
import com.elvalio.api.fileApi.FileApiClient;
import com.elvalio.api.fileApi.FileApiConfig;
import com.elvalio.api.fileApi.UploadDownloadThread;
import com.elvalio.itelmobiledialer.config.ITelPaymentApiType;
import com.elvalio.itelmobiledialer.config.RechargeMethod;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioCodecs;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;
import com.elvalio.itelmobiledialer.signalling.configuration.AppUsersType;
import com.elvalio.itelmobiledialer.signalling.configuration.SubscriptionType;
import com.elvalio.itelmobiledialer.signalling.configuration.TransportType;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.types.AccountViewType;
import com.elvalio.itelmobiledialer.types.ChatWindowBottomType;
import com.elvalio.itelmobiledialer.types.ContactPickerType;
import com.elvalio.itelmobiledialer.types.DashboardTab;
import com.elvalio.itelmobiledialer.types.DashboardType;
import com.elvalio.itelmobiledialer.types.DefaultToneType;
import com.elvalio.itelmobiledialer.types.DialerType;
import com.elvalio.itelmobiledialer.types.FabType;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.types.IMHistoryFetcherType;
import com.elvalio.itelmobiledialer.types.Language;
import com.elvalio.itelmobiledialer.types.SignUpType;
import com.elvalio.itelmobiledialer.util.AppConstants;
import com.elvalio.itelmobiledialer.util.EventLogger;

import appcontext.ContextHelper;
import notifier.NotificationCache;
import configproviders.ChatConfigProvider;
import configproviders.SyncConfigProvider;
import configproviders.UpdateOptionsProvider;
import app.config2.SdkDebugConfig;
import app.util7.AppUtils;
import lifecycle.ActivityCallbacks;
import logging.LogManager;
import app.network.NetworkChangeReceiver;
import app.notification.NotificationHelper;
import options.ImageCompressionOptions;
import options.QueueConfig;
import privacy.PrivacySettingsProvider;
import app.util.AutoStartHelper;
import app.util.DialerSettings;
import settings.MiscOptionsProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import timber.log.Timber;

/**
 * Application subclass that also observes the process lifecycle, so onStart and onStop below fire
 * when the app as a whole enters or leaves the foreground, not for each activity.
 */
public class BaseApplication extends MultiDexApplication implements DefaultLifecycleObserver {
	
	public static boolean appVisible;
	public static int sessionCount = 0;
	
	public static  boolean initialized;
	public static ArrayList pendingList = new ArrayList<>();
	/** Chats the live location is being sent to; LocationService reads it and drops finished targets. */
	public static ArrayList<LiveLocationTarget> liveLocationToTargets = new ArrayList<>();
	/**
	 * Cache for getCallEventHook; it stays null until a reflective load succeeds, and the fallback
	 * hook is never stored here.
	 */
	public static AbsCallEventHook callEventHook = null;
	
	public static boolean callHookReady = false;
	
	/**
	 * Created and registered in onCreate for connectivity change broadcasts; onTerminate
	 * unregisters the same instance.
	 */
	public NetworkChangeReceiver connectivityReceiver;
	/**
	 * Built with this application when the object is constructed; it only receives activity events
	 * after onCreate registers it.
	 */
	public final ActivityCallbacks activityCallbacks = new ActivityCallbacks(this);
	public Activity currentActivity = null;
	
	/**
	 * Loads the call event hook implementation by reflection, falling back to a no-op hook.
	 */
	public final AbsCallEventHook getCallEventHook() {
		// Once a hook has loaded, every later call returns that same instance. Changing
		// FeatureFlags2.useCallRtc afterwards has no effect on which class is used.
		if (callEventHook != null)
		{
			return callEventHook;
		}
		try {
			// The choice depends on FeatureFlags2.useCallRtc at the moment of the first successful
			// call. onCreate sets it to true, so a first call made after onCreate loads the
			// callrtc variant. A call made earlier sees whatever value the flag held before and
			// caches that class.
			String className = FeatureFlags2.useCallRtc ? "com.solnetro.base.callrtc.CallEventHook" : "com.solnetro.base.call.CallEventHook";

			// Reflection needs a public no-argument constructor. A missing class, a failing
			// constructor or a class that is not an AbsCallEventHook all throw, and the catch
			// below handles each of them.
			callEventHook = (AbsCallEventHook) Class.forName(className).newInstance();
			Timber.d("CallEventHook: initialized!");
			return callEventHook;
			
		} catch (Exception e) {
			
			Timber.e("class error: %s",e.getMessage());
		}
		
		// The fallback is not cached, so each call after a failed load tries the reflection again
		// and returns a fresh no-op hook.
		return new NoOpCallEventHook();
	}
	
	@Override
	public final void attachBaseContext(Context context) {
		// ContextHelper gets the base context here, before onCreate runs, so code that uses it
		// during the rest of startup already has a context.
		super.attachBaseContext(context);
		ContextHelper.setup(context, false);
		MultiDex.install(context);
		
	}
	
	@Override
	public final Context getApplicationContext()
	{
		return super.getApplicationContext();
	}
	
	@Override
	public final void onCreate() {
		
		super.onCreate();
		
		Log.d("BaseApplication", "onCreate called");
		// AppContext receives the application and its display name before any configuration block
		// runs. Later calls such as onStart and onStop use the same AppContext access object.
		AppContext.getAccess().setContext(this);
		String appName = getResources().getString(R.string.app_name);
		AppContext.getAccess().setName(appName);
		// The preferences that AutoStartHelper's readers use (the auto-start prompt, a send's last online time).
		AutoStartHelper.prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// A single editor is created from the default preferences and kept in a static field for
		// AutoStartHelper's writers to share.
		AutoStartHelper.prefsEditor = AutoStartHelper.prefs.edit();
		
		// The WebSocket manager's companion receives the application context before any socket
		// code can be used.
		WebSocketManager.Companion.setContext(this);
		
		connectivityReceiver = new NetworkChangeReceiver();
		int appVersion = AppConstants.version;
		
		{
			// Only CONNECTIVITY_ACTION is in the filter, so the receiver hears network connect and
			// disconnect changes and nothing else.
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			SimpleBroadcaster.registerReceiver(this, connectivityReceiver, intentFilter);
		}
		// From here on activityCallbacks is told about every activity's creation, start, resume,
		// pause, stop and destruction.
		registerActivityLifecycleCallbacks(activityCallbacks);
		// Adds this object to the process-wide lifecycle, which calls onStart when the first
		// activity becomes visible and onStop shortly after the last one stops.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
		
		boolean videoCallEnabled = FeatureFlags2.enableVideoCall;
		// The fields are assigned in order and several are set twice, so the later value wins. For
		// example, enableLinkPreview is set false and then true and ends true, while
		// enableBillPay, enableCoupon and enableTypingIndicator are each set false twice.
		FeatureFlagsBuilder featureFlags = new FeatureFlagsBuilder();
		featureFlags.enableBillPay = false;
		featureFlags.enableCoupon = false;
		featureFlags.enableLinkPreview = false;
		featureFlags.enableTypingIndicator = false;
		featureFlags.useCallRtc = true;
		featureFlags.enableVideoCall = true;
		featureFlags.enableGroupCall = false;
		featureFlags.enableVoicemail = false;
		featureFlags.enableChat = true;
		featureFlags.enableGroupChat = true;
		featureFlags.enableFileTransfer = true;
		featureFlags.enableLocationSharing = true;
		featureFlags.enableStickers = true;
		featureFlags.enableSpeakerToggle = true;
		featureFlags.enableConference = false;
		featureFlags.enableCallRecording = true;
		featureFlags.enableVoiceMessage = true;
		featureFlags.enableCallTransfer = false;
		featureFlags.enableCallHold = false;
		featureFlags.enableContactSharing = true;
		featureFlags.enableCallForward = false;
		featureFlags.enableDtmf = true;
		featureFlags.enablePaidCall = false;
		featureFlags.enableCoupon = false;
		featureFlags.enableFreeCall = true;
		featureFlags.enableReadReceipts = true;
		featureFlags.enableNewsFeed = false;
		featureFlags.branchEnabled = false;
		featureFlags.enableInvite = false;
		featureFlags.enableReferral = false;
		featureFlags.enableMessageEdit = true;
		featureFlags.enableMessageDelete = true;
		featureFlags.enableSmsFallback = false;
		featureFlags.enableBalanceTransfer = false;
		featureFlags.enableCallLog = true;
		featureFlags.enablePresence = true;
		featureFlags.enableTypingIndicator = false;
		featureFlags.enableContactSync = true;
		featureFlags.enableSecretChat = false;
		featureFlags.enableChatSearch = true;
		featureFlags.enableMessageForward = true;
		featureFlags.enableChatBackup = true;
		featureFlags.enableBlockList = true;
		featureFlags.enableArchive = true;
		featureFlags.enableLanguageSelection = true;
		featureFlags.enableMissedCallNotification = true;
		featureFlags.enableDeliveryReports = true;
		// Numeric limit rather than a switch; it is copied into FeatureFlags2.maxGroupMembers with
		// the other flags.
		featureFlags.maxGroupMembers = 50;
		featureFlags.enablePinChat = true;
		featureFlags.enableMuteChat = false;
		featureFlags.enableMessageReply = true;
		featureFlags.enableLinkPreview = true;
		featureFlags.enableThemeSelection = false;
		featureFlags.enableDid = true;
		featureFlags.enableTopUp = true;
		featureFlags.enableBillPay = false;
		featureFlags.enableDarkMode = false;
		featureFlags.enableRecharge = false;
		featureFlags.enableBatteryOptimizationPrompt = true;
		
		// Copy the builder's values into the global feature flags
		boolean balanceTransferEnabled = FeatureFlags2.enableBalanceTransfer;
		FeatureFlags2.enableVideoCall = featureFlags.enableVideoCall;
		FeatureFlags2.enableContactSharing = featureFlags.enableContactSharing;
		FeatureFlags2.enableGroupCall = featureFlags.enableGroupCall;
		FeatureFlags2.enableChat = featureFlags.enableChat;
		FeatureFlags2.enableGroupChat = featureFlags.enableGroupChat;
		FeatureFlags2.enableFileTransfer = featureFlags.enableFileTransfer;
		FeatureFlags2.enableLocationSharing = featureFlags.enableLocationSharing;
		FeatureFlags2.enableStickers = featureFlags.enableStickers;
		FeatureFlags2.enableVoiceMessage = featureFlags.enableVoiceMessage;
		FeatureFlags2.enableCallRecording = featureFlags.enableCallRecording;
		FeatureFlags2.enableConference = featureFlags.enableConference;
		FeatureFlags2.enableCallTransfer = featureFlags.enableCallTransfer;
		FeatureFlags2.enableCallHold = featureFlags.enableCallHold;
		FeatureFlags2.enableCallForward = featureFlags.enableCallForward;
		FeatureFlags2.enableDtmf = featureFlags.enableDtmf;
		FeatureFlags2.enableFreeCall = featureFlags.enableFreeCall;
		FeatureFlags2.enableSpeakerToggle = featureFlags.enableSpeakerToggle;
		FeatureFlags2.enablePaidCall = featureFlags.enablePaidCall;
		FeatureFlags2.enableVoicemail = featureFlags.enableVoicemail;
		FeatureFlags2.enableNewsFeed = featureFlags.enableNewsFeed;
		FeatureFlags2.branchEnabled = featureFlags.branchEnabled;
		FeatureFlags2.enableInvite = featureFlags.enableInvite;
		FeatureFlags2.enableReferral = featureFlags.enableReferral;
		FeatureFlags2.enableBalanceTransfer = featureFlags.enableBalanceTransfer;
		FeatureFlags2.enableCallLog = featureFlags.enableCallLog;
		FeatureFlags2.enableContactSync = featureFlags.enableContactSync;
		FeatureFlags2.enablePresence = featureFlags.enablePresence;
		FeatureFlags2.enableTypingIndicator = featureFlags.enableTypingIndicator;
		FeatureFlags2.enableReadReceipts = featureFlags.enableReadReceipts;
		FeatureFlags2.enableDeliveryReports = featureFlags.enableDeliveryReports;
		FeatureFlags2.enableMessageEdit = featureFlags.enableMessageEdit;
		FeatureFlags2.enableMessageDelete = featureFlags.enableMessageDelete;
		// This copy decides the class that getCallEventHook loads, unless a hook was already
		// cached before this line ran.
		FeatureFlags2.useCallRtc = featureFlags.useCallRtc;
		FeatureFlags2.enableSecretChat = featureFlags.enableSecretChat;
		FeatureFlags2.enableChatSearch = featureFlags.enableChatSearch;
		FeatureFlags2.enableMessageForward = featureFlags.enableMessageForward;
		FeatureFlags2.enableChatBackup = featureFlags.enableChatBackup;
		FeatureFlags2.enableMissedCallNotification = featureFlags.enableMissedCallNotification;
		FeatureFlags2.maxGroupMembers = featureFlags.maxGroupMembers;
		FeatureFlags2.enableSmsFallback = featureFlags.enableSmsFallback;
		FeatureFlags2.enablePinChat = featureFlags.enablePinChat;
		FeatureFlags2.enableMuteChat = featureFlags.enableMuteChat;
		// Caller ID takes a static default from the builder class rather than a field of this
		// builder instance.
		FeatureFlags2.enableCallerId = FeatureFlagsBuilder.defaultCallerIdEnabled;
		FeatureFlags2.enableMessageReply = featureFlags.enableMessageReply;
		FeatureFlags2.enableBlockList = featureFlags.enableBlockList;
		FeatureFlags2.enableArchive = featureFlags.enableArchive;
		FeatureFlags2.enableLinkPreview = featureFlags.enableLinkPreview;
		FeatureFlags2.enableTopUp = featureFlags.enableTopUp;
		FeatureFlags2.enableBillPay = featureFlags.enableBillPay;
		FeatureFlags2.enableCoupon = featureFlags.enableCoupon;
		FeatureFlags2.enableDid = featureFlags.enableDid;
		FeatureFlags2.enableLanguageSelection = featureFlags.enableLanguageSelection;
		FeatureFlags2.enableThemeSelection = featureFlags.enableThemeSelection;
		// Auto-start has no builder field and is switched on directly.
		FeatureFlags2.enableAutoStart = true;
		FeatureFlags2.enableDarkMode = featureFlags.enableDarkMode;
		FeatureFlags2.enableBatteryOptimizationPrompt = featureFlags.enableBatteryOptimizationPrompt;
		FeatureFlags2.enableRecharge = featureFlags.enableRecharge;
		
		boolean videoEnabled = CallSettings.enableVideo;
		CallSettingsBuilder callSettings = new CallSettingsBuilder();
		// The builder and the local share one new list, and that list object is later assigned to
		// CallSettings.pbxNumbers. What CallSettings ends up holding therefore depends on
		// addPbxNumber writing into this same list.
		ArrayList pbxNumbers = callSettings.pbxNumbers = new ArrayList<>();
		callSettings.enableVideo = false;
		callSettings.enableSpeakerphone = true;
		callSettings.enableCallWaiting = true;
		callSettings.enableHdVideo = false;
		callSettings.enableFrontCamera = true;
		callSettings.enableEchoCancellation = true;
		callSettings.enableVideoMirror = true;
		callSettings.enableNoiseSuppression = false;
		callSettings.enableAutoGainControl = true;
		callSettings.enableProximitySensor = true;
		callSettings.enableBluetooth = true;
		callSettings.enableDtmfTones = true;
		callSettings.enableCallQualityReport = false;
		callSettings.enableNetworkIndicator = true;
		callSettings.enableCallTimer = true;
		callSettings.enableReconnect = true;
		callSettings.enableIncomingCallUi = true;
		callSettings.enableRingback = true;
		callSettings.enablePbxDialing = true;
		// Eighteen entries are added in order, nine in each of two forms. The list keeps them in
		// insertion order.
		callSettings.addPbxNumber("8809696");
		callSettings.addPbxNumber("88096970");
		callSettings.addPbxNumber("88096971");
		callSettings.addPbxNumber("88096972");
		callSettings.addPbxNumber("88096973");
		callSettings.addPbxNumber("88096974");
		callSettings.addPbxNumber("88096975");
		callSettings.addPbxNumber("88096976");
		callSettings.addPbxNumber("88096977");
		callSettings.addPbxNumber("09696");
		callSettings.addPbxNumber("096970");
		callSettings.addPbxNumber("096971");
		callSettings.addPbxNumber("096972");
		callSettings.addPbxNumber("096973");
		callSettings.addPbxNumber("096974");
		callSettings.addPbxNumber("096975");
		callSettings.addPbxNumber("096976");
		callSettings.addPbxNumber("096977");
		CallSettings.enableVideo = callSettings.enableVideo;
		CallSettings.enableHdVideo = callSettings.enableHdVideo;
		CallSettings.enableFrontCamera = callSettings.enableFrontCamera;
		CallSettings.enableVideoMirror = callSettings.enableVideoMirror;
		CallSettings.enableEchoCancellation = callSettings.enableEchoCancellation;
		CallSettings.enableNoiseSuppression = callSettings.enableNoiseSuppression;
		CallSettings.enableAutoGainControl = callSettings.enableAutoGainControl;
		CallSettings.enableProximitySensor = callSettings.enableProximitySensor;
		CallSettings.enableBluetooth = callSettings.enableBluetooth;
		CallSettings.enableSpeakerphone = callSettings.enableSpeakerphone;
		CallSettings.enableCallWaiting = callSettings.enableCallWaiting;
		CallSettings.enableDtmfTones = callSettings.enableDtmfTones;
		CallSettings.enableCallQualityReport = callSettings.enableCallQualityReport;
		CallSettings.enableNetworkIndicator = callSettings.enableNetworkIndicator;
		CallSettings.enableCallTimer = callSettings.enableCallTimer;
		CallSettings.enableReconnect = callSettings.enableReconnect;
		CallSettings.enableIncomingCallUi = callSettings.enableIncomingCallUi;
		// These settings are set directly on CallSettings without going through the builder: call
		// stats off, no custom ringtone, video at 640 by 480 and 20 frames, and bitrates 512 and
		// 32.
		CallSettings.enableCallStats = false;
		CallSettings.customRingtone = null;
		CallSettings.enableRingback = callSettings.enableRingback;
		CallSettings.enablePbxDialing = callSettings.enablePbxDialing;
		CallSettings.pbxNumbers = pbxNumbers;
		CallSettings.videoWidth = 640;
		CallSettings.videoHeight = 480;
		CallSettings.videoFrameRate = 20;
		CallSettings.videoBitrate = 512;
		CallSettings.audioBitrate = 32;
		boolean videoConfigured = CallSettings.enableVideo;
		
		SignUpType signUpType = AppFlags.signUpType;
		// The options are filled twice, and the second pass overrides the first. Fields that the
		// second pass leaves alone, such as showCountryPicker and loginVersion, keep their
		// first-pass values.
		SignUpOptions signUp = new SignUpOptions();
		signUp.signUpType = SignUpType.FIREBASE___NUMBER;
		signUp.allowSingleClickOtpSend = false;
		signUp.showCountryPicker = true;
		signUp.verifyEmail = false;
		signUp.requireName = false;
		signUp.requireEmail = false;
		signUp.requireImage = false;
		signUp.autoReadOtp = false;
		signUp.allowResendOtp = false;
		signUp.allowCallVerification = true;
		signUp.otpTimeoutSeconds = 60;
		signUp.maxOtpAttempts = 10;
		signUp.saveServerLogin = true;
		signUp.secondLoginApiFirebase = false;
		signUp.enableRandomPin = true;
		signUp.loginVersion = 1;
		ArrayList countryCodes = signUp.allowedCountryCodes = new ArrayList<>();
		signUp.verifyEmail = false;
		// After both passes the final values are: sign-up type ITEL_OTP_IN_MESSAGE___NUMBER, auto
		// OTP reading on, OTP resend on, server login saving off, second login API on. The timeout
		// stays 60 seconds and the attempt limit stays 10.
		signUp.signUpType = SignUpType.ITEL_OTP_IN_MESSAGE___NUMBER;
		signUp.allowSingleClickOtpSend = false;
		signUp.requireName = false;
		signUp.requireEmail = false;
		signUp.autoReadOtp = true;
		signUp.allowResendOtp = true;
		signUp.allowCallVerification = true;
		signUp.otpTimeoutSeconds = 60;
		signUp.maxOtpAttempts = 10;
		signUp.saveServerLogin = false;
		// The allowed list holds this one entry; it is added through the local reference, which
		// points at the same list as signUp.allowedCountryCodes.
		countryCodes.add("BD");
		signUp.secondLoginApiFirebase = true;
		signUp.enableRandomPin = true;
		signUp.requireImage = false;
		// apply runs once, after both passes, so only the final values are published.
		signUp.apply();
		
		new QueueConfig(7).enabled = true;
		FileApiConfig.logVerbose = true;
		
		// The dashboard uses the shared builder from DashboardState rather than a new instance.
		DashboardStateBuilder dashboard = DashboardState.getBuilder();
		dashboard.dialerType = DialerType.Regular;
		dashboard.enableDial = false;
		dashboard.showCustomDialpad = true;
		dashboard.showBottomBar = true;
		dashboard.enableRecharge = true;
		dashboard.languageSelectionEnabled = false;
		dashboard.enableFriends = false;
		dashboard.allowCallRecord = true;
		dashboard.showCustomBackground = false;
		// Five tabs in display order: index 0 call, 1 contact, 2 chat, 3 dialpad, 4 more. The
		// locals keep references to the call and dialpad entries for use below.
		DashboardTab[] tabs = new DashboardTab[5];
		DashboardTab callTab = tabs[0] = DashboardTab.CALL;
		tabs[1] = DashboardTab.CONTACT;
		tabs[2] = DashboardTab.CHAT;
		DashboardTab dialpadTab = tabs[3] = DashboardTab.DIALPAD;
		tabs[4] = DashboardTab.MORE;
		dashboard.setTabList(tabs);
		dashboard.showAllNumbers = false;
		// The start tab is the call tab (index 0 of the list above).
		dashboard.startTab = callTab;
		dashboard.fabType = FabType.TO_CONTACT;
		// The bottom tab list holds only the dialpad tab.
		dashboard.setBottomTabList(new DashboardTab[]{dialpadTab});
		dashboard.imHistoryFetchType = IMHistoryFetcherType.WEB_SOCKET;
		dashboard.allowCallLog = false;
		dashboard.enablePlan = false;
		dashboard.showUnloggedState = false;
		// applyAlternate runs before showTabLabels and enableSwipeTabs are set, so only the apply
		// call below sees those two set to false.
		dashboard.applyAlternate();
		dashboard.showTabLabels = false;
		dashboard.enableSwipeTabs = false;
		dashboard.apply();
		
		boolean rechargeEnabled = RechargeConfig.enabled;
		// Recharge goes through the payment API recharge method with the SSL payment type,
		// confirms before each recharge, and allows neither other contacts, other countries nor
		// card payment.
		RechargeOptions recharge = new RechargeOptions();
		recharge.enabled = true;
		recharge.hidePreset = true;
		recharge.showKeyboard = true;
		recharge.paymentMethod = ITelPaymentApiType.SSLCOMMERZ;
		recharge.allowRechargeToOtherContact = false;
		recharge.allowOtherCountries = false;
		recharge.allowBalanceTransfer = false;
		recharge.useDefaultCountryCode = false;
		recharge.allowRechargeWithoutSim = false;
		recharge.showRechargeHistory = false;
		recharge.setRechargeMethod(RechargeMethod.ITelPaymentApi);
		recharge.matchCardType = false;
		recharge.allowSpecialOffer = true;
		recharge.showOperatorLogo = true;
		recharge.showAllContacts = false;
		recharge.showBonus = false;
		recharge.confirmBeforeRecharge = true;
		recharge.enableSelectingCurrency = false;
		recharge.allowCardPayment = false;
		// Mobile banking reference numbers are set to a length of 10 characters.
		recharge.mobileBankingRefNumberLength = 10;
		recharge.apply();
		
		// Previews and disk cache are on and memory caching is off. Best quality is used for
		// previews only, not for the disk cache.
		ImageCacheConfig imageCache = new ImageCacheConfig();
		imageCache.enablePreviewCaching = true;
		imageCache.enableDiskCaching = true;
		imageCache.keepDataForPreview = true;
		imageCache.useBestQualityForPreview = true;
		imageCache.useBestQualityForDiskCache = false;
		imageCache.enableMemoryCaching = false;
		imageCache.apply();
		
		ArrayList languages = LanguageSettings.languages;
		// Language choices are stored as mappings in insertion order: device language first, then
		// Bangla, then English.
		TestNetworkConfig languageConfig = new TestNetworkConfig();
		languageConfig.mappings.add(Language.Device);
		languageConfig.mappings.add(Language.Bangla);
		languageConfig.mappings.add(Language.English);
		languageConfig.useTestNetworkType = true;
		languageConfig.apply();
		
		ViewOptions viewOptions = new ViewOptions();
		viewOptions.showDialpad = true;
		viewOptions.showGoogleAccounts = true;
		viewOptions.userPermission = true;
		viewOptions.useCenterDot = true;
		viewOptions.showMobileDataAlert = true;
		viewOptions.showOffers = false;
		viewOptions.showMissedCallNotification = true;
		viewOptions.showDialerGuide = true;
		viewOptions.showSettingsShortcut = true;
		viewOptions.showDataPack = true;
		viewOptions.useNewDatabase = false;
		viewOptions.showForwardingList = false;
		viewOptions.apply();
		
		// Chat options use the shared builder from ChatConfigProvider. Every attachment type
		// button is on, while forward, translate and the group button are off.
		ChatConfig chatConfig = ChatConfigProvider.getBuilder();
		chatConfig.chatBackground = false;
		chatConfig.cameraGalleryOptions = false;
		chatConfig.showChatInfo = false;
		chatConfig.muteSound = true;
		chatConfig.chatClear = true;
		chatConfig.dialBtn = true;
		chatConfig.useOldChat = false;
		chatConfig.eMsgBtn = true;
		chatConfig.attchBtn = true;
		chatConfig.audioBtn = true;
		chatConfig.volumeBtn = true;
		chatConfig.locationBtn = true;
		chatConfig.contactBtn = true;
		chatConfig.chatSearch = true;
		chatConfig.photoBtn = true;
		chatConfig.stickerBtn = true;
		chatConfig.groupButton = false;
		chatConfig.newDialog = false;
		chatConfig.forwardBtn = false;
		chatConfig.translateBtn = false;
		chatConfig.useGoogleMessage = false;
		chatConfig.useMessageLinkPreview = true;
		chatConfig.apply();
		
		// The list shows a header, avatar, status and presence and hides the rest.
		ListConfigBuilder listConfig = ListConfig.newBuilder();
		listConfig.showHeader = true;
		listConfig.showAvatar = true;
		listConfig.showStatus = true;
		listConfig.showPresence = true;
		listConfig.showFooter = false;
		listConfig.showDivider = false;
		listConfig.showIndex = false;
		listConfig.showBadge = false;
		listConfig.showSubtitle = false;
		listConfig.showTimestamp = false;
		// The two order lists are filled in insertion order: primary 0, 2, 1 and secondary 4, 3.
		listConfig.primaryOrder.add(Integer.valueOf(0));
		listConfig.primaryOrder.add(Integer.valueOf(2));
		listConfig.primaryOrder.add(Integer.valueOf(1));
		listConfig.secondaryOrder.add(Integer.valueOf(4));
		listConfig.secondaryOrder.add(Integer.valueOf(3));
		listConfig.apply();
		
		// Phone book, device contacts, call log and PBX contacts are all on, and verbose logging
		// is off for both the WebSocket and RTC layers.
		ContactConfig contactConfig = new ContactConfig();
		contactConfig.enablePBX = true;
		contactConfig.enableUserWisePermission = true;
		contactConfig.enablePhoneBook = true;
		contactConfig.enableDeviceContacts = true;
		contactConfig.enableCallLog = true;
		contactConfig.contProgres = true;
		contactConfig.syncInProgres = true;
		contactConfig.readContacts = true;
		contactConfig.enableUpdatedContact = true;
		contactConfig.enableContactSearch = true;
		contactConfig.enableFavorites = true;
		contactConfig.enableWebSocketVerboseLogging = false;
		contactConfig.enableRtcVerboseLogging = false;
		contactConfig.enableContactBackup = false;
		contactConfig.apply();
		
		// Items are added in the order they appear on the more page. The badge count of 2 and the
		// custom-items flag are set before copyToMorePageSettings publishes the builder.
		MorePageItemsBuilder morePage = MorePageConfig.newBuilder();
		morePage.addMyAccount();
		morePage.addSettings();
		morePage.addRecharge();
		morePage.addBalanceTransfer();
		morePage.addPackages();
		morePage.addRates();
		morePage.addVoicemail();
		morePage.addBillPay();
		morePage.addNewsFeed();
		morePage.addEarnCredit();
		morePage.addVideoStream();
		morePage.addSupport();
		morePage.addAbout();
		morePage.addStatus();
		morePage.addDid();
		morePage.addCallerId();
		morePage.addTopUp();
		morePage.addReferral();
		morePage.addInvite();
		morePage.addBalance();
		morePage.addCallForwarding();
		morePage.addPhoneSettings();
		morePage.addPrivacyOptions();
		morePage.addTermsAndConditions();
		morePage.addChangeDashboard();
		morePage.addSignOut();
		morePage.addShareLog();
		morePage.badgeCount = 2;
		morePage.hasCustomItems = true;
		morePage.copyToMorePageSettings();
		
		// Two separate SecurityConfig objects are filled. This one is published through apply, and
		// the second one below through applyAlternate, so the two targets can differ; for example
		// media backup is on here and off in the alternate.
		SecurityConfig security = new SecurityConfig();
		security.enableBackup = true;
		security.enableScheduledBackup = false;
		security.deleteOldMessages = true;
		security.deleteMessages = true;
		security.enableRestore = true;
		security.enableAutoBackup = false;
		security.enableBackupOverWifi = true;
		security.showBackupPrompt = true;
		security.enableMediaBackup = true;
		security.showUploadBackup = false;
		security.allowSchedule = false;
		security.encryptBackup = false;
		security.requirePasscode = false;
		security.enableChatExport = true;
		security.enableChatImport = true;
		security.showImageInNotification = false;
		security.deleteChat = false;
		security.showMediaInNotification = true;
		security.deleteGroups = false;
		security.apply();
		
		// Alternate security values: backup and restore on, chat export and import off, deleteChat
		// on, and no backup prompt.
		SecurityConfig securityDefaults = new SecurityConfig();
		securityDefaults.enableBackup = true;
		securityDefaults.enableRestore = true;
		securityDefaults.enableAutoBackup = false;
		securityDefaults.enableBackupOverWifi = true;
		securityDefaults.enableMediaBackup = false;
		securityDefaults.enableChatExport = false;
		securityDefaults.enableChatImport = false;
		securityDefaults.enableScheduledBackup = false;
		securityDefaults.deleteOldMessages = true;
		securityDefaults.deleteChat = true;
		securityDefaults.deleteGroups = false;
		securityDefaults.deleteMessages = false;
		securityDefaults.encryptBackup = false;
		securityDefaults.requirePasscode = false;
		securityDefaults.showBackupPrompt = false;
		securityDefaults.showUploadBackup = false;
		securityDefaults.allowSchedule = false;
		securityDefaults.showImageInNotification = false;
		securityDefaults.showMediaInNotification = false;
		securityDefaults.applyAlternate();
		
		// Sync of contacts and call log is on; messages, mobile data and background sync are off.
		SyncConfig sync = SyncConfigProvider.getBuilder();
		sync.syncContacts = true;
		sync.syncCallLog = true;
		sync.syncMessages = false;
		sync.syncOnMobileData = false;
		sync.syncInBackground = false;
		sync.apply();
		
		// The primary download settings save images to a dedicated directory and files to a custom
		// path, and auto-download media.
		FileDownloadSettings fileDownload = new FileDownloadSettings();
		fileDownload.saveImageToCustomPath = false;
		fileDownload.saveAudioToCustomPath = false;
		fileDownload.saveVideoToCustomPath = false;
		fileDownload.downloadNormalSms = true;
		fileDownload.saveImageToDedicatedDirectory = true;
		fileDownload.saveAudioToDedicatedDirectory = false;
		fileDownload.saveVideoToDedicatedDirectory = false;
		fileDownload.saveFileToCustomPath = true;
		fileDownload.saveFileToDedicatedDirectory = false;
		fileDownload.autoDownloadMedia = true;
		fileDownload.apply();
		
		// The alternate set fills only some fields; the rest keep FileDownloadSettings' defaults
		// when applyAlternate publishes them.
		FileDownloadSettings mediaPreview = new FileDownloadSettings();
		mediaPreview.saveVideoToCustomPath = false;
		mediaPreview.saveFileToCustomPath = false;
		mediaPreview.saveImageToDedicatedDirectory = false;
		mediaPreview.saveAudioToDedicatedDirectory = false;
		mediaPreview.saveFileToDedicatedDirectory = true;
		mediaPreview.saveVideoToDedicatedDirectory = true;
		mediaPreview.autoDownloadMedia = true;
		mediaPreview.applyAlternate();
		
		// Contact sync is off in every mode: not local-only, no friends list, no automatic sync.
		ContactSyncOptions contactSync = new ContactSyncOptions();
		contactSync.localOnly = false;
		contactSync.showFriendsList = false;
		contactSync.autoSync = false;
		contactSync.apply();
		
		// Privacy options come from the shared PrivacySettingsProvider builder. App lock and
		// fingerprint lock are on, there is no PIN on start, and unknown callers and senders are
		// allowed.
		PrivacySettings privacy = PrivacySettingsProvider.getBuilder();
		privacy.allowScreenshots = true;
		privacy.enableFingerprintLock = true;
		privacy.requirePinOnStart = false;
		privacy.hideLastSeen = false;
		privacy.enableAppLock = true;
		privacy.hideOnlineStatus = false;
		privacy.hideProfilePhoto = false;
		privacy.showReadReceipts = true;
		privacy.showTypingStatus = true;
		privacy.allowCallsFromUnknown = true;
		privacy.showNotificationPreview = true;
		privacy.allowMessagesFromUnknown = true;
		privacy.blockUnknownNumbers = false;
		privacy.apply();
		
		// The second ViewOptions is published through applyAlternate. It differs from the first
		// mainly by hiding the dialpad, the account picker and alerts, and by turning on country
		// selection.
		ViewOptions loginViewOptions = new ViewOptions();
		loginViewOptions.showDialpad = false;
		loginViewOptions.showGoogleAccounts = false;
		loginViewOptions.userPermission = true;
		loginViewOptions.useCenterDot = true;
		loginViewOptions.showMobileDataAlert = false;
		loginViewOptions.showMissedCallNotification = false;
		loginViewOptions.showDialerGuide = true;
		loginViewOptions.showDataPack = true;
		loginViewOptions.useNewDatabase = false;
		loginViewOptions.showForwardingList = false;
		loginViewOptions.showOffers = false;
		loginViewOptions.showCountrySelection = true;
		loginViewOptions.applyAlternate();
		
		// The view builder starts with the dashboard and call window types. Every later page uses
		// the gui type below, except the contact picker, chat window bottom and help page, which
		// get their own types.
		ViewConfig.Builder viewConfigBuilder = ViewConfig.newBuilder().withDashboard(DashboardType.AGNI)
				.withCallWindow(GuiType.Agni);
		GuiType gui = GuiType.Alaap;
		ViewConfig.Builder pageConfigBuilder = viewConfigBuilder.withChatList(gui).withDialPad(gui).withCallLogList(gui)
				.withContactList(gui).withContactPicker(ContactPickerType.Head).withMessageBubble(gui)
				.withAccessNumber(gui).withDIDSettings(gui).withProfileInfoUpdatePage(gui)
				.withChatCreatorContactPicker(gui).withChatWindowBottomType(ChatWindowBottomType.Alaap)
				.withDialog(gui).withGroupDetails(gui).withHelpAndSupport(GuiType.CallMama).withPackagePlans(gui)
				.withSettings(gui);
		AccountViewType accountViewType = AccountViewType.MAXI;
		// Some pages, such as the contact list, group details and account view, are set twice with
		// the same value, so the second call changes nothing. build() ends the chain before
		// ConfigManager.load runs.
		pageConfigBuilder.withAccountView(accountViewType).withContactDetailsType(gui).withRechargeReport(gui).withEditProfile(gui)
				.withUserWiseFullCallLogType(gui).withLogin(gui).withAccount(gui).withDialPaid(gui)
				.withContactList(gui).withRechargeWindow(gui).withCallRate(gui).withSignUp(gui)
				.withContactListView(gui).withGroupDetails(gui).withBalanceTransfer(gui).withAccountView(accountViewType)
				.withAbout(gui).build();
		// The dashboard and account view picked in ChangeDashboardActivity override the built ones.
		ConfigManager.load();
		
		// Image encoding options keep every format and compression enabled, and compression API
		// testing is off.
		ImageOptions imageOptions = new ImageOptions();
		imageOptions.testCompressionApis = false;
		imageOptions.disableWebpEncoding = false;
		imageOptions.disablePngEncoding = false;
		imageOptions.disableJpegEncoding = false;
		imageOptions.disableCompression = false;
		imageOptions.disableAlpha = false;
		imageOptions.apply();
		
		// Media storage and local cache are on. Chat logs are not kept after logout, and cloud
		// sync is off.
		MiscOptions miscOptions = MiscOptionsProvider.getBuilder();
		miscOptions.enableMediaStorage = true;
		miscOptions.keepChatLogOnAccountLogout = false;
		miscOptions.enableCloudSync = false;
		miscOptions.enableLocalCache = true;
		miscOptions.apply();
		
		ImageCompressionOptions compression = new ImageCompressionOptions();
		compression.compressImages = true;
		compression.resizeImages = true;
		compression.stripMetadata = true;
		com.bumptech.glide.f_2.a_3 = true;
		
		// The alternate sync set turns every sync option off and is published through
		// applyAlternate, separately from the apply call above.
		SyncConfig syncDefaults = SyncConfigProvider.getBuilder();
		syncDefaults.syncCallLog = false;
		syncDefaults.syncContacts = false;
		syncDefaults.syncMessages = false;
		syncDefaults.syncOnMobileData = false;
		syncDefaults.syncInBackground = false;
		syncDefaults.applyAlternate();
		
		// Neither a forced update nor an update prompt is shown.
		UpdateOptions updateOptions = UpdateOptionsProvider.getBuilder();
		updateOptions.forceUpdate = false;
		updateOptions.showUpdatePrompt = false;
		updateOptions.apply();
		
		// The call screen shows duration, caller name and number, speaker, hold, mute and dialpad
		// buttons. Video, record, transfer, conference, add-call and chat buttons are hidden.
		CallScreenOptions callScreen = new CallScreenOptions();
		callScreen.showVideoButton = false;
		callScreen.showCallDuration = true;
		callScreen.showNetworkStrength = false;
		callScreen.showSpeakerButton = true;
		callScreen.showCallQuality = false;
		callScreen.showBluetoothButton = false;
		callScreen.showCallerName = true;
		callScreen.showCallerNumber = true;
		callScreen.showRecordButton = false;
		com.google.android.play.core.appupdate.c_2.j = true;
		callScreen.showTransferButton = false;
		callScreen.showConferenceButton = false;
		callScreen.showHoldButton = true;
		callScreen.showMuteButton = true;
		callScreen.showDialpadButton = true;
		callScreen.showAddCallButton = false;
		callScreen.showChatButton = false;
		callScreen.apply();
		
		List presenceStates = PresenceValues.states;
		// Four presence states are registered with each state's own value and text. Online is the
		// only one passed false as the third argument; busy, sleep and voicemail pass true.
		PresenceBuilder presence = new PresenceBuilder();
		PresenceState online = PresenceState.Online;
		presence.addPresence(online.getValue(), online.getText(), false);
		PresenceState busy = PresenceState.Busy;
		presence.addPresence(busy.getValue(), busy.getText(), true);
		PresenceState sleep = PresenceState.Sleep;
		presence.addPresence(sleep.getValue(), sleep.getText(), true);
		PresenceState voiceMail = PresenceState.VoiceMail;
		presence.addPresence(voiceMail.getValue(), voiceMail.getText(), true);
		presence.apply();
		
		DefaultToneType defaultTone = ToneSettings.defaultTone;
		// Message tones use the app default and call tones use the system tone.
		ToneSettings.messageToneType = DefaultToneType.APP_DEFAULT;
		ToneSettings.callToneType = DefaultToneType.SYSTEM;
		ToneSettings.tonePickVersion = 3;
		
		// The call layer uses a 16000 audio sample rate while the hardware sample rate is set to
		// the 8000 constant, with no amplification and no video support.
		CallFeatureFlagsBuilder callFeatures = new CallFeatureFlagsBuilder();
		callFeatures.audioSampleRate = 16000;
		callFeatures.audioAmplification = 0;
		callFeatures.androidHardwareSampleRate = CallConstants$AudioSampleRate.SAMPLE_RATE_8000;
		callFeatures.videoSupport = false;
		callFeatures.wifiOptimised = true;
		callFeatures.alwaysWantVoiceConversion = false;
		callFeatures.apply();
		
		// Registration, STUN and the default transport all use WebSocket. Fallback and paid calls
		// are off.
		CallRoutingBuilder routing = CallRoutingConfig.newBuilder();
		routing.appUsersType = AppUsersType.USE_PHONE_CONTACT;
		TransportType webSocket = TransportType.WEB_SOCKET;
		routing.registrationProtocol = webSocket;
		routing.stunProtocol = webSocket;
		// The array is filled in priority order as it is used: OPUS first, which also supplies the
		// default codec value, then G729, G.711 A-law and G.711 u-law.
		CallConstants$AudioCodecs[] codecs = new CallConstants$AudioCodecs[4];
		routing.defaultCodec = (codecs[0] = CallConstants$AudioCodecs.CODEC_OPUS).value();
		routing.paidCallEnabled = false;
		routing.fallbackEnabled = false;
		routing.defaultTransportTypeOpt = true;
		routing.defaultTransportType = webSocket;
		routing.subscriptionType = SubscriptionType.SIP_USERNAME_WITH_NUMBER;
		CallConstants$AudioCodecs g729 = codecs[1] = CallConstants$AudioCodecs.CODEC_G729;
		CallConstants$AudioCodecs alaw = codecs[2] = CallConstants$AudioCodecs.CODEC_G711_ALAW;
		CallConstants$AudioCodecs ulaw = codecs[3] = CallConstants$AudioCodecs.CODEC_G711_ULAW;
		routing.codecs = codecs;
		// The videoCodecs list holds the same codec objects minus OPUS, in the order G729, A-law,
		// u-law.
		routing.videoCodecs = new CallConstants$AudioCodecs[]{g729, alaw, ulaw};
		routing.apply();
		
		FeatureFlagsConfig debugFlags = new FeatureFlagsConfig();
		debugFlags.enableDebugger = true;
		debugFlags.saveInternalLogs = true;
		debugFlags.checkDateAndTime = false;
		// Starting from the default SDK debug config, the six media logs and debug call recording
		// are disabled, and signaling and provisioning logs are enabled. A new config wrapping it
		// is handed to debugFlags before apply.
		SdkDebugConfig sdkDebug = SdkDebugConfig.createDefault();
		sdkDebug.disableRecordDebugVoiceCall();
		sdkDebug.disablePrintMediaMixingLog();
		sdkDebug.disablePrintMediaReceiveLog();
		sdkDebug.disablePrintMediaSendLog();
		sdkDebug.disablePrintMediaPlayerLog();
		sdkDebug.disablePrintMediaRecordAndProcessingLog();
		sdkDebug.enablePrintSignalingLog();
		sdkDebug.enablePrintProvisioningLog();
		debugFlags.sdkConfig(new SdkDebugConfig(sdkDebug, 0));
		debugFlags.apply();
		
		ArrayList interceptors = new ArrayList<>();
		app.util.DialerSettingsBuilder httpBuilder = DialerSettings.createHttpBuilder();
		// The HTTP builder gets the BTCL dialer type and an empty interceptor list before build()
		// is called.
		httpBuilder.setDialerType(com.elvalio.itelmobiledialer.signalling.configuration.DialerType.BTCL);
		// The list is empty when passed, so build() sees no pending items.
		httpBuilder.setPendingItems(interceptors);
		httpBuilder.build();
		
		// The preference manager is registered before AppUtils writes default preferences through
		// it.
		PreferenceDataManager.register(this);
		AppUtils.initDefaultPreferences(this);
		
		Executor.ex(new com.google.android.material.textfield.h_2(this, 12));
		
		// The helper is built only once per process. instance is assigned last, after the cache,
		// the manager and the vibration pattern map are filled.
		if (NotificationHelper.instance == null) {
			// The cache is built from the application context. The system notification manager is
			// fetched only on API 26 and later, where notification channels exist; on older
			// versions the field is not set here.
			NotificationHelper helper = new NotificationHelper();
			Context applicationContext = getApplicationContext();
			helper.channelStore = new NotificationCache(applicationContext);
			if (Build.VERSION.SDK_INT >= 26) {
				helper.notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
			}
			// The vibration pattern keys are 0 to 3, in the order single, short, alternating, long.
			HashMap<Integer, long[]> channels = NotificationHelper.vibrationPatterns;
			// The map is static on NotificationHelper, so its entries stay in place even if the
			// instance is rebuilt.
			channels.put(0, NotificationHelper.singleVibration);
			channels.put(1, NotificationHelper.shortVibration);
			channels.put(2, NotificationHelper.alternatingVibration);
			channels.put(3, NotificationHelper.longVibration);
			Timber.w("Context used to initialize app notification management %s", getApplicationContext());
			NotificationHelper.instance = helper;
		}
		
		I.getBuilder(this).logLevel(I.LogLevel.INFO).build();
		// Supplier is initialized after the notification helper and preferences are ready.
		Supplier.initialize(this);

		EventLogger.context = this;
		// The map is sized for every RequestType value, but only audio, video and paid call
		// requests get names. HashMap.get returns null for any other type.
		EventLogger.requestNames = new HashMap<>(Controllable.RequestType.values().length);
		EventLogger.requestNames.put(Controllable.RequestType.AUDIO_CALL, "startcall");
		EventLogger.requestNames.put(Controllable.RequestType.VIDEO_CALL, "startvideocall");
		EventLogger.requestNames.put(Controllable.RequestType.PAID_CALL, "startpaidcall");
		
		// Both counters register against the application after preferences are set up.
		MissedCallCounter.register(this);
		UnseenMessageCounter.register(this);
		
		// Branch starts only when branchEnabled is true. The copy earlier in onCreate gives it the
		// builder's false, so this block is skipped with these settings.
		if (FeatureFlags2.branchEnabled){
			io.branch.referral.Branch.enableTestMode();
			io.branch.referral.Branch.getAutoInstance(this);
		}

		ExecutorService loggingExecutor = LogManager.executor;
		// Logging is set up last among the services. It reads its two switches from FeatureFlags
		// after the debug flags above were applied.
		LogManager.setupLogging(FeatureFlags.debuggerEnabled, FeatureFlags.internalLogsEnabled, this);
		
		// Creates the notification channel that the location service needs before it can post
		// notifications.
		SNTPHelper.Companion.createNotificationChannelForLocationService(this);
		
	}
	
	@Override
	public final void onStart(LifecycleOwner owner) {
		
		// Fired by the process lifecycle when the first activity starts, so AppContext treats the
		// app as visible while any of its activities is on screen.
		AppContext.getAccess().setAppVisible(true);
		Timber.d("onStart()");
	}
	
	@Override
	public final void onStop(LifecycleOwner owner) {
		// Fired after the last activity stops, so the app counts as hidden until some activity
		// starts again.
		AppContext.getAccess().setAppVisible(false);
		Timber.d("onStop()");
	}

	@Override
	public final void onTerminate() {
		// Android calls onTerminate only in emulated process environments, not on production
		// devices, so this teardown is not a normal exit path for the app.
		I.destroy();
		Executor.destroy();
		// Double-checked under the FileApiConfig class lock, so if two threads reach this point
		// only one of them tears the file API down, and the other then sees initialized as false.
		if (FileApiConfig.initialized){
			synchronized (FileApiConfig.class){
				if (FileApiConfig.initialized){
					FileApiClient.instance = null;
					// Clearing the listener and the running flag lets the compressor loop stop
					// without calling back into released code.
					CompressorThread compressor = FileApiConfig.compressorThread;
					compressor.listener = null;
					compressor.running = false;
					UploadDownloadThread uploadDownload = FileApiConfig.uploadDownloadThread;
					uploadDownload.running = false;
					// shutdown lets tasks that are already queued finish but rejects new ones; it
					// does not wait for them to complete.
					uploadDownload.uploadExecutor.shutdown();
					uploadDownload.downloadExecutor.shutdown();
					// The next configuration starts the threads again.
					FileApiConfig.initialized = false;
				}
			}
		}
		// Unregisters the receiver created in onCreate before the superclass finishes termination.
		unregisterReceiver(connectivityReceiver);
		super.onTerminate();
	}
}
