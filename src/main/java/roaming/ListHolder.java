package roaming;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** The views of one pack row; the whole row is the purchase target. */
public final class ListHolder {

    public TextView packName;
    public TextView didNumber;
    public Button chargeButton;
    public TextView savingText;
    public TextView setupCost;
    public View purchaseLayout;

    public void setContainer(View container) {
        this.purchaseLayout = container;
    }
}
