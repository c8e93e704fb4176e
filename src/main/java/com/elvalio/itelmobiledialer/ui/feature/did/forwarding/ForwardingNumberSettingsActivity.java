/*
 * Hosts a ForwardingNumberFragment in the container of the DID layout, under a toolbar titled for
 * setting the forwarding number, and hands it this activity's intent extras as its arguments. The
 * soft keyboard is hidden once the activity is destroyed.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.forwarding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.forwarding.ForwardingNumberFragment;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

public final class ForwardingNumberSettingsActivity extends BaseDialerActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_did);
    String string = getString(R.string.call_forwarding_set_number);
    ToolbarHelper.setupToolbar(this, string, true);
    // After recreation the fragment manager restores the fragment itself, so adding another here
    // would stack a duplicate.
    if (savedInstanceState != null) return;
    Fragment forwardingNumberFragment = new ForwardingNumberFragment();
    forwardingNumberFragment.setArguments(getIntent().getExtras());
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction openTransaction = fm.beginTransaction();
    // Tagged with this activity's simple class name so the fragment can be looked up by that tag.
    openTransaction.add(R.id.container, forwardingNumberFragment, ForwardingNumberSettingsActivity.class.getSimpleName());
    openTransaction.commit();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Util.hideKeyboard(this);
  }


}
