/*
 * Binds a call-log row layout whose views are found once by id and passed to the base class as
 * five text views. The binding has no variables, so a binding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

public final class CallLogItemBinding extends InfoTextsBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is left for the
     * root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view, 1);
        viewIds.put(R.id.tvDay, 2);
        viewIds.put(R.id.tvNumber, 3);
        viewIds.put(R.id.tvAmount, 4);
        viewIds.put(R.id.guideline, 5);
        viewIds.put(R.id.tvType, 6);
        viewIds.put(R.id.tvDate, 7);
        viewIds.put(R.id.view2, 8);
    }

    /**
     * Starts at -1, so the binding counts as pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    public long dirtyFlags = -1L;

    public CallLogItemBinding(View view) {
        // Views are mapped once and handed to the constructor below
        this(view, mapViews(view));
    }

    private CallLogItemBinding(View view, Object[] objects) {
        super(null, view,
                (TextView) objects[4],
                (TextView) objects[7],
                (TextView) objects[2],
                (TextView) objects[3],
                (TextView) objects[6]);

        Guideline guideline = (Guideline) objects[5];
        View view1 = (View) objects[1];
        View view2 = (View) objects[8];

        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapViews(View view) {
        // Nine slots hold the root at 0 and the eight mapped ids at 1 through 8.
        return ViewDataBinding.mapBindings(null, view, 9, null, viewIds);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int field, Object observed, int changeType) {
        return false;
    }

    @Override
    public final boolean setVariable(int field, Object value) {
        // Reports every variable id as handled, even though nothing is stored.
        return true;
    }

}
