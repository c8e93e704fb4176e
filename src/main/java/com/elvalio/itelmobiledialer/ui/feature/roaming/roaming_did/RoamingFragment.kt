/*
 * Shows the roaming DID screen. It inflates a data-bound layout wired to a
 * RoamingDidFragmentHolder and an activity-scoped RoamingDIdViewModel, fills a ListView through
 * GlobalPackArrayAdapter, and hands each view-model LiveData to its own observer class. Roaming
 * state is kept in PreferenceDataManager under KEY_DID_NUMBER and KEY_DID_NUMBER_ACTIVATED.
 * activateRoaming and disableRoaming write those keys, copy a dial code to the clipboard and open
 * a yes/no alert, and updateActionLabel reads the keys back into viewModel.searchText. A receiver
 * is registered for four broadcast actions in onViewCreated and unregistered in onDestroy.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.m0_2
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.BaseRoamingDidBinding
import app.listeners2.PhonePermission
import com.alaap.app.R
import com.solnetro.base.apputil.Util
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.model.did.DIDV3
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseFragment
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details.CallPermissionHandler
import toolbar.ToolbarHelper
import roaming.GlobalPackArrayAdapter
import timber.log.Timber

class RoamingFragment : BaseFragment()
{
    /**
     * Built from m0_2 with this fragment and 23. It is registered in onViewCreated and
     * unregistered in onDestroy.
     */
    private val messageReceiver = m0_2(this@RoamingFragment, 23)

    /**
     * Assigned in onCreateView. Any access before that throws, because the property is lateinit.
     */
    internal lateinit var listener: RoamingDidFragmentHolder
    /**
     * Assigned in onCreateView. updateActionLabel and activateRoaming write to it, so they must
     * run after the view is created.
     */
    lateinit var viewModel: RoamingDIdViewModel

    @JvmField
    internal var binding: BaseRoamingDidBinding? = null

    /**
     * The list and its adapter are rebuilt from empty each time onViewCreated runs.
     */
    internal var dataList: ArrayList<DIDV3>? = null
    internal var adapter: GlobalPackArrayAdapter? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked. An empty results array, as after a cancelled request,
        // counts as not granted.
        val permissionGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        if (permissionGranted && permissions[0].equals(Manifest.permission.READ_PHONE_STATE))
        {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        listener = RoamingDidFragmentHolder(this)
        // Scoping to the activity gives every fragment of that activity the same view model
        // instance. It also outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(RoamingDIdViewModel::class.java)

        val binding = DataBindingUtil.inflate<BaseRoamingDidBinding>(
            inflater, R.layout.fragment_roaming, container, false
        )

        binding.setRoamingDid(listener)
        binding.setViewModel(viewModel)
        // Needed so LiveData bound in the layout refreshes the views.
        binding.lifecycleOwner = this

        this.binding = binding
        //Hold Activity context
        val holder = ActivityHolder()
        if (holder.activity == null)
        {
            holder.activity = activity
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        ToolbarHelper.setupToolbar(activity as AppCompatActivity, getString(R.string.roaming), true)

        // Runs before the list setup. It reads the stored DID keys and needs viewModel from
        // onCreateView.
        updateActionLabel()

        dataList = ArrayList<DIDV3>()
        adapter = GlobalPackArrayAdapter(this@RoamingFragment, dataList!!)

        // The empty header and footer are added before the adapter is set, and both are
        // selectable. With a header present, ListView positions are one higher than adapter
        // indices.
        binding!!.listView.addFooterView(View(activity), null, true)
        binding!!.listView.addHeaderView(View(activity), null, true)
        binding!!.listView.adapter = adapter

        val filter = IntentFilter()
        // This is the same action showForwardConfirmButton broadcasts, so this fragment's own
        // receiver gets that intent.
        filter.addAction("com.elvalio.itelmobiledialer.messageintent")
        filter.addAction("DID_FOUND_ACTION")
        filter.addAction("DID_NOT_FOUND_ACTION")
        filter.addAction("ALL_CALLS_IN_BUBBLETONE_ENABLED_RESPONSE_RECEIVED_ACTION")
        registerBroadcastReceiver(messageReceiver, filter)

        val fragmentManager = requireActivity().supportFragmentManager
        val backStackEntryCount = fragmentManager.backStackEntryCount
        // The count is read once, before the loop, and one popBackStack is queued per entry. For
        // example, 3 entries queue three pops, which empties the activity's back stack.
        for (i in 0 until backStackEntryCount)
        {
            fragmentManager.popBackStack()
        }

        // Null emissions are dropped here and for unsubscribeDidResponse. The other four observers
        // are wrapped directly and also receive nulls.
        viewModel.subscribedDidListResponse.observe(
            viewLifecycleOwner,
            Observer { it?.let(SubscribedDidObserver(this)) }
        )
        viewModel.stateListResponse.observe(viewLifecycleOwner, Observer(NullableFailureObserver(this)))
        viewModel.cityListResponse.observe(viewLifecycleOwner, Observer(NoDidAvailableObserver(this)))
        viewModel.unsubscribeDidResponse.observe(viewLifecycleOwner, Observer { it?.let(ToggleFailureObserver(this)) })
        viewModel.availableDidForPurchaseResponse.observe(
            viewLifecycleOwner,
            Observer(AvailableDidObserver(this))
        )
        viewModel.checkAvailabilityWithDidPrefixResponse.observe(
            viewLifecycleOwner,
            Observer(AvailabilityObserver(this))
        )

    }

    override fun onDestroy()
    {
        // Unregisters through the activity, pairing with the registration in onViewCreated. The
        // binding is then cleared so the destroyed view is not kept.
        requireActivity().unregisterReceiver(messageReceiver)
        binding = null
        super.onDestroy()
    }

    fun requestDIDForward(didNumber: String)
    {
        Timber.d("Calling forward :$didNumber")
        // The permission request goes through PhonePermission. CallPermissionHandler receives the
        // DID number, this fragment and 1.
        PhonePermission.of(requireActivity()).requestPermission(
            requireActivity(),
            CallPermissionHandler(didNumber, this, 1)
        )
    }

    fun showForwardConfirmButton()
    {
        Timber.d("GetRoamingDID", "sendDIDForwardSuccessFailure :" + true)
        val intent = Intent("com.elvalio.itelmobiledialer.messageintent")
        intent.putExtra("DID_FORWARD_SHOW_CONFIRM_BUTTON", true)
        // setPackage limits delivery to this app. The boolean extra is always true.
        intent.setPackage(requireActivity().packageName)
        requireActivity().sendBroadcast(intent)
    }

    fun disableRoaming()
    {
        Timber.d("disableRoaming: ")
        // Clearing the number and the flag makes the next updateActionLabel pick the activate
        // label.
        PreferenceDataManager.quickPut("KEY_DID_NUMBER", "")
        PreferenceDataManager.quickPut("KEY_DID_NUMBER_ACTIVATED", false)

        // The toast appears before the user answers the alert below.
        toastShort(Supplier.getString(R.string.all_calls_in_bubbletone_deactivation_successful))

        val mmiCode = "##002#"
        Util.copyToClipboard(requireActivity(), "MMICODE", mmiCode)

        // The Yes action receives the same code that was copied to the clipboard.
        alert(
            Supplier.getString(R.string.request_this_number), "$mmiCode ${Supplier.getString(R.string.ussd_command_successful)}",
            false, Supplier.getString(R.string.yes_button),
            DidNumberUnsubscribeConfirmationAction(this@RoamingFragment, mmiCode),
            Supplier.getString(R.string.no),
            DidNumberUnsubscribeConfirmationCancel(this@RoamingFragment)
        )
    }

    fun activateRoaming(did: DIDV3)
    {
        // Shows progress and hides the empty state before the preferences are written.
        viewModel.showProgress.value = true
        viewModel.showEmptyState.value = false

        viewModel

        PreferenceDataManager.quickPut("KEY_DID_NUMBER", did.didNumber)
        // The number is stored but the flag stays false, so updateActionLabel now yields the
        // confirm label.
        PreferenceDataManager.quickPut("KEY_DID_NUMBER_ACTIVATED", false)

        PreferenceDataManager.setRoamingDIDInfo(did)
        toastShort(Supplier.getString(R.string.all_calls_in_bubbletone_activation_successful))

        // The code embeds the DID number: a didNumber of "123" gives "**21*+123#".
        val mmiCode = "**21*+${did.didNumber}#"
        Util.copyToClipboard(requireContext(), "MMICODE", mmiCode)

        alert(
            getString(R.string.request_this_number), "$mmiCode ${Supplier.getString(R.string.ussd_command_successful)}",
            false, getString(R.string.yes_button),
            DidNumberConfirmationAction(this@RoamingFragment, mmiCode),
            getString(R.string.no),
            DidNumberConfirmationCancel(this@RoamingFragment)
        )
    }

    fun updateActionLabel()
    {
        // Three cases. A stored number with the flag true gives the deactivate label. A stored
        // number with the flag false gives the confirm label. An empty number gives the activate
        // label, whatever the flag.
        val actionLabel = if ((PreferenceDataManager.quickGet(
                "KEY_DID_NUMBER",
                ""
            ) != "") && PreferenceDataManager.quickGet("KEY_DID_NUMBER_ACTIVATED", false)
        )
            getString(R.string.deactivateRoaming)
        else if (PreferenceDataManager.quickGet("KEY_DID_NUMBER", "") != "")
            getString(R.string.confirm)
        else
            getString(R.string.activateroam)
        viewModel.searchText.value = actionLabel
    }

    companion object
    {
        @JvmField
        val INITIAL_INDEX = 0
    }
}
