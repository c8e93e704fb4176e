/*
 * Shared stateless button handler that only dismisses the dialog it is attached to, whatever
 * button index it receives.
 */
package com.elvalio.itelmobiledialer.chat.group

internal object DismissDialogListener : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: android.content.DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }
}
