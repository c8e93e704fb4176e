/*
 * Runnable posted by the splash screen to choose the next screen; mode 0 performs startup routing
 * and any other mode just finishes the splash activity. Mode 0 checks saved credentials first,
 * sending signed-in users to NID registration, permission details or profile update, the main
 * screen, or dialer preparation; users without credentials go to the tour, entrance selection,
 * sign-up or login as feature flags allow. When neither sign-up nor login is enabled, it shows a
 * toast and re-posts itself with mode 1, which closes the splash three seconds later.
 */
package ok;

import kotlin.jvm.internal.Intrinsics;
import app.startup.AppSpecificChecks;
import app.state.AppFlags;
import app.state.AppGlobals;
import app.state.FeatureFlags2;

import android.content.Intent;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.HandlerProvider;
import com.solnetro.base.util.Toaster;
import com.elvalio.itelmobiledialer.permissions.ShowingPermissionDetailsActivity;
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoUpdateActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_entrance.EntranceMethodSelectionActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_terms_n_conditions.TermsAndConditionActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_registration.StartRegistrationActivity;
import com.elvalio.itelmobiledialer.ui.feature.splash.SplashScreenActivity;


import router.ActivityRouter;

import timber.log.Timber;

import util.StringUtil;

public final class SplashStartupTask implements Runnable {
    /**
     * Selects the branch in run: 0 routes, any other value only finishes the activity.
     */
    public final int mode;
    public final SplashScreenActivity activity;

    public SplashStartupTask(SplashScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SplashScreenActivity activity = this.activity;
        switch (mode) {
            case 0:
                int startMode = SplashScreenActivity.startMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Timber.Forest logTree = Timber.Forest;
                logTree.d("startApplication");
                if (SplashScreenActivity.hasSavedCredentials()) {
                    AppSpecificChecks.handleAppSpecificCheck();
                    logTree.d(StringUtil.concat("finishing for checkForCredential being true ",
                            PreferenceDataManager.getClientSignupStatus()));
                    // NID registration is shown only when both NID flags are on, the user has not
                    // skipped it, and the signup status is neither 1 nor 4.
                    if (AppGlobals.nidFeatureEnabled && AppGlobals.nidRegistrationEnabled && !PreferenceDataManager.isNidRegistrationSkipped() && (PreferenceDataManager.getClientSignupStatus() != 1 && PreferenceDataManager.getClientSignupStatus() != 4)) {
                        activity.startActivityAndFinish(new Intent(activity, StartRegistrationActivity.class));
                    } else if (!PreferenceDataManager.hasUpdatedProfile() && AppFlags.profileUpdateEnabled) {
                        Intent intent = new Intent(activity, ProfileInfoUpdateActivity.class);
                        // While a profile update is due, the permission details screen takes
                        // precedence until GIVEN_ALL_PERMISSIONS is stored as true; only then is
                        // the profile update intent used.
                        activity.startActivityAndFinish(AppFlags.permissionDetailsEnabled && !PreferenceDataManager.quickGet("GIVEN_ALL_PERMISSIONS", false) ? new Intent(activity, ShowingPermissionDetailsActivity.class) : intent);
                    } else if (PreferenceDataManager.quickGet("prepare_dialer_activity_done", false)) {
                        activity.startActivityAndFinish(new Intent(activity, ActivityRouter.getMainActivityClass()));
                    } else {
                        activity.startActivityAndFinish(new Intent(activity, PrepareDialerActivity.class));
                    }
                } else if (FeatureFlags2.tourEnabled) {
                    Intent tourIntent = activity.tourIntent;
                    // tourIntent must be assigned before this runs; if it is still null, an
                    // uninitialized property exception is thrown.
                    if (tourIntent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("intentTour");
                        throw null;
                    }
                    activity.startActivityAndFinish(tourIntent);
                } else if (FeatureFlags2.signUpEnabled && FeatureFlags2.loginEnabled) {
                    int defaultFlag = EntranceMethodSelectionActivity.$stable;
                    Intent intent = new Intent(activity, EntranceMethodSelectionActivity.class);
                    // NEW_TASK | CLEAR_TOP | CLEAR_TASK
                    intent.setFlags(335577088);
                    // Uses plain startActivity with no transition animation, relying on the intent
                    // flags rather than a finish call to drop the splash.
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                } else if (FeatureFlags2.signUpEnabled) {
                    if (AppFlags.termsAndConditionsEnabled) {
                        activity.startActivityAndFinish(new Intent(activity, TermsAndConditionActivity.class));
                    } else {
                        SignUpActivity.start(activity);
                    }
                    // The splash is closed after either sign-up route is started.
                    activity.finish();
                } else if (FeatureFlags2.loginEnabled) {
                    // Unlike the sign-up branch, no finish call follows here.
                    LoginActivity.start(activity);
                } else {
                    Toaster.toast("BAD CONFIGURATION", true);
                    // The 3000 ms delay keeps the toast visible before the mode 1 task finishes
                    // the activity.
                    HandlerProvider.getUiHandler().postDelayed(new SplashStartupTask(activity, 1), 3000L);
                }
                break;
            // Reached for every nonzero mode, including the mode 1 task posted above.
            default:
                int startMode2 = SplashScreenActivity.startMode;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
        }
    }
}
