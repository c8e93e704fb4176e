/*
 * One dialog click listener shared by many dialogs, where the kind given at construction selects
 * what a click does. Most kinds just close the dialog. Kinds 4, 5 and 12 hand the dialog to a
 * helper. Kind 14 ends the process, and kind 18 sends a sign-up message over the burn-notice web
 * socket. Only kinds 4 and 5 use the which argument, so for every other kind all buttons of a
 * dialog act alike.
 */
package com.solnetro.base.apputil;

import android.content.DialogInterface;

import com.solnetro.base.data.util.ims.IMUtil.VoipSmsRequestUtil;
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity;
import com.elvalio.itelmobiledialer.dialogues.AlertDialogActivity;
import com.elvalio.itelmobiledialer.dialogues.DialogActivity;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui.activity.more_help.HelpActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.EditMyAccountAccountActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountActivity;
import com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy.AccountPrivacyActivity;
import com.elvalio.itelmobiledialer.ui.activity.settings_chats.ChatSettingsActivity;
import com.elvalio.itelmobiledialer.account.DeleteMyAccountActivity;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.helper.AppUtils;

import app.signup.AutoSignUpHelper;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
   /**
    * Fixed at construction. Values 0 to 28 have their own case, and any other value, negative or
    * above 28, reaches the default branch and dismisses.
    */
   public final int kind;

   public DialogButtonListener(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (kind) {
         case 0:
            // The OK button of Util.showServiceErrorDueToGPS; cases 1 to 3 are the cancel buttons
            // of ImagePickerWithCrop's pick and option dialogs and the OK button of its alert.
            // Cases 4 and 5 pass both dialog and which to their helper, so the helper decides
            // whether the dialog closes.
         case 1:
         case 2:
         case 3:
            dialog.dismiss();
            break;
         case 4:
            // The helper gets which, so it can tell the positive, negative and neutral buttons
            // apart.
            VoipSmsRequestUtil.onRequestDialogClick(dialog, which);
            break;
         case 5:
            VoipSmsRequestUtil.onRequestResultDialogClick(dialog, which);
            break;
         case 6: {
            int defaultMode = AppUtils.defaultMode;
            dialog.dismiss();
            break;
         }
         case 7: {
            int defaultImageScaleMode = AppUtils.defaultMode;
            dialog.dismiss();
            break;
         }
         case 8: {
            int defaultStation = AppUtils.defaultMode;
            dialog.dismiss();
            break;
         }
         case 9: {
            BaseWithoutCredentialActivity.Companion baseConstants = BaseWithoutCredentialActivity.Companion;
            dialog.dismiss();
            break;
         }
         case 10: {
            BaseWithoutCredentialActivity.Companion baseConstants = BaseWithoutCredentialActivity.Companion;
            dialog.dismiss();
            break;
         }
         case 11: {
            BaseWithoutCredentialActivity.Companion baseConstants = BaseWithoutCredentialActivity.Companion;
            dialog.dismiss();
            break;
         }
         case 12:
            // Only the dialog is passed, so the helper cannot tell which button was pressed and
            // decides by itself whether to dismiss.
            BaseWithoutCredentialActivity.handleDialogClick(dialog);
            break;
         case 13: {
            int alertDialogValue = AlertDialogActivity.DEFAULT_VALUE;
            dialog.dismiss();
            break;
         }
         case 14: {
            int dialogValue = DialogActivity.DEFAULT_VALUE;
            // System.exit does not return, so the process stops without dismissing the dialog and
            // the break is never reached.
            System.exit(0);
            break;
         }
         case 15:
            dialog.dismiss();
            break;
         case 16:
            dialog.dismiss();
            break;
         case 17:
            dialog.dismiss();
            break;
         case 18: {
            ArrayList list = DialerService.sharedList;
            BurnNoticeSender webSocketManager = BurnNoticeSender.getInstance();
            // With no web socket manager the click does nothing, and this branch never dismisses
            // the dialog either way.
            if (webSocketManager.webSocketManager != null) {
               webSocketManager.webSocketManager.sendE2ESignup();
            }
            break;
         }
         case 19: {
            String signUpValue = AutoSignUpHelper.smsPrefix;
            dialog.dismiss();
            break;
         }
         case 20:
            dialog.dismiss();
            break;
         case 21:
            dialog.dismiss();
            break;
         case 22: {
            int defaultSupportOption = HelpActivity.DEFAULT_SUPPORT_OPTION;
            // Throws with "dialog" in the message when the dialog is null, before dismiss is
            // attempted. The same check guards cases 25 and 26.
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            dialog.dismiss();
            break;
         }
         case 23: {
            int defaultValue = EditMyAccountAccountActivity.DEFAULT_VALUE;
            dialog.dismiss();
            break;
         }
         case 24: {
            int defaultValue = MyAccountActivity.DEFAULT_VALUE;
            dialog.dismiss();
            break;
         }
         case 25:
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            dialog.dismiss();
            break;
         case 26:
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            dialog.dismiss();
            break;
         case 27: {
            int defaultIndex = AccountPrivacyActivity.DEFAULT_INDEX;
            dialog.dismiss();
            break;
         }
         case 28: {
            int chatSettingsValue = ChatSettingsActivity.DEFAULT_VALUE;
            dialog.dismiss();
            break;
         }
         // Also catches kind 29 and any out-of-range kind, so an unknown kind still closes its
         // dialog instead of leaving it open.
         default: {
            int deleteValue = DeleteMyAccountActivity.DEFAULT_VALUE;
            dialog.dismiss();
         }
      }
   }
}
