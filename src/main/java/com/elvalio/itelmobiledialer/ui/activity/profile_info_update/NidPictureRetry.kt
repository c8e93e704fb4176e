/*
 * Waits three seconds, then asks the view model to download the NID picture again with the try
 * count raised by one.
 */
package com.elvalio.itelmobiledialer.ui.activity.profile_info_update

import android.content.Context
import kotlinx.coroutines.delay

class NidPictureRetry(
    private val viewModel: ProfileInfoUpdateViewModel,
    private val context: Context,
    private val syncTry: Int
) {

    suspend fun retry() {
        delay(3000)
        viewModel.downLoadNidPicture(syncTry + 1, context)
    }
}
