/*
 * Binds a recharge-report layout that has no bound expressions. The constructor maps three slots,
 * binds the included view in slot 1 when it is present, and tracks only a dirty flag.
 * executeBindings just clears that flag, so a rebind changes no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.report.RechargeReportAdapter;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.report.RechargeReportViewModel;

import viewbinding.IncludedLayoutBinding;

public final class RechargeReportBinding extends RechargeReportBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rechargeReportHolder, 2);
    }

    public long mDirtyFlags = -1L;

    public RechargeReportBinding(View root) {
        // The base is built first with zero local observable fields, and the views are then looked
        // up here instead of being passed to the base.
        super(null, root, 0);
        // Slot 0 is the root LinearLayout, slot 1 the included layout and slot 2 the view with id
        // rechargeReportHolder.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap);
        final FrameLayout rechargeReportHolder = ((FrameLayout) bindings[2]);
        final View rechargeReportPurcaseView = ((View) bindings[1]);
        if (rechargeReportPurcaseView != null) {
            IncludedLayoutBinding.bind(rechargeReportPurcaseView);
        }
        ((LinearLayout) bindings[0]).setTag(null);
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
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both variables are accepted but not bound in this layout.
        if (1 == variableId) {
            RechargeReportAdapter adapter = (RechargeReportAdapter) variable;
        }
        else if (39 == variableId) {
            RechargeReportViewModel viewModel = (RechargeReportViewModel) variable;
        }
        else {
            // Unknown ids return false, so callers can tell them from the two accepted ones.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
