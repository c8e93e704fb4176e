/*
 * Receives the outcome of a Dexter multi-permission request and turns it into calls on a
 * PermissionCallback. It clears NotificationHelper.isRequesting, then takes one of three paths. If
 * everything was granted it calls onPermissionGranted, and if something was denied it calls
 * onPermissionRejected. If any permission was permanently denied, it shows a dialog explaining how
 * to enable it in settings, and that dialog's buttons carry the callback on instead of answering
 * it here.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Context;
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

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;
import com.alaap.app.R;

public final class PermissionsCheckListener implements MultiplePermissionsListener {
    public final PermissionCallback listener;
    public final Activity activity;
    public final String appName;

    public PermissionsCheckListener(Activity activity, PermissionCallback code,
                                             String appName) {
        this.listener = code;
        this.activity = activity;
        this.appName = appName;
    }

    /**
     * Continues the request at once, so the system prompt appears again with no explanation screen
     * in between.
     */
    @Override
    public final void onPermissionRationaleShouldBeShown(
            List permissionList, PermissionToken permissionToken
    ) {
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // Reset before branching, so it is cleared on every outcome, even when the dialog code
        // below throws.
        NotificationHelper.isRequesting = false;

        if (report.isAnyPermissionPermanentlyDenied()) {
            // A callback that also implements PermissionRestrictionCallback is told about the
            // permanent denial before the dialog appears.
            if (listener instanceof PermissionRestrictionCallback) {
                ((PermissionRestrictionCallback) listener).appPermissionRequestRestricted();
            }
            // show dialog to let user grant the permission
            Context context = this.activity;

            String appName = this.appName;
            AlertDialog permissionDialog = null;
            try {
                permissionDialog = new AlertDialog.Builder(context).create();
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.activity_permission_dialog_layout, null);
                permissionDialog.setView(view);

                Drawable icon = null;
                // If the app icon cannot be loaded, the message is widened to full width with zero
                // margins and the icon view is made invisible.
                try {
                    icon = context.getPackageManager()
                            .getApplicationIcon(context.getPackageName());
                    view.findViewById(R.id.icon).setBackground(icon);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();

                    // reduce the message to full width
                    ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0,0,0,0);
                    view.findViewById(R.id.message)
                            .setLayoutParams(params);

                    // hide empty icon
                    view.findViewById(R.id.icon)
                            .setVisibility(View.INVISIBLE);
                }

                ((TextView) view.findViewById(R.id.message))
                        .setMovementMethod(new ScrollingMovementMethod());

                ((TextView) view.findViewById(R.id.message))
                        .setText(context.getString(R.string.settingsExplanation,appName, appName));

                // Allow is handled by ActionClickListener with code 0 and the app name; Cancel
                // goes to PermissionDialogClickListener, which receives both the callback and the
                // dialog.
                view.findViewById(R.id.allowPermission)
                        .setOnClickListener(new ActionClickListener(permissionDialog,
                                0,appName, context));

                view.findViewById(R.id.cancel)
                        .setOnClickListener(new PermissionDialogClickListener(this.listener,
                                permissionDialog));

                // A transparent window background leaves only the layout's own background visible;
                // because the dialog cannot be cancelled, back press or outside taps do not close
                // it and one of the two buttons must be used.
                permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                permissionDialog.setCancelable(false);
                permissionDialog.show();

            } catch (Exception e) {
                // Used when the custom dialog throws: a plain AlertDialog with the same text,
                // whose negative button uses DialogClickListener code 0 to call
                // onPermissionRejected and cancel.
                try {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder.setTitle(context.getString(R.string.need_permission));
                    String str = String.format(context.getString(R.string.settingsExplanation),
                            appName,appName);
                    dialogBuilder.setMessage(str);
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setPositiveButton(context.getString(
                            R.string.go_to_settings_btn),
                            new CallLogClickListener(context,0,appName));
                    dialogBuilder.setNegativeButton (context.getString(R.string.cancel),
                                    new DialogClickListener((Object) this.listener,0));
                    dialogBuilder.show();

                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                e.printStackTrace();
            }

        } else if (report.areAllPermissionsGranted()) {
            // Reached only when nothing is permanently denied; a partial denial falls to the else
            // branch and is reported as a rejection.
            PermissionCallback cb = this.listener;
            cb.onPermissionGranted();

        } else {
            PermissionCallback cb = this.listener;
            cb.onPermissionRejected();
        }
    }
}
