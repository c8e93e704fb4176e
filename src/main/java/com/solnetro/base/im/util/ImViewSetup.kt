/*
 * Makes the activity's R.id.toolbar its support action bar and sets the title, an optional
 * subtitle and the home-as-up arrow, then returns that toolbar. Both overloads are @JvmStatic so
 * Java callers can reach them without going through the companion object.
 */
package com.solnetro.base.im.util

import androidx.appcompat.widget.Toolbar

import com.solnetro.base.im.R
import com.elvalio.itelmobiledialer.base.BaseDialerActivity

class ImViewSetup {
    companion object {
        @JvmStatic
        fun setUpToolbar(activity: BaseDialerActivity, string: String,
                         isHomeAsUpEnabled: Boolean): Toolbar? {
            // Returns null when the layout has no R.id.toolbar, and that null is what the method
            // returns.
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            activity.setSupportActionBar(toolbar)
            val actionBar = activity.supportActionBar
            // When no action bar results, the title and up arrow are left unset and only the
            // toolbar is returned.
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setDisplayHomeAsUpEnabled(isHomeAsUpEnabled)
                actionBar.setTitle(string)
            }
            return toolbar
        }

        @JvmStatic
        fun setUpToolbar(
            activity: BaseDialerActivity,
            string: String,
            subTitle: String,
            isHomeAsUpEnabled: Boolean
        ): Toolbar? {
            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
            activity.setSupportActionBar(toolbar)
            val actionBar = activity.supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setDisplayHomeAsUpEnabled(isHomeAsUpEnabled)
                actionBar.setTitle(string)
                actionBar.setSubtitle(subTitle)
            }
            return toolbar
        }
    }
}
