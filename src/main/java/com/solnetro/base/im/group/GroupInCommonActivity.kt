/*
 * Lists paged chat items for one contact number read from the launching intent, with a toolbar
 * search box that narrows the list. onCreate builds the adapter, reads the number and gives it to
 * the view model before the first filter call. Text typed into the search view goes to
 * model.filter. watchViewModel then submits each PagingData the view model emits to the adapter.
 * It also shows the empty layout whenever pages update with no items, and scrolls back near the
 * last visible row.
 */
package com.solnetro.base.im.group

import android.app.SearchManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallEventHook
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates
import com.solnetro.base.apputil.values.ChatConstants
import com.solnetro.base.data.NameResolver
import com.solnetro.base.data.db.Gui
import com.solnetro.base.im.ChatListAdapter
import com.solnetro.base.im.R
import com.solnetro.base.im.databinding.ActivityGroupInCommonBinding
import com.solnetro.base.util.Delayer
import com.elvalio.itelmobiledialer.base.BaseApplication
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.util.ChatListItem
import timber.log.Timber

class GroupInCommonActivity : BaseDialerActivity() {
    /**
     * Null until the options menu is built, and it stays null when the menu has no search item.
     */
    private var searchView: SearchView? = null
    lateinit var binding: ActivityGroupInCommonBinding
    private lateinit var model: GroupInCommonViewModel
    lateinit var adapter: ChatListAdapter;
    /**
     * Set only from the intent extra; without that extra the activity finishes before anything
     * reads this field.
     */
    private lateinit var number: String

    /**
     * The visibility change is posted to the GUI thread rather than applied directly.
     */
    private fun handleEmptyChatLayout(messageCount: Int) {
        Gui.get().run(Runnable {
            // An item count of 0 shows the empty layout, and any other count hides it.
            if (messageCount == 0) {
                binding.emptyChatLayout.visibility = View.VISIBLE
            } else {
                binding.emptyChatLayout.visibility = View.GONE
            }
        })
    }

    private fun handleToolbar() {
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar?)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            // The title is the contact name resolved from the number, and the subtitle below it is
            // a fixed string resource.
            val forwardKey = NameResolver.getContactNameFromNumberOrEmail(number)
            supportActionBar.setTitle(forwardKey)
            supportActionBar.setSubtitle(getString(com.alaap.app.R.string.groupsInCommon))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_in_common)
        val callStates = AbsCallStates.callStates
        val callEventHook: AbsCallEventHook = (application as BaseApplication).callEventHook
        // The adapter is built before the intent check, so it exists even when the activity closes
        // straight away.
        adapter = ChatListAdapter(
            this,
            false,
            callStates,
            callEventHook
        )
        // Returning here skips the code below, which reads the lateinit number and would otherwise
        // throw.
        if (!intent.hasExtra(ChatConstants.GROUP_IN_COMMON_KEY_NUMBER)) {
            finish()
            return
        } else {
            number =
                intent.getStringExtra(ChatConstants.GROUP_IN_COMMON_KEY_NUMBER).toString()
        }
        model = ViewModelProvider(this).get(GroupInCommonViewModel::class.java)
        // keyNumber is assigned before the first filter call so that query runs for this number,
        // starting from empty search text.
        model.keyNumber = number
        model.filter("")
        binding.list.adapter = adapter
        handleToolbar()
        watchViewModel()
        Timber.d("Showing common groups for $number ::-> " + NameResolver.getContactNameFromNumberOrEmail(number))

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.alaap.app.R.menu.dashboard, menu)
        val searchItem = menu.findItem(com.alaap.app.R.id.app_bar_search)
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        // Reset first so that a rebuilt menu without a search item does not keep the previous
        // view.
        searchView = null
        if (searchItem != null) {
            searchView = searchItem.actionView as SearchView
        }
        if (searchView != null) {
            searchView!!.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            searchView!!.setIconifiedByDefault(true)
            searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returning false leaves submission to the SearchView's default handling,
                    // because filtering already runs on every change.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    model.filter(newText)
                    return true
                }
            })
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the activity, and the event still goes on to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Called once from onCreate; each further call would add another pages listener and another
     * observer.
     */
    fun watchViewModel() {
        // submitData hands the list over later, so the empty state is set again once its pages are
        // shown.
        adapter.addOnPagesUpdatedListener { handleEmptyChatLayout(adapter.itemCount) }
        model.pagedData.observe(this) {
            Timber.d("Observing $it")
            adapter.submitData(lifecycle, it as PagingData<ChatListItem>)
            // Right after submitData the adapter still counts the previous list; an empty one
            // gives position 0, otherwise the last visible row, for example 7.
            val currentItem = if (adapter.itemCount > 0) {
                (binding.list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            } else 0
            // findLastVisibleItemPosition returns -1 when no row is visible, and that case skips
            // the scroll.
            if (currentItem >= 0) {
                // Give the list time to lay out the new data before scrolling
                Delayer.get().waitInBackGroundAndRunInGui(Runnable {
                    binding.list.smoothScrollToPosition(currentItem)
                }, 100L)
            }
        }
    }
}
