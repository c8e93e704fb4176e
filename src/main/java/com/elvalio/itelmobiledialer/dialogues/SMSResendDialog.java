package com.elvalio.itelmobiledialer.dialogues;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The dialog offering to resend the sign-up SMS. The tree keeps only its two button listeners:
 * dialog.FinishClickListener closes it, dialog.NoConnectionAlertClickListener closes it once a
 * data connection exists.
 */
public class SMSResendDialog extends AppCompatActivity {
}
