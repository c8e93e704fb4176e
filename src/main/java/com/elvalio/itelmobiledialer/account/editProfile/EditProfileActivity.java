/*
 * Shows the default profile editor and, through start, routes to the Amber variant when that GUI
 * type is configured. onCreate binds the views, hands the profile image and email views to an
 * EditProfileHelper, and fills fields from the helper and UserSession. Saving goes through
 * onClick: after a network check it shows a blocking progress dialog, sends the status as a
 * presence note on non-PBX dialers, and asks the helper to save the name. On PBX dialers a hash of
 * name, photo URI, designation, office and status is taken at creation and recomputed after
 * NidUploader refreshes and when onAllChangeDone fires; if it differs, the hash itself is sent as
 * the presence note.
 */
package com.elvalio.itelmobiledialer.account.editProfile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elvalio.itelmobiledialer.types.DialerType;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.elvalio.itelmobiledialer.Config.DialerConfig;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.sync.NidUploader;
import com.elvalio.itelmobiledialer.contact.advancedsearch.AdvancedSearchAndUpdateDesignationActivity;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.data.ContactPhotoResolver;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.util.DebugLog;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.MainHandler;
import com.elvalio.itelmobiledialer.util.KeyboardUtil;

public class EditProfileActivity extends BaseActivity implements View.OnClickListener, ProfileChangeListener {
    TextView phoneNumberView;
    TextView emailView;
    TextView virtualPhoneNumberView;
    TextView activeSalamOutView;
    TextView activationTextView;
    ImageView profileImageView;
    EditText nameEditText;
    EditText statusEditText;
    FloatingActionButton saveButton;
    /**
     * Created in onCreate with this activity; holds the profile values read below and performs the
     * edits and the name save.
     */
    EditProfileHelper profileHelper;
    TextView designationView;
    TextView officeNameView;
    /**
     * Evaluated once when the class is initialized, so a later change of dialer type is not seen
     * here.
     */
    private static final boolean isPbxDialer = DialerConfig.getDialerType() == DialerType.Pbx;
    /**
     * Both hashes start empty; on non-PBX dialers they are never computed, so they stay empty and
     * equal.
     */
    private String currentPresenceHash = "";
    private String initialPresenceHash = "";
    DebugLog logger = new DebugLog("profileHashLogger");

    /**
     * For GuiType.Amber the default intent is replaced before starting, so callers going through
     * this method get the screen matching the configured GUI type.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, EditProfileActivity.class);
        if (AppConfig3.getGuiType() == GuiType.Amber) {
            intent = new Intent(ctx, AmberEditProfileActivity.class);
        }
        ctx.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile_layout);
        profileHelper = new EditProfileHelper(this);
        ToolbarHelper.setup(this, getString(R.string.editProfile));

        // The status container follows the feature flag; the edit field itself is hidden again
        // further down under the same flag.
        if (FeatureFlags.isStatusEnabled())
            findViewById(R.id.tilStatus).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.tilStatus).setVisibility(View.GONE);

        statusEditText = (EditText) findViewById(R.id.etStatus);
        phoneNumberView = (TextView) findViewById(R.id.phoneNumber);
        profileImageView = (ImageView) findViewById(R.id.ivProfileImage);
        profileHelper.profileImageView = profileImageView;

        nameEditText = (EditText) findViewById(R.id.tvProfileName);
        emailView = (TextView) findViewById(R.id.mail);
        profileHelper.emailView = emailView;
        saveButton = (FloatingActionButton) findViewById(R.id.button);
        View emailLayout = findViewById(R.id.mail_layout);
        virtualPhoneNumberView = (TextView) findViewById(R.id.virtualphoneNumber);
        activeSalamOutView = (TextView) findViewById(R.id.activeSalamOut);
        activationTextView = (TextView) findViewById(R.id.activationText);
        emailLayout.setOnClickListener(this);
        

        View designationLayout = findViewById(R.id.designationLayout);

        if (!FeatureFlags.isStatusEnabled())
            statusEditText.setVisibility(View.GONE);

        // Designation is only editable on PBX dialers: otherwise its row is hidden if the layout
        // has one, and on PBX a tap opens the designation search.
        if(DialerConfig.getDialerType() != DialerType.Pbx)
        {
            if(designationLayout!=null) {
                designationLayout.setVisibility(View.GONE);
            }

        }else {
            designationLayout.setOnClickListener(view -> openDesignationSearch(view));
        }
        designationView = findViewById(R.id.tvDesignation);
        officeNameView = findViewById(R.id.tvOfficeName);


        phoneNumberView.setText(profileHelper.phoneNumber);

        ImageUtil.setImageButDefaultOnException(this, profileHelper.profileImageUrl, profileImageView, R.drawable.person);


        nameEditText.setText(profileHelper.name);
        // Places the cursor after the loaded name so typing continues at its end.
        nameEditText.setSelection(nameEditText.getText().length());

        statusEditText.setText(profileHelper.status);

        emailView.setText(profileHelper.email);


        saveButton.setOnClickListener(this);

        // Hash of the profile info shared over the presence note, used to detect changes
        if (isPbxDialer) {
            // The five values are concatenated in the same fixed order updateCurrentPresenceHash
            // uses; changing the order in only one place would make the hashes differ even with
            // unchanged data.
            initialPresenceHash = StringUtils.hash(
                    UserSession.getProfileName() + ContactPhotoResolver.getPhotoUri(null) +
                            UserSession.getDesignation() + UserSession.getOfficeName() + UserSession.getProfileStatus());
            logger.log("initialPresenceNoteAsInfoHash = " + initialPresenceHash);
        }
        // On PBX the current hash starts equal to the initial one, so nothing is sent until a
        // later recompute differs.
        updateCurrentPresenceHash();
    }

    /**
     * Reads UserSession at call time, so the hash reflects whatever has been written there since
     * onCreate; does nothing on non-PBX dialers.
     */
    private void updateCurrentPresenceHash() {
        if (isPbxDialer) {
            currentPresenceHash = StringUtils.hash(
                    UserSession.getProfileName() + ContactPhotoResolver.getPhotoUri(null) +
                            UserSession.getDesignation() + UserSession.getOfficeName() + UserSession.getProfileStatus());
            logger.log("currentPresenceNoteAsInfoHash = " + currentPresenceHash);
        }
    }

