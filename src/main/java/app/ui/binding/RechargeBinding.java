/*
 * Maps the recharge screen's inflated tree into 16 slots, but keeps only the root `LinearLayout`,
 * which it untags and registers as the binding root. The layout has no variables, so
 * `executeBindings` has nothing to apply and only clears the dirty flag that `invalidateAll` sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;


public final class RechargeBinding extends ViewDataBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids map to slots 1 to 15; slot 0 is the tagged root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so `hasPendingBindings` reports true until the first `executeBindings` clears
     * it.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.inAppPurchaseView, 1);
        sViewsWithIds.put(R.id.textView11, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.progress_text, 4);
        sViewsWithIds.put(R.id.rvRechargeOptions, 5);
        sViewsWithIds.put(R.id.check_box_and_text, 6);
        sViewsWithIds.put(R.id.checkBox, 7);
        sViewsWithIds.put(R.id.tvTerms, 8);
        sViewsWithIds.put(R.id.rechargeBtn, 9);
        sViewsWithIds.put(R.id.tvInAppPurchase, 10);
        sViewsWithIds.put(R.id.updatingBalanceView, 11);
        sViewsWithIds.put(R.id.updatingProgress, 12);
        sViewsWithIds.put(R.id.ivUpdateResult, 13);
        sViewsWithIds.put(R.id.updatingText, 14);
        sViewsWithIds.put(R.id.bntUpdateOk, 15);
    }

    public RechargeBinding(View root) {
        // 16 is the array size: the root plus the fifteen entries in the id table.
        this(root, ViewDataBinding.mapBindings(null, root, 16, sIncludes, sViewsWithIds));
    }

    private RechargeBinding(View root, Object[] bindings) {
        // 0 observable local fields; nothing is registered for change callbacks.
        super(null, root, 0);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored, because the layout declares no variables.
        return true;
    }

}
