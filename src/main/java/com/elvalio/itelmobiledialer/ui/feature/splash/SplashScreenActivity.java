/*
 * Entry screen that installs the AndroidX splash screen, picks a layout, sets up Firebase App
 * Check when Google Play services are present, marks the dialer as running and seeds preference
 * defaults in onCreate. Each onResume starts the dialer service, posts a SplashStartupTask on
 * mainHandler after 50 ms, runs an AccountTask through Executor and may open a Branch referral
 * session. The signup handler leaves through startActivityAndFinish, which cancels whatever is
 * still queued on mainHandler before launching the next screen as the root of a fresh task.
 */
package com.elvalio.itelmobiledialer.ui.feature.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import app.startup.AppSpecificChecks;
import app.listeners2.DialogClickListener;
import flags.FeatureFlags;
import app.helper.AppUtils;
import router.ActivityRouter;
import ok.BranchReferralHandler;
import ok.SplashStartupTask;

import com.alaap.app.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.AccountTask;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.CallbackHandler;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity;
import com.elvalio.itelmobiledialer.ui.feature.tour.TourActivity;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

/**
 * The lint check on custom splash activities is silenced for this class, which installs the
 * AndroidX SplashScreen itself in onCreate.
 */
@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends AppCompatActivity {

    public static final int startMode = 0;

    public Intent tourIntent;
    /**
     * Main-looper handler created in onCreate: onResume posts startup work on it and
     * startActivityAndFinish clears it. It stays null when onCreate returns early for a
     * brought-to-front intent, which is why both of them check it for null.
     */
    public Handler mainHandler;

    /**
     * True only when both the saved username and the saved password are non-empty; the phone
     * number is read just for the log line. PreferenceDataManager must return non-null strings
     * here, as length() is called on them directly.
     */
    public static boolean hasSavedCredentials() {
        String username = PreferenceDataManager.getUserName();
        String password = PreferenceDataManager.getUserPassword();
        String callerid = PreferenceDataManager.getUserPhoneNo();
        Timber.d("user " + username + " callerid " + callerid);
        return !(username.length() == 0 || password.length() == 0);
    }

    /**
     * The null token removes every pending callback and message, so a queued SplashStartupTask
     * cannot run after the hand-off. The target then starts as the root of a new, cleared task
     * with no transition animation, and this activity finishes.
     */
    public final void startActivityAndFinish(Intent intent) {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // installSplashScreen has to be called before super.onCreate for the AndroidX splash to
        // take over the starting window; the theme is applied before super as well, so the
        // activity is created with it.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        AppUtils.applyThemeSelection();
        super.onCreate(savedInstanceState);
        // The system sets FLAG_ACTIVITY_BROUGHT_TO_FRONT when an existing task is brought forward,
        // so this instance closes at once and skips all the setup below.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Timber.d("finishing for flags");
            finish();
            return;
        }
        // A "from" extra of ChangeLanguage selects the loading layout. Otherwise the feature flag
        // picks the full splash layout, and with neither, no layout is set and the system splash
        // stays up.
        if (getIntent().getStringExtra("from") != null && Objects.equals(getIntent().getStringExtra("from"), "ChangeLanguage")) {
            Timber.d("getIntent ChangeLanguage");
            setContentView(R.layout.activity_splash_loading);
        } else if (FeatureFlags.useSplashLayout) {
            Timber.d("getIntent setContentView");
            setContentView(R.layout.activity_splash);
        } else {
            // The system splash stays on screen until the CallbackHandler condition returns false.
            splashScreen.setKeepOnScreenCondition(new CallbackHandler(3));
        }

        // App Check is installed only when Play services are present, and any exception is just
        // logged, so startup goes on without it.
        if (Util.isGooglePlayServicesAvailable(this)) {
            try {
                //firebase stuff
                FirebaseApp.initializeApp(this);
                FirebaseAppCheck appCheck = FirebaseAppCheck.getInstance();
                appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        tourIntent = new Intent(this, TourActivity.class);

        mainHandler = new Handler(getMainLooper());

        PreferenceDataManager.quickGet("first_launch", true);

        ArrayList sharedList = DialerService.sharedList;
        PreferenceDataManager.quickPut("im_popup", true);
        // BurnNoticeSender starts only when the dialer-running flag was not already set, and the
        // flag is set right after. A later launch that still finds the flag true does not start it
        // again.
        if (!PreferenceDataManager.isDialerRunning()) {
            BurnNoticeSender.getInstance().start();
        }
        PreferenceDataManager.setDialerRunning(true);

        // A stored value of "-1", which is also the default returned when nothing is stored, is
        // replaced with "available"; any other stored status is kept.
        if (Objects.equals(PreferenceDataManager.quickGet("presence_status", "-1"), "-1")) {
            PreferenceDataManager.quickPut("presence_status", "available");
        }


        // Back closes the splash with finish() alone and starts no other screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
    }

    @Override
    public final void onDestroy() {
        getWindow().setExitTransition(null);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }


    @Override
    public final void onResume() {
        // Runs on every resume, not only the first. Each time it marks DialerService online,
        // starts the service if it is not running, queues a fresh SplashStartupTask 50 ms later
        // and runs AccountTask(2) through Executor.
        super.onResume();
        DialerService.online = true;
        AppUtils.startDialerServiceIfNotRunning(this);

        if (mainHandler != null) {
            mainHandler.postDelayed(new SplashStartupTask(this, 0), 50);
        }

        Executor.ex(new AccountTask(2));

        Timber.d("hasReferral: %s", FeatureFlags.hasReferral);
        // With referrals enabled, Branch opens a session on the current intent's data URI and
        // passes the referring parameters to BranchReferralHandler.
        if (FeatureFlags.hasReferral) {
            Branch.getInstance().initSession(
                    BranchReferralHandler::handleReferringParams,
                    getIntent().getData(), this
            );
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Takes a View, the signature of a layout click handler. The first branch shows a
     * non-cancelable dialog whose only button, Exit, is handled by DialogClickListener(this, 15).
     * Otherwise, missing credentials lead to SignUpActivity, and saved credentials show a toast
     * and go to the main activity class chosen by ActivityRouter.
     */
    public final void signup(View v) {
        Timber.d("signup");
        DialerService.DialerVariant dialerVariant = AppSpecificChecks.dialerVariant;
        if ("14319".length() == 0) {
            AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
            builder.setMessage(getString(R.string.invalidApplication));
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.exit, new DialogClickListener(this, 15));
            builder.create().show();
        } else if (!hasSavedCredentials()) {
            startActivityAndFinish(new Intent(this, SignUpActivity.class));
        } else {
            Toast.makeText(this, getString(R.string.you_have_already_signed_up), Toast.LENGTH_SHORT).show();
            startActivityAndFinish(new Intent(SplashScreenActivity.this, ActivityRouter.getMainActivityClass()));
        }

    }

}
