/*
 * Wraps one CallerIDSelectionActivity in a holder whose reference is set once in the constructor
 * and never reassigned.
 */
package app.callerid;

import com.elvalio.itelmobiledialer.ui.feature.did.callerid.CallerIDSelectionActivity;

public final class CallerIdActivityHolder {

    public final CallerIDSelectionActivity activity;

    public CallerIdActivityHolder(CallerIDSelectionActivity activity) {
        super();
        this.activity = activity;
    }

}
