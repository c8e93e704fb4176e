/*
 * Binds a scheduled roaming list screen: a RecyclerView that takes its adapter from setAdapter, an
 * empty view whose visibility follows the view model's loading LiveData, and an add button that
 * navigates through the presenter's fragment. Setters and onFieldChange mark bits in dirtyFlags,
 * and executeBindings reads and clears them to apply only the affected updates, while
 * invalidateAll forces a full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list.ScheduleRoamingListAdapter;
import com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list.ScheduledRoamingListPresenter;
import com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list.ScheduledRoamingListViewModel;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

import callback.ClickHandler;
import callback.ClickListener;
import androidx.navigation.fragment.NavHostFragment;
import app.ui.widgets.ViewVisibilityUtils;

public final class ScheduleRoamingListBinding2 extends ScheduleRoamingBinding2 implements ClickHandler {

    /**
     * Views with ids go to slots 4–12 of the thirteen-slot bindings array; slots 0–3 hold the
     * root, recycler view, add button and empty view.
     */
    public static final SparseIntArray viewIdMap;

    public final ClickListener scheduleClickListener;

    /**
     * Bits: 1 loading, 2 presenter, 4 adapter, 8 view model, 16 full bind; every access after
     * construction is inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.scheduling_list_title, 4);
        viewIdMap.put(R.id.titleBar, 5);
        viewIdMap.put(R.id.scheduledDate, 6);
        viewIdMap.put(R.id.guideline1, 7);
        viewIdMap.put(R.id.scheduledTime, 8);
        viewIdMap.put(R.id.guideline2, 9);
        viewIdMap.put(R.id.editSchedule, 10);
        viewIdMap.put(R.id.deleteSchedule, 11);
        viewIdMap.put(R.id.line_separator, 12);
    }

    public ScheduleRoamingListBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, viewIdMap));
    }

    private ScheduleRoamingListBinding2(View view, Object[] bindings) {
        super(null, view, ((Button) bindings[2]), ((EmptyView) bindings[3]), ((RecyclerView) bindings[1]));
        // All bits set until invalidateAll narrows the value to 16, which every mask in
        // executeBindings includes.
        this.dirtyFlags = -1L;
        Button button = (Button) bindings[2];
        ImageView imageView = (ImageView) bindings[11];
        ImageView imageView2 = (ImageView) bindings[10];
        EmptyView emptyView2 = (EmptyView) bindings[3];
        Guideline guideline = (Guideline) bindings[7];
        Guideline guideline2 = (Guideline) bindings[9];
        View view2 = (View) bindings[12];
        TextView textView = (TextView) bindings[6];
        RecyclerView recyclerView = (RecyclerView) bindings[1];
        TextView textView2 = (TextView) bindings[8];
        TextView textView3 = (TextView) bindings[4];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[5];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.addButton.setTag(null);
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        // The only listener, id 1, so _internalCallbackOnClick needs no check on sourceId.
        this.scheduleClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ScheduledRoamingListPresenter presenter = this.mPresenter;
        // With no presenter the tap is ignored; otherwise the nav controller of the presenter's
        // fragment moves to toScheduleRoamingFragment with no arguments.
        if (presenter != null) {
            NavHostFragment.findNavController(presenter.fragment).navigate(R.id.toScheduleRoamingFragment, null);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean emptyViewVisible;
        // Takes and clears the bits together so changes during this pass schedule another pass
        // instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScheduleRoamingListAdapter adapter = this.mAdapter;
        ScheduledRoamingListViewModel viewModel = this.mVm;
        // 25 is 16 | 8 | 1: a full bind, a new view model or a loading change rereads loading and
        // re-registers slot 0.
        if ((25 & flags) != 0) {
            LiveData<?> loadingLiveData = viewModel != null ? viewModel.loading : null;
            updateLiveDataRegistration(0, loadingLiveData);
            // safeUnbox turns a missing view model or null value into false, which hides the empty
            // view; true shows it.
            emptyViewVisible = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
        } else {
            emptyViewVisible = false;
        }
        // Bit 4 marks the initial full bind.
        if ((flags & 16) != 0) {
            this.addButton.setOnClickListener(this.scheduleClickListener);
        }
        if ((flags & 25) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.emptyView, emptyViewVisible);
        }
        // 20 is 16 | 4, so the adapter is set on a full bind or after setAdapter; presenter bit 2
        // drives no view update because taps read mPresenter directly.
        if ((flags & 20) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int id, Object object, int fieldId) {
        // Only slot 0, the loading LiveData, is registered, so other ids and other fieldIds return
        // false.
        if (id != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed because bit 16 alone selects every update.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 32, 1 and 39 go through their typed setters; any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (32 == variableId) {
            setPresenter((ScheduledRoamingListPresenter) variable);
            return true;
        } else if (1 == variableId) {
            setAdapter((ScheduleRoamingListAdapter) variable);
            return true;
        } else if (39 != variableId) {
            return false;
        } else {
            setViewModel((ScheduledRoamingListViewModel) variable);
            return true;
        }
    }

    @Override
    public final void setAdapter(ScheduleRoamingListAdapter variable) {
        this.mAdapter = variable;
        // Each setter stores the value, sets its bit, notifies the property id and schedules a
        // rebind; bit 4 here makes the next pass set the adapter.
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setPresenter(ScheduledRoamingListPresenter variable) {
        this.mPresenter = variable;
        synchronized (this) {
            // Bit 2 only schedules a pass, since no view depends on the presenter.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(ScheduledRoamingListViewModel variable) {
        this.mVm = variable;
        synchronized (this) {
            // Bit 8 makes the next pass reread loading from the new view model and move the slot 0
            // registration to it.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
