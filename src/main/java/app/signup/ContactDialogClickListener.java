/*
 * Handles the retry button of the contact-denied dialog by asking for contacts permission again.
 * The SignUpPermissionCallback it builds uses the four-argument constructor and so runs mode 2.
 * Whatever the user then decides, mode 2 sets permissionStatus[0] to TRUE and rebinds the item
 * view through SignupVerifier.bindPermissionView.
 */
package app.signup;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners2.ContactsPermission;
import app.ui.binding.PackItemBaseBinding;

public final class ContactDialogClickListener implements DialogInterface.OnClickListener {
    public final ContactPermissionCallback callback;
    public final Context tempContext;
    public final AppCompatActivity activity;
    public final Boolean[] permissionStatus;
    public final PackItemBaseBinding itemBinding;

    public ContactDialogClickListener(ContactPermissionCallback callback, Context tempContext, AppCompatActivity activity, Boolean[] permissionStatus, PackItemBaseBinding itemBinding) {
        this.callback = callback;
        this.tempContext = tempContext;
        this.activity = activity;
        this.permissionStatus = permissionStatus;
        this.itemBinding = itemBinding;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        Context context = this.tempContext;
        ContactsPermission permission = ContactsPermission.of(context);
        SignUpPermissionCallback permissionCallback = new SignUpPermissionCallback(callback, permissionStatus, context, itemBinding);
        permission.requestPermission(activity, permissionCallback);
    }
}
