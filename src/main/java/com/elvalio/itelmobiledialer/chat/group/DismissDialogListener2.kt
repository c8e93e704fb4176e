/*
 * Dialog button handler that only closes the dialog, whichever button was pressed.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.content.DialogInterface

object DismissDialogListener2 : DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface, which: Int)
    {
        dialog.dismiss()
    }
}
