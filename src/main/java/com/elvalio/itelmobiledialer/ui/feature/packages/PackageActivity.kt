/*
 * Shows purchased packages in a flat list and available packages in an expandable list grouped by
 * group name. onCreate builds the expandable adapter from empty groups, then observes both
 * view-model lists and requests each. Purchased items go straight to the secondary adapter, while
 * each new available list is regrouped and pushed into the expandable adapter.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages

import android.os.Bundle
import app.ui.binding.PackageBinding
import com.alaap.app.R
import com.solnetro.base.data.api.roaming.PackageItem
import toolbar.ToolbarHelper
import java.util.stream.Collectors

class PackageActivity : PackageActivity2() {

    private var groupNames: List<String>
    private var groupedItems: Map<String, List<PackageItem>>
    private var adapter: PackageExpandableListAdapter? = null

    init {
        groupedItems = emptyMap<String, List<PackageItem>>()
        groupNames = emptyList<String>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            PackageBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())

        val title: String = getString(R.string.packages)
        ToolbarHelper.setupToolbar(this, title, true)

        // Starts out empty; the available-packages observer below later swaps in the real groups.
        this.adapter = PackageExpandableListAdapter(this.groupNames, this.groupedItems, this.packageListener)
        binding.setViewModel(this.getViewModel())
        binding.setSecondaryList(this.activePackageAdapter)
        binding.setAdapter(this.adapter)
        binding.setLifecycleOwner(this)
        val viewModel: PackageViewModel = this.getViewModel()

        viewModel.purchasedPackageItemList.observe(this) { packageItems ->
            if (packageItems != null) {
                this.activePackageAdapter?.submitList(packageItems)
            }
        }
        viewModel.requestSubscribedPackages()

        viewModel.availablePackageItemList.observe(this) { packageItems ->
            if (packageItems != null) {
                // Items with a null group name fall under the unknown label, e.g. group names A,
                // null, A give group A with two items and the unknown group with one.
                this.groupedItems =
                    packageItems.stream().collect(
                        Collectors.groupingBy { item: PackageItem ->
                            item.groupName ?: this.getString(R.string.unknown)
                        }
                    )

                // groupingBy builds a HashMap, so group order follows key hashing, not the order
                // of the response.
                this.groupNames = ArrayList(this.groupedItems.keys)

                // Hand the regrouped data to the adapter
                val listAdapter = this.adapter as PackageExpandableListAdapter
                listAdapter.groups = this.groupNames
                listAdapter.packagesByGroup = this.groupedItems
            }
        }

        viewModel.requestAvailablePackages()
    }
}
