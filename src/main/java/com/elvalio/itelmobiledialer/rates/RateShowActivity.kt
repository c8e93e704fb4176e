/*
 * Hosts the rate list screen. It titles the toolbar, picks a list fragment by the configured GUI
 * type and places it in the rateHolder container, then inflates a menu. start() launches it from
 * any Context.
 */
package com.elvalio.itelmobiledialer.rates

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.alaap.app.R
import com.elvalio.itelmobiledialer.Config.AppSettings
import com.elvalio.itelmobiledialer.types.GuiType
import com.elvalio.itelmobiledialer.util.ToolbarHelper

class RateShowActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate_show)

        ToolbarHelper.setupToolbar(this, getString(R.string.rates))

        // Only Alaap gets RateListFragmentAlaap. Amber and every other type get RateListFragment.
        val fragment: Fragment = when (AppSettings.getGuiType()) {
            GuiType.Amber -> RateListFragment.getInstance()
            GuiType.Alaap -> RateListFragmentAlaap.getInstance()
            else -> RateListFragment.getInstance()
        }
        // savedInstanceState is not checked, so on recreation this replaces whatever fragment was
        // restored in rateHolder.
        supportFragmentManager.beginTransaction()
                .replace(R.id.rateHolder, fragment)
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem?) :Boolean {
        if (item?.itemId == android.R.id.home) {
            finish()
        }
        return true
    }
    /**
     * Returning true makes the inflated menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.rate_show_country_menu, menu)

        return true
    }
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RateShowActivity::class.java))
        }
    }
}
