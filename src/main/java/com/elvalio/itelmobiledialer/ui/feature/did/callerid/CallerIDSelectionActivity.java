/*
 * Runs the caller ID picker: onCreate binds the layout to a CallerIdViewModel, a DidNumbersAdapter
 * and a CallerIdActivityHolder for this activity. It then observes the active DIDs from DIDRepo
 * and the view model's user phone number, each through a CallerIdObserver. Every onResume asks
 * DIDApiV3 for the subscribed forwarding DIDs, or shows a no-internet alert when offline. A
 * selection comes back through changeCallerId, which asks for confirmation and, on yes, passes the
 * DID and country to DialogActionClickListener.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.callerid;

import util.StringUtil;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.callerid.CallerIdActivityHolder;
import app.callerid.CallerIdObserver;
import app.callerid.CallerIdSelectionListener;
import app.callerid.CallerIdViewModel;
import app.callerid.DidListCallback;
import app.callerid.DidNumbersAdapter;
import app.listeners2.DialogActionClickListener;
import app.ui.binding.SelectionListBinding;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.db.repo.DIDRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

import timber.log.Timber;

import ui.settings.notification.GenericDismissListener;

public class CallerIDSelectionActivity extends BaseDialerActivity implements CallerIdSelectionListener {
  public CallerIdViewModel viewModel;
  public DidNumbersAdapter adapter;
  public Handler mHandler;
  /**
   * Kept so onDestroy can dismiss a dialog that is still on screen; each changeCallerId call that
   * shows a dialog replaces it.
   */
  public AlertDialog dialog;
  public static final int DEFAULT_REQUEST = 0;
  /**
   * Read once in onCreate from preferences; changeCallerId shows no dialog when the chosen DID
   * equals it.
   */
  public String userPhoneNumber;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SelectionListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_callerid_selection);
    viewModel = new ViewModelProvider(this).get(CallerIdViewModel.class);
    adapter = new DidNumbersAdapter(this);

    binding.setHeader(viewModel);
    binding.setItem(new CallerIdActivityHolder(this));
    binding.setFooterItem(adapter);
    // Lets the LiveData used by the bound layout refresh its views following this activity's
    // lifecycle.
    binding.setLifecycleOwner(this);

    ToolbarHelper.setupToolbar(this, getString(R.string.caller_id), true);

    mHandler = new Handler(getMainLooper());
    // The second argument tells the two CallerIdObserver instances apart: 0 here for the active
    // DID list, 1 below for the user number.
    DIDRepo.get().getAllActive().observe(this, new CallerIdObserver(this, 0));
    viewModel.firstInSettings();
    userPhoneNumber = PreferenceDataManager.getUserPhoneNo();
    viewModel.userPhoneNoLive.observe(this, new CallerIdObserver(this, 1));
  }

  @Override
  public void onDestroy() {
    if (mHandler != null) mHandler = null;
    // Dismissing before destruction keeps the dialog window from outliving its activity.
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Placed in onResume so the list is requested again whenever the screen returns to the
    // foreground, not only when it is first created.
    if (Util.isNetworkAvailable(this)) {
      DIDApiV3.Companion.getAccess().getSubscribedDIDList(DIDApiV3.DID_TYPE.FORWARDING_DID, new DidListCallback(0));
    } else {
      alert(getString(R.string.error), getString(R.string.noInternetMessage));
    }
  }

  @Override
  public void changeCallerId(String did, String countryIso2) {
    Timber.d(StringUtil.concat("changeCurrentCallerId  ", did, "    ", countryIso2));

    if (userPhoneNumber.equals(did)) {
      return;
    }

    dialog = getDialogBuilder()
        .setMessage("Do you want to set " + did + " as your Caller ID for paid call ?")
        .setPositiveButton(R.string.yes, new DialogActionClickListener(this, 1, did, countryIso2))
        .setNegativeButton(R.string.neverMind, new GenericDismissListener(5))
        .create();
    dialog.show();
  }
}
