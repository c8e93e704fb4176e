/*
 * Serves as one click handler for several dialogs, choosing its behaviour from mode and reading
 * its four loosely typed fields by cast. Callers must pass the objects in the order each mode
 * expects, or the cast throws ClassCastException at click time. Mode 0 lets signup continue
 * without contacts permission. Mode 1 checks a gift recipient number and opens a confirmation
 * dialog whose OK button is a new listener in mode 2. Mode 2, like any other value, sends the
 * share request in the background through ApiClient, and PackageCallback receives the reply.
 */
package app.signup;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.api.roaming.PackageItem;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageActivity2;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageCallback;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageListener;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageListenerImpl;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageViewModel;

import app.ui.binding.PackItemBaseBinding;
import ui.settings.notification.GenericDismissListener;

import java.util.HashMap;
import java.util.Locale;

import timber.log.Timber;

public final class PackageDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object subject;
    public final Object detail;
    public final Object extra;

    /**
     * Nothing is checked here; a wrong type or order fails only when the button is clicked.
     */
    public PackageDialogClickListener(Object owner, Object subject, Object detail, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.subject = subject;
        this.detail = detail;
        this.extra = extra;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        // Mode 0 expects (unused, Boolean[], Context, binding). Mode 1 expects (EditText,
        // PackageActivity2, PackageListenerImpl, PackageItem). Every other mode expects
        // (PackageActivity2, PackageItem, String number, PackageListenerImpl).
        switch (this.mode) {
            case 0: {
                // "Go without contact permission"
                Boolean[] permissionStatus = (Boolean[]) this.subject;
                Context context = (Context) this.detail;
                PackItemBaseBinding itemBinding = (PackItemBaseBinding) this.extra;
                // Index 0 of the shared array is the same flag the other permission callbacks set,
                // so the array's creator sees the same result as after a grant.
                permissionStatus[0] = Boolean.TRUE;
                SignupVerifier.bindPermissionView(context, itemBinding);
                return;
            }
            case 1: {
                // Number entered for a package gift: ask for confirmation
                EditText input = (EditText) this.owner;
                PackageActivity2 packageActivity = (PackageActivity2) this.subject;
                PackageListenerImpl listenerImpl = (PackageListenerImpl) this.detail;
                PackageItem item = (PackageItem) this.extra;
                // The dialog is dismissed before the check, so an empty number closes the entry
                // dialog and shows an alert instead of leaving the field open.
                dialog.dismiss();
                CharSequence text = input.getText();
                // Only a zero-length field counts as empty; a field holding only spaces passes on
                // to the confirmation step.
                if (text.length() == 0) {
                    String string = packageActivity.getString(R.string.empty_number_alert);
                    packageActivity.alert(string);
                } else {
                    String number = input.getText().toString();
                    Locale locale = Locale.getDefault();
                    PackageActivity2 activity = listenerImpl.activity;
                    String format = activity.getResources().getString(R.string.gift_package_description);
                    // The format string receives the package name first and the number second, so
                    // its placeholders must follow that order.
                    String message = String.format(locale, format, item.getPackageName(), number);
                    // The confirmation's OK listener receives (activity, item, number,
                    // listenerImpl), matching the field reads in the default branch; Cancel only
                    // dismisses.
                    activity.getDialogBuilder().setTitle(R.string.gift_package).setMessage(message)
                            .setPositiveButton(R.string.ok, new PackageDialogClickListener(activity, item, number, listenerImpl, 2))
                            .setNegativeButton(R.string.cancel, new GenericDismissListener(12)).show();
                }
                return;
            }
            default: {
                // Gift confirmed: send the share request
                PackageActivity2 packageActivity = (PackageActivity2) this.owner;
                PackageItem item = (PackageItem) this.subject;
                String number = (String) this.detail;
                PackageListenerImpl listenerImpl = (PackageListenerImpl) this.extra;
                dialog.dismiss();
                // Without a connection, no request is made and the progress bar is not shown.
                if (!Util.hasConnection(packageActivity)) {
                    String string = packageActivity.getString(R.string.limited_connectivity);
                    String string2 = packageActivity.getString(R.string.error_title_no_internet);
                    packageActivity.alert(string, string2);
                } else {
                    Timber.d("Starting share package payment for: %s", item.getPackageID());
                    PackageViewModel viewModel = packageActivity.getViewModel();
                    // Example: a package ID of 42 is sent as the string "42".
                    String packageId = String.valueOf(item.getPackageID());
                    PackageListener listener = listenerImpl.activity.getPackageListener();
                    Timber.d("sharePackageNow ++");
                    // postValue sets the LiveData flag, so the progress bar is requested before
                    // the request is posted.
                    viewModel.getVisibleProgressBarPurchasedPackages().postValue(Boolean.TRUE);
                    HashMap map = new HashMap<>();
                    map.put("type", "subscribePackage");
                    map.put("packageID", packageId);
                    map.put("sharedWithClient", number);
                    map.put("description", "Share Credit");
                    ApiClient client = ApiClient.getInstance();
                    PackageCallback callback = new PackageCallback(listener, viewModel);
                    // The request goes to the view model's package URL.
                    client.postInBackground(viewModel.getPackageUrl(), map, null, callback);
                }
                return;
            }
        }
    }
}
