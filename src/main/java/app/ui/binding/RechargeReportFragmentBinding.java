/*
 * Binds the recharge report screen: a list with an adapter, an empty view, and a progress bar
 * whose visibility follows two Boolean LiveData of the view model. Setters and LiveData changes
 * set dirty bits, and executeBindings snapshots and clears them, then updates only the views whose
 * mask matches. The progress bar is held by this class, while the list and empty view belong to
 * the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.widgets.ViewVisibilityUtils;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.report.RechargeReportAdapter;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.report.RechargeReportViewModel;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

public final class RechargeReportFragmentBinding extends RechargeReportBinding2 {

    /**
     * Taken from slot 3 and assigned before invalidateAll, since executeBindings writes its
     * visibility.
     */
    public final ProgressBar progressBar;

    /**
     * Bits: 0x1 emptyState changed, 0x2 loadingState changed, 0x4 report adapter, 0x8 view model,
     * 0x10 full invalidation.
     */
    public long dirtyFlags = -1;

    public RechargeReportFragmentBinding(View root) {
        // No id map is passed; the four slots are the root, the list, the empty view and the
        // progress bar.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private RechargeReportFragmentBinding(View root, Object[] bindings) {
        super(null, root, (EmptyView) bindings[2],
                (ListView) bindings[1]);

        emptyView.setTag(null);
        listView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        progressBar =
                (ProgressBar) bindings[3];
        progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        androidx.lifecycle.LiveData emptyState = null;
        androidx.lifecycle.LiveData loadingState = null;
        boolean emptyStateVisible =
                false;
        boolean loadingStateVisible =
                false;

        RechargeReportAdapter reportHandler =
                this.reportHandler;
        RechargeReportViewModel viewModel =
                this.viewModel;

        // 0x1b covers full invalidation, a new view model and either LiveData change, so the
        // adapter bit 0x4 alone skips the LiveData reads.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {

                    emptyState = viewModel.emptyState;
                }
                // Local field 0 routes emptyState changes to onChangeViewModelEmptyState. With no
                // view model, safeUnbox yields false.
                updateLiveDataRegistration(0, emptyState);


                emptyStateVisible = ViewDataBinding.safeUnbox(emptyState != null ? (java.lang.Boolean) emptyState.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {

                    // loadingState comes from a getter while emptyState is a field. Both are
                    // registered so that their changes mark the binding dirty.
                    loadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(1, loadingState);


                loadingStateVisible = ViewDataBinding.safeUnbox(loadingState != null ? (java.lang.Boolean) loadingState.getValue() : null);
            }
        }
        // Example: when emptyState gets a value, the flags are 0x1. That matches 0x19 and 0x1b but
        // not 0x1a or 0x14, so only the empty view is updated.
        if ((dirtyFlags & 0x19L) != 0) {

            ViewVisibilityUtils.setVisibleOrGone(this.emptyView, emptyStateVisible);
        }
        // 0x14 is the adapter bit plus full invalidation, so a new view model alone leaves the
        // list adapter untouched.
        if ((dirtyFlags & 0x14L) != 0) {

            this.listView.setAdapter(reportHandler);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewVisibilityUtils.setVisibleOrGone(this.progressBar, loadingStateVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 for emptyState and 1 for
        // loadingState. Other slots report no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelEmptyState(((androidx.lifecycle.MutableLiveData) object), fieldId);
            }
            case 1: {
                return onChangeViewModelLoadingState(((androidx.lifecycle.MutableLiveData) object), fieldId);
            }
        }
        return false;
    }


    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelEmptyState(androidx.lifecycle.MutableLiveData ViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }

            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }

            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;

        // Ids 1 and 39 route to the setters. Unknown ids return false, and a wrong object type
        // throws ClassCastException.
        if (1 == variableId) {
            setReportHandler(((RechargeReportAdapter) object));
        } else if (39 == variableId) {
            setViewModel(((RechargeReportViewModel) object));
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setReportHandler(@Nullable RechargeReportAdapter ReportHandler) {

        this.reportHandler = ReportHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RechargeReportViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read both LiveData from the new view model and
            // re-register them.
            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(39);
        super.requestRebind();
    }

}
