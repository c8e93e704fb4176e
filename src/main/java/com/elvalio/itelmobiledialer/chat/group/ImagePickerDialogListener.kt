/*
 * Handles the group photo options dialog by the position of the chosen item.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.content.DialogInterface
import com.elvalio.itelmobiledialer.image.ImagePickerType

class ImagePickerDialogListener(private val activity: GroupDetailsKTActivity) :
    DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface, i: Int)
    {
        // The dialog is closed before acting. Position 0 picks from the camera and 1 from the
        // gallery, both with the activity's request code. Position 2 opens the current group
        // image, and any other index does nothing.
        dialog.dismiss()
        when (i)
        {
            0 -> activity.imagePickerWithCrop.pick(
                ImagePickerType.FROM_CAMERA,
                activity.requestCode
            )
            1 -> activity.imagePickerWithCrop.pick(
                ImagePickerType.FROM_GALLERY,
                activity.requestCode
            )
            2 -> activity.openGroupImage()
        }
    }
}
