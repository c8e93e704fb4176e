/*
 * Hosts the form for creating or editing a scheduled roaming item, binding its layout to an
 * activity-scoped ScheduleRoamingViewModel and a ScheduleResetHandler. onCreateView must run
 * before onViewCreated, because it assigns the lateinit viewModel and listener that the later step
 * reads. With a nonzero ROAMING_ID argument, the stored item is fetched on the IO dispatcher. Its
 * date and time are then copied on the main thread into the fragment's fields and the view model's
 * text values. The fields are public so that helpers in this package, such as saveRoamingItem, can
 * read them.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.RoamingSchedulingBinding
import com.alaap.app.R
import com.solnetro.base.apputil.view.fragmentEnterExit
import com.solnetro.base.data.db.entities.ScheduleRoamingItem
import com.solnetro.base.data.db.repo.ScheduleRoamingItemRepo
import com.elvalio.itelmobiledialer.base.BaseFragment
import app.helper.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ScheduleRoamingFragment: BaseFragment() {

    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity
     * share this instance.
     */
    lateinit var viewModel: ScheduleRoamingViewModel
    lateinit var listener: ScheduleResetHandler
    var year = 0
    var month = 0
    var day = 0
    var hour = 0
    var minute = 0
    @JvmField
    var dateText: String? = null
    @JvmField
    var timeText: String? = null
    var dataLoaded: Boolean = false

    /**
     * Filled from the repository when editing; saveRoamingItem inserts whatever object this holds.
     */
    var scheduleRoamingItem: ScheduleRoamingItem? = null
    var uri: Uri? = null
    var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        fragmentEnterExit(this)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewModel = ViewModelProvider(requireActivity()).get(ScheduleRoamingViewModel::class.java)
        listener = ScheduleResetHandler(this@ScheduleRoamingFragment)

        val binding = DataBindingUtil.inflate<RoamingSchedulingBinding>(
            inflater,
            R.layout.fragment_schedule_roaming,
            container,
            false
        )

        binding.setListener(listener)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.timeText.setValue(getString(R.string.title_schedule_roaming))

        // getLong returns 0 for a missing key, so a bundle without ROAMING_ID loads nothing and
        // also skips reset.
        arguments?.let { bundle ->

            val columnID = bundle.getLong("ROAMING_ID")

            Timber.d("columnID = $columnID")

            if (columnID != 0L) {

                // Load the stored item off the main thread, then fill the form for editing
                lifecycleScope.launch(Dispatchers.IO) {
                    scheduleRoamingItem = ScheduleRoamingItemRepo.get().getParticularItem(columnID)

                    withContext(Dispatchers.Main) {

                        Timber.d("editScheduled task started")

                        // The edit title replaces the default title only after the lookup
                        // completes.
                        viewModel.timeText.setValue(getString(R.string.title_edit_schedule_roaming))


                        // Copied to a local val so the null check smart-casts; the mutable field
                        // cannot be smart-cast.
                        val msc = scheduleRoamingItem

                        if (msc != null) {
                            year = msc.year
                            month = msc.month
                            day = msc.day
                            hour = msc.hour
                            minute = msc.minute

                            // One is added to month before formatting, e.g. month 0 and day 5
                            // build "<year>-1-5" for AppUtils.formatDateForDisplay.
                            dateText = "$year-${month + 1}-$day"
                            dateText = AppUtils.formatDateForDisplay(dateText)
                            // Unlike the view model values below, this is not zero-padded: hour 9
                            // and minute 5 give "9:5".
                            timeText = "$hour:$minute"

                            viewModel.dateText.setValue(dateText)
                            // Pads using string resources: 0 uses _00, 1 to 9 get the _0 prefix (7
                            // becomes _0 + "7"), and anything else is shown unchanged.
                            viewModel.hourText.setValue(if (hour == 0) {
                                getString(R.string._00)
                            } else if (hour in 1..9) {
                                getString(R.string._0) + hour.toString()
                            } else {
                                hour.toString()
                            } )
                            viewModel.minuteText.setValue(if (minute == 0) {
                                getString(R.string._00)
                            } else if (minute in 1..9) {
                                getString(R.string._0) + minute.toString()
                            } else {
                                minute.toString()
                            } )
                        } else {
                            Timber.w("scheduleRoamingItem is null")
                        }

                        // Set even when no item was found, so it marks a finished lookup, not
                        // present data.
                        dataLoaded = true
                    }
                }
            }
        } ?: run {
            // Reached only when the fragment has no arguments bundle at all.
            listener.reset()
        }


    }
}
