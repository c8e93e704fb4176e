/*
 * Decides at creation which permission step to show after sign-up. If contacts, camera, microphone
 * and phone are all granted, it goes straight to the sign-up screen through SignupVerifier. If
 * only contacts is granted, SignupVerifier binds the permission view. Without contacts, the layout
 * is filled with the contact-permission texts. takePermission then requests camera or contacts
 * permission, depending on the contactPermissionGranted flag set during creation. Both
 * SignupVerifier references are static, so every instance of the activity shares them.
 */
package com.elvalio.itelmobiledialer.signup;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import app.ui.binding.PackItemBaseBinding;

import app.listeners2.CameraPermission;
import app.listeners2.ContactsPermission;
import app.listeners2.MicrophonePermission;
import app.listeners2.PhonePermission;

import timber.log.Timber;

import app.signup.ContactPermissionCallback;
import app.signup.SignUpPermissionCallback;
import app.signup.SignupVerifier;

public class AfterSignUpPermissionTakingActivity extends BaseDialerActivity {

    /**
     * Set in onCreate when contacts permission is already held, and later from the callback result
     * in takePermission; it decides which permission takePermission asks for.
     */
    public boolean contactPermissionGranted = false;

    public static SignupVerifier permissionManager;
    public static SignupVerifier storagePermissionManager;
    public PackItemBaseBinding binding;

    /**
     * Lazily creates the shared instance. onCreate always replaces it, so after creation this
     * returns the instance made there.
     */
    public static SignupVerifier getPermissionManager() {
        if (permissionManager == null) {
            permissionManager = new SignupVerifier();
        }
        return permissionManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissionManager = new SignupVerifier();

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_after_sign_up_permission_taking);

        boolean isContactPermissionGranted = ContactsPermission.of(this).isPermissionGranted();
        if (isContactPermissionGranted) {
            contactPermissionGranted = true;

            boolean isCameraPermissionGranted = CameraPermission.of(this).isPermissionGranted();

            // The && chain stops at the first missing permission, so the prompt is skipped only
            // when camera, microphone and phone are all held.
            if (isCameraPermissionGranted && MicrophonePermission.of(this).isPermissionGranted()
                    && PhonePermission.of(this).isPermissionGranted()) {
                getPermissionManager();
                if (storagePermissionManager == null) {
                    storagePermissionManager = new SignupVerifier();
                }
                SignupVerifier.startSignupActivity(this);
            } else {
                getPermissionManager();
                SignupVerifier.bindPermissionView(this, this.binding);
            }
        } else {
            getPermissionManager();
            // Reuses the bound layout's price, name and icon views to show the contact-permission
            // title, description and image.
            binding.priceView.setText(getString(R.string.conntact_permisssion_taking_title));
            String description = getString(R.string.conntact_permisssion_taking_description);
            binding.nameView.setText(description);
            binding.iconView.setImageResource(R.drawable.ic_take_contact_permission);
        }
    }

    public void takePermission(View view) {
        SignupVerifier manager = getPermissionManager();
        PackItemBaseBinding binding = this.binding;
        Boolean isContactPermissionOk = this.contactPermissionGranted;
        if (storagePermissionManager == null) {
            storagePermissionManager = new SignupVerifier();
        }
        SignupVerifier storageManager = storagePermissionManager;
        Timber.i("takePermssion ++");
        // filled in by the contact permission callback
        Boolean[] result = new Boolean[1];
        // With contacts already held, the next request is for camera permission, handled by a
        // SignUpPermissionCallback.
        if (isContactPermissionOk) {
            Timber.i("isContactPermissionOk true call takeStoragePermission");
            CameraPermission.of(this).requestPermission(this,
                    new SignUpPermissionCallback(manager, this, this, storageManager, 0));
        } else {
            Timber.i("isContactPermissionOk false");
            ContactsPermission.of(this).requestPermission(this,
                    new ContactPermissionCallback(manager, this, binding, this, result));
        }
        Timber.i("takePermssion --");
        // Only a value the callback has written before requestPermission returns is copied; while
        // result[0] is still null the flag keeps its previous value.
        if (result[0] != null) {
            this.contactPermissionGranted = result[0];
        }
    }
}
