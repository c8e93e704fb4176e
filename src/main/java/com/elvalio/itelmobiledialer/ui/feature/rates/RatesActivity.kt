/*
 * Hosts the rates screens. It inflates a layout that holds a navigation host, sets a toolbar with
 * an up button, and creates the RatesViewModel that the fragments read from the activity. The view
 * model is created last in onCreate, so fragments must not read it before this activity has
 * finished onCreate.
 */
package com.elvalio.itelmobiledialer.ui.feature.rates

import android.os.Bundle
import android.view.Menu
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import app.ui.binding.AppBarBinding
import com.alaap.app.R
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import toolbar.ToolbarHelper

class RatesActivity : BaseDialerActivity() {
    /**
     * This field is exposed as a plain field, so Java callers read it without a getter.
     */
    @JvmField
    var viewModel: RatesViewModel? = null
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: AppBarBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_ratelist, null, false)
        setContentView(binding.root)
        // The controller is stored so that onSupportNavigateUp can move back through the fragment
        // stack.
        navController = (supportFragmentManager.findFragmentById(R.id.ratesHolder) as NavHostFragment).navController
        val title = getString(R.string.rates)
        ToolbarHelper.initToolbar(this, title, true, false)
        // The view model is scoped to the activity, so every rates fragment it hosts sees the same
        // instance.
        viewModel = ViewModelProvider(this).get(RatesViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up action first goes back within the navigation graph and only falls back to the
        // default behaviour when the graph has nowhere left to go.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
