/*
 * Shows top-up history. onCreate binds the layout to a ListItemsModel, a ListViewModel and a
 * ContactListPresenter, then observes two TopUpRepo streams. Each log update replaces topUpLogs,
 * sets isEmpty and refreshes the adapter. Each non-empty update of pending IDs starts an Executor
 * job that asks over the shared Connector for their status. The answers arrive as
 * TOP_UP_CHECK_STATUS broadcasts to statusReceiver, which is registered in onResume and
 * unregistered in onPause.
 */
package com.elvalio.itelmobiledialer.ui.feature.topup.report;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.m0_2;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alaap.app.R;
import com.solnetro.base.data.api.did.Connector;
import com.solnetro.base.data.api.topup.TopUpEngine;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.TopUpRepo;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import app.ui.binding.EmptyListBinding;

import toolbar.ToolbarHelper;

import java.util.List;

import topuplog.ContactListPresenter;
import topuplog.ListItemsModel;
import topuplog.ListViewModel;

public class TopUpLogReportActivity extends BaseDialerActivity {
	public static final int NO_VALUE = 0;

    public Connector connector;
	public ListItemsModel viewModel;
	public ContactListPresenter adapter;

    /**
     * Replaced as a whole by the log observer, and null until its first emission.
     */
    public List topUpLogs;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        EmptyListBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_top_up_log_reoprt);

		viewModel = new ViewModelProvider(this).get(ListItemsModel.class);
		ListViewModel listViewModel = new ListViewModel(this);
		adapter = new ContactListPresenter(this);

		contentBinding.setListener(adapter);
		contentBinding.setViewModel(listViewModel);
		contentBinding.setItemsModel(viewModel);
		contentBinding.setLifecycleOwner(this);

		ToolbarHelper.setup(this, getString(R.string.topUpHistory), true);
        connector = Connector.getInstance(this);

        TopUpRepo.get().getAllLogs().observe(this, logs -> {
            topUpLogs = (List) logs;
            // A null list and an empty list both set isEmpty to true: zero logs give true and
            // three logs give false.
            viewModel.isEmpty.setValue(topUpLogs == null || topUpLogs.isEmpty());
            adapter.notifyDataSetChanged();
        });
        TopUpRepo.get().getPendingTopUpIDs().observe(this, pendingIds -> {
            // The top-ups still pending are asked after; statusReceiver takes the answer.
            List<Integer> ids = (List<Integer>) pendingIds;
            // A null or empty ID list sends nothing, so no request goes out while no top-up is
            // pending.
            if (ids != null && !ids.isEmpty()) {
                Executor.ex(() -> {
                    // Tries to connect once if needed, then checks again; if the connection still
                    // fails, the status request is skipped without notice.
                    if (!connector.isConnected()) {
                        connector.createConnection();
                    }
                    if (connector.isConnected()) {
                        TopUpEngine.sendCheckTopUpStatusRequest(connector.getSocket(), ids, Connector.userID);
                    }
                });
            }
        });
    }

    @Override
	public final void onPause() {
		unregisterReceiver(statusReceiver);
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.elvalio.itelmobiledialer.topup.TOP_UP_CHECK_STATUS");
		registerBroadcastReceiver(
				statusReceiver,
				filter
		);
	}

	/**
	 * Created with the activity itself, from this and 25, so it already exists when the first
	 * onResume registers it.
	 */
	public final m0_2 statusReceiver = new m0_2(this, 25);

    @Override
    public final void handleBackPressed() {
        Connector.dialog.dismiss();
        (new Thread(() -> connector.closeConnection())).start();
        super.handleBackPressed();
    }
}
