/*
 * Settings screen that first forces the display density to a value saved in PreferenceStore under
 * "screen_density", then builds its layout and toolbar. It places one settings fragment into
 * settingsHolder, chosen by AppConfig3.getSettingsGuiType(). The density change is applied to the
 * activity's resources before setContentView, so the layout is inflated with the overridden
 * density.
 */
package com.elvalio.itelmobiledialer.account

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.alaap.app.R
import com.elvalio.itelmobiledialer.Config.AppConfig3
import com.elvalio.itelmobiledialer.types.GuiType
import com.elvalio.itelmobiledialer.data.PreferenceStore
import com.elvalio.itelmobiledialer.util.BaseActivity
import com.elvalio.itelmobiledialer.util.ToolbarHelper

class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val resources = resources
        val dm = resources.displayMetrics
        // A stored 0, which is also the default when nothing was saved, means no override. For
        // example, a stored 480 with a current densityDpi of 420 enters the block below, while a
        // stored 420 leaves resources untouched.
        val standardDensity = PreferenceStore.getInt("screen_density", 0)
        val real_density = standardDensity
        val original_xdpi = dm.xdpi
        val original_ydpi = dm.ydpi

        // Apply the stored screen density when it differs from the current one
        if (real_density != 0 && dm.densityDpi.toFloat() != real_density.toFloat()) {
            val configuration = resources.configuration
            dm.densityDpi = real_density
            configuration.densityDpi = real_density

            dm.setTo(dm)
            configuration.setTo(configuration)
            // This runs before setContentView on purpose; moving it after inflation would leave
            // the settings layout measured with the old density.
            resources.updateConfiguration(configuration, dm)
        }


        setContentView(R.layout.activity_settings)

        ToolbarHelper.setupToolbar(this as AppCompatActivity, baseContext.resources.getString(R.string.settings))

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.a()
        // Amber and Alaap each get their own fragment's instance; every other GuiType falls back
        // to DefaultSettingsFragment.
        when (AppConfig3.getSettingsGuiType()) {
            GuiType.Amber ->
                transaction.b(R.id.settingsHolder, AmberSettingsFragment.instance).b()

            GuiType.Alaap ->
                transaction.b(R.id.settingsHolder, AlaapSettingsFragment.instance).b()

            else ->
                transaction.b(R.id.settingsHolder, DefaultSettingsFragment.instance).b()

        }

    }

    /**
     * The toolbar's home item closes the screen, and every item, handled or not, is reported as
     * consumed by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home)
            finish()

        return true
    }
}
