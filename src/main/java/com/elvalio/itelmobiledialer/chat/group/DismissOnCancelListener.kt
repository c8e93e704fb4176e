/*
 * Cancel handler that explicitly dismisses the dialog when it is cancelled, for example by a back
 * press.
 */
package com.elvalio.itelmobiledialer.chat.group

internal object DismissOnCancelListener : android.content.DialogInterface.OnCancelListener {
    override fun onCancel(dialog: android.content.DialogInterface) {
        dialog.dismiss()
    }
}
