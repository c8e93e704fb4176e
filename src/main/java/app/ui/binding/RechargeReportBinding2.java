package app.ui.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.feature.recharge_options.report.RechargeReportAdapter;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.report.RechargeReportViewModel;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

/**
 * Base for the recharge report screen. The view model and report adapter setters are left to a
 * subclass.
 */
public abstract class RechargeReportBinding2 extends ViewDataBinding {

    public final EmptyView emptyView;
    public  final ListView listView;

    public RechargeReportViewModel viewModel;
    public RechargeReportAdapter reportHandler;


    public abstract void setViewModel(RechargeReportViewModel addBalanceViewModel);
    public abstract void setReportHandler(RechargeReportAdapter handler);


    public RechargeReportBinding2(Object bindingComponent,
                                  View root,  EmptyView empty, ListView list
                                    ) {
        // Reserves two local observable slots, ids 0 and 1, for a subclass to register against.
        super(bindingComponent, root, 2);
        this.emptyView = empty;
        this.listView = list;

    }
}
