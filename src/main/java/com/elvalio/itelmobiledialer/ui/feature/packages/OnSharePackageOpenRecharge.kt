/*
 * Share-package action that, when invoked, makes the given package activity start the recharge
 * options screen.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages

import com.elvalio.itelmobiledialer.ui.feature.recharge_options.RechargeOptionsActivity

internal class OnSharePackageOpenRecharge(private val activity: PackageActivity2) :
    () -> Unit {
    override fun invoke() {
        this.activity.startSpecificActivity(RechargeOptionsActivity::class.java)
    }
}
