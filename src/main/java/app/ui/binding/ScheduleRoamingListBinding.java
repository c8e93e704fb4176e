/*
 * Binds a scheduled roaming list: a button that navigates to the scheduling screen and a
 * RecyclerView whose adapter comes from setVariable. setVariable keeps its values in the inherited
 * secondView, thirdView and fifthView fields, and the click handler and executeBindings read them
 * back from there. dirtyFlags uses bit 1 for the presenter, bit 2 for the adapter and bit 8 for a
 * full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list.ScheduleRoamingListAdapter;
import com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list.ScheduledRoamingListPresenter;
import com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list.ScheduledRoamingListViewModel;

import callback.ClickHandler;
import callback.ClickListener;
import androidx.navigation.fragment.NavHostFragment;

public final class ScheduleRoamingListBinding extends BaseBinding implements ClickHandler {

    /**
     * Maps the title's view id to slot 3 so that mapBindings also collects it by id.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    public long dirtyFlags;
    public final ClickListener listener;

    static {
        idToIndex.put(R.id.scheduling_list_title, 3);
    }

    public ScheduleRoamingListBinding(View root) {
        // Four slots are read: the root RelativeLayout at 0, the Button at 1, the RecyclerView at
        // 2 and the title at 3.
        this(root, mapBindings(null, root, 4, null, idToIndex));
    }

    private ScheduleRoamingListBinding(View root, Object[] bindings) {
        super(null, root, (Button) bindings[1], (RecyclerView) bindings[2]);
        dirtyFlags = -1L;
        TextView title = (TextView) bindings[3];
        ((Button) fourthView).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((RecyclerView) firstView).setTag(null);
        setRootTag(root);
        listener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View v) {
        // The only listener uses id 1, so sourceId is not tested. A click with no presenter set
        // does nothing.
        ScheduledRoamingListPresenter presenter = (ScheduledRoamingListPresenter) this.secondView;
        if (presenter != null) {
            // Navigation goes through the NavController that owns the presenter's fragment, with a
            // null argument bundle.
            NavHostFragment.findNavController(presenter.fragment).navigate(R.id.toScheduleRoamingFragment, null);
        }
    }

    @Override
    public final void executeBindings() {
        ScheduleRoamingListAdapter adapter;
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        adapter = (ScheduleRoamingListAdapter) this.thirdView;
        // Masks bits 2 and 8. For example, setVariable(1, adapter) leaves dirty at 2; 2 & 10 is 2,
        // so the adapter is set without reattaching the click listener.
        long flags = dirty & 10;
        if ((dirty & 8) != 0) {
            ((Button) fourthView).setOnClickListener(listener);
        }
        if (flags != 0) {
            ((RecyclerView) firstView).setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone makes both steps in executeBindings run.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int fieldChangeFlags) {
        return false;
    }

    @Override
    public final boolean setVariable(int resultIndex, Object moshiInstance) {
        // Ids 32 (presenter) and 1 (adapter) set a bit and request a rebind. Id 39 only stores the
        // view model. Any other id returns false.
        boolean valueReturned = true;
        if (32 == resultIndex) {
            secondView = (ScheduledRoamingListPresenter) moshiInstance;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        } else if (1 == resultIndex) {
            thirdView = (ScheduleRoamingListAdapter) moshiInstance;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else if (39 == resultIndex) {
            fifthView = (ScheduledRoamingListViewModel) moshiInstance;
        } else {
            valueReturned = false;
        }
        return valueReturned;
    }
}
