/*
 * Shows the recharge history list and a filter dialog. onCreateView creates the view model and an
 * adapter with an empty list and binds both into the layout. setupViews fills the map from display
 * labels to filter values, observes the view model's history live data through a handler, raises
 * the loading flag and starts the request, whose callback posts back into that same live data.
 * When the menu is enabled, choosing its item opens a multi-choice dialog of the map's labels, and
 * the positive button passes the chosen labels on.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.report;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.signup.MultiActionClickListener;
import com.alaap.app.R;
import com.solnetro.base.data.api.RechargeApi;
import com.elvalio.itelmobiledialer.base.BaseFragment;
import app.state.AppConfig;
import app.ui.binding.RechargeReportBinding2;
import ui.settings.notification.GenericDismissListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class RechargeReportFragment extends BaseFragment {

    public RechargeReportBinding2 binding;
    public static final int defaultFilter = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the system would not call this fragment's onCreateOptionsMenu and
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model and its reports list last as long as the
        // fragment does.
        viewModel = new ViewModelProvider(this).get(RechargeReportViewModel.class);
        adapter = new RechargeReportAdapter();
        adapter.reports = new ArrayList();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recharge_report, container, false);
        binding.setViewModel(viewModel);
        binding.setReportHandler(adapter);
        // Lets live data bound in the layout update the views while the fragment's lifecycle is
        // active.
        binding.setLifecycleOwner(this);

        return binding.getRoot();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (AppConfig.rechargeHistoryMenuEnabled) {
            inflater.inflate(R.menu.recharge_history_menu, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home arrow closes the hosting activity; every other item id opens the filter dialog.
        if (id == android.R.id.home) {
            Activity activity = getActivity();

            if (activity != null) {
                activity.finish();
            }
        } else {
            // Labels come from a HashMap, so their order in the dialog follows its iteration order
            // rather than insertion order; FilterSelectionListener gets this same list so row
            // indices map to the right labels.
            final ArrayList items = new ArrayList();
            filterOptions.forEach((key, value) -> {
                items.add(key);
            });

            // A new empty list for each dialog, matching the null checked array that leaves every
            // row unchecked; the selection listener fills it and the positive-button listener
            // holds the same reference.
            final ArrayList itemsSelected = new ArrayList();

            getDialogBuilder().setTitle(getString(R.string.filter_by))
                    .setMultiChoiceItems(
                            (CharSequence[]) items.toArray(new String[0]),
                            null,
                            new FilterSelectionListener(items, itemsSelected)
                    ).setPositiveButton(
                            getString(R.string.apply_filter),
                            new MultiActionClickListener(7, itemsSelected, this)
                    ).setNegativeButton(
                            getString(R.string.clear_filter),
                            new GenericDismissListener(14)
                    ).create().show();
        }

        return super.onOptionsItemSelected(item);
    }

    public RechargeReportViewModel viewModel;
    public RechargeReportAdapter adapter;

    public ArrayList historyItems = new ArrayList();
    public ArrayList filterItems = new ArrayList();
    /**
     * Keys are the localized labels shown in the dialog, values the filter terms; it stays empty
     * until setupViews runs.
     */
    public final HashMap filterOptions = new HashMap();


    @Override
    public final void setupViews() {
        // Display label -> filter value sent with the report request
        filterOptions.put(getString(R.string.all), getString(R.string.all));
        // Unlike the All entry, whose value is the same localized string as its label, these
        // values are fixed strings that do not change with the device language.
        filterOptions.put(getString(R.string.did), "did");
        filterOptions.put(getString(R.string.title_store_bundles), "Package");
        filterOptions.put(getString(R.string.topup), "Voucher");
        filterOptions.put(getString(R.string.in_app_transfer), "Share-Credit");
        filterOptions.put(getString(R.string.manual_transaction), "Manual");
        filterOptions.put(getString(R.string.in_app_purchase), "GoogleInApp");
        String KEY_GLOBAL_PAY = "GlobalPay";
        filterOptions.put(getString(R.string.global_pay), KEY_GLOBAL_PAY);
        filterOptions.put(getString(R.string.failed_transaction), "Fail");

        // Needs onCreateView to have set the view model; without it the map is still filled but no
        // request is sent. The observer is registered and the loading flag raised before the
        // request goes out.
        if (viewModel != null) {
            ((MutableLiveData) viewModel.getRechargeHistoriesResponse()).observe(this,
                    new CallbackObserver(new RechargeHistoriesHandler(viewModel, this)));
            viewModel.getLoadingState().setValue(Boolean.TRUE);
            RechargeApi.getRechargeHistory(new RechargeHistoryCallback(viewModel));
        }
    }
}
