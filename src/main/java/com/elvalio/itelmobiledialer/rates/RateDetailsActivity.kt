/*
 * Shows the rates for one country. onCreate reads the country name from the launching intent and,
 * when it has one, asks FileApiClient for rates with a RateResponseCallback. The callback splits
 * the response on "</br>" into rate entries. It then hides the progress bar on the UI thread and
 * calls setupRateList, which binds the list view to a RateDetailsListAdapter. A failure instead
 * hides the progress bar and shows a Snackbar with the reason. The rates list is shared state: the
 * callback fills it and the adapter reads it, so it is filled before setupRateList runs.
 */
package com.elvalio.itelmobiledialer.rates

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.alaap.app.R
import com.google.android.material.snackbar.Snackbar
import com.elvalio.api.fileApi.FileApiClient
import com.elvalio.api.fileApi.callback.ResponseCallback
import com.elvalio.base.ViewIds
import com.elvalio.base.databinding.RateDetailsListSingleItemBinding
import com.solnetro.base.apputil.arch.AppContext
import com.elvalio.itelmobiledialer.util.DebugLog
import com.elvalio.itelmobiledialer.util.ToolbarHelper

class RateDetailsActivity : AppCompatActivity() {

    val log = DebugLog("RateDetailsLog")

    private var countryName: String = ""
    /**
     * Only RateResponseCallback.onResponse adds to this list. The adapter wraps this same list, so
     * rows appear only once setupRateList attaches it.
     */
    val rates = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate_details)
        // Without the extra, countryName stays empty, so the check below skips the request.
        if (intent.hasExtra("countryName"))
            this.countryName = intent.getStringExtra("countryName")!!
        ToolbarHelper.setupToolbar(this, countryName)

        if (!countryName.isEmpty()) {
            val extras = HashMap<String, String>()
            extras.put("country", countryName)
            FileApiClient.getInstance().getRates(extras, RateResponseCallback(this))
        }
    }

    /**
     * Closes the screen for the toolbar Up button, and returns true for every item, so any
     * selection counts as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem?) :Boolean {
        if (item?.itemId == android.R.id.home)
            finish()
        return true
    }

    /**
     * Resource id 0 is passed because getView inflates each row itself through data binding.
     */
    class RateDetailsListAdapter(context: Context, data: List<String>) : ArrayAdapter<String>(context, 0, data) {
        class Holder(val binding: RateDetailsListSingleItemBinding)

        private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: Holder
            var view: View
            // A recycled row already carries its Holder in its tag, so the binding is inflated
            // only for new rows.
            if (convertView == null) {
                val binding = DataBindingUtil.inflate<RateDetailsListSingleItemBinding>(inflater,
                        R.layout.rate_details_list_single_item,  parent, false)
                holder = Holder(binding)
                view = binding.root
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as Holder
            }

            // Each entry is comma separated: index 1 is the destination, index 2 the rate
            val item = getItem(position)
            val splitItem = item?.split(",")

            // A row needs at least three fields. For example, "1,Germany,0.05" gives destination
            // "Germany" and rate "0.05". "1,Germany" has only two fields, so the row shows the
            // error text and an empty rate.
            if (splitItem!!.size < 3) {
                holder.binding.tvDestination.text = AppContext.context.getString(R.string.wrongResponseFromServer)
                holder.binding.tvRate.text = ""
            } else {
                val destination = splitItem[1]
                val rate = splitItem[2]

                holder.binding.tvDestination.text = destination
                holder.binding.tvRate.text = rate
            }

            return view
        }


    }
    class RateResponseCallback(private val activity: RateDetailsActivity) : ResponseCallback {
        override fun onResponse(value: String) {
            // A response without the separator adds nothing, but the list is still refreshed below
            // so the progress bar goes away.
            if (!value.isEmpty() && value.contains("</br>")) {
                activity.log.log(value)
                // Trailing empty pieces are dropped: "a</br>b</br>" gives ["a","b"]. Inner empty
                // pieces stay, so "a</br></br>b" gives ["a","","b"], and the empty one renders as
                // an error row.
                val responses = value.split("</br>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (res in responses) {
                    activity.rates.add(res.replace("</br>", ""))
                }
            }
            // This runs on every response, including one that added no rates.
            activity.runOnUiThread(UpdateRatesRunnable())
        }

        override fun onFailure(reason: String) {
            activity.runOnUiThread(ShowErrorRunnable(reason))
        }

        /**
         * Inner classes reach the activity held by the enclosing callback.
         */
        inner class ShowErrorRunnable(private val message: String): Runnable {
            override fun run() {
                val container = activity.findViewById<LinearLayout>(ViewIds.Ids.container)

                // LENGTH_INDEFINITE keeps the message on screen until it is dismissed.
                Snackbar.make(container, message, Snackbar.LENGTH_INDEFINITE)
                        .a({ activity.finish() })
                        .show()
                val progress = activity.findViewById<ProgressBar>(ViewIds.Ids.progress)
                progress.visibility = View.GONE
            }
        }

        inner class UpdateRatesRunnable : Runnable {
            override fun run() {
                val progress = activity.findViewById<ProgressBar>(ViewIds.Ids.progress)
                progress.visibility = View.GONE
                setupRateList(activity)
            }
        }

    }

    companion object {
        /**
         * Each call builds a new adapter instead of notifying an existing one. It touches views,
         * so it must run on the UI thread.
         */
        fun setupRateList(activity: RateDetailsActivity) {
            val adapter = RateDetailsListAdapter(activity, activity.rates)
            val listView = activity.findViewById<ListView>(ViewIds.Ids.rateList)
            listView.adapter = adapter

        }
    }

}
