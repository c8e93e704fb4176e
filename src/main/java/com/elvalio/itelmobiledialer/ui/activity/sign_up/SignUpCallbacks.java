/*
 * Gathers the sign-up screen's asynchronous callbacks into one class, where an int selector picks
 * the branch, so an instance is made per action code and handed to each API. An activity result
 * reads a picked phone number through the Identity sign-in client and fills it into the activity.
 * A profile sync completion sends the user to registration, profile update or dialer preparation,
 * depending on stored status and fields. Task success and failure either pass the result to
 * ImBackendTask on the Gui runner or launch the sign-in intent through the activity's
 * signInLauncher.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;

import app.misc.BuildConfig;

import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.huawei.hms.support.api.entity.safetydetect.UserDetectResponse;
import com.solnetro.base.data.api.profile.ProfileInfoSyncListener;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.imbackend.ImBackendTask;
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoUpdateActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_registration.StartRegistrationActivity;

import timber.log.Timber;

public final class SignUpCallbacks implements ActivityResultCallback<ActivityResult>, OnFailureListener, ProfileInfoSyncListener, OnSuccessListener {
    /**
     * Selects the branch in onDone and onSuccess; onActivityResult and onFailure do not read it.
     */
    public final int $action;
    public final SignUpActivity activity;

    public SignUpCallbacks(SignUpActivity signUpActivity, int i) {
        this.$action = i;
        this.activity = signUpActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult it) {
        SignUpActivity this$0 = this.activity;
        try {
            // getPhoneNumberFromIntent can throw ApiException on a cancelled or failed pick, which
            // the catch below only logs. An empty number is ignored, so the phone field keeps its
            // current value.
            String phoneNumberFromIntent = Identity.getSignInClient(this$0).getPhoneNumberFromIntent(it.getData());
            Timber.d("pickedNumber: %s", phoneNumberFromIntent);
            if (!TextUtils.isEmpty(phoneNumberFromIntent)) {
                this$0.fillPhoneNumberFromHint(phoneNumberFromIntent);
                return;
            }
            return;
        } catch (Exception e) {
            Timber.e("phoneNumberHintIntentResultLauncher error: %s", e.getMessage());
            return;
        }
    }

    @Override
    public final void onDone(Exception exc) {
        int i = this.$action;
        SignUpActivity this$0 = this.activity;
        // Action 3 routes on the stored client sign-up status; every other action checks the
        // synced profile fields.
        switch (i) {
            case 3:
                Timber.d("loadProfileInfo done: %s", Integer.valueOf(PreferenceDataManager.getClientSignupStatus()));
                // Status 1 or 4 marks NID registration as skipped and opens dialer preparation.
                // Any other status, for example 2, opens StartRegistrationActivity.
                if (PreferenceDataManager.getClientSignupStatus() == 1 || PreferenceDataManager.getClientSignupStatus() == 4) {
                    PreferenceDataManager.skipNidRegistration(true);
                    this$0.startActivityClearTask(new Intent(this$0, PrepareDialerActivity.class));
                    return;
                }
                this$0.startActivityClearTask(new Intent(this$0, StartRegistrationActivity.class));
                return;
            default:
                // Each stored profile field is logged before the check below reads them again.
                Timber.d("loadProfileInfo done: %s", PreferenceDataManager.getFullName());
                Timber.d("loadProfileInfo done: %s", PreferenceDataManager.getEmail());
                Timber.d("loadProfileInfo done: %s", PreferenceDataManager.getContactNumber());
                Timber.d("loadProfileInfo done: %s", PreferenceDataManager.getState());
                Timber.d("loadProfileInfo done: %s", PreferenceDataManager.getAddress());
                Timber.d("loadProfileInfo done: %s", PreferenceDataManager.getNid());
                // Any required profile field still empty sends the user to the profile update screen
                if (TextUtils.isEmpty(PreferenceDataManager.getFullName()) || ((BuildConfig.isEmailRequired && TextUtils.isEmpty(PreferenceDataManager.getEmail())) || ((BuildConfig.isContactNumberRequired && TextUtils.isEmpty(PreferenceDataManager.getContactNumber())) || ((BuildConfig.isStateRequired && TextUtils.isEmpty(PreferenceDataManager.getState())) || ((BuildConfig.isAddressRequired && TextUtils.isEmpty(PreferenceDataManager.getAddress())) || (BuildConfig.isNidRequired && TextUtils.isEmpty(PreferenceDataManager.getNid()))))))) {
                    this$0.startActivityClearTask(new Intent(this$0, ProfileInfoUpdateActivity.class));
                    return;
                }
                // Reached only when the name is set and every field whose BuildConfig flag is on
                // is non-empty. For example, with only isEmailRequired on, a stored name and email
                // are enough even if the NID is blank.
                PreferenceDataManager.setCompletedProfileInfoUpdate();
                this$0.startActivityClearTask(new Intent(this$0, PrepareDialerActivity.class));
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        SignUpActivity this$0 = this.activity;
        // Every failure, whatever the action code, is handed with the activity to ImBackendTask
        // code 26 and run through Gui.get(); the exception is not logged here.
        Gui.get().run(new ImBackendTask(26, this$0, exc));
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = this.$action;
        SignUpActivity this$0 = this.activity;
        switch (i) {
            // Action 1 receives an HMS UserDetectResponse and passes it to ImBackendTask code 25;
            // any other action expects a PendingIntent.
            case 1:
                UserDetectResponse it = (UserDetectResponse) obj;
                Gui.get().run(new ImBackendTask(25, this$0, it));
                return;
            default:
                PendingIntent pendingIntent = (PendingIntent) obj;
                Timber.d("addOnSuccessListener");
                try {
                    // The PendingIntent's IntentSender is wrapped in an IntentSenderRequest so
                    // signInLauncher can start it. A launch failure is only logged, and the user
                    // stays on the screen.
                    this$0.signInLauncher.launch(new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build());
                } catch (Exception e) {
                    Timber.e("addOnSuccessListener error: %s", e.getMessage());
                }
                return;
        }
    }
}
