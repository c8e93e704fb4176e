package app.listeners2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.api.roaming.PackageItem;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.util.NativeContactUtil;
import com.solnetro.base.util.I;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.itelmobiledialer.ui.feature.did.callerid.CallerIDSelectionActivity;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageActivity2;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageCallback;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageListener;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageListenerImpl;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageViewModel;

import app.calllog2.CallLogAdapter;
import app.calllog2.CallLogDeleteTask;
import app.calllog2.CallLogItem;
import app.calllog2.CallLogViewHolder;
import app.block.BlockConfirmDialog;
import app.common.PermissionHelper;
import app.dialer.task.ServiceTaskRunner;
import timber.log.Timber;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Dialog button handler whose behaviour and argument types are selected by {@code action}. */
public final class DialogActionClickListener implements DialogInterface.OnClickListener {

    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final int action;

    /**
     * The constructor takes action second. The selected case casts arg0 to arg2, and a mismatch
     * throws ClassCastException at click time.
     */
    public DialogActionClickListener(
            Object arg0,
            int action,
            Object arg1,
            Object arg2) {
        this.action = action;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        switch (action) {
            // Action 0 takes arg0 PermissionHelper, arg1 Activity and arg2 PermissionCallback.
            // This case does not dismiss the dialog itself.
            case 0:
                PermissionHelper helper = (PermissionHelper) arg0;
                Activity activity = (Activity) arg1;
                PermissionCallback listener = (PermissionCallback) arg2;

                helper.requestPermission(activity, listener);
                break;

            // Action 1 takes arg0 CallerIDSelectionActivity, arg1 the chosen number and arg2 its
            // ID. Both are written to preferences before task 27 is posted 500 ms later.
            case 1:
                CallerIDSelectionActivity idSelectionActivity = (CallerIDSelectionActivity) arg0;
                String didNumber = (String) arg1;
                String didID = (String) arg2;

                dialog.dismiss();

                idSelectionActivity.userPhoneNumber = didNumber;
                PreferenceDataManager.setUserPhoneNo(didNumber);
                PreferenceDataManager.quickPut("did_id", didID);
                idSelectionActivity.mHandler.postDelayed(new ServiceTaskRunner(idSelectionActivity, 27), 500);
                idSelectionActivity.adapter.notifyDataSetChanged();
                break;
            // Action 2 takes arg0 PackageListenerImpl, arg1 PackageActivity2 and arg2 PackageItem.
            // Without a connection only an alert is shown and the dialog stays open.
            case 2:
                PackageListenerImpl packageListener = (PackageListenerImpl) arg0;
                PackageActivity2 pkgActivity = (PackageActivity2) arg1;
                PackageItem item = (PackageItem) arg2;

                if (!Util.hasConnection(packageListener.activity)) {
                    pkgActivity.alert(
                            pkgActivity.getString(R.string.limited_connectivity),
                            pkgActivity.getString(R.string.error_title_no_internet));
                }
                else {
                    Timber.d("Starting package payment for: %s", item.getPackageID());
                    PackageViewModel viewModel = pkgActivity.getViewModel();
                    String packageId = String.valueOf(item.getPackageID());
                    PackageListener pkgListener = packageListener.activity.getPackageListener();

                    Timber.d("subscribePackageNow ++");
                    // Loading is set before the request is sent to the view model's package URL.
                    viewModel.getVisibleProgressBarPurchasedPackages().setValue(Boolean.TRUE);
                    HashMap map = new HashMap<>();
                    map.put("type", "subscribePackage");
                    map.put("packageID", packageId);
                    ApiClient.getInstance().postInBackground(viewModel.getPackageUrl(), map, null,
                            new PackageCallback(viewModel, pkgListener));
                    dialog.dismiss();
                }
                break;
            // Action 3 takes arg0 the number, arg1 a Context that must be an Activity, and arg2
            // the name. A missing "+" is prepended, so "4420" becomes "+4420". Null passes through
            // unchanged.
            case 3:
                String number = (String) arg0;
                Context context = (Context) arg1;
                String targetUserName = (String) arg2;

                dialog.dismiss();
                if (number != null && !number.startsWith("+")) {
                    number = "+" + number;
                }
                NativeContactUtil.saveContact((Activity) context, number, targetUserName);
                break;
            // Action 4 takes arg0 BlockConfirmDialog, arg1 Activity and arg2 the target. When
            // offline it only shows a toast and leaves the dialog open.
            case 4:
                BlockConfirmDialog confirmDialog = (BlockConfirmDialog) arg0;
                context = (Activity) arg1;
                String target = (String) arg2;

                if (!Util.hasConnection(context)) {
                    I.toast(context.getString(R.string.network_dialog_content));
                }
                else {
                    // Back and outside touches cannot cancel this progress dialog. It is handed to
                    // task 21 along with the target.
                    final ProgressDialog progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();

                    AtomicBoolean isRequestInitiated = new AtomicBoolean(false);
                    Executor.ex(new androidx.camera.camera2.internal.t_2(confirmDialog, target,
                            progressDialog, context, 21));

                    dialog.dismiss();
                }
                break;
            // Any other action, including 5 from ActionClickListener, takes arg0 CallLogAdapter,
            // arg1 CallLogItem and arg2 CallLogViewHolder.
            default:
                CallLogAdapter callLogAdapter = (CallLogAdapter) arg0;
                CallLogItem item_of_selected_call_log = (CallLogItem) arg1;
                CallLogViewHolder holder = (CallLogViewHolder) arg2;

                // Task 0 runs whether or not a recording exists. Task 1 runs only when the
                // recording file existed and delete() returned true.
                Executor.ex(new CallLogDeleteTask(item_of_selected_call_log, 0));
                if (item_of_selected_call_log.recordingPath != null) {
                    File f = new File(item_of_selected_call_log.recordingPath);
                    if (f.exists()) {
                        boolean isDeleted = f.delete();
                        if (isDeleted) {
                            Executor.ex(new CallLogDeleteTask(item_of_selected_call_log, 1));
                        }
                    }
                }
                // Only this holder's row is refreshed, at its current absolute adapter position.
                callLogAdapter.notifyItemChanged(holder.getAbsoluteAdapterPosition());

                dialog.dismiss();
                break;
        }
    }
}
