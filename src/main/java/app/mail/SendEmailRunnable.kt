/*
 * Sends one email over SMTP and reports the outcome, with the step number choosing the phase. Step
 * 0 reads the SMTP settings, the typed text and the addresses from the activity, then sends. It
 * then posts a follow-up step to the activity's mainHandler: 1, and 2 after 1000 ms, on success; 3
 * when sendMail returns false; 4 when anything throws. Steps 1, 3 and 4 dismiss the progress
 * display, and step 2 closes the activity.
 */
package app.mail

import android.view.View
import android.widget.Toast
import com.alaap.app.R
import com.google.android.material.textfield.TextInputEditText
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.email.SendEmailActivity
import timber.log.Timber

class SendEmailRunnable(val activity: SendEmailActivity, val step : Int) : Runnable {
    override fun run() {
        when (step) {
            0 -> {
                val dst = SendEmailActivity.DEFAULT_VALUE
                var handler = activity.mainHandler
                try {
                    // The password is logged as asterisks, so it never reaches the log.
                    Timber.i("SMTP Config: ${activity.senderUsername}, ****, ${activity.smtpHost}, ${activity.smtpPort}")
                    val sender = MailSender(activity.senderUsername, activity.senderPassword, activity.smtpHost, activity.smtpPort)
                    // The subject has the form "+<user name>-<user email>", with no spaces.
                    val subject = "+" + PreferenceDataManager.getUserName() + "-" + activity.userEmail
                    val aliasText = (activity.findViewById<View>(R.id.body) as TextInputEditText).text
                    val email_body = activity.buildEmailBody()
                    // The typed text and the built body are joined with no separator between them.
                    val succeeded = sender.sendMail(subject, aliasText.toString() + email_body, activity.senderUsername, activity.toAddress, activity.userEmail, null, 5)
                    if (succeeded) {
                        handler.post(SendEmailRunnable(activity, 1))
                        // close the screen one second after confirming
                        handler.postDelayed(SendEmailRunnable(activity, 2), 1000)
                    } else {
                        handler.post(SendEmailRunnable(activity, 3))
                    }
                } catch (e: Exception) {
                    // Any exception in step 0, including a failed view lookup or cast, is reported
                    // through step 4.
                    handler.post(SendEmailRunnable(activity, 4))
                    e.printStackTrace()
                }
            }
            1 -> {
                val dst = SendEmailActivity.DEFAULT_VALUE
                Toast.makeText(activity, activity.getString(R.string.email_sent), Toast.LENGTH_LONG).show()
                activity.dismissProgress()
            }
            2 -> {
                val dst = SendEmailActivity.DEFAULT_VALUE
                activity.finish()
            }
            3 -> {
                val dst = SendEmailActivity.DEFAULT_VALUE
                val errorMessage = activity.getString(R.string.email_sending_failed)
                activity.showErrorDialog(errorMessage)
                activity.dismissProgress()
            }
            else -> {
                // Step 4 and any other step number show the same failure dialog as step 3.
                val dst = SendEmailActivity.DEFAULT_VALUE
                val errorMessage = activity.getString(R.string.email_sending_failed)
                activity.showErrorDialog(errorMessage)
                activity.dismissProgress()
            }
        }
    }
}
