/*
 * Hosts the advanced-search fragment and reuses the same screen for updating designations. launch
 * puts a boolean extra on the intent. onCreate copies that extra into the companion flag, passes
 * it to a new fragment as an argument and picks the toolbar title from it. The back arrow in the
 * toolbar closes the screen.
 */
package com.elvalio.itelmobiledialer.contact.advancedsearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.alaap.app.R
import com.elvalio.itelmobiledialer.util.BaseActivity
import com.elvalio.itelmobiledialer.util.DebugLog
import com.elvalio.itelmobiledialer.util.ToolbarHelper

class AdvancedSearchAndUpdateDesignationActivity : BaseActivity() {
    private val tracker = DebugLog("advancedSearch")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent extra yields false. The flag lives in the companion object, so all instances
        // of this activity share one value, and each onCreate overwrites it.
        intent?.let { forDesignationUpdate = it.getBooleanExtra("isForDesignationUpdate", false) }
        setContentView(R.layout.activity_advanced_search)
        val advancedSearchFragment = AdvancedSearchFragment()
        val args = Bundle()
        // The mode reaches the fragment under the same key the intent uses, through the argument
        // Bundle.
        args.putBoolean("isForDesignationUpdate", forDesignationUpdate)
        advancedSearchFragment.arguments = args
        // For example, true shows the update-designation title and false shows the advanced-search
        // title.
        val titleResId = if (forDesignationUpdate) R.string.update_designation else R.string.advancedSearch
        ToolbarHelper.setToolbarTitle(this, getString(titleResId))
        supportFragmentManager.beginTransaction()
            .replace(R.id.advancedSearchFragmentHolder, advancedSearchFragment, "ASF")
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == android.R.id.home) {
            finish()
        }
        // Returns true for every item, so all menu events are reported as handled, not just the
        // home button.
        return true
    }

    companion object {
        private var forDesignationUpdate = false

        @JvmStatic
        fun launch(context: Context, forDesignationUpdate: Boolean) {
            val intent = Intent(context, AdvancedSearchAndUpdateDesignationActivity::class.java)
            intent.putExtra("isForDesignationUpdate", forDesignationUpdate)
            context.startActivity(intent)
        }
    }
}
