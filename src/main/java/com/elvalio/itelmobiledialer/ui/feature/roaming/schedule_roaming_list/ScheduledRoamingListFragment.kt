/*
 * Lists scheduled roaming entries. onCreateView gets the activity-scoped view model, creates a
 * presenter and an adapter fed by ScheduledRoamingListDelegate, and binds all three into the
 * layout. onViewCreated then observes the repository's LiveData of all entries for as long as the
 * view lives. Each emission replaces the adapter's items and shows or hides the empty view.
 * ScheduleDeleteAction edits the same adapter and uses the same view model directly.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ScheduleRoamingBinding2
import com.alaap.app.R
import com.solnetro.base.data.db.entities.ScheduleRoamingItem
import com.solnetro.base.data.db.repo.ScheduleRoamingItemRepo
import com.elvalio.itelmobiledialer.base.BaseFragment
import timber.log.Timber

class ScheduledRoamingListFragment : BaseFragment()
{
    /**
     * Created with this fragment before any view exists, then handed to the adapter in
     * onCreateView.
     */
    private val callbackRoamingList: ScheduledRoamingListDelegate = ScheduledRoamingListDelegate(this)

    internal lateinit var listener: ScheduledRoamingListPresenter
    internal lateinit var viewModel: ScheduledRoamingListViewModel
    @JvmField
    internal var adapter: ScheduleRoamingListAdapter? = null

    /**
     * The observer in onViewCreated reads emptyView from this binding, which works because
     * onCreateView has already assigned it.
     */
    private lateinit var binding: ScheduleRoamingBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        viewModel = ViewModelProvider(requireActivity()).get(ScheduledRoamingListViewModel::class.java)
        listener = ScheduledRoamingListPresenter(this)
        adapter = ScheduleRoamingListAdapter(callbackRoamingList)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_scheduled_roaming_list, container, false
        )
        binding.setPresenter(listener)
        binding.setViewModel(viewModel)
        binding.setAdapter(adapter)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Cast so it can be observed as a list of items. It is observed with viewLifecycleOwner,
        // so the observer stops with the view and a new one is added when the view is recreated.
        val scheduleRoamingItems = ScheduleRoamingItemRepo.get().allScheduleRoamingItems as LiveData<List<ScheduleRoamingItem>>
        scheduleRoamingItems.observe(viewLifecycleOwner, Observer { scheduledRoamingItems ->
            Timber.d("onViewCreated " + scheduledRoamingItems.size + " " + scheduledRoamingItems.isEmpty())

            adapter?.let {
                // The whole list is replaced and redrawn on every emission, so this overwrites any
                // removal ScheduleDeleteAction made directly on the adapter.
                it.items = scheduledRoamingItems
                it.notifyDataSetChanged()
            }

            // An empty list shows the empty view, and any entries hide it.
            if(scheduledRoamingItems.isEmpty())
            {
                binding.emptyView.visibility = View.VISIBLE
            }
            else
            {
                binding.emptyView.visibility = View.GONE
            }
        })
    }
}
