/*
 * Hosts the call log tabs fragment under the shared toolbar titled with the calls string, with a
 * dial pad shortcut and a static launch helper.
 */
package com.elvalio.itelmobiledialer.callog.callLogList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.calllog.CallLogTabsFragment
import com.alaap.app.R
import com.elvalio.itelmobiledialer.dialer.dialpad.DialPadActivity
import com.elvalio.itelmobiledialer.util.BaseActivity
import com.elvalio.itelmobiledialer.util.ToolbarHelper

class CallLogListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_log_list)
        ToolbarHelper.setup(this, getString(R.string.calls))
        // Places the call log tabs fragment into callLogListHolder each time
        // onCreate runs.
        supportFragmentManager.beginTransaction().replace(R.id.callLogListHolder, CallLogTabsFragment()).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Android home
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Every menu item is reported as handled, but only the home item closes the screen.
        return true
    }

    /**
     * Starts the dial pad from the clicked view's context and leaves this screen open underneath.
     */
    fun openDialPad(view: View) {
        view.context.startActivity(Intent(view.context, DialPadActivity::class.java))
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, CallLogListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
