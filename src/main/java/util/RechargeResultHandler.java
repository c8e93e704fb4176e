package util;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.DebitCreditCardActivity;

/**
 * Shows the outcome of a voucher recharge (the add-fund request's status) on the card recharge
 * screen: status 0 is a success and closes the screen after its alert, any other is a failure.
 * The titles are set by the submitter before each request.
 */
public class RechargeResultHandler {
    public static String errorTitle;
    public static String successTitle;

    public DebitCreditCardActivity activity;

    public void handleStatus(int status) {
        if (status == 0) {
            activity.alert(successTitle, activity.getString(R.string.card_recharge_successfull), false, true);
        } else {
            activity.alert(errorTitle, activity.getString(R.string.card_recharge_failed));
        }
    }
}
