/*
 * Runs phone-number sign-up from number entry to code check. The number is normalised, checked
 * with libphonenumber, stored in UserSession, and then a one-time code is requested: either
 * through Firebase phone auth, or by local broadcasts on the dialerguiintent action that a
 * CountDownTimer repeats until an acknowledgement arrives. Replies and codes come back through
 * smsReceiver, smsRetrieverReceiver, onActivityResult, the Firebase callbacks or onVerifySuccess.
 * These set the shared flags smsAckReceived, passwordVerified and signUpSucceeded, which the
 * timers read on every tick. showSignUpPage and showVerificationPage switch between the number
 * pane and the code pane. Success always ends in goToDashboard, and a static flag there stops
 * navigation from running twice.
 */
package com.elvalio.itelmobiledialer.signup;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.hbb20.CountryCodePicker;
import com.iftalab.runtimepermission.PermissionCallback2;
import com.iftalab.runtimepermission.PermissionManager;
import com.elvalio.itelmobiledialer.Config.AppConfig;
import com.elvalio.itelmobiledialer.Config.AppConfig2;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.Config.DialerConfig;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.types.SignUpType;
import com.elvalio.itelmobiledialer.bdNIDRegistration.StartRegistrationActivity;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.customview.editcodeview.EditCodeView;
import com.elvalio.itelmobiledialer.dashboard.AlaapDashboardActivity;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.gps.GPSEvent;
import app.gps.GpsEventListener;
import app.gps.GpsEventDispatcher;
import app.gps.GpsServiceProvider;
import com.elvalio.itelmobiledialer.helper.DashboardHelper;
import com.elvalio.itelmobiledialer.permissions.ShowingPermissionDetailsActivity;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.service.ServiceHelper;
import com.elvalio.itelmobiledialer.service.contact.NumberProcessingService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.startup.AppInitializer;
import com.elvalio.itelmobiledialer.util.AnalyticsLogger;
import com.elvalio.itelmobiledialer.util.Country;
import com.elvalio.itelmobiledialer.util.CountryData;
import com.elvalio.itelmobiledialer.util.DebugLog;
import com.elvalio.itelmobiledialer.util.EventParam;
import com.elvalio.itelmobiledialer.util.KeyboardUtil;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.VersionComparator;
import com.elvalio.itelmobiledialer.util.WebViewActivity;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Implements GpsEventListener so performOnGPSEvent can set locationReady, which gates
 * sendPassword, and SignUpCallback so onVerifySuccess can finish a sign-up on the Firebase path.
 */
public class SignUpActivity extends AppCompatActivity implements GpsEventListener, SignUpCallback {

	private static final DebugLog logger = new DebugLog("signUp");

	private ServiceHelper serviceHelper = null;

	/**
	 * Resolved in initCountryInfo from the SIM country ISO, with AppConfig's default name code as
	 * the fallback; onCreate repeats that fallback before it reads country.nameCode.
	 */
	Country country;

	/**
	 * Holds two kinds of value: initCountryInfo stores the SIM ISO code, while the number watcher
	 * and sendPassword overwrite it with only the digits of the dialing code, so "+44" becomes
	 * "44"; goToDashboard and showVerificationPage read whatever was written last.
	 */
	String countryIso = null;
	/**
	 * Set true by either success handler and read by the verification timer's onFinish and the
	 * unsuccessful-reply branch, so later failures or timeouts cannot undo a completed sign-up.
	 */
	private boolean signUpSucceeded = false;
	/**
	 * Reset to false by VerifyCodeRunnable and set true by the first reply, so only the first
	 * "unsuccessful" reply of an attempt shows the invalid-password alert.
	 */
	private boolean passwordVerified = false;
	/**
	 * Written by the "sms_ack" reply and polled by every send-timer tick; volatile keeps the write
	 * visible to whichever thread reads it next.
	 */
	private volatile boolean smsAckReceived = false;
	private View signUpPageView = null;
	private View waitingView = null;
	private View welcomeView = null;
	private Timer pageTimer = null;
	Handler uiHandler = null;
	private SignUpActivity self = null;
	private int smsRequestCount = 0;
	private int verifyAttempts = 0;
	/**
	 * Static, so it survives activity recreation. goToDashboard sets it to stop a second
	 * navigation, and only VerifyCodeRunnable's non-Firebase path clears it again.
	 */
	private static boolean navigationStarted;

	String phoneNumber;

	private static final String TAG = "PhoneAuthActivity";
	/**
	 * True after sendVerificationCode has run and cleared by both Firebase failure and
	 * auto-completion; while true, onStart sends the code again for the stored phoneNumber.
	 */
	boolean codeSentFlag = false;

	/**
	 * The initial value is replaced in onCreate by DialerConfig.getSignUpType(), and sendPassword
	 * may switch it between the message and call modes before sending.
	 */
	private SignUpType signUpType = SignUpType.ITEL_OTP_IN_MESSAGE___NUMBER;
	private boolean locationReady = false;

	boolean ivrPermissionGranted = false;
	boolean smsPermissionGranted = false;

	AlertDialog.Builder alertBuilder = null;
	int attemptCount = 0;
	/**
	 * Seconds left before resend and IVR become clickable; reset to 60 each time a countdown
	 * starts in showVerificationPage.
	 */
	int resendCountdown = 60;
	boolean timerRunning = false;
	Timer smsTimer = null;
	Dialog ivrDialog = null;
	TextView ivrCallView;
	TextView resendView;
	private TextView termsLink;
	EditText phoneNumberEdit;
	TextView counterText;
	TextView counterTextStv;
	private Button verifyButton;
	View passwordButtons, phoneContainer;
	private Dialog progressDialog;
	AlertDialog gpsAlertDialog;

	Button confirmButton;
	private ImageView iconView;
	private ImageView iconTopView;
	private CheckBox termsCheckBox;
	TextView termsText;

	String verificationId;
	PhoneAuthProvider.ForceResendingToken resendToken;
	boolean firebaseVerifying;
	private String otpCode;
	private CountDownTimer countDownTimer;
	private EditCodeView codeView;
	private EditText otpEdit;

	private FirebaseAuth firebaseAuth;
	private ProgressHelper progressHelper;
	AlertDialog alertDialog = null;
	/**
	 * Gate for showAlert: while one alert is open, any further message is dropped rather than
	 * queued.
	 */
	boolean errorShowing = false;

