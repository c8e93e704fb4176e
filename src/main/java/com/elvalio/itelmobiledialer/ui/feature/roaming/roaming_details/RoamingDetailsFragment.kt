/*
 * Shows a roaming DID's details and runs the flow that switches roaming off. The view model comes
 * from the activity's ViewModelProvider, so what getViewModel returns is shared by fragments of
 * that activity. When the view is created, the fragment clears the back stack, reloads the roaming
 * info from preferences in a coroutine and passes it to CountryInfoUpdater, then observes
 * unsubscribeResponse. A true result runs disableRoaming, which clears the stored roaming data,
 * copies the MMI code and shows an alert; both answers replace this screen with RoamingFragment.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.binding.RoamingDetailsBinding
import com.alaap.app.R
import com.solnetro.base.apputil.Util
import com.solnetro.base.data.db.Gui
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseFragment
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingFragment
import io.MediaExtensionUtil
import kotlinx.coroutines.launch
import app.listeners2.PhonePermission
import timber.log.Timber
import toolbar.ToolbarHelper

class RoamingDetailsFragment : BaseFragment() {

    private lateinit var viewModel: RoamingDetailsViewModel
    /**
     * Valid only after onCreateView has run; earlier access throws because viewModel is lateinit.
     */
    fun getViewModel(): RoamingDetailsViewModel {
        return viewModel
    }

    lateinit var listener: RoamingDetailsViewListener



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new listener is created for each new view and bound to the layout as roamingDetails.
        listener =  RoamingDetailsViewListenerImpl(this)

        // Scoped to the activity, so the instance and its LiveData outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(RoamingDetailsViewModel::class.java)




        val binding = DataBindingUtil.inflate<RoamingDetailsBinding>(inflater, R.layout.fragment_roaming_number_details, container, false)
        binding.setRoamingDetails(listener)

        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ToolbarHelper.setupToolbar(activity as AppCompatActivity, getString(R.string.roaming), true)


        // Calls popBackStack once for each entry counted now; the pops are queued and run after
        // this method returns.
        val fragmentManager = requireActivity().supportFragmentManager
        val entryCount = fragmentManager.backStackEntryCount
        for (i in 0 until entryCount) {
            fragmentManager.popBackStack()
        }

        val renewalText: String
        val prefix = getString(R.string.renewal_date)
        // Uses the cached info and keeps only the text before the first space of the trimmed
        // expiry, so " A B " gives "A"; null info or a null expiry gives an empty string.
        renewalText = getViewModel().roamingDidInfo?.expireDate?.trim()?.split(" ")?.get(0) ?: ""
        val renewalDate = MediaExtensionUtil.join(prefix, " : ", renewalText)

        val viewModel = getViewModel()

        Timber.d("Fill data for renewal date $renewalDate")
        // Replaces the cached info with the stored copy; if the stored copy is null, the update
        // below is skipped.
        viewModel.viewModelScope.launch {
            viewModel.roamingDidInfo = PreferenceDataManager.getRoamingDIDInfo()
            viewModel.roamingDidInfo?.let {
                val loadedRenewalDate = MediaExtensionUtil.join(prefix, " : ", it.expireDate?.trim()?.split(" ")?.get(0) ?: "")
                // The view model and the newly joined text go to CountryInfoUpdater, which is run
                // through Gui.get().
                Gui.get().run(
                    CountryInfoUpdater(
                        viewModel,
                        loadedRenewalDate
                    )
                )
            }
        }

        // Null is the initial "no result yet" value and is skipped. Both true and false dismiss
        // the progress, but only true clears the roaming state. A handled result goes back to null,
        // so a later details screen of the same activity does not take it again.
        getViewModel().unsubscribeResponse.observe(viewLifecycleOwner) { ok ->
            if (ok == null) return@observe
            getViewModel().unsubscribeResponse.value = null
            if (ok == true) {
                disableRoaming()
            }
            dismissProgress()
        }

    }

    /**
     * Reached from the unsubscribe observer on a true result and from DisableRoamingAction.
     */
    fun disableRoaming() {
        Timber.d("disableRoaming called...")

        getViewModel()

        // The stored DID number, activation flag and roaming info are cleared before the user
        // answers, so they stay cleared whichever button is pressed.
        PreferenceDataManager.quickPut("KEY_DID_NUMBER", "")
        PreferenceDataManager.quickPut("KEY_DID_NUMBER_ACTIVATED", false)
        PreferenceDataManager.setRoamingDIDInfo(null)
        toastShort(getString(R.string.all_calls_in_bubbletone_deactivation_successful))
        // The same code named in the alert is put on the clipboard under the label MMICODE.
        Util.copyToClipboard(requireContext(), "MMICODE", "##002#")


        alert(
            getString(R.string.request_this_number),
            "##002# " + getString(R.string.ussd_command_successful),
            false,
            getString(R.string.yes_button),
            {
                // The call is placed only after the permission is granted. The roaming page opens
                // at once without waiting for it.
                // dial the MMI code once the call permission is available
                PhonePermission.of(requireActivity()).requestPermission(requireActivity(), CallPermissionHandler("##002#", this, 0))
                // Inside these lambdas, this is still the fragment, which
                // openRoamingActivationPage needs in order to reach its activity.
                openRoamingActivationPage(this)
            },
            getString(R.string.no),
            {
                openRoamingActivationPage(this)
            }
        )

    }



    companion object {
        val REQUEST_CODE = 0

        /**
         * Reuses a RoamingFragment already tagged with its class name or creates a new one, then
         * swaps it into fragmentContainer without adding the transaction to the back stack; with
         * no activity, every step is skipped.
         */
        private fun openRoamingActivationPage(context: RoamingDetailsFragment) {
            val fragment = context.activity?.supportFragmentManager?.findFragmentByTag(RoamingFragment::class.java.getName())
                ?: RoamingFragment()
            val transaction = context.activity?.supportFragmentManager?.beginTransaction() // starting transaction
            transaction?.replace(R.id.fragmentContainer, fragment, RoamingFragment::class.java.getName())
            transaction?.commit()
        }
    }


}
