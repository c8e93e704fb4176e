/*
 * Holds the views of a scheduling screen as final fields that the constructor sets once: two
 * buttons, a progress bar, four text views and two layouts. It also keeps a view model and a reset
 * handler, which concrete subclasses receive through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming.ScheduleResetHandler;
import com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming.ScheduleRoamingViewModel;

public abstract class RoamingSchedulingBinding extends ViewDataBinding {

    public RoamingSchedulingBinding(Object _bindingComponent, View _root, Button btnFirst, Button btnSecond, LinearLayout layoutRoot, ProgressBar progressBar, TextView tvFrom, TextView tvTo, TextView tvDays, TextView tvTime, LinearLayout layoutExtra) {
        // Passes 5 as the number of observable local fields that ViewDataBinding tracks for this
        // layout.
        super(_bindingComponent, _root, 5);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.layoutRoot = layoutRoot;
        this.progressBar = progressBar;
        this.tvFrom = tvFrom;
        this.tvTo = tvTo;
        this.tvDays = tvDays;
        this.tvTime = tvTime;
        this.layoutExtra = layoutExtra;
    }

    public final Button btnFirst;

    public final Button btnSecond;

    public final LinearLayout layoutRoot;

    public final ProgressBar progressBar;

    public final TextView tvFrom;

    public final TextView tvTo;

    public final TextView tvDays;

    public final TextView tvTime;

    public final LinearLayout layoutExtra;

    /**
     * Both variables start null, and nothing in this class assigns them.
     */
    public ScheduleRoamingViewModel viewModel;

    public ScheduleResetHandler listener;

    /**
     * Subclasses implement both setters, and this class fixes no order in which callers must set
     * them.
     */
    public abstract void setViewModel(ScheduleRoamingViewModel viewModel);

    public abstract void setListener(ScheduleResetHandler listener);
}
