/*
 * Finds the views of a layout that has progress, empty-state, list, checkbox and button views, and
 * hands them to the base class. The layout has no variables, so each bind pass only clears the
 * dirty flag and no view is written here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

import databinding.ActivityGoogleInAppPurchaseBinding;
import viewbinding.IncludedLayoutBinding;

public final class InAppPurchaseBinding extends ActivityGoogleInAppPurchaseBinding {

    /**
     * Sixteen ids fill slots 2 to 17. Slot 0 is the root LinearLayout and slot 1 is an included
     * layout; neither is listed here.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.inAppPurchaseView, 2);
        VIEW_IDS.put(R.id.progress_text, 3);
        VIEW_IDS.put(R.id.progress, 4);
        VIEW_IDS.put(R.id.evInAPpPurchase, 5);
        VIEW_IDS.put(R.id.tv_header, 6);
        VIEW_IDS.put(R.id.rvRechargeOptions, 7);
        VIEW_IDS.put(R.id.check_box_and_text, 8);
        VIEW_IDS.put(R.id.checkBox, 9);
        VIEW_IDS.put(R.id.tvTerms, 10);
        VIEW_IDS.put(R.id.rechargeBtn, 11);
        VIEW_IDS.put(R.id.tvInAppPurchase, 12);
        VIEW_IDS.put(R.id.updatingBalanceView, 13);
        VIEW_IDS.put(R.id.updatingProgress, 14);
        VIEW_IDS.put(R.id.ivUpdateResult, 15);
        VIEW_IDS.put(R.id.updatingText, 16);
        VIEW_IDS.put(R.id.bntUpdateOk, 17);
    }

    /**
     * A nonzero value means a bind is pending; invalidateAll sets 1 and executeBindings clears it.
     */
    public long dirtyFlags = -1;

    public InAppPurchaseBinding(final View root) {
        // Eighteen slots are mapped, one more than the highest table value of 17.
        this(root, ViewDataBinding.mapBindings(null, root, 18, null, VIEW_IDS));
    }

    // bindings are mapped once and handed over so the views can be passed to the base constructor
    private InAppPurchaseBinding(final View root, final Object[] bindings) {
        // All sixteen id-mapped views go to the base constructor in the order it declares, not in
        // slot order, so any change to either order must keep the casts and parameters lined up.
        super(null, root, (MaterialButton) bindings[17],
                (AppCompatCheckBox) bindings[9],
                (LinearLayout) bindings[8],
                (EmptyView) bindings[5],
                (ConstraintLayout) bindings[2],
                (ImageView) bindings[15],
                (ProgressBar) bindings[4],
                (TextView) bindings[3],
                (MaterialButton) bindings[11],
                (RecyclerView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[12],
                (TextView) bindings[10],
                (LinearLayout) bindings[13],
                (ProgressBar) bindings[14],
                (TextView) bindings[16]);
        final View binding1 = (View) bindings[1];
        // The included layout slot can be null, so it is bound only when present.
        if (binding1 != null) {
            IncludedLayoutBinding.bind(binding1);
        }
        final LinearLayout binding2 = (LinearLayout) bindings[0];
        binding2.setTag(null);
        // Root tagging and invalidateAll run last, after every slot has been read.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for any id and stores nothing, because there are no variables to set.
        return true;
    }

}
