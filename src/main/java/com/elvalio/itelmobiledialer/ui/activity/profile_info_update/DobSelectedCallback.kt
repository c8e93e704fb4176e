/*
 * Date-picker callback: stores the chosen time as the view model's dateOfBirth, then posts that
 * value formatted with Constants.SIMPLE_DATE_FORMAT.
 */
package com.elvalio.itelmobiledialer.ui.activity.profile_info_update

import com.solnetro.base.apputil.values.Constants

internal class DobSelectedCallback(
    private val outer: ProfileInfoUpdateViewListenerImpl,
) : Function1<Long, Unit> {

    override fun invoke(time: Long) {
        with(outer.viewModel) {
            dateOfBirth = time
            dateOfBirthData.setValue(Constants.SIMPLE_DATE_FORMAT.format(dateOfBirth))
        }
    }
}
