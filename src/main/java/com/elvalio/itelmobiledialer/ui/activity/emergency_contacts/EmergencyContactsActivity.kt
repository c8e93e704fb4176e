/*
 * Shows emergency contacts in a searchable list. onCreate binds the layout, toolbar and adapter,
 * then observes the view model's result and switches between the progress bar, the empty view and
 * the list. The options menu wires a search view in the toolbar. Each time the screen resumes,
 * ContactSyncApi is asked to fetch emergency contacts again.
 */
package com.elvalio.itelmobiledialer.ui.activity.emergency_contacts

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.camera.camera2.internal.i1_2
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.alaap.app.R
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.contact.directorysearch.SearchItemRecyclerViewAdapter
import com.elvalio.itelmobiledialer.contact.sync.ContactSyncApi
import com.solnetro.base.data.db.entities.contact.DirectorySearchContact

import app.ui.binding.BaseSearchListBinding

import toolbar.ToolbarHelper

import timber.log.Timber

class EmergencyContactsActivity : BaseDialerActivity() {
    var searchView: SearchView? = null

    lateinit var viewModel: EmergencyContactsViewModel
    lateinit var binding: BaseSearchListBinding
    lateinit var adapter: SearchItemRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.emergency_contacts_layout)

        val title = getString(R.string.menu_emergency_contacts)
        ToolbarHelper.setupToolbar(this, title, true)

        // The adapter starts with an empty list, and every result the view model emits replaces
        // its contents through updateValues.
        adapter = SearchItemRecyclerViewAdapter(ArrayList<DirectorySearchContact>(), true, true, false, true, EmergencyContactsClickListener(this))
        binding.setAdapter(adapter)

        viewModel = ViewModelProvider(this).get(EmergencyContactsViewModel::class.java)
        // Every emission ends loading, so the progress bar is hidden even when the list is empty.
        viewModel.result.observe(this, androidx.lifecycle.Observer { list: List<DirectorySearchContact>? ->
            binding.progressBar.visibility = View.GONE
            // An empty list shows the empty view; any other list hides it. The adapter gets the
            // list in both cases, so leftover rows are cleared.
            if (list != null && list.isEmpty()) {
                Timber.d("result empty")
                binding.emptyView.visibility = View.VISIBLE
                adapter.updateValues(list)
            } else {
                Timber.d("result size: ${list!!.size}")
                binding.emptyView.visibility = View.GONE
                adapter.updateValues(list)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.dashboard, menu)
        val menuItem = menu!!.findItem(R.id.app_bar_search)
        // Reset on each menu creation so a search view from an earlier menu is not kept.
        searchView = null
        if (menuItem != null) {
            searchView = menuItem!!.actionView as SearchView?
        }
        if (searchView != null) {
            if (menuItem != null) menuItem!!.setIcon(R.drawable.ic_search)
            // Without this the expanded search view stops at its default maximum width instead of
            // filling the toolbar.
            if (null != searchView) searchView!!.maxWidth = Integer.MAX_VALUE
            searchView!!.setOnQueryTextListener(i1_2(this, 1))
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The up arrow closes the screen, and the item is still passed to the superclass.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the contacts are fetched again whenever the
        // user returns.
        ContactSyncApi.getInstance().fetchEmergencyContact()
    }

}
