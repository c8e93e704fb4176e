/*
 * Holds an add Button, an EmptyView and a RecyclerView for a scheduled roaming list, together with
 * mutable adapter, presenter and view model references. Subclasses implement the three abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list.ScheduleRoamingListAdapter;
import com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list.ScheduledRoamingListPresenter;
import com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list.ScheduledRoamingListViewModel;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

public abstract class ScheduleRoamingBinding2 extends ViewDataBinding {

    public final Button addButton;

    public final EmptyView emptyView;

    public ScheduleRoamingListAdapter mAdapter;

    public ScheduledRoamingListPresenter mPresenter;

    public ScheduledRoamingListViewModel mVm;

    public final RecyclerView recyclerView;

    public ScheduleRoamingBinding2(Object obj, View root, Button addButton2, EmptyView emptyView2, RecyclerView recyclerView2) {
        // One observable local field is declared for subclasses to track.
        super(obj, root, 1);
        this.addButton = addButton2;
        this.emptyView = emptyView2;
        this.recyclerView = recyclerView2;
    }

    /**
     * Each setter receives one binding variable; the subclass decides which of them trigger a
     * rebind.
     */
    public abstract void setAdapter(ScheduleRoamingListAdapter scheduleRoamingListAdapter);

    public abstract void setPresenter(ScheduledRoamingListPresenter scheduledRoamingListPresenter);

    public abstract void setViewModel(ScheduledRoamingListViewModel scheduledRoamingListViewModel);
}
