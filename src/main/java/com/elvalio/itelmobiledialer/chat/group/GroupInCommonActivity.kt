/*
 * Lists the groups shared with one phone number, which callers pass in the keyNumber intent extra.
 * The number goes into a GroupInCommonViewModel, and PagedDataObserver pushes the model's paged
 * data into the adapter. The toolbar search box re-runs the model's filter on each keystroke. The
 * observer calls updateEmptyState to toggle the empty placeholder.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alaap.app.R
import com.elvalio.ui.UiResources.ViewIds
import com.elvalio.itelmobiledialer.chat.adapter.GroupContactAdapter
import com.elvalio.itelmobiledialer.data.ContactNameResolver
import com.elvalio.itelmobiledialer.util.BaseActivity

class GroupInCommonActivity : BaseActivity()
{
    private lateinit var number: String
    private lateinit var model: GroupInCommonViewModel
    private var searchView: SearchView? = null
    internal lateinit var adapter: GroupContactAdapter
    private val default = ""

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_group_in_common)
        // The adapter exists before any early exit, so the field is set even when the activity
        // finishes right away.
        adapter = GroupContactAdapter(this, false)

        if (!intent.hasExtra(keyNumber))
            finish()

        // A missing extra also gives null here, so both checks lead to finish. Only the null
        // branch returns before the model and views are set up.
        val pNumber = intent.getStringExtra(keyNumber)

        if (pNumber == null)
        {
            finish()
            return
        }
        else
            number = pNumber

        // The number is put on the model before the first filter call, which starts with the empty
        // query.
        model = ViewModelProvider(this).get(GroupInCommonViewModel::class.java)
        model.number = number
        model.filter(default)

        findViewById<RecyclerView>(ViewIds.list).adapter = adapter

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            // The title is the contact name resolved from the number, and the subtitle is a fixed
            // label.
            actionBar.title = ContactNameResolver.getName(number)
            actionBar.subtitle = getString(R.string.groupsInCommon)
        }

        // The observer is registered last, after the adapter is attached to the list, because it
        // reads both the adapter and the list's layout manager.
        model.pagedData.observe(this, PagedDataObserver(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when (item.itemId)
        {
            // The up arrow closes the screen, and the item is still passed to the superclass.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean
    {
        menuInflater.inflate(R.menu.dashboard, menu)
        // The menu is taken as non-null. If the search item or its action view is missing, no
        // query listener is set and the menu still shows.
        val searchItem = menu!!.findItem(R.id.app_bar_search)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = null
        if (searchItem != null)
        {
            searchView = searchItem.actionView as SearchView
        }
        if (searchView != null)
        {
            searchView?.let { searchView ->
                searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
                searchView.setIconifiedByDefault(true)
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener
                {
                    // Every text change re-filters the model, and the new paged list then arrives
                    // through the observer.
                    override fun onQueryTextChange(newText: String): Boolean
                    {
                        model.filter(newText)
                        return true
                    }

                    // Returning false leaves the submit to the SearchView's default handling.
                    override fun onQueryTextSubmit(query: String): Boolean
                    {
                        return false
                    }
                })
            }
        }
        return true
    }

    companion object
    {
        // Intent extra key under which callers pass the phone number.
        var keyNumber = "GroupInCommonActivity.KEY_NUMBER"

        // Shows the empty layout only when size is 0, and hides it otherwise.
        fun updateEmptyState(activity: GroupInCommonActivity, size: Int)
        {
            if (size == 0)
                activity.findViewById<LinearLayout>(ViewIds.empty_chat_layout).visibility = View.VISIBLE
            else
                activity.findViewById<LinearLayout>(ViewIds.empty_chat_layout).visibility = View.GONE
        }
    }
}
