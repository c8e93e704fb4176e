/*
 * Shows a rationale dialog before a permission request, with subclasses supplying the request
 * itself and the grant check. showPermissionDialog calls the callback at once if the permission is
 * already granted. Otherwise it builds a custom non-cancelable dialog whose allow and cancel
 * buttons pass the dialog, activity and callback to listener objects. If building that dialog
 * throws, it falls back to a plain alert with one OK button.
 */
package app.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;

import app.listeners2.DialogActionClickListener;
import app.listeners2.MultiActionClickListener;
import app.listeners2.PermissionCallback;
import app.listeners2.PermissionDialogClickListener;

abstract public class PermissionHelper {

    abstract public void requestPermission(
            Activity activity,
            PermissionCallback permissionCallback);

    abstract public boolean isPermissionGranted();

    public void showPermissionDialog(
            Activity activity,
            PermissionCallback callback,
            String message) {

        // When already granted, the callback fires immediately and no dialog appears.
        if (isPermissionGranted()) {
            callback.onPermissionGranted();
            return;
        }

        try {

            AlertDialog customDialog =
                    new AlertDialog.Builder(activity).create();
            View dialog = LayoutInflater.from(activity).inflate(R.layout.activity_permission_dialog_layout, null);
            customDialog.setView(dialog);

            try {
                Drawable icon = activity.getPackageManager().getApplicationIcon(activity.getPackageName());
                dialog.findViewById(R.id.icon).setBackground(icon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                dialog.findViewById(R.id.message).setLayoutParams(layoutParams);
                dialog.findViewById(R.id.icon).setVisibility(View.INVISIBLE);
            }
            ((TextView) dialog.findViewById(R.id.message)).setMovementMethod(new ScrollingMovementMethod());
            ((TextView) dialog.findViewById(R.id.message)).setText(message);

            dialog.findViewById(R.id.allowPermission).setOnClickListener(new MultiActionClickListener(this, customDialog, activity, callback, 0));

            dialog.findViewById(R.id.cancel).setOnClickListener(new PermissionDialogClickListener(customDialog, callback));

            customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and outside touches can't dismiss it, so only the allow or cancel
            // button closes the dialog.
            customDialog.setCancelable(false);
            customDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            if (isPermissionGranted()) {
                callback.onPermissionGranted();
            } else {
                // Fallback to default dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(null);
                builder.setMessage(message);
                builder.setCancelable(false)
                        .setPositiveButton(activity.getString(R.string.ok_button),
                                new DialogActionClickListener(this,0, activity, callback)).create().show();
            }
        }

    }

}
