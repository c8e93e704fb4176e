/*
 * Hosts the roaming feature. It inflates the roaming layout through data binding and sets up a
 * toolbar titled with the app name. A NavController from the NavHostFragment in fragmentContainer
 * drives the screens using the nav_roaming graph. The launching intent's extras become the start
 * destination's arguments. Up navigation goes through that controller first.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming

import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alaap.app.R
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageActivity2
import toolbar.ToolbarHelper

class RoamingActivity : PackageActivity2() {

	/**
	 * Assigned only in onCreate, so onSupportNavigateUp depends on onCreate having run.
	 */
	lateinit var  navController: NavController

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val binding: ViewDataBinding = DataBindingUtil.setContentView(
			this,
			R.layout.activity_roaming
		)
		setContentView(binding.root)

		val toolbarTitle = getString(R.string.app_name)
		ToolbarHelper.setupToolbar(this, toolbarTitle, true, true)

		val navHostFragment =
			supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
		navController = navHostFragment.navController

		val inflater = navController.navInflater
		val graph = inflater.inflate(R.navigation.nav_roaming)
		navController.setGraph(graph, intent.extras)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		return super.onCreateOptionsMenu(menu)
	}

	override fun onSupportNavigateUp(): Boolean {
		// Falls back to the superclass only when the controller has no destination to pop.
		return navController.navigateUp() || super.onSupportNavigateUp()
	}
}
