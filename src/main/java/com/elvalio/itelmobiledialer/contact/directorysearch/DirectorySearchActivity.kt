/*
 * Hosts the directory search screen. startDirectorySearch launches it and passes the query as an
 * extra only when the query is non-empty. onCreate then sets up the toolbar and puts a
 * single-column DirectorySearchFragment, built from that query, into the container.
 */
package com.elvalio.itelmobiledialer.contact.directorysearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alaap.app.R
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import toolbar.ToolbarHelper

class DirectorySearchActivity : BaseDialerActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.directory_search_activity)
        val title = getString(R.string.title_search_contact)
        ToolbarHelper.setupToolbar(this, title, true)
        // Defaults to an empty string, so a launch without a query still gives the fragment an
        // argument. The !! relies on the extra being present, which the hasExtra check confirms.
        var searchParam = ""
        if (intent.hasExtra(SEARCH_PARAM)) {
            searchParam = intent.getStringExtra(SEARCH_PARAM)!!
        }
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, which is kept instead of being replaced by a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, DirectorySearchFragment.newInstance(1, searchParam), null)
                .commitNow()
        }
    }

    companion object {
        val SEARCH_PARAM = "SEARCH_PARAM"
        /**
         * A null or empty query adds no extra, and onCreate turns that into an empty search.
         */
        fun startDirectorySearch(activity: Activity, query: String? = null) {
            val intent = Intent(activity, DirectorySearchActivity::class.java)
            if (!TextUtils.isEmpty(query)) {
                intent.putExtra(SEARCH_PARAM, query)
            }
            activity.startActivity(intent)
        }
    }
}
