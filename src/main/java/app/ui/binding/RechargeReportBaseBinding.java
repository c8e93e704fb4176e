package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the recharge report screen (activity_recharge_report), which holds no bound
 * views of its own.
 */
public abstract class RechargeReportBaseBinding extends ViewDataBinding {

    public RechargeReportBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
