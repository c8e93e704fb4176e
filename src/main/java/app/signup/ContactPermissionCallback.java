/*
 * Reacts to the outcome of a contacts-permission request during signup. On grant it switches the
 * item row to the permission-taking title, description and icon, and leaves permissionStatus
 * unchanged. On refusal it shows a dialog with two buttons. One retries the request through
 * ContactDialogClickListener, and the other goes on without the permission through
 * PackageDialogClickListener in mode 0. Both routes end by setting permissionStatus[0] to TRUE and
 * calling SignupVerifier.bindPermissionView.
 */
package app.signup;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alaap.app.R;
import com.solnetro.base.apputil.dialog.DialogFactory;

import app.listeners2.PermissionCallback;
import app.ui.binding.PackItemBaseBinding;

import timber.log.Timber;

public final class ContactPermissionCallback implements PermissionCallback {
    public final SignupVerifier verifier;
    public final Context context;
    public final PackItemBaseBinding binding;
    public final AppCompatActivity activity;
    public final Boolean[] permissionStatus;

    public ContactPermissionCallback(SignupVerifier verifier, Context context, PackItemBaseBinding binding, AppCompatActivity activity, Boolean[] permissionStatus) {
        this.verifier = verifier;
        this.context = context;
        this.binding = binding;
        this.activity = activity;
        this.permissionStatus = permissionStatus;
    }

    @Override
    public final void onPermissionGranted() {
        Timber.i("ContactPermission Granted... call takeStoragePermission", new Object[0]);
        PackItemBaseBinding binding = this.binding;
        binding.priceView.setText(this.context.getString(R.string.conntact_permisssion_taking_title));
        String description = this.context.getString(R.string.conntact_permisssion_taking_description);
        binding.nameView.setText(description);
        binding.iconView.setImageResource(R.drawable.ic_take_contact_permission);
    }

    @Override
    public final void onPermissionRejected() {
        AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(this.context);
        dialogBuilder.setTitle(this.context.getString(R.string.contact_permission_denied));
        dialogBuilder.setMessage("You did not give contact permission. Without contact permission, app will not able to find your friends with whom you can connect, have conversation using this app.");
        // This callback is passed along as the owner, but the mode 2 callback that the listener
        // later builds does not read it.
        dialogBuilder.setPositiveButton("Give Contact Permission", new ContactDialogClickListener(this, this.context, this.activity, this.permissionStatus, this.binding));
        // Mode 0 reads only the last three fields by cast, so the order permissionStatus, context,
        // binding must be kept.
        dialogBuilder.setNegativeButton("Go without Contact Permission", new PackageDialogClickListener(this, this.permissionStatus, this.context, this.binding, 0));
        dialogBuilder.show();
    }
}