	/**
	 * One receiver serves two sources: onCreate registers it with LocalBroadcastManager for
	 * signupintent replies and with the system for SMS_RECEIVED.
	 */
	private BroadcastReceiver smsReceiver = new BroadcastReceiver() {
		@Override
		public final void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					try {
						Object[] pdus = (Object[]) bundle.get("pdus");
						if (pdus == null) {
							return;
						}
						// Only the first PDU is decoded, so text in later parts of a multipart
						// message is not seen.
						SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[0]);
						String senderNum = smsMessage.getOriginatingAddress();

						String currMessage = smsMessage.getMessageBody();
						// A message counts as a code SMS if the sender matches the configured
						// sender string, or the body contains either configured marker string, or
						// it contains SIPProvider's autoSignupSMSContent compared
						// case-insensitively.
						boolean otpSms = senderNum.equalsIgnoreCase(SignUpActivity.this.getString(R.string.signup_sms_token_itel));
						otpSms = otpSms ||
								currMessage.contains(SignUpActivity.this.getString(R.string.signup_sms_body_itel));
						otpSms = otpSms ||
								currMessage.contains(SignUpActivity.this.getString(R.string.firebase_sms_string));

						if (!otpSms && SIPProvider.getConfig().autoSignupSMSContent != null &&
								currMessage.toLowerCase().contains(SIPProvider.getConfig().autoSignupSMSContent.toString().toLowerCase())) {
							otpSms = true;
						}

						if (otpSms) {
							// the code is every digit found in the message
							String parsedCode = smsMessage.getMessageBody().replaceAll("\\D+", "");
							otpCode = parsedCode;
							if (codeView != null) {
								codeView.setCode(parsedCode);
							}

							if (countDownTimer != null) countDownTimer.cancel();
							PreferenceStore.putString("TEMP_PIN", parsedCode);
							if (progressDialog != null) {
								progressDialog.dismiss();
							}
							// Goes straight to VerifyCodeRunnable, so submitOtp's six-digit length
							// check is not applied to codes read from SMS.
							uiHandler.post(new VerifyCodeRunnable());
						}

					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(SignUpActivity.this, R.string.could_not_read_pass_enter_manually, Toast.LENGTH_LONG).show();
					}
				}
			} else if (intent.getAction() == "com.elvalio.itelmobiledialer.signupintent") {
				Bundle extras = intent.getExtras();
				Logger.logExtras(extras);
				// A reply carries either a requesttype extra (success, unsuccessful or sms_ack)
				// or, in the else branch, a failed extra with the server's message.
				if (extras != null && extras.containsKey("requesttype")) {
					String requestTypeStr = extras.getString("requesttype");
					if (requestTypeStr.equalsIgnoreCase("success")) {
						// The first-time flag is written only on the first success, so repeated
						// success replies do not write it again.
						if (!signUpSucceeded) {
							PreferenceStore.init(getApplicationContext());
							PreferenceStore.putBoolean("KEY_FIRST_TIME_SIGN_UP_FLAG", true);
						}
						passwordVerified = true;
						signUpSucceeded = true;
						if (countDownTimer != null) countDownTimer.cancel();
						if (progressDialog != null) {
							progressDialog.dismiss();
						}

						if (progressDialog != null) progressDialog.hide();
						// From here the steps match onVerifySuccess: sign-up is marked done, the
						// number cache is cleared, a contact directory is requested only when the
						// contact list is missing or empty, and the country code taken from the
						// username is saved before navigation.
						SIPProvider.signUpRequired = false;
						if (DialerService.getNumberCache() != null) {
							DialerService.getNumberCache().clear();
						}

						if (DialerService.getContactList() == null || DialerService.getContactList().size() == 0) {
							broadcastRequest("create_contact_directory", "");
						}

						PreferenceStore.putString("user_country_code",
								StringUtils.getCountryCode(UserSession.getUsername()));
						goToDashboard();

					} else if (requestTypeStr.equalsIgnoreCase("unsuccessful")) {
						// Because passwordVerified is set just after, a burst of unsuccessful
						// replies from the repeating verification timer produces one alert and one
						// cleared code field.
						if (!passwordVerified) {
							showAlert(getString(R.string.invalid_password));
							if (codeView != null) {
								codeView.clearCode();
							} else {
								otpEdit.setText("");
							}
						}
						passwordVerified = true;
						// The timer is cancelled only when sign-up has not already succeeded, so a
						// late failure reply cannot interfere with a finished sign-up.
						if (!signUpSucceeded) {
							hideProgress();
							signUpSucceeded = false;
							if (countDownTimer != null) countDownTimer.cancel();
						}
					} else if (requestTypeStr.equalsIgnoreCase("sms_ack")) {
						// Ends the send loop: the next tick of startSmsTimer or startIvrTimer sees
						// this flag and shows the code page.
						smsAckReceived = true;
					}
				} else {
					if (extras != null && extras.containsKey("failed")) {
						String failedMsg = extras.getString("failed");
						if (!TextUtils.isEmpty(failedMsg)) {
							// Matched case-insensitively as a substring, so any server text
							// containing that phrase is replaced by the localized
							// registration-not-allowed message; an empty message falls back to the
							// invalid-password text.
							if (failedMsg.toLowerCase().contains("Registration not allowed".toLowerCase())) {
								showAlert(SignUpActivity.this.getString(R.string.registration_not_allowed_message));
							} else {
								showAlert(failedMsg);
							}
						} else {
							showAlert(SignUpActivity.this.getString(R.string.invalid_password));
						}
						hideProgress();
						if (alertDialog != null) alertDialog.dismiss();
						hideProgress();
						signUpSucceeded = false;
						if (countDownTimer != null) countDownTimer.cancel();
					}
				}
			}
		}
	};

	/**
	 * Picks AutoSignUpActivity for the SMS-from-phone sign-up type and this activity otherwise;
	 * the flags clear the task so the chosen screen is the only one in it.
	 */
	public static void start(Context context) {
		Intent intent;
		if (DialerConfig.getSignUpType() == SignUpType.ITEL_SMS_FROM_PHONE___NUMBER) {
			intent = new Intent(context, AutoSignUpActivity.class);
		} else {
			intent = new Intent(context, SignUpActivity.class);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	private void showCountryDetectFailed() {
		showAlert("Country detect failed.Please retry");
	}

	@Override
	public final boolean performOnGPSEvent(GPSEvent event) {
		logger.log("performOnGPSEvent ++");
		switch (event) {
			case COUNTRY_DETECT_SUCCESS:
				logger.log("performOnGPSEvent COUNTRY_DETECT_SUCCESS");
				// Setting locationReady is what lets sendPassword proceed when the GPS check
				// feature is on; the open GPS dialog is closed and cleared so it can be shown
				// again later.
				locationReady = true;
				logger.log("hideGPSAlert");
				if (gpsAlertDialog != null && gpsAlertDialog.isShowing()) {
					logger.log("hideGPSAlert dismiss alert");
					gpsAlertDialog.dismiss();
					gpsAlertDialog = null;
				}
				break;
			case NOT_ALLOWED_COUNTRY_DETECTED:
			case FAILED_TO_GET_COUNTRY_INFO:
				logger.log("performOnGPSEvent NOT_ALLOWED_COUNTRY_DETECTED || FAILED_TO_GET_COUNTRY_INFO");
				locationReady = false;
				if (uiHandler != null) {
					uiHandler.post(() -> showCountryDetectFailed());
				}
				break;

			case LOCATION_SERVICE_NOT_AVAILABLE:
				logger.log("performOnGPSEvent LOCATION_SERVICE_NOT_AVAILABLE");
				locationReady = false;
				if (uiHandler != null) {
					uiHandler.post(() -> showNoGpsAlert());
				}
				break;
			default:
				break;
		}

		logger.log("performOnGPSEvent --");
		return false;
	}

	/**
	 * The non-null gpsAlertDialog guard keeps this to one dialog at a time; both buttons set the
	 * field back to null so a later LOCATION_SERVICE_NOT_AVAILABLE event can show it again.
	 */
	private void showNoGpsAlert() {
		if (gpsAlertDialog != null) {
			return;
		}

		if (!isFinishing()) {
			logger.log("showNoGPSAlert");
			AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);

			builder.setTitle(AppContext.context.getString(R.string.gps_alert));
			builder.setMessage(AppContext.context.getString(R.string.gps_alert_message));

			builder.setPositiveButton(AppContext.context.getString(R.string.gps_turn_on), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					gpsAlertDialog = null;
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					// Opens the system location settings with request code 500; location is
					// requested again on the next onResume.
					startActivityForResult(intent, 500);
				}
			});

			builder.setNegativeButton(AppContext.context.getString(R.string.gps_work_offline), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					gpsAlertDialog = null;
				}
			});
			builder.setCancelable(false);
			gpsAlertDialog = builder.create();
			gpsAlertDialog.show();
		} else {
			logger.log("Activity is finishing....");
		}

	}

	/**
	 * The only button leaves through exitToSplash, which broadcasts an exit request on
	 * splash_intent and finishes this activity.
	 */
	private void showUnsupportedSignUpType() {
		DialogFactory.getDialogBuilder(this).setCancelable(false).setMessage("sign up type " + signUpType.name() + " has not done yet.")
				.setPositiveButton("exit", (dialog, which) -> exitToSplash(dialog, which)).create().show();
	}

	private void exitToSplash(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent exitIntent = new Intent("splash_intent");
		exitIntent.putExtra("exit", "");
		LocalBroadcastManager.getInstance(this).sendBroadcast(exitIntent);
		finish();
	}

	private void onTermsCheckClicked(View view) {
		updateSubmitButton();
	}

	private void requestIvrCall(View view) {
		// Sends a voicecall request with the same broadcastRequest path the send timers use; no
		// acknowledgement is awaited here.
		broadcastRequest("requesttype", "voicecall");
		Toast.makeText(this, R.string.you_shall_get_an_ivr_call_please_wait, Toast.LENGTH_LONG).show();
	}

	private void onCodeEntered(String enteredCode) {
		submitOtp(enteredCode);
	}

	/**
	 * verifyAttempts is counted even when submitOtp rejects the code for being empty or not six
	 * characters long.
	 */
	private void verifyOtp(View view) {
		if (codeView != null) {
			submitOtp(codeView.getCode());
		} else {
			submitOtp(otpEdit.getText().toString());
		}
		verifyAttempts++;
	}

	/**
	 * Any editor action, not only Done, runs sendPassword; returning true consumes the event.
	 */
	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		sendPassword(v);
		return true;
	}

	TextView countryCodeText;

	private void updateCountryCodeText() {
		countryCodeText.setText(countryPicker.getSelectedCountryCodeWithPlus());
	}

	/**
	 * The country comes from the SIM country ISO if CountryData knows it, otherwise from the
	 * default name code. When a number is given, normalizeNumber is used and then exactly
	 * phoneCode.length() leading characters are dropped, which assumes the result starts with the
	 * country code: for phoneCode "44" and a normalised "447700900123", the field gets
	 * "7700900123".
	 */
	private void initCountryInfo(String phoneNumber) {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		countryIso = telephonyManager.getSimCountryIso();
		country = CountryData.byNameCode.get(countryIso);

		Logger.error("setInitialInfo " + countryIso);
		if (country == null) {
			country = CountryData.byNameCode.get(AppConfig.getDefaultCountryNameCode());
		}
		countryCodeText.setText("+" + country.phoneCode);

		if (phoneNumber != null) {
			String local = StringUtils.normalizeNumber(phoneNumber, Integer.parseInt(country.phoneCode));
			local = local.substring(country.phoneCode.length());
			phoneNumberEdit.setText(local);
			phoneNumberEdit.setSelection(phoneNumberEdit.length());
			Logger.error(local);
		}
	}

	private CountryCodePicker countryPicker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intentExtras = getIntent().getExtras();
		// Read before the permission switch below, which branches on it.
		signUpType = DialerConfig.getSignUpType();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		AppInitializer.init(getApplicationContext());

		// The layout depends on the GUI type and defaults to the base layout; later code checks
		// for optional views such as welcomeScreen, tvCounter or ecvOtp because some layouts lack
		// them.
		int resId = R.layout.activity_signup_base;
		switch (AppConfig3.getGuiType()) {
			case Amber: resId = R.layout.activity_signup_amber;
				break;
			case STV: resId = R.layout.activity_signup_stv;
				break;
			case TCell: resId = R.layout.activity_signup_tcell;
				break;
			case Alaap: resId = R.layout.activity_signup_alaap;
		}
		setContentView(resId);

		uiHandler = new Handler(getMainLooper());

		if (FeatureFlags.isGpsCheckEnabled()) {
			// Removed again in onDestroy under the same feature flag.
			GpsEventDispatcher.getInstance().listeners.add(this);
		}

		wrongNumberText = (TextView) findViewById(R.id.tvWrongNumberAlert);

		progressHelper = new ProgressHelper(this);

		UserSession.setSignedIn(false);
		// Call mode needs phone permission, and a denial finishes the activity. The call-or-SMS
		// mode asks once and on denial leaves ivrPermissionGranted false, so SendCodeRunnable
		// falls back to the SMS timer.
		switch (signUpType) {
			case FIREBASE___EMAIL:
				showUnsupportedSignUpType();
				break;
			case FACEBOOK___NUMBER:
				showUnsupportedSignUpType();
				break;
			case ITEL_OTP_IN_CALL___NUMBER:
				if (PermissionManager.PhonePermissionHelper.with(this).isGranted()) {
					ivrPermissionGranted = true;
				} else {
					PermissionManager.PhonePermissionHelper.with(this).requestWithExplanation(this, new PermissionCallback2() {
						@Override
						public final void onGranted() {
							ivrPermissionGranted = true;
						}

						@Override
						public final void onDenied() {
							finish();
						}
					}, getString(R.string.mandatoryPhonePermissionExplanation));
				}
				break;
			case ITEL_OTP_IN_EMAIL___EMAIL:
				showUnsupportedSignUpType();
				break;
			case ITEL_OTP_IN_CALL_IF_HAVE_PERMISSION_OTHERWISE_SMS___NUMBER:
				if (PermissionManager.PhonePermissionHelper.with(this).isGranted()) {
					ivrPermissionGranted = true;
				} else {

					PermissionManager.PhonePermissionHelper.with(this).request(this, new PermissionCallback2() {
						@Override
						public final void onGranted() {
							ivrPermissionGranted = true;
						}

						@Override
						public final void onDenied() {

						}
					});
				}
				break;
		}

		termsLink = (TextView) findViewById(R.id.terms);
		SpannableString string = new SpannableString(getString(R.string.term_and_conditions));
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public final void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(true);
				ds.setColor(SignUpActivity.this.getResources()
						.getColor(R.color.controlActivated));
			}

			@Override
			public final void onClick(View view) {
				WebViewActivity.openUrl(SignUpActivity.this, SignUpActivity.this.getString(R.string.termsAndConditionLink), null, SignUpActivity.this.getString(R.string.term_and_conditions), true);
			}
		};

		int start = 0;
		int end = getString(R.string.term_and_conditions).length();
		String language = Locale.getDefault().getLanguage();
		Log.e("lann", language);
		if (language.equalsIgnoreCase("ru") || language.equalsIgnoreCase("ky")) {
		}
		// The span covers the whole terms string, so a tap anywhere on it opens the terms link in
		// WebViewActivity.
		string.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		termsLink.setText(string);
		termsLink.setMovementMethod(LinkMovementMethod.getInstance());

		// Bound here and unbound in onDestroy.
		serviceHelper = new ServiceHelper(this).bind();
		try {
			// The same receiver is registered on two channels; onDestroy unregisters it from both.
			LocalBroadcastManager.getInstance(this).registerReceiver(smsReceiver, new IntentFilter("com.elvalio.itelmobiledialer.signupintent"));
			registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}

		// Cleared before initCountryInfo, called further down, stores the SIM's ISO code here.
		countryIso = "";
		self = this;

		termsText = findViewById(R.id.terms);
		termsCheckBox = findViewById(R.id.checkBox);
		confirmButton = findViewById(R.id.confirmButton);
		iconView = findViewById(R.id.signUpPageIconIV);
		iconTopView = findViewById(R.id.signUpPageIconTopIV);

		// The confirm button's enabled state follows the terms checkbox from the start, and
		// updateSubmitButton keeps the two in step afterwards.
		confirmButton.setEnabled(termsCheckBox.isChecked());
		if (FeatureFlags.useSignUpLogo()) {
			iconView.setImageResource(R.drawable.ic_logo_signup_page);
			iconTopView.setImageResource(R.drawable.ic_logo_signup_page);
		}

		// Simplified sign-up hides the checkbox and forces it checked, so confirm is enabled and
		// sendPassword's terms check passes.
		if (FeatureFlags.isSimplifiedSignUp()) {
			termsCheckBox.setVisibility(View.GONE);
			termsCheckBox.setChecked(true);
			termsText.setVisibility(View.GONE);
			updateSubmitButton();
		} else {
			termsCheckBox.setVisibility(View.VISIBLE);
			termsText.setVisibility(View.VISIBLE);
			termsCheckBox.setOnClickListener(view -> onTermsCheckClicked(view));
		}

		resendView = (TextView) findViewById(R.id.cvResendSMS);
		resendView.setOnClickListener(view -> onResendClicked(view));

		counterText = (TextView) findViewById(R.id.tvCounter);
		counterTextStv = (TextView) findViewById(R.id.tvCounterSTV);

		passwordButtons = findViewById(R.id.buttonLayoutPasswordPage);

		ivrCallView = (TextView) findViewById(R.id.cvGetACall);
		ivrCallView.setOnClickListener(view -> requestIvrCall(view));
		codeView = (EditCodeView) findViewById(R.id.ecvOtp);
		if (codeView != null) {
			codeView.setEditCodeListener(s -> onCodeEntered(s));
		}
		otpEdit = (EditText) findViewById(R.id.etOtp);
		if (otpEdit != null) {
			otpEdit.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
				}

				@Override
				public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
				}

				@Override
				public void afterTextChanged(Editable editable) {
					// Auto-submits only when the text is exactly six characters, matching
					// submitOtp's rule; a seven-character paste does not trigger it.
					if (editable.toString().length() == 6) {
						submitOtp(editable.toString());
					}
				}
			});
		}

		verifyButton = (Button) findViewById(R.id.buttonVerifyOTP);
		verifyButton.setOnClickListener(view -> verifyOtp(view));

		countryCodeText = findViewById(R.id.signup_country_code);

		phoneNumberEdit = findViewById(R.id.signup_phone_number);
		InputFilter[] FilterArray = new InputFilter[1];
		// Caps the typed number at 20 characters.
		FilterArray[0] = new InputFilter.LengthFilter(20);
		phoneNumberEdit.setFilters(FilterArray);
		phoneNumberEdit.setOnEditorActionListener((view, i, keyEvent) -> onEditorAction(view, i, keyEvent));

		phoneContainer = findViewById(R.id.signup_phone_number_container);

		// In the TCell layout the field itself, not its container, gets the valid and invalid
		// backgrounds.
		if (AppConfig3.getGuiType() == GuiType.TCell) {
			phoneContainer = findViewById(R.id.signup_phone_number);
		}
		phoneContainer.setBackgroundResource(R.drawable.input_area_background_design);

		phoneNumberEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Normalises the typed text the same way sendPassword does: drop a leading '+',
				// drop a repeated country code unless keeping it gives a valid number, then drop
				// one leading 0. With code "+1" and typed "0123", this gives "123" and phoneNumber
				// "+1123".
				String countryCode = countryCodeText.getText().toString();
				String number = phoneNumberEdit.getText().toString();

				if (number.startsWith("+")) {
					number = number.substring(1);
				}
				if (number.startsWith(countryCode.replaceAll("\\D", ""))
						&& !isValidPhoneNumber(countryCode + number, countryCode)) {
					number = number.substring(countryCode.replaceAll("\\D", "").length());
				}
				if (number.startsWith("0")) {
					number = number.substring(1);
				}

				// An emptied field resets the background and returns early, so phoneNumber keeps
				// its previous value.
				if (number.length() == 0) {
					phoneContainer.setBackgroundResource(R.drawable.input_area_background_design);
					return;
				}
				phoneNumber = countryCode + number;
				countryIso = countryCode.replaceAll("\\D", "");

				// Only the field background and the confirm button's look change here; whether
				// confirm is enabled still depends only on the terms checkbox.
				if (isValidPhoneNumber(phoneNumber, countryCode)) {
					phoneContainer.setBackgroundResource(R.drawable.input_area_background_design);
					confirmButton.setBackgroundResource(R.drawable.ic_continue_up);
					confirmButton.setTextColor(getResources().getColor(R.color.white));
				} else {
					phoneContainer.setBackgroundResource(R.drawable.invalid_input_area_background_design);
					confirmButton.setBackgroundResource(R.drawable.ic_continue_down);
					confirmButton.setTextColor(getResources().getColor(R.color.onPrimary));
				}
			}
		});

		signUpSucceeded = false;
		signUpPageView = findViewById(R.id.signup_page);
		waitingView = findViewById(R.id.waiting_for_password);
		welcomeView = findViewById(R.id.welcomeScreen);

		// Layouts without a welcome pane go straight to the number page; otherwise the welcome
		// pane stays up until toSignUpPage is called.
		if (welcomeView == null) {
			showSignUpPage();
		} else {
			welcomeView.setVisibility(View.VISIBLE);
			signUpPageView.setVisibility(View.GONE);
			waitingView.setVisibility(View.GONE);
		}

		// With null, only the country code text is set and the number field is left untouched.
		initCountryInfo((String) null);

		countryPicker = (CountryCodePicker) findViewById(R.id.ccp);
		countryPicker.az = new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
			}
		};

		countryPicker.setDialogSearchEditTextTintColor(getResources().getColor(R.color.background_azure));

		countryPicker.a(AppConfig2.showCountryFlag());
		countryPicker.setCcpDialogShowFlag(AppConfig2.showCountryFlag());
		if (AppConfig3.getGuiType() == GuiType.STV) {
			countryPicker.setCcpDialogShowFlag(true);
		}
		countryPicker.setCcpDialogShowNameCode(true);
		countryPicker.setCcpDialogShowPhoneCode(true);
		Typeface tf = ResourcesCompat.getFont(this, R.font.harmonia);
		countryPicker.getTextView_selectedCountry().setTypeface(tf);
		// Repeats the default-country fallback so country.nameCode below is read from a looked-up
		// entry.
		if (country == null) {
			countryPicker.setCountryForNameCode(AppConfig.getDefaultCountryNameCode());
			country = CountryData.byNameCode.get(AppConfig.getDefaultCountryNameCode());
		}
		countryPicker.setCountryForNameCode(country.nameCode);

		countryPicker.setOnCountryChangeListener(() -> updateCountryCodeText());

		// The picker is disabled, so the country stays the one taken from the SIM or the default.
		countryPicker.setEnabled(false);

		// Without Play services, firebaseAuth and verifyCallbacks stay null, and
		// sendVerificationCode does nothing because it checks the same condition.
		if (StringUtils.isPlayServicesAvailable(this)) {
			firebaseAuth = FirebaseAuth.getInstance();

			verifyCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
				@Override
				public final void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
					// When the code is retrieved or confirmed without user input, the credential
					// goes straight to sign-in and the code page is skipped.
					codeSentFlag = false;
					hideProgress();
					signInWithCredential(phoneAuthCredential);
				}

				@Override
				public final void onVerificationFailed(FirebaseException e) {
					Log.w(TAG, "onVerificationFailed", e);
					codeSentFlag = false;
					if (e instanceof FirebaseAuthInvalidCredentialsException) {
						Toast.makeText(getApplicationContext(), R.string.invalidNumber, Toast.LENGTH_LONG).show();
						hideProgress();
					} else if (e instanceof FirebaseTooManyRequestsException) {
						Toast.makeText(SignUpActivity.this, R.string.signup_attempt_failed_plz_try_later, Toast.LENGTH_SHORT).show();
					}

					hideProgress();
				}

				@Override
				public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
					Log.d(TAG, "onCodeSent:" + verificationId);

					// Save verification ID and resending token so we can use them later
					SignUpActivity.this.verificationId = verificationId;
					resendToken = token;

					uiHandler.post(() -> showVerificationPage());
					hideProgress();
				}
			};
		}

		// The consent-based receiver is only needed for non-Firebase types, where SMS codes come
		// from the backend.
		if (DialerConfig.getSignUpType() != SignUpType.FIREBASE___NUMBER) {
			logger.log("initSmsRetrieverBroadCast");
			IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
			try {
				registerReceiver(smsRetrieverReceiver, intentFilter);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A successful retrieval starts the consent intent with request code 2, and onActivityResult
	 * case 2 extracts the code from the message the user allowed.
	 */
	private final BroadcastReceiver smsRetrieverReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
				Bundle extras = intent.getExtras();
				Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");

				// status code 0 means success
				if (status.g == 0) {
					logger.log("got sms. asking for consent");
					Intent consentIntent = extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
					try {
						// shows the consent dialog to the user
						startActivityForResult(consentIntent, 2);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		}
	};

	/**
	 * Called just before a code request in message or call-or-SMS mode; the chain ends by passing
	 * onSmsRetrieverStarted, which only logs.
	 */
	private void startListeningForSms() {
		logger.log("startListeningForSMS");
		com.google.android.gms.auth.api.a.a_2
				.a(SignUpActivity.this)
				.a()
				.a((com.google.android.gms.tasks.g<Void>) SignUpActivity::onSmsRetrieverStarted);
	}

	private static void onSmsRetrieverStarted(Void unused) {
		logger.log("SmsRetriever started successfully");
	}

	@Override
	public void onResume() {
		super.onResume();

		Log.i(TAG, "checkForUpdateAndShowDialog ++");
		// Runs on every resume; updateDialogShowing keeps one prompt at a time while a dialog is
		// open.
		checkForAppUpdate();
		Log.i(TAG, "checkForUpdateAndShowDialog --");

		if (FeatureFlags.isGpsCheckEnabled()) {
			// Asks for a fresh location on each resume so performOnGPSEvent can update
			// locationReady.
			GpsServiceProvider.getInstance(this).requestLocation();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// If a Firebase code request was made earlier, it is sent again on restart, but only when
		// a non-empty phoneNumber is stored.
		if (codeSentFlag) {
			boolean hasPhoneNumber = false;
			if (phoneNumber != null) {
				if (phoneNumber.length() > 0) hasPhoneNumber = true;
			}

			if (!hasPhoneNumber) {
				return;
			}

			sendVerificationCode(phoneNumber);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onPause() {
		paused = true;
		super.onPause();

	}

	@Override
	public void onDestroy() {
		// The local registration is removed outside the try block; the two system registrations
		// and the service unbind are inside it.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver);
		try {
			unregisterReceiver(smsRetrieverReceiver);
			unregisterReceiver(smsReceiver);

			if (serviceHelper != null) serviceHelper.unbind();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		if (FeatureFlags.isGpsCheckEnabled()) {
			// Undoes the listener registration from onCreate and stops the provider's location
			// updates.
			GpsEventDispatcher.getInstance().removeListener(this);
			GpsServiceProvider gps = GpsServiceProvider.getInstance(this);
			gps.locationManager.removeUpdates(gps.locationListener);
		}

		// Stops the countdown timer of the default layout so its task no longer posts to the
		// views.
		if (smsTimer != null) smsTimer.cancel();

		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);

	}

	public void toSignUpPage(View v) {
		showSignUpPage();
	}

	/**
	 * Posted to uiHandler so callers on any thread, such as timer callbacks, can return to the
	 * number page.
	 */
	private void showSignUpPage() {
		uiHandler.post(() -> showSignUpPageUi());
	}

	private void showSignUpPageUi() {
		signUpPageView.setVisibility(View.VISIBLE);
		if (welcomeView != null) welcomeView.setVisibility(View.GONE);
		waitingView.setVisibility(View.GONE);
		setTitle(getString(R.string.verify_phone_no));
		// Cancelling countDownTimer here stops any running send loop or verification loop when the
		// user goes back to the number page.
		if (pageTimer != null) pageTimer.cancel();

		if (countDownTimer != null) countDownTimer.cancel();
	}

	/**
	 * Shows the code pane and starts the 60-second resend countdown; layouts with tvCounter use
	 * the first timer, and layouts with only tvCounterSTV use the second.
	 */
	private void showVerificationPage() {
		signUpPageView.setVisibility(View.GONE);
		if (welcomeView != null) welcomeView.setVisibility(View.GONE);
		waitingView.setVisibility(View.VISIBLE);
		setTitle(getString(R.string.sms_verification));

		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

		Phonenumber.PhoneNumber phoneNumberInstance = null;
		try {
			String phoneNumberFull = (phoneNumber.startsWith("+")) ? phoneNumber : "+" + phoneNumber;
			phoneNumberInstance = phoneUtil.parse(phoneNumberFull, phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryIso.replaceAll("\\D", ""))));
		} catch (Exception e) {

		}

		if (otpEdit == null) {
			codeView.requestFocus();
		}
		if (counterText != null) {
			counterText.setVisibility(View.VISIBLE);
			passwordButtons.setAlpha(0.4f);
			resendView.setClickable(false);
			ivrCallView.setClickable(false);
			// timerRunning stops a second timer from starting if this page is shown again while a
			// countdown runs.
			if (!timerRunning) {
				timerRunning = true;
				resendCountdown = 60;
				smsTimer = new Timer();
				smsTimer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public final void run() {
						// Runs on the Timer thread, and views are touched only inside
						// runOnUiThread. With a zero initial delay the first run takes 60 down to
						// 59, so the text shows 00:59 first and 00:00 after about 59 seconds.
						resendCountdown--;
						runOnUiThread(() -> {
							// Values from 10 up print as "00:%d", and 1 to 9 get a padding zero,
							// so 5 shows as "00:05"; at 0 the buttons are re-enabled and the timer
							// stops.
							if (resendCountdown >= 10) {
								counterText.setText(String.format(Locale.ENGLISH, "00:%d", resendCountdown));
							} else if (resendCountdown > 0) {
								counterText.setText(String.format(Locale.ENGLISH, "00:0%d", resendCountdown));
							} else {
								counterText.setText(String.format(Locale.ENGLISH, "00:0%d", resendCountdown));
								timerRunning = false;
								smsTimer.cancel();
								resendView.setClickable(true);
								ivrCallView.setClickable(true);
								resendView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_resend_otp, 0, 0, 0);
								ivrCallView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hear_ivr, 0, 0, 0);

								resendView.setTextColor(ContextCompat.getColor(SignUpActivity.this, R.color.appBlue));
								ivrCallView.setTextColor(ContextCompat.getColor(SignUpActivity.this, R.color.appBlue));

								passwordButtons.setAlpha(1.0f);
							}
						});
					}
				}, 0, 1000);
			}
			// Returns so the STV countdown below runs only for layouts without tvCounter.
			return;
		}
		if (counterTextStv != null) {
			resendView.setClickable(false);
			ivrCallView.setClickable(false);

			counterTextStv.setVisibility(View.VISIBLE);
			if (!timerRunning) {
				timerRunning = true;
				resendCountdown = 60;
				Timer timer = new Timer();
				timer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public final void run() {
						resendCountdown--;
						runOnUiThread(() -> {
							// The STV counter hides itself at zero instead of showing "00:00";
							// this timer lives only in a local variable.
							if (resendCountdown > 0) {
								counterTextStv.setText(String.format(Locale.ENGLISH, "00:%d", resendCountdown));
							} else {
								timerRunning = false;
								timer.cancel();
								counterTextStv.setVisibility(View.GONE);
								resendView.setClickable(true);
								ivrCallView.setClickable(true);
								passwordButtons.setAlpha(1.0f);
								resendView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_resend_otp, 0, 0, 0);
								ivrCallView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hear_ivr, 0, 0, 0);

								resendView.setTextColor(ContextCompat.getColor(SignUpActivity.this, R.color.appBlue));
								ivrCallView.setTextColor(ContextCompat.getColor(SignUpActivity.this, R.color.appBlue));
							}
						});
					}
				}, 0, 1000);
			}
		}
	}

	// XORs each character of the input with the key, repeating the key as needed
	private static String xorBytes(String key, String a) {
		// The result has the length of the first argument, and the second is cycled with i %
		// a.length(): a key of length 5 and a of length 2 use a[0], a[1], a[0], a[1], a[0]. An
		// empty second argument with a non-empty first throws ArithmeticException.
		StringBuilder str = new StringBuilder();
		for (int i = 0; i < key.length(); i++) {
			char c = key.charAt(i);
			char d = a.charAt(i % a.length());
			str.append((char) (c ^ d));
		}
		return str.toString();
	}

	@Override
	public final void onVerifySuccess(String password, String salt, String integrity) {
		Log.d(TAG, "onVerifySuccess: password received");
		// The stored password is the received one XORed first with salt and then with integrity,
		// each cycled over the password's length.
		String stage1 = xorBytes(password, salt);
		String stage2 = xorBytes(stage1, integrity);
		Log.d(TAG, "onVerifySuccess: password decoded");
		UserSession.setPassword(stage2);
		Log.d(TAG, "onVerifySuccess: number->" + UserSession.getUsername());
		Toast.makeText(this, "Sign Up Successful", Toast.LENGTH_SHORT).show();

		// Sends the restart_sip_provider request on dialerguiintent before the shared success
		// steps below, which mirror the "success" branch of smsReceiver.
		sendRestartBroadcast();
		if (!signUpSucceeded) {
			PreferenceStore.init(getApplicationContext());
			PreferenceStore.putBoolean("KEY_FIRST_TIME_SIGN_UP_FLAG", true);
		}
		passwordVerified = true;
		signUpSucceeded = true;
		if (countDownTimer != null) countDownTimer.cancel();
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		if (progressDialog != null) progressDialog.hide();
		SIPProvider.signUpRequired = false;
		if (DialerService.getNumberCache() != null) {
			DialerService.getNumberCache().clear();
		}

		if (DialerService.getContactList() == null || DialerService.getContactList().size() == 0) {
			broadcastRequest("create_contact_directory", "");
		}

		PreferenceStore.putString("user_country_code",
				StringUtils.getCountryCode(UserSession.getUsername()));
		goToDashboard();
	}

	/**
	 * Only the extra key matters; it goes out on the same action as broadcastRequest, with an
	 * empty value.
	 */
	private synchronized void sendRestartBroadcast() {
		Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
		intent.putExtra("restart_sip_provider", "");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	public void editNumberAgain(View v) {
		showSignUpPage();
	}

	/**
	 * requestType becomes the extra key and message its value, for example ("requesttype",
	 * "signup") for send loops and ("create_contact_directory", "") after success.
	 */
	private void broadcastRequest(String requestType, String message) {
		Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
		intent.putExtra(requestType, message);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	/**
	 * Clears the code entry and greys out resend and IVR; showVerificationPage's countdown turns
	 * them blue again when it reaches zero.
	 */
	private void resetOtpViews() {
		if (codeView != null) {
			codeView.clearCode();
		} else {
			otpEdit.setText("");
		}
		resendView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_resend_otp_inactive, 0, 0, 0);
		ivrCallView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_hear_ivr_inactive, 0, 0, 0);

		resendView.setTextColor(ContextCompat.getColor(SignUpActivity.this, R.color.gray));
		ivrCallView.setTextColor(ContextCompat.getColor(SignUpActivity.this, R.color.gray));
	}

	private void clearOtpField() {
		otpEdit.setText(null);
	}

	private void updateSubmitButton() {
		confirmButton.setEnabled(termsCheckBox.isChecked());
	}

	/**
	 * Checks, in order, terms, internet, GPS readiness, a non-empty number and the Alaap prefix
	 * rule; each failure returns early. It then normalises the number, saves it to UserSession and
	 * chooses how the code is requested.
	 */
	public void sendPassword(View view) {
		KeyboardUtil.hideKeyBoard(view);

		if (FeatureFlags.isSimplifiedSignUp() || termsCheckBox.isChecked()) { //all set
		} else {
			return;
		}

		if (!StringUtils.hasInternet(this)) {
			StringUtils.showNoConnectionAlert(this);
			return;
		}

		if (FeatureFlags.isGpsCheckEnabled() && !locationReady) {
			showAlert("Please enable location to Sign up");
			GpsServiceProvider.getInstance(this).requestLocation();
			return;
		}

		TextView resultTextView = (TextView) findViewById(R.id.phoneNumberInVerifyPage);

		phoneNumberEdit = (EditText) findViewById(R.id.signup_phone_number);

		String countryCode = countryCodeText.getText().toString();
		String number = phoneNumberEdit.getText().toString();

		// Stopped before a new number is stored; the processingIntent built below is not started
		// in this method.
		stopService(new Intent(this, NumberProcessingService.class));
		if (number.trim().length() == 0) {
			Toast.makeText(this, R.string.please_enter_number_first,
					Toast.LENGTH_SHORT).show();
			return;
		}

		// Applies only while AlaapDashboardActivity.isFirstResume is true: the typed text must
		// start with "01" or "1" before any normalisation.
		if (AppConfig3.getGuiType() == GuiType.Alaap) {
			if (AlaapDashboardActivity.isFirstResume) {
				Log.i("quill-test", "phone_number " + number);
				if (number.startsWith("01") || number.startsWith("1")) {

				} else {
					Toast.makeText(this, R.string.invalid_number_message, Toast.LENGTH_SHORT).show();
					return;
				}
			}
		}

		countryIso = countryCode.replaceAll("\\D", "");
		final Intent processingIntent = new Intent(this, NumberProcessingService.class)
				.putExtra("country_code", Integer.parseInt(countryCode.replaceAll("\\D", "")));
		if (number.startsWith("+")) {
			number = number.substring(1);
		}

		if (number.startsWith(countryCode.replaceAll("\\D", ""))
				&& !isValidPhoneNumber(countryCode + number, countryCode)) {
			number = number.substring(countryCode.replaceAll("\\D", "").length());
		}
		if (number.startsWith("0")) {
			number = number.substring(1);
		}
		phoneNumber = countryCode + number;

		if (resultTextView != null) {
			resultTextView.setText(phoneNumber);
		}

		// The username and country code are stored before any request is sent, so SendCodeRunnable
		// and the success handlers read this number.
		PreferenceStore.putString("user_country_code", countryCode.replaceAll("\\D", ""));

		UserSession.setUsername(phoneNumber.replaceAll("\\D", ""));

		logger.log("saving country code " + countryCode.replaceAll("\\D", ""));

		UserSession.setCountryCode(countryCode.replaceAll("\\D", ""));

		if (phoneNumberEdit.getText().length() == 0) {
			String title = getString(R.string.empty_number_alert);

			showAlert(title);
		} else if (isPossiblePhoneNumber(phoneNumber, countryCode)) {
			if (isValidPhoneNumber(phoneNumber, countryCode)) {
				// Call mode needs phone permission at send time too, and without it the activity
				// finishes instead of asking again.
				if (signUpType == SignUpType.ITEL_OTP_IN_CALL___NUMBER) {
					if (PermissionManager.PhonePermissionHelper.with(this).isGranted()) {
						if (StringUtils.isNetworkAvailable(SignUpActivity.this)) {
							uiHandler.post(new SendCodeRunnable());
							return;
						}
						StringUtils.showNoConnectionAlert(this);
						return;
					} else {
						finish();
						return;
					}
				} else if (signUpType == SignUpType.ITEL_OTP_IN_CALL_IF_HAVE_PERMISSION_OTHERWISE_SMS___NUMBER
						&& PermissionManager.PhonePermissionHelper.with(this).isGranted()) {
					if (StringUtils.isNetworkAvailable(SignUpActivity.this)) {
						startListeningForSms();
						uiHandler.post(new SendCodeRunnable());
						return;
					}
					StringUtils.showNoConnectionAlert(this);
					return;
				} else {
					String alertMsg = getString(R.string.appWillSendYouAMessageWith) + " " + phoneNumber;

					Log.i(TAG, "quill phoneNumber " + phoneNumber);
					// Numbers with the literal prefix "+8801" switch to message mode with resend
					// visible; any other number switches to call mode. This overwrites signUpType
					// for the rest of the activity, and the request is sent only after OK.
					if (phoneNumber.startsWith("+8801")) {
						signUpType = SignUpType.ITEL_OTP_IN_MESSAGE___NUMBER;
						resendView.setVisibility(View.VISIBLE);
					} else {
						alertMsg = getString(R.string.appWillSendYouACallWith) + " " + phoneNumber;
						signUpType = SignUpType.ITEL_OTP_IN_CALL___NUMBER;
						resendView.setVisibility(View.GONE);
					}

					AlertDialog.Builder alertBuilderLocal = DialogFactory.getDialogBuilder(this);
					alertBuilderLocal.setTitle(getString(R.string.app_name));
					alertBuilderLocal.setMessage(alertMsg);
					alertBuilderLocal.setPositiveButton(getString(R.string.ok), (dialog, p2) -> onSmsDialogOk(dialog, p2));
					alertBuilderLocal.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dismissDialog(dialog, which));
					alertBuilderLocal.create().show();
				}

			} else {
				AlertDialog.Builder alertBuilderLocal = DialogFactory.getDialogBuilder(this);
				alertBuilderLocal.setMessage(getString(R.string.invalid_phone_number));
				alertBuilderLocal.setNegativeButton(R.string.edit, null);
				alertBuilderLocal.setPositiveButton(R.string.continue_button, (dialog, which) -> onIvrDialogOk(dialog, which));
				alertBuilderLocal.create().show();
			}

		} else {
			Logger.info(getString(R.string.invalidNumber));
		}

		// Colours the literal phrase "Wrong number?" inside the localized text and makes it a
		// clickable span whose click does nothing.
		if (wrongNumberText != null) {
			String text = getString(R.string.ifYouDontReceiveSMS);
			String link = "Wrong number?";
			int start = text.indexOf(link);
			int end = start + link.length();

			SpannableString ss = new SpannableString(text);
			int color = Color.parseColor("#E30A8D");
			ForegroundColorSpan fcsRed = new ForegroundColorSpan(color);
			ss.setSpan(fcsRed, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			start = text.indexOf(link);
			end = start + link.length();
			ss.setSpan(new ClickableSpan() {
				@Override
				public void updateDrawState(TextPaint ds) {
					ds.setUnderlineText(false);
					ds.setColor(Color.parseColor("#E30A8D"));
				}

				@Override
				public CharacterStyle getUnderlying() {
					return super.getUnderlying();
				}

				@Override
				public void onClick(View widget) {
				}
			}, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			wrongNumberText.setText(ss);
		}
	}

	/**
	 * Sends with the current signUpType; when offline nothing is sent and no alert is shown,
	 * unlike onSmsDialogOk.
	 */
	private void onIvrDialogOk(DialogInterface d, int i) {
		if (StringUtils.isNetworkAvailable(SignUpActivity.this)) {
			startListeningForSms();
			uiHandler.post(new SendCodeRunnable());
			if (ivrDialog != null) ivrDialog.dismiss();
		}
	}

	/**
	 * SMS retrieval starts only in message mode; the dialog is dismissed whether or not the
	 * request went out.
	 */
	private void onSmsDialogOk(DialogInterface dialog, int p2) {
		if (StringUtils.isNetworkAvailable(SignUpActivity.this)) {
			if (signUpType == SignUpType.ITEL_OTP_IN_MESSAGE___NUMBER) {
				startListeningForSms();
			}
			uiHandler.post(new SendCodeRunnable());
		} else {
			StringUtils.showNoConnectionAlert(SignUpActivity.this);
		}
		dialog.dismiss();
	}

	private static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/**
	 * Adds a '+' and derives the region from the digits of countryCode, so "+1" and "1" both parse
	 * against country code 1. A parse failure or a countryCode without digits returns false.
	 */
	public static boolean isValidPhoneNumber(String phoneNumber, String countryCode) {
		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

		Phonenumber.PhoneNumber phoneNumberInstance = null;
		try {
			String phoneNumberFull = (phoneNumber.startsWith("+")) ? phoneNumber : "+" + phoneNumber;
			String region = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode.replaceAll("\\D", "")));
			phoneNumberInstance = phoneUtil.parse(phoneNumberFull, region);
		} catch (Exception e) {
			System.err.println("NumberParseException was thrown: " + e.toString());
			return false;
		}

		boolean validPhoneNumber = phoneUtil.isValidNumber(phoneNumberInstance);

		return validPhoneNumber;
	}

	private static boolean isPossiblePhoneNumber(String phoneNumber, String countryCode) {
		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

		Phonenumber.PhoneNumber phoneNumberInstance = null;
		try {
			String phoneNumberFull = (phoneNumber.startsWith("+")) ? phoneNumber : "+" + phoneNumber;

			phoneNumberInstance = phoneUtil.parse(phoneNumberFull, phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode.replaceAll("\\D", ""))));

		} catch (Exception e) {
			System.err.println("NumberParseException was thrown: " + e.toString());
			return false;
		}

		// isPossibleNumber is looser than isValidNumber in isValidPhoneNumber, which lets
		// sendPassword tell numbers that are plainly wrong from numbers that are possible but not
		// valid.
		boolean validPhoneNumber = phoneUtil.isPossibleNumber(phoneNumberInstance);

		return validPhoneNumber;
	}

	/**
	 * Works only in layouts with the plain etOtp field; an empty entry is only logged.
	 */
	public void manualVerify(View view) {
		EditText passwordConfirmEdit = this.otpEdit;
		if (passwordConfirmEdit != null) {
			String code = passwordConfirmEdit.getText().toString();
			if (!TextUtils.isEmpty(code)) {
				submitOtp(code);
			} else {
				String title = getString(R.string.enterAOtp);
				Logger.info(title);
			}
		}
	}

	/**
	 * Stores the code in otpCode for every call. Empty input gives a toast, and a length other
	 * than six gives an alert and a toast, so "12345" is refused. When offline an alert is shown;
	 * otherwise the code is saved as TEMP_PIN and VerifyCodeRunnable is posted.
	 */
	public final void submitOtp(String code) {
		otpCode = code;
		if (code.length() == 0) {
			Toast.makeText(this, getString(R.string.empty_password_alert), Toast.LENGTH_SHORT).show();
			return;
		}
		if (otpCode.length() != 6) {
			showAlert(getString(R.string.check_your_SMS_for_valid_pincode));
			Toast.makeText(this, getString(R.string.check_your_SMS_for_valid_pincode), Toast.LENGTH_SHORT).show();
			return;
		}
		if (StringUtils.isNetworkAvailable(this)) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			PreferenceStore.putString("TEMP_PIN", otpCode);
			uiHandler.post(new VerifyCodeRunnable());
			return;
		}
		showAlert(getString(R.string.error_no_data_connection));
	}

	/**
	 * Starts a code request for the stored phoneNumber by first clearing smsAckReceived and
	 * verifyAttempts, then choosing Firebase, the IVR loop or the SMS loop from signUpType.
	 */
	final class SendCodeRunnable implements Runnable {

		@Override
		public final void run() {
			smsAckReceived = false;
			verifyAttempts = 0;
			UserSession.setUsername(phoneNumber.replaceAll("\\D", ""));
			UserSession.setPhoneNumber(phoneNumber.replaceAll("\\D", ""));

			if (!StringUtils.isNetworkAvailable(SignUpActivity.this)) {
				String connMsg = SignUpActivity.this.getString(R.string.error_no_data_connection);
				showAlert(connMsg);
				return;
			}

			if (signUpType == SignUpType.FIREBASE___NUMBER) {
				String signingIn = getString(R.string.pleaseWaitAMoment);
				progressHelper.show();

				// A '+' is added here, and it stays on phoneNumber for any later resend.
				if (!phoneNumber.startsWith("+")) {
					phoneNumber = "+" + phoneNumber;
				}

				sendVerificationCode(phoneNumber);

			} else if (signUpType == SignUpType.ITEL_OTP_IN_CALL_IF_HAVE_PERMISSION_OTHERWISE_SMS___NUMBER) {
				if (ivrPermissionGranted) {
					startIvrTimer();
				} else {
					startSmsTimer();
				}
			} else if (signUpType == SignUpType.ITEL_OTP_IN_CALL___NUMBER) {
				startIvrTimer();
			} else {
				startSmsTimer();
			}

		}

		// Repeats the sign-up request every 3 seconds until the server acknowledges it or 45 seconds pass
		private void startSmsTimer() {
			try {
				smsRequestCount++;

				// The 45-second run with a 3-second interval gives at most about 15 signup
				// broadcasts. The first tick that sees smsAckReceived cancels the timer and shows
				// the code page; timing out without it shows an alert and returns to the number
				// page.
				countDownTimer = new CountDownTimer(45000, 3000) {
					@Override
					public final void onTick(long millisUntilFinished) {
						if (!smsAckReceived) {
							broadcastRequest("requesttype", "signup");
						} else {
							cancel();
							hideProgress();
							uiHandler.post(() -> showVerificationPage());
						}
					}

					@Override
					public final void onFinish() {
						hideProgress();
						if (!smsAckReceived) {
							showAlert(getString(R.string.error_connection_to_signup_server_failed));
							showSignUpPage();
						} else {
							uiHandler.post(() -> showVerificationPage());
						}
					}
				}.start();
				String signingIn = getString(R.string.pleaseWaitAMoment);
				progressHelper.show();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		/**
		 * Same loop as startSmsTimer but sends signUpByOtpInCall.
		 */
		private void startIvrTimer() {
			try {
				smsRequestCount++;

				countDownTimer = new CountDownTimer(45000, 3000) {
					@Override
					public final void onTick(long millisUntilFinished) {
						if (!smsAckReceived) {
							broadcastRequest("requesttype", "signUpByOtpInCall");
						} else {
							// Unlike startSmsTimer, this tick does not cancel the timer, so each
							// later tick posts showVerificationPage again until 45 seconds pass;
							// timerRunning keeps the countdown from restarting.
							hideProgress();
							uiHandler.post(() -> showVerificationPage());
						}
					}

					@Override
					public final void onFinish() {
						hideProgress();
						if (!smsAckReceived) {
							showAlert(getString(R.string.error_connection_to_signup_server_failed));
							showSignUpPage();
						} else {
							uiHandler.post(() -> showVerificationPage());
						}
					}
				}.start();
				String signingIn = getString(R.string.pleaseWaitAMoment);
				progressHelper.show();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Built in onCreate only when Play services are available, and passed to sendVerificationCode.
	 */
	private PhoneAuthProvider.OnVerificationStateChangedCallbacks verifyCallbacks;

	/**
	 * Shows progress and hands the credential to FirebaseAuth, with onSignInComplete as the
	 * completion handler; both auto-verification and typed codes come through here.
	 */
	private void signInWithCredential(PhoneAuthCredential credential) {
		getString(R.string.pleaseWaitAMoment);
		progressHelper.show();
		FirebaseAuth.getInstance().a(credential)
				.a(this, this::onSignInComplete);
	}

	/**
	 * verificationId is set only by onCodeSent, so a typed code can be checked only after the
	 * Firebase code request reported back.
	 */
	private void verifyPhoneNumberWithCode(String verificationId, String code) {
		Log.d(TAG, "verifyPhoneNumberWithCode: vid " + verificationId);
		Log.d(TAG, "verifyPhoneNumberWithCode: code received");
		signInWithCredential(PhoneAuthCredential.a(verificationId, code));
	}

	/**
	 * On the first branch, progress is hidden and shown again while a token is requested for
	 * user1, with onTokenComplete as its handler. On the other branch, only
	 * FirebaseAuthInvalidCredentialsException shows a toast, the expired-code text being picked by
	 * the exception message containing "sms code has expired".
	 */
	private void onSignInComplete(com.google.android.gms.tasks.j task) {
		if (task.b()) {
			Log.d(TAG, "signInWithCredential:success");

			hideProgress();

			AuthResult authResult = (AuthResult) task.d();

			FirebaseUser user = authResult.a();
			Log.d(TAG, "onComplete: " + user.g());
			Log.d(TAG, "onComplete: " + user.h());
			Log.d(TAG, "onComplete: " + user.i());
			Log.d(TAG, "onComplete: uid " + user.a());

			String msg = getString(R.string.please_wait_while_we_verify);
			progressHelper.show();

			FirebaseUser user1 = FirebaseAuth.getInstance().c;

			if (user1 != null) {
				FirebaseAuth.getInstance(user1.f()).a(user1)
						.a((com.google.android.gms.tasks.e<com.google.firebase.auth.c_2>) j -> onTokenComplete(user1, j));
			}

		} else {

			Log.w(TAG, "signInWithCredential:failure", task.e());
			hideProgress();

			if (task.e() instanceof FirebaseAuthInvalidCredentialsException) {
				if (task.e().toString().contains("sms code has expired")) {
					Toast.makeText(getApplicationContext(), R.string.sms_code_expired, Toast.LENGTH_LONG).show();
					return;
				}

				Toast.makeText(getApplicationContext(), R.string.invalid_password_alert, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Hides progress; on success it runs TokenExchangeTask on the thread-pool executor with
	 * firebaseJWT and values read from user1, passing this activity three times. On failure it
	 * shows a try-later toast.
	 */
	private void onTokenComplete(FirebaseUser user1, com.google.android.gms.tasks.j j) {
		hideProgress();
		if (j.b()) {
			String firebaseJWT = ((com.google.firebase.auth.c_2) j.d()).a;
			Log.d(TAG, "onComplete: token received");
			Log.d(TAG, "onComplete: uid: " + user1.a());
			new TokenExchangeTask(this,
					firebaseJWT, user1.i(),
					user1.a(), this, this)
					.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			Toast.makeText(getApplicationContext(), R.string.signup_attempt_failed_plz_try_later, Toast.LENGTH_LONG).show();
			Log.d(TAG, "onComplete: error " + j.e().getLocalizedMessage());
		}
	}

	final void hideProgress() {
		progressHelper.stop();
		progressHelper.dismiss();
	}

	/**
	 * Clears smsAckReceived so a new send loop has to wait for a fresh acknowledgement.
	 */
	public void resend_password(View view) {
		if (progressDialog != null) progressDialog.hide();
		smsAckReceived = false;
		showSignUpPage();
	}

	/**
	 * Checks the entered code. Firebase types go through verifyPhoneNumberWithCode; other types
	 * repeat a pinverification broadcast and wait for smsReceiver's reply.
	 */
	final class VerifyCodeRunnable implements Runnable {
		@Override
		public final void run() {
			if (signUpType == SignUpType.FIREBASE___NUMBER) {
				firebaseVerifying = true;
				Log.d("Signup", "OnActivateRunnable");
				String msg = getString(R.string.please_wait_while_we_verify);
				progressHelper.show();

				verifyPhoneNumberWithCode(verificationId, otpCode);

				return;
			}

			// Resetting both flags lets this attempt show its own failure alert and lets
			// goToDashboard navigate again.
			passwordVerified = false;
			navigationStarted = false;
			try {
				String sending_password_msg = getString(R.string.please_wait_while_we_verify);

				progressHelper.show();
				// Repeats the PIN verification request every 3 seconds for up to 30 seconds
				countDownTimer = new CountDownTimer(30000, 3000) {
					@Override
					public final void onTick(long millisUntilFinished) {
						// The broadcast carries only the request type; the code itself was saved
						// under TEMP_PIN before this runnable was posted.
						broadcastRequest("requesttype", "pinverification");
					}

					@Override
					public final void onFinish() {
						// A timeout after success does nothing. Otherwise a connectivity toast is
						// shown only when no reply came at all, and the user is sent back to the
						// number page.
						if (!signUpSucceeded) {
							if (!passwordVerified) {
								Toast.makeText(SignUpActivity.this, R.string.could_not_verify_password_due_to_internet_connectivity, Toast.LENGTH_LONG).show();
							}
							hideProgress();
							showSignUpPage();
							signUpSucceeded = false;
						}
					}
				}.start();

				broadcastRequest("requesttype", "pinverification");

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			// From the code pane, Up returns to the number pane; otherwise it navigates to the
			// declared parent and throws if the manifest declares none.
			if (waitingView.getVisibility() == View.VISIBLE) {
				showSignUpPage();
			} else {
				Intent upIntent = NavUtils.getParentActivityIntent(this);
				if (upIntent == null) {
					throw new IllegalArgumentException("Activity " + getClass().getSimpleName() + " does not have a parent activity name specified." + " (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data>  element in your manifest?)");
				} else {
					NavUtils.navigateUpTo(this, upIntent);
				}
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back from the code pane clears the entry and returns to the number pane instead of
		// leaving the activity.
		if (waitingView.getVisibility() == View.VISIBLE) {
			uiHandler.post(() -> clearCodeEntry());
			showSignUpPage();
		} else {
			Logger.error("onBackPressed >> ");
			super.onBackPressed();
		}
	}

	private void clearCodeEntry() {
		if (codeView != null) {
			codeView.clearCode();
		} else {
			otpEdit.setText("");
		}

	}

	/**
	 * Both the OK button and the dismiss listener clear errorShowing, so the next message can be
	 * shown once this alert is gone.
	 */
	private void showAlert(String msg) {
		if (errorShowing) return;
		errorShowing = true;
		try {
			AlertDialog.Builder alertBuilders = DialogFactory.getDialogBuilder(this);
			alertBuilders.setMessage(msg);
			alertBuilders.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public final void onClick(DialogInterface dialog, int which) {
					errorShowing = false;
					dialog.dismiss();
				}
			});

			alertBuilders.setOnDismissListener(dialog -> errorShowing = false);

			Log.d("SignUpActivity", "Showing alert dialog: " + msg);
			alertBuilders.create().show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			// Refills the number field through initCountryInfo when phoneNumberi is not empty.
			case RC_HINT:
				// Obtain the phone number from the result
				if (resultCode == RESULT_OK) {
					Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
					String phoneNumberi = credential.a;

					if (!TextUtils.isEmpty(phoneNumberi)) {
						logger.log(phoneNumberi);
						initCountryInfo(phoneNumberi);
					}
				}

				break;
			case 2:
				if (resultCode == RESULT_OK) {
					logger.log("read sms : success");
					String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
					logger.log("message = " + message);
					// Everything after the last space is dropped before digits are taken, so "Your
					// code 123456 xy12" becomes "Your code 123456" and then "123456".
					int newLineIndex = message.lastIndexOf(" ");
					if (newLineIndex != -1) {
						message = message.substring(0, newLineIndex);
					}

					logger.log("parseOneTimeCode message " + message);
					String oneTimeCode = message.replaceAll("\\D+", "");

					logger.log("oneTimeCode = " + oneTimeCode);
					if (codeView != null) {
						codeView.setCode(oneTimeCode);
					} else {
						otpEdit.setText(oneTimeCode);
					}
					PreferenceStore.putString("TEMP_PIN", oneTimeCode);
					// Like smsReceiver, this skips submitOtp's length check and goes straight to
					// VerifyCodeRunnable.
					uiHandler.post(new VerifyCodeRunnable());
				} else {
					logger.log("read sms : failed");
				}
				break;

			// A country result with request code 110 only updates the code text; the picker and
			// the country field are not changed.
			case 110:
				if (resultCode == RESULT_OK) {
					Country data2 = data.getParcelableExtra("KEY_COUNTRY");
					if (data2 != null) {
						countryCodeText.setText("+" + data2.phoneCode);
					}
				}

				break;
		}
	}

	/**
	 * Passes the number, TimeUnit.SECONDS, this activity and verifyCallbacks; codeSentFlag is set
	 * only when Play services are present, and onStart relies on it to send again.
	 */
	private void sendVerificationCode(String phone) {
		if (StringUtils.isPlayServicesAvailable(this)) {
			PhoneAuthProvider.getInstance(firebaseAuth).a(phone, TimeUnit.SECONDS, this, verifyCallbacks);
			codeSentFlag = true;
		}
	}

	private boolean paused;

	private static final int RC_HINT = 1;

	private Bundle intentExtras;

	private void checkForAppUpdate() {
		try {
			// The optional prompt needs a non-mandatory update, a configured version, the
			// shownewversion preference still true and a version above "2.0.38". The mandatory
			// prompt ignores the preference. Any exception is swallowed.
			if (!SIPProvider.getConfig().mandatoryAutoUpdate && SIPProvider.getConfig().dialerVersion.length > 0 && PreferenceStore.getBoolean("shownewversion", true)) {

				if (new VersionComparator(SIPProvider.getConfig().dialerVersion.toString()).compareWith("2.0.38") > 0 && !updateDialogShowing) {
					updateDialogShowing = true;
					Log.i(TAG, "showUpdateDialog ++");
					if (updateDialog != null && updateDialog.isShowing()) {
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						View view = getLayoutInflater().inflate(R.layout.dialogue_update_dialer, null);
						builder.setView(view);
						Button update_button = (Button) view.findViewById(R.id.update_button);
						Button later_button = (Button) view.findViewById(R.id.dont_update_button);
						CheckBox dont_ask_again_button = (CheckBox) view.findViewById(R.id.dont_ask_again_button);

						updateDialog = builder.create();
						updateDialog.setCanceledOnTouchOutside(false);

						update_button.setOnClickListener(view1 -> onUpdateClicked(view1));
						later_button.setOnClickListener(view1 -> onLaterClicked(view1));
						builder.setOnDismissListener(dialog -> onUpdateDialogDismissed(dialog));
						builder.setOnCancelListener(dialogInterface -> onUpdateDialogCancelled(dialogInterface));
						dont_ask_again_button.setOnCheckedChangeListener((view1, isChecked) -> saveDontAskAgain(view1, isChecked));

						updateDialog.setCancelable(false);
						updateDialog.show();

						Log.i(TAG, "showUpdateDialog --");
					}
				}
			} else if (SIPProvider.getConfig().mandatoryAutoUpdate && SIPProvider.getConfig().dialerVersion.length > 0 && new VersionComparator(SIPProvider.getConfig().dialerVersion.toString()).compareWith("2.0.38") > 0 && !updateDialogShowing) {
				// The mandatory dialog cannot be cancelled, and its update button does not dismiss
				// it, so it stays until the activity goes away.
				updateDialogShowing = true;
				Log.i(TAG, "showMandatoryDialog ++");
				if (updateDialog != null && updateDialog.isShowing()) {
					updateDialog.dismiss();
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				View view = getLayoutInflater().inflate(R.layout.dialogue_update_dialer_mandatory, null);
				builder.setView(view);
				Button update_button = (Button) view.findViewById(R.id.update_button);
				Button dont_update_button = (Button) view.findViewById(R.id.dont_update_button);
				CheckBox dont_ask_again_button = (CheckBox) view.findViewById(R.id.dont_ask_again_button);

				if (SIPProvider.getConfig().mandatoryUpdateReason.length > 0) {
					TextView msgTextView = (TextView) view.findViewById(R.id.message);
					msgTextView.setText(SIPProvider.getConfig().mandatoryUpdateReason.toString());
				}

				updateDialog = builder.create();

				update_button.setOnClickListener(view1 -> onMandatoryUpdateClicked(view1));
				builder.setOnDismissListener(dialog -> onMandatoryUpdateDismissed(dialog));
				builder.setOnCancelListener(dialogInterface -> onMandatoryUpdateCancelled(dialogInterface));
				dont_ask_again_button.setOnCheckedChangeListener((view1, isChecked) -> saveMandatoryDontAskAgain(view1, isChecked));

				updateDialog.setCancelable(false);
				updateDialog.show();

				Log.i(TAG, "showMandatoryDialog --");
			}
		} catch (Exception e) {

		}
	}

	private AlertDialog updateDialog = null;
	private boolean updateDialogShowing = false;

	/**
	 * Opens the store, then closes the dialog and clears updateDialogShowing so a later resume can
	 * prompt again.
	 */
	private void onUpdateClicked(View v) {
		openPlayStore(getPackageName());
		updateDialog.dismiss();
		updateDialogShowing = false;
	}

	private void onLaterClicked(View v) {
		updateDialog.dismiss();
		updateDialogShowing = false;
	}

	private void onUpdateDialogDismissed(DialogInterface dialog) {
		updateDialogShowing = false;
	}

	private void onUpdateDialogCancelled(DialogInterface dialog) {
		updateDialogShowing = false;
	}

	/**
	 * Ticking "don't ask again" stores false under shownewversion, which turns off the optional
	 * prompt on later resumes.
	 */
	private static void saveDontAskAgain(CompoundButton view, boolean isChecked) {
		PreferenceStore.putBoolean("shownewversion", !isChecked);

	}

	private void onMandatoryUpdateClicked(View v) {
		openPlayStore(getPackageName());
	}

	private void onMandatoryUpdateDismissed(DialogInterface dialog) {
		updateDialogShowing = false;
	}

	private void onMandatoryUpdateCancelled(DialogInterface dialog) {
		updateDialogShowing = false;
	}

	/**
	 * Writes the same preference as saveDontAskAgain, but the mandatory branch of
	 * checkForAppUpdate does not read it.
	 */
	private static void saveMandatoryDontAskAgain(CompoundButton view, boolean isChecked) {
		PreferenceStore.putBoolean("shownewversion", !isChecked);
	}

	/**
	 * Tries the market: scheme first and, if no activity handles it, falls back to the https store
	 * page.
	 */
	private void openPlayStore(String packageName) {
		Log.i(TAG, "checkForUpdate ++");
		try {
			Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
			startActivity(browseIntent);
		} catch (ActivityNotFoundException anfe) {
			//try again with https link
			Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
			startActivity(browseIntent);
		}

		Log.i(TAG, "checkForUpdate --");
	}

	/**
	 * All three steps are posted to the same handler, so they run in order: views reset, field
	 * cleared, then a new send loop with the current signUpType.
	 */
	private void onResendClicked(View view) {
		if (!StringUtils.isNetworkAvailable(this)) {
			StringUtils.showNoConnectionAlert(this);
			return;
		}
		uiHandler.post(() -> resetOtpViews());
		if (otpEdit != null) {
			uiHandler.post(() -> clearOtpField());
		}
		uiHandler.post(new SendCodeRunnable());
	}

	/**
	 * The country name is looked up with countryIso, whatever it holds at that moment. Target
	 * choice: PrepareDialerActivity by default, ShowingPermissionDetailsActivity for simplified
	 * sign-up, and StartRegistrationActivity when the registration status is 4, which overrides
	 * both.
	 */
	public final void goToDashboard() {
		Country country = CountryData.byNameCode.get(countryIso);
		if (country != null) PreferenceStore.putString("country_name", country.name);
		// The static navigationStarted flag makes only the first success in a verification attempt
		// navigate; both the broadcast reply and onVerifySuccess end up here.
		if (navigationStarted) return;
		navigationStarted = true;
		EventParam param = new EventParam("username", (UserSession.getUsername()));
		AnalyticsLogger.getInstance(this).logEvent("SIGNUP", param);
		try {
			Intent dashboardIntent = new Intent(getApplicationContext(), PrepareDialerActivity.class);

			if (FeatureFlags.isSimplifiedSignUp()) {
				dashboardIntent = new Intent(getApplicationContext(), ShowingPermissionDetailsActivity.class);
			}

			if (UserSession.getRegistrationStatus() == 4) {
				dashboardIntent = new Intent(getApplicationContext(), StartRegistrationActivity.class);
			}

			dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			try {
				dashboardIntent.putExtra("FROM_SIGNUP_ACTIVITY", true);
				PreferenceStore.putBoolean("SHOW_NOTIFICATION", false);
				startActivity(dashboardIntent);
				// If the dashboard is already visible, it is reset and refreshed so it picks up
				// the new account; this activity then finishes.
				if (AlaapDashboardActivity.dashboardVisible) {
					DashboardHelper.reset();
					DashboardHelper.refresh();
				}
				try {
					finish();
				} catch (Exception run) {
					run.printStackTrace();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}

	/**
	 * Optional view found in onCreate; sendPassword styles its text only when the layout has it.
	 */
	TextView wrongNumberText;
}
