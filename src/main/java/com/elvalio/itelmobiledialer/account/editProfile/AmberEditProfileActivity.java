/*
 * Shows the Amber-styled profile editor. onCreate hands the bound views to an EditProfileHelper
 * and fills them from values the helper already holds, so the helper owns the profile data and the
 * edit and image flows. Each click handler forwards to a helper edit or image-selection method,
 * and activity results are routed back to the helper. save checks connectivity, shows a blocking
 * progress dialog stored on the helper, pushes a changed presence status to UserSession with a
 * "changestatus" broadcast, and then asks the helper to save the trimmed name.
 */
package com.elvalio.itelmobiledialer.account.editProfile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.elvalio.app.databinding.EditProfileLayoutAmberBinding;
import com.elvalio.itelmobiledialer.braodcast.SignalBroadcaster;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.KeyboardUtil;

public class AmberEditProfileActivity extends BaseActivity {

    EditProfileLayoutAmberBinding binding;
    EditProfileHelper editProfileHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.edit_profile_layout_amber);

        // The view fields are assigned right after construction so the helper has them before any
        // click handler calls into it; the text setters below read values the helper exposes as
        // fields.
        editProfileHelper = new EditProfileHelper(this);
        editProfileHelper.profileImageView = binding.profileImage;
        editProfileHelper.nameView = binding.fullName;
        editProfileHelper.nidView = binding.nidNumber;
        editProfileHelper.nidImageView = binding.nidImage;
        editProfileHelper.presenceStatusView = binding.presenceStatus;

        ToolbarHelper.setup(this, getString(R.string.editProfile));

        binding.fullName.setText(editProfileHelper.name);
        binding.phoneNumber.setText(editProfileHelper.phoneNumber);
        binding.secondaryInfo.setText(editProfileHelper.secondaryInfo);
        binding.nidNumber.setText(editProfileHelper.nidNumber);
        binding.presenceStatus.setText(editProfileHelper.presenceStatusText);

        ImageUtil.setImageButDefaultOnException(this, editProfileHelper.profileImageUrl, binding.profileImage, R.drawable.person);
        ImageUtil.setImageButDefaultOnException(this, editProfileHelper.nidImageUrl, binding.nidImage, R.drawable.nid);

    }


    /**
     * Handlers take a View to fit Android's signature for click methods named in a layout; keep
     * them public with that parameter if the layout binds them by name.
     */
    public void editFullName(View v) {
        editProfileHelper.editFullName();
    }

    public void changeImage(View v) {
        editProfileHelper.selectImage(EditProfileHelper.ImageUploadType.PROFILE_PICTURE);
    }

    public void changePresenceStatus(View v) {
        editProfileHelper.editPresenceStatus();
    }

    public void changeNID(View v) {
        editProfileHelper.editNid();
    }

    public void changeNidImage(View v) {
        editProfileHelper.selectImage(EditProfileHelper.ImageUploadType.NID_IMAGE);
    }


    public void save(View v) {
        KeyboardUtil.hideKeyBoard(v);
        // Without a network the save is abandoned: OK dismisses the dialog and closes the screen,
        // so any edits are not saved.
        if (!StringUtils.isNetworkAvailable(this)) {
            AlertDialog.Builder builder = DialogFactory.getDialogBuilder(this);
            builder.setTitle(getString(R.string.no_internet_title));
            builder.setMessage(getString(R.string.no_internet_message));
            builder.setNegativeButton(getString(R.string.ok), (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            AlertDialog no_internet = builder.create();
            no_internet.show();
            return;
        }

        // The dialog is non-cancelable, and this class never dismisses it; the reference is kept
        // on the helper.
        editProfileHelper.progressDialog = new ProgressDialog(this);
        editProfileHelper.progressDialog.setMessage(getString(R.string.updating));
        editProfileHelper.progressDialog.setCancelable(false);
        editProfileHelper.progressDialog.show();

        String presence = editProfileHelper.presenceStatus;
        // The status is written and broadcast when it differs from the stored one, and also
        // whenever it is empty, so clearing the status is announced even if it was already empty.
        if (!UserSession.getPresenceStatus().equals(presence) || presence.equals("")) {
            UserSession.setPresenceStatus(presence);
            SignalBroadcaster.send("changestatus");
        }
        editProfileHelper.saveName(binding.fullName.getText().toString().trim());
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        // The helper sees the result before the base class handles it.
        editProfileHelper.onActivityResult(i, i1, intent);
        super.onActivityResult(i, i1, intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only Home is handled; every item, Home included, returns false.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return false;
    }
}
