/*
 * Abstract binding base holding final references to the rows, cards, four switches and six labels
 * of a settings layout, plus two bindable variables, a Boolean value and a ToggleItem, set through
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import ui.settings.notification.ToggleItem;

public abstract class SettingsBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout, rowFive, rowFour, rowThree, rowTwo, rowOne;
    @NonNull
    public final CardView cardTwo, cardOne;
    @NonNull
    public final SwitchCompat switchOne, switchTwo, switchThree, switchFour;
    @NonNull
    public final TextView labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix;

    /**
     * Nullable public variables; null is a legal state, as the setters' annotations allow.
     */
    public Boolean value;
    public ToggleItem item;

    /**
     * Switches and labels are stored by position: s1 to s4 become switchOne to switchFour and l1
     * to l6 become labelOne to labelSix, so callers must pass them in that order. The 0 given to
     * ViewDataBinding reserves no local fields to observe.
     */
    public SettingsBinding2(Object _bindingComponent, View _root, LinearLayout rootLayout, CardView cardOne, CardView cardTwo, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, SwitchCompat s1, SwitchCompat s2, SwitchCompat s3, SwitchCompat s4, TextView l1, TextView l2, TextView l3, TextView l4, TextView l5, TextView l6) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout; this.cardOne = cardOne; this.cardTwo = cardTwo;
        this.rowOne = rowOne; this.rowTwo = rowTwo; this.rowThree = rowThree; this.rowFour = rowFour; this.rowFive = rowFive;
        this.switchOne = s1; this.switchTwo = s2; this.switchThree = s3; this.switchFour = s4;
        this.labelOne = l1; this.labelTwo = l2; this.labelThree = l3; this.labelFour = l4; this.labelFive = l5; this.labelSix = l6;
    }

    public abstract void setValue(@Nullable Boolean value);

    public abstract void setModel(@Nullable ToggleItem item);

}
