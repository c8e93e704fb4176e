/*
 * Routes a dialog button click to one of two handlers picked by the constructor's selector,
 * forwarding two untyped arguments that each handler casts to a fixed type.
 */
package com.solnetro.base.im.group

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.solnetro.base.im.util.FileSendingHelper
import kotlin.jvm.internal.Ref

class DialogClickDispatcher(
    private val selector: Int,
    private val primary: Any?,
    private val secondary: Any?,
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(selector) {
            // Selector 0 needs a BooleanRef and a GroupDetailsActivity; every other selector needs
            // an AppCompatActivity or null plus an Intent, and a mismatched argument fails its
            // cast with ClassCastException.
            0 -> GroupDetailsViewListenerImpl.cancelRemoveMember(primary as Ref.BooleanRef, secondary as GroupDetailsActivity, dialog, which)
            else -> FileSendingHelper.confirmMultipleFileSend(primary as AppCompatActivity?, secondary as Intent, dialog, which)
        }
    }
}
