package views

import android.view.View

/**
 * The sign-up page's button rows and the progress rows that take their place while a request
 * runs, for the number page and the password page.
 */
class CallForwardingInputDialogBinding {
    var buttonHolder: View? = null
    var buttonLayoutPasswordPage: View? = null
    var progressLayoutNumberPage: View? = null
    var progressLayoutPasswordPage: View? = null
    var signupPage: View? = null
    var waitingForPassword: View? = null

    /** The number page shows its buttons again, with no progress. */
    fun resetNumberPageState() {
        buttonHolder?.visibility = View.VISIBLE
        progressLayoutNumberPage?.visibility = View.GONE
    }

    /** The password page shows its buttons again, with no progress. */
    fun resetPasswordPageState() {
        buttonLayoutPasswordPage?.visibility = View.VISIBLE
        progressLayoutPasswordPage?.visibility = View.GONE
    }
}
