/*
 * Shows the call forwarding screen under a toolbar with its title. On a fresh start it puts a
 * CallForwardingFragment into the callForwardingHolder container.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

public final class CallForwardingActivity extends BaseDialerActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_call_forwarding);
        String string = getString(R.string.call_forwarding);
        // Throws if getString returns null, before the toolbar is set up.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ToolbarHelper.setup(this, string, true);

        // A restored activity gets its fragment back from the saved state.
        if (savedInstanceState != null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
        // replace removes whatever the container already holds before adding the fragment, and a
        // null tag means the fragment is found only by container id.
        backStackRecord.replace(R.id.callForwardingHolder, new CallForwardingFragment(), null);
        // commit only schedules the transaction on the main thread.
        backStackRecord.commit();
    }
}
