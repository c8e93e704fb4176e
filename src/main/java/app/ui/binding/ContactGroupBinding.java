/*
 * Gives the contact group screen typed access to its views. mapBindings fills a 13-slot array:
 * slot 0 is the root LinearLayout, slots 2 to 12 come from the id table, and nine of them go to
 * the superclass. Slot 1 holds an included layout that is bound through IncludedLayoutBinding when
 * present. There are no variables, so the bind cycle only sets and clears a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;

import viewbinding.IncludedLayoutBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ContactGroupBinding extends ContactGroupDataBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers must stay below the count of 13 given to mapBindings; the highest used here
        // is 12, for fab.
        sparseIntArray.put(R.id.tvChosenContact, 2);
        sViewsWithIds.put(R.id.new_group_add, 3);
        sViewsWithIds.put(R.id.new_group_regular, 4);
        sViewsWithIds.put(R.id.new_group_e2e, 5);
        sViewsWithIds.put(R.id.new_broadcast_add, 6);
        sViewsWithIds.put(R.id.new_sms_dial, 7);
        sViewsWithIds.put(R.id.imageView8, 8);
        sViewsWithIds.put(R.id.enterNumberTV, 9);
        sViewsWithIds.put(R.id.rvSelectedContacts, 10);
        sViewsWithIds.put(R.id.contactListFrame, 11);
        sViewsWithIds.put(R.id.fab, 12);
    }

    public ContactGroupBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the superclass.
    private ContactGroupBinding(View view, Object[] bindings) {
        // Arguments are positional, and four of them are LinearLayouts. Swapping, say, slot 6
        // (new_broadcast_add) and slot 3 (new_group_add) would still compile but would hand the
        // superclass the wrong views.
        super(null, view, (TextView) bindings[9], (FloatingActionButton) bindings[12], (LinearLayout) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (ConstraintLayout) bindings[7], (RecyclerView) bindings[10], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[11];
        ImageView imageView = (ImageView) bindings[8];
        View view2 = (View) bindings[1];
        // Slot 1 may be empty in the array, so bind runs only when it holds a view; the binding it
        // returns is not kept.
        if (view2 != null) {
            IncludedLayoutBinding.bind(view2);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
