/*
 * Shows the devices of one account, taken from the "KEY_NUMBER" extra or, failing that, from the
 * stored user name. Each resume shows the progress bar and hands the load to Executor.ex. The load
 * queries UserDeviceRepo and posts the result back with runOnUiThread, which hides the progress
 * bar and shows either an empty box or a one-column list. On any exception it posts an error toast
 * and finishes. ActivityTask reaches the private steps through the public static wrappers at the
 * end.
 */
package com.solnetro.base.im.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.databinding.ActivitySelectDeviceBinding;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.imbackend.database.repo.UserDeviceRepo;

import toolbar.ToolbarHelper;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class SelectDeviceActivity extends BaseDialerActivity {
    /**
     * Null until setContentView returns, so every view access checks it first.
     */
    private ActivitySelectDeviceBinding binding;
    private String number;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.solnetro.base.im.R.layout.activity_select_device);
        BaseBundle extras = getIntent().getExtras();
        // With no extras this gives null, and with extras but no key it gives "". Both then fall
        // back to the stored user name.
        number = extras != null ? extras.getString("KEY_NUMBER", "") : null;
        if (TextUtils.isEmpty(number)) number = PreferenceDataManager.getUserName();
        if (TextUtils.isEmpty(number)) {
            toastShort(getString(R.string.no_channel));
            finish();
        }

        // The comparison is case-sensitive, so the "my devices" title appears only on an exact
        // match with the stored user name.
        if (StringsKt.equals(number, PreferenceDataManager.getUserName(), false)) {
            ToolbarHelper.setupToolbar(this, getString(R.string.my_devices), true);
        } else {
            String format = getString(R.string.devices_list);
            // The one-element array is passed as the format arguments, so the contact name fills
            // the single placeholder in the devices_list string.
            String title = String.format(format, Arrays.copyOf(new Object[]{NameResolver.getContactNameFromNumberOrEmail(number)}, 1));
            ToolbarHelper.setupToolbar(this, title, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded each time the screen comes back to the
        // foreground, not only at creation.
        fetchDevice();
    }

    private void fetchDevice() {
        // Kind 0 shows the progress bar on the UI thread before kind 1 starts the repository query
        // through Executor.ex.
        runOnUiThread(new ActivityTask(this, 0));
        Executor.ex(new ActivityTask(this, 1));
    }

    private static void setLoadingVisible(SelectDeviceActivity this$0) {
        ActivitySelectDeviceBinding binding = this$0.binding;
        View view = binding != null ? binding.progressBar : null;
        if (view != null) {
            // 0 is View.VISIBLE.
            view.setVisibility(0);
        }
    }

    /**
     * Runs inside the Executor.ex task; every view change it needs is posted back through
     * runOnUiThread.
     */
    private static void loadDeviceInfo(SelectDeviceActivity this$0) {
        try {
            UserDeviceRepo userDeviceRepo = UserDeviceRepo.get();
            List deviceInfoList = userDeviceRepo.getDeviceInfo(this$0.number);
            Timber.Forest.d("Devices %s", deviceInfoList);
            // Read here, off the main thread: each row compares its device id with this one.
            com.elvalio.itelmobiledialer.util.DeviceIdentity.getDeviceId();
            this$0.runOnUiThread(() -> showDeviceList(this$0, deviceInfoList));
        } catch (Exception e) {
            // Kind 2 falls to ActivityTask's default branch, which shows the "something went
            // wrong" toast; the activity then closes.
            this$0.runOnUiThread(new ActivityTask(this$0, 2));
            this$0.finish();
        }
    }

    /**
     * 8 is View.GONE. An empty list shows the empty box and hides the RecyclerView, and a
     * non-empty list does the reverse. The progress bar is hidden either way.
     */
    private static void bindDeviceList(SelectDeviceActivity this$0, List deviceModelList) {
        ActivitySelectDeviceBinding binding = this$0.binding;
        View view = binding != null ? binding.progressBar : null;
        if (view != null) {
            view.setVisibility(8);
        }
        if (deviceModelList.isEmpty()) {
            ActivitySelectDeviceBinding binding1 = this$0.binding;
            View view2 = binding1 != null ? binding1.emptyBox : null;
            if (view2 != null) {
                view2.setVisibility(0);
            }
            ActivitySelectDeviceBinding binding2 = this$0.binding;
            RecyclerView recyclerView = binding2 != null ? binding2.rvDevices : null;
            if (recyclerView != null) {
                recyclerView.setVisibility(8);
            }
        } else {
            ActivitySelectDeviceBinding binding1 = this$0.binding;
            View view3 = binding1 != null ? binding1.emptyBox : null;
            if (view3 != null) {
                view3.setVisibility(8);
            }
            ActivitySelectDeviceBinding binding2 = this$0.binding;
            RecyclerView recyclerView2 = binding2 != null ? binding2.rvDevices : null;
            if (recyclerView2 != null) {
                recyclerView2.setVisibility(0);
            }
            ActivitySelectDeviceBinding binding3 = this$0.binding;
            RecyclerView recyclerView3 = binding3 != null ? binding3.rvDevices : null;
            if (recyclerView3 != null) {
                // A span count of 1 lays the rows out in a single column.
                recyclerView3.setLayoutManager(new GridLayoutManager(this$0, 1));
            }
            ActivitySelectDeviceBinding binding4 = this$0.binding;
            RecyclerView recyclerView4 = binding4 != null ? binding4.rvDevices : null;
            if (recyclerView4 != null) {
                // Each load builds a new adapter from the fresh list, the shown account and this
                // activity.
                recyclerView4.setAdapter(new ActiveDeviceListAdapter(deviceModelList, this$0.number, this$0));
            }
        }
    }

    private static void toastError(SelectDeviceActivity this$0) {
        this$0.toastShort(R.string.somethingWentWrong);
    }

    /**
     * These static wrappers let ActivityTask and the posted lambda reach the private steps; each
     * one only forwards its argument.
     */
    public static void showDeviceList(SelectDeviceActivity selectDeviceActivity, List list) {
        bindDeviceList(selectDeviceActivity, list);
    }

    public static void showLoading(SelectDeviceActivity selectDeviceActivity) {
        setLoadingVisible(selectDeviceActivity);
    }

    public static void showErrorToast(SelectDeviceActivity selectDeviceActivity) {
        toastError(selectDeviceActivity);
    }

    public static void fetchDeviceInfo(SelectDeviceActivity selectDeviceActivity) {
        loadDeviceInfo(selectDeviceActivity);
    }
}