    private void openDesignationSearch(View view){
        AdvancedSearchAndUpdateDesignationActivity.launch(this, true);
    }

    public void changeImage(View v) {
        profileHelper.selectImage(EditProfileHelper.ImageUploadType.PROFILE_PICTURE);
    }

    /**
     * Runs each time the screen returns to the foreground, so the office fields are reloaded, and
     * NidUploader.refresh calls back into onPresenceUpdated.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshOfficeInfo();
        NidUploader.refresh(this::onPresenceUpdated);
    }

    /**
     * The exception argument is not inspected: the hash is recomputed, the office fields refreshed
     * and a presence note sent if changed, whether or not the refresh failed.
     */
    private void onPresenceUpdated(Exception exception) {
        updateCurrentPresenceHash();
        refreshOfficeInfo();
        sendPresenceUpdateIfChanged();
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        // The helper sees the result before the base class handles it.
        profileHelper.onActivityResult(i, i1, intent);
        super.onActivityResult(i, i1, intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // With no network, the dialog's OK closes the screen through dismissAndFinish without
            // saving anything.
            case R.id.button: {
                KeyboardUtil.hideKeyBoard(view);
                if (!StringUtils.isNetworkAvailable(this)) {
                    AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
                    builder.setTitle(getString(R.string.no_internet_title));
                    builder.setMessage(getString(R.string.no_internet_message));
                    builder.setNegativeButton(getString(R.string.ok), (dialog, which) -> dismissAndFinish(dialog, which));
                    AlertDialog no_internet = builder.create();
                    no_internet.show();
                    return;
                }

                // Non-cancelable dialog kept on the helper; this class never dismisses it itself.
                profileHelper.progressDialog = new ProgressDialog(this);
                profileHelper.progressDialog.setMessage(getString(R.string.updating));
                profileHelper.progressDialog.setCancelable(false);
                profileHelper.progressDialog.show();

                // Only non-PBX dialers send the raw status text here; PBX dialers instead send the
                // profile hash through sendPresenceUpdateIfChanged.
                if (!isPbxDialer) {
                    EditProfileHelper.sendPresenceNote(statusEditText.getText().toString().trim());
                }

                profileHelper.saveName(nameEditText.getText().toString().trim());


                break;
            }
            // The email row opens the helper's email editor; as the last case it needs no break.
            case R.id.mail_layout:
                profileHelper.editEmail();
        }
    }

    private void dismissAndFinish(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return false;
    }

    private void refreshOfficeInfo() {
        if (designationView != null) {
            designationView.setText(UserSession.getDesignation());
        }

        if (officeNameView != null) {
            officeNameView.setText(UserSession.getOfficeName());
        }
    }

    @Override
    public final void onAllChangeDone() {
        sendPresenceUpdateIfChanged();
        MainHandler.getHandler().postDelayed(this::finish, 200);
    }

    /**
     * Example: if the name changed since onCreate, the concatenated input differs, normally so
     * does its hash, and that hash string becomes the note. initialPresenceHash is never reset
     * after sending, so each later call, from the onResume refresh or onAllChangeDone, sends again
     * while the profile still differs.
     */
    private void sendPresenceUpdateIfChanged() {
        if (isPbxDialer) {
            logger.log("onAllChangeDone called");
            updateCurrentPresenceHash();
            if (!initialPresenceHash.equals(currentPresenceHash)) {
                logger.log("hash does not match");
                logger.log("sending update over presence note");
                EditProfileHelper.sendPresenceNote(currentPresenceHash);
            } else {
                logger.log("hash is same");
            }
        }
    }
}
