/*
 * Shows available and purchased packages as two flat lists bound to one layout. onCreate binds the
 * view model and both adapters, then observeViewModel attaches the observers and fires both
 * requests, so each response reaches its adapter through the view model's LiveData.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages

import android.os.Bundle
import app.ui.binding.PackageBinding
import com.alaap.app.R
import toolbar.ToolbarHelper

class PackageHomeActivity : PackageActivity2() {
    lateinit var binding: PackageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            PackageBinding.inflate(
                getLayoutInflater()
            )
        setContentView(binding.getRoot())

        ToolbarHelper.setupToolbarWithOption(this, getString(R.string.packages), true, false)

        binding.setViewModel(this.getViewModel())
        binding.setPrimaryList(this.packageAdapter)
        binding.setSecondaryList(this.activePackageAdapter)
        binding.setLifecycleOwner(this)
        observeViewModel()
    }

    override fun observeViewModel() {
        val viewModel = this.getViewModel()

        // The lists start out null, so the first delivery, made before any response arrives, is
        // skipped.
        viewModel.availablePackageItemList.observe(this) { packageItems ->
            if (packageItems != null) {
                this.packageAdapter
                    ?.submitList(packageItems)
            }
        }
        viewModel.purchasedPackageItemList.observe(this) { packageItems ->
            if (packageItems != null) {
                this.activePackageAdapter
                    ?.submitList(packageItems)
            }
        }

        // Sent after the observers are attached; each result only updates its own list.
        viewModel.requestAvailablePackages()
        viewModel.requestSubscribedPackages()
    }
}
