/*
 * Shows packages available to buy in an expandable list. The view model is taken from the host
 * activity, so it is shared with that activity's other fragments. onViewCreated observes
 * availablePackageItemList and, if the network is up, requests packages. Each non-empty list is
 * turned into per-package descriptions and given, with the activity's packageListener, to a new
 * PopularPackageAdapter.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages.outcall.outcall_package

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alaap.app.R
import com.solnetro.base.apputil.Util
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.data.api.roaming.PackageItem
import com.elvalio.itelmobiledialer.base.BaseFragment
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.CountryChangeListener
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageActivity2
import com.elvalio.itelmobiledialer.ui.feature.packages.outcall.OutcallPackageViewModel
import app.ui.binding.OutcallPackagesBinding2
import timber.log.Timber

class PopularOutCallPackageFragment : BaseFragment() {
    lateinit var binding: OutcallPackagesBinding2
    var adapter: PopularPackageAdapter? = null
    var selectedGroup = -1

    val searchQuery: String? = ""

    lateinit var viewModel: OutcallPackageViewModel
    
    
    companion object {
        /**
         * Shared by every instance of this fragment and keyed by PackageItem, so an equal item
         * replaces the earlier entry; this file only adds or replaces entries.
         */
        val descriptionsByPackage: HashMap<PackageItem, ArrayList<String>> =
                HashMap<PackageItem, ArrayList<String>>()
    }


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity())[OutcallPackageViewModel::class.java]

        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_outcall_package, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // The child indicator is removed and a transparent color is used as the child divider,
        // which hides the lines between children.
        binding.packageList.setChildIndicator(null)
        val drawable = ContextCompat.getDrawable(AppContext.getAccess().context, R.color.transparent)
        binding.packageList.setChildDivider(drawable)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.availablePackageItemList.observe(viewLifecycleOwner) { packageItems: ArrayList<PackageItem>? ->
            packageItems ?: return@observe
            dismissProgress()
            if (packageItems.isNotEmpty()) {
                // Each non-empty list builds a new adapter and expand listener, replacing those
                // from the previous load.
                val prepared = preparingListData(packageItems)
                // The host activity must be a PackageActivity2, or this cast throws.
                val listener = (requireActivity() as PackageActivity2).packageListener
                adapter = PopularPackageAdapter(packageItems, prepared, listener)
                binding.packageList.setAdapter(adapter)
                binding.packageList.setOnGroupExpandListener(PopularGroupExpandListener(this))
                viewModel.isLoading.value = false
            } else {
                // An empty list keeps the old adapter and sets isLoading to true.
                viewModel.isLoading.value = true
            }
        }

        // When offline, no request is sent and only the alert is shown.
        if (Util.isNetworkAvailable(requireActivity())) {
            showProgress()
            viewModel.requestAvailablePackages(searchQuery ?: "", true)
        } else {
            alert(getString(R.string.connection_error), getString(R.string.connection_error_message))
        }
        
        binding.countryPicker.setOnCountryChangeListener(
            CountryChangeListener(this,4
            
            )
        )
    }

    private fun preparingListData(packageItems: List<PackageItem>): HashMap<PackageItem, ArrayList<String>> {
        // This is the companion map itself, not a copy, so the returned map also holds items from
        // earlier calls.
        val descriptionsByPackage = descriptionsByPackage
        Timber.d("preparingListData: %s", packageItems.size)
        for (p in packageItems) {
            val descriptions = ArrayList<String>()
            val validateText = p.validityPeriod
            val packageType = p.packageType
            // A packageType of 3 uses the fixed out-call text, with no count or validity.
            val details = if (packageType != null && packageType == 3) {
                getString(R.string.outcall_pack_description)
            } else if (p.allowedNumberOfPhoneNumbers == null || p.allowedNumberOfPhoneNumbers != -1) {
                val result =
                    getString(R.string.popular_pack_description).format("" + p.allowedNumberOfPhoneNumbers, "$validateText")
                result.replace("unlimited ", "")
            } else {
                val result = getString(R.string.popular_pack_description).format("", "$validateText")
                result.replace("Up to  ", "")
            }
            var result = details
            val autoRenew = p.autoRenew
            // Only an autoRenew of 0 strips the auto-renewal line; null or 1 leaves the text
            // unchanged.
            if (autoRenew != null && autoRenew == 0) {
                result = details.replace("\n\n*\tAuto renewal", "")
            }
            descriptions.add(result)
            descriptionsByPackage[p] = descriptions
        }
        return descriptionsByPackage
    }
}
