/*
 * Abstract data binding shared by several layouts: each constructor stores a different set of
 * widgets in the same five generic slots, and subclasses may later put non-view objects such as
 * adapters or view models into the Object slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBinding extends ViewDataBinding {
    public final View firstView;
    /**
     * Typed as Object so a slot can hold any widget, and subclasses such as PackagesBindingImpl
     * reuse these slots for an adapter and a view model.
     */
    public Object secondView;
    public Object thirdView;
    public Object fourthView;
    public Object fifthView;

    public BaseBinding(final Object root, final View view, final EditText btnUssd, final ImageView saveUssdButton, final ImageView btnSim0, final Button btnSim1, final TextView countryCode) {
        super(root, view, 0);
        firstView = btnUssd;
        secondView = saveUssdButton;
        thirdView = btnSim0;
        fourthView = btnSim1;
        fifthView = countryCode;
    }

    /**
     * Only this constructor reports four observable local fields to ViewDataBinding; secondView,
     * thirdView and fourthView stay null until a subclass sets them.
     */
    public BaseBinding(final Object root, final View view, final ExpandableListView videoAdListenerLoc, final TextView videoAdTitleLoc) {
        super(root, view, 4);
        firstView = videoAdListenerLoc;
        fifthView = videoAdTitleLoc;
    }

    public BaseBinding(final Object root, final View view, final Button btnAdPlay, final Button adPlayProceed, final RelativeLayout vpoQuality, final ProgressBar progressBar, final RecyclerView videoVpoRecyclerView) {
        super(root, view, 0);
        fourthView = btnAdPlay;
        firstView = adPlayProceed;
        secondView = vpoQuality;
        thirdView = progressBar;
        fifthView = videoVpoRecyclerView;
    }

    /**
     * firstView receives the RecyclerView and fourthView the Button; the other three slots stay
     * null.
     */
    public BaseBinding(final Object root, final View view, final Button pointsConversionRateTextview, final RecyclerView pointsAdapter) {
        super(root, view, 0);
        fourthView = pointsConversionRateTextview;
        firstView = pointsAdapter;
    }
}
