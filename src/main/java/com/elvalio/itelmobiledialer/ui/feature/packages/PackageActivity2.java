/*
 * Base activity for package screens. onCreate creates the activity-scoped PackageViewModel, a
 * PackageListenerImpl over it, and two PackageAdapters that share that listener: one shows prices
 * and the other shows remaining usage. Subclasses must call super.onCreate before they use these
 * fields.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

public abstract class PackageActivity2 extends BaseDialerActivity {


    public PackageViewModel viewModel;
    public PackageListener packageListener;
    public PackageAdapter packageAdapter;
    public PackageAdapter activePackageAdapter;


    public final PackageViewModel getViewModel() {
        return viewModel;
    }


    public final PackageListener getPackageListener() {
        return packageListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(PackageViewModel.class);
        packageListener = new PackageListenerImpl(this, viewModel);
        packageAdapter = new PackageAdapter(this, getPackageListener(), false);
        // The true flag makes this adapter show remaining usage instead of the price, and it binds
        // subscribed as false.
        activePackageAdapter = new PackageAdapter(this, getPackageListener(), true);
    }

}
