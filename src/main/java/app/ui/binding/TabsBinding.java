/*
 * Binds a contact-list tab layout made of three tab containers, tab labels, badge texts and a
 * LockableViewPager, with no variables or observed fields. The constructor maps twelve slots and
 * passes seven of the views to the parent. The dirty state is a single initial-bind bit that
 * executeBindings clears without writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.customview.LockableViewPager;

public final class TabsBinding extends ContactListBinding4 {

    /**
     * Ids map to slots 1 to 11; slot 0 holds the root LinearLayout, which has no entry here.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdToIndex.put(R.id.allAndAppWithTextButtonLayout, 1);
        viewIdToIndex.put(R.id.allContainer, 2);
        viewIdToIndex.put(R.id.tvAll, 3);
        viewIdToIndex.put(R.id.tvTabBadgeIM, 4);
        viewIdToIndex.put(R.id.buddyContainer, 5);
        viewIdToIndex.put(R.id.tvApp, 6);
        viewIdToIndex.put(R.id.tvTabBadgeSMS, 7);
        viewIdToIndex.put(R.id.favContainer, 8);
        viewIdToIndex.put(R.id.tvFav, 9);
        viewIdToIndex.put(R.id.tvTabBadgeFav, 10);
        viewIdToIndex.put(R.id.contactListViewPager, 11);
    }

    public TabsBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 12, null, viewIdToIndex));
    }

    private TabsBinding(View rootView, Object[] bindings) {
        // The parent receives slots 1, 2, 5, 11, 8, 3 and 6 in that order. Any change to
        // viewIdToIndex must keep these indices in line with the casts, or the constructor throws
        // ClassCastException or passes the wrong view.
        super(null, rootView, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[5], (LockableViewPager) bindings[11], (LinearLayout) bindings[8], (TextView) bindings[3], (TextView) bindings[6]);
        // -1 flags every bit until the invalidateAll at the end narrows the flags to bit 0.
        this.dirtyFlags = -1L;
        TextView tvFav = (TextView) bindings[9];
        TextView tvTabBadgeFav = (TextView) bindings[10];
        TextView tvTabBadgeIM = (TextView) bindings[4];
        TextView tvTabBadgeSMS = (TextView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, so hasPendingBindings reports true until executeBindings
            // clears it.
            dirtyFlags = 1;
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
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
