/*
 * Binds a schedule row. Date and time text views plus edit and delete icons are found by id and
 * passed typed to the parent, while the two guidelines are mapped but not passed on. There are no
 * variables or observed fields, so a rebind just clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

public final class ScheduleItemBinding extends AbstractItemBinding {
    public long mDirtyFlags = -1;

    /**
     * Slots 2 and 4 hold the guidelines. The constructor reads only slots 0, 1, 3, 5 and 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scheduledDate, 1);
        sViewsWithIds.put(R.id.guideline1, 2);
        sViewsWithIds.put(R.id.scheduledTime, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.editSchedule, 5);
        sViewsWithIds.put(R.id.deleteSchedule, 6);
    }

    public ScheduleItemBinding(View view) {
        // Seven slots: the root plus the six mapped ids.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private ScheduleItemBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[6], (ImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks the one pending pass. executeBindings clears it without touching any
            // view.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id while storing nothing, because no view reads a variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
