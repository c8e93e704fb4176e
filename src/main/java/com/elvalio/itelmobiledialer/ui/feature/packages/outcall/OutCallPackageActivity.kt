/*
 * Hosts the out-call package screens. onCreate inflates a data-bound layout, sets up the toolbar
 * with the app name, and loads the nav_outcall graph into the NavHostFragment held in
 * fragmentContainer. The launching intent's extras become the start destination's arguments. Up
 * navigation goes through that controller first.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages.outcall

import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alaap.app.R
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageActivity2
import app.ui.binding.AppBarBinding4
import toolbar.ToolbarHelper

class OutCallPackageActivity : PackageActivity2() {
    lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: AppBarBinding4 = DataBindingUtil.setContentView(
                this, R.layout.activity_out_call_pacage
        )
        setContentView(binding.root)

        val title = getString(R.string.app_name)
        ToolbarHelper.setupToolbar(this, title, true, true)

        // The !! makes onCreate throw if the layout has no fragment with id fragmentContainer.
        val host = (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment?)!!

        navController = host.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_outcall)
        val startDestinationArgs = intent.extras
        navController.setGraph(graph, startDestinationArgs)

    }




    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val supperResult = super.onCreateOptionsMenu(menu)

        return supperResult
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the superclass only when the controller has nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }



}
