/*
 * Shows the user's subscribed out-call packages. onCreateView binds the listener holder, the view
 * model and a PackageAdapter to the layout. onViewCreated starts observing
 * purchasedPackageItemList, shows a loading dialog and then requests the subscriptions. Each
 * non-null list hides the dialog and is submitted to the adapter.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages.outcall.active_package

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.alaap.app.R
import com.solnetro.base.data.api.roaming.PackageItem
import com.elvalio.itelmobiledialer.base.BaseFragment
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageAdapter
import com.elvalio.itelmobiledialer.ui.feature.packages.outcall.ActiveFragmentHolder
import com.elvalio.itelmobiledialer.ui.feature.packages.outcall.OutcallPackageViewModel
import app.ui.binding.OutcallPackagesBinding
import timber.log.Timber

class ActiveOutCallPackageFragment : BaseFragment() {
    lateinit var viewModel: OutcallPackageViewModel
    var activeAdapter: ActiveFragmentHolder? = null
    var packageAdapter: PackageAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the host activity, so other fragments there that ask for
        // OutcallPackageViewModel the same way get this same instance.
        viewModel = ViewModelProvider(requireActivity())[OutcallPackageViewModel::class.java]
        activeAdapter = ActiveFragmentHolder(this)
        packageAdapter = PackageAdapter(requireActivity(), null, true)
        val binding =  DataBindingUtil.inflate<OutcallPackagesBinding>(inflater, R.layout.fragment_active_outcall_pack, container, false)

        binding.setOutcallListener(activeAdapter)
        binding.setOutcallModel(viewModel)
        binding.setPackagesModel(packageAdapter)
        binding.lifecycleOwner = this

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer goes away when the fragment's view is
        // destroyed.
        viewModel.purchasedPackageItemList.observe(viewLifecycleOwner) { purchasedPackages: ArrayList<PackageItem>? ->
            Timber.d("onChanged called for %s", purchasedPackages)
            // A null value is skipped, so the loading dialog stays open.
            if (purchasedPackages == null) return@observe

            dismissProgress()
            packageAdapter?.submitList(purchasedPackages)
        }
        showProgress(getString(R.string.loading))
        // The result comes back through purchasedPackageItemList, observed above.
        viewModel.requestSubscribedPackages()
    }
}
