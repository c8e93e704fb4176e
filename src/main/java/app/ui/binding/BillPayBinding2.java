/*
 * Binds the bill-pay screen. It shows a balance in an included layout and sends taps on two rows
 * to a presenter, which opens the domain or telephone bill screen. Each setter ORs a bit into
 * dirtyFlags and requests a rebind: 0x1 for the presenter, 0x2 for the view model, and 0x4 for a
 * full refresh. executeBindings takes and clears those bits under the lock, updates only the views
 * they cover, and then flushes the included balance binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickCallback;
import callback.ClickListener;
import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseViewModel;
import com.elvalio.itelmobiledialer.ui.feature.billpay.BillPayHandler;
import com.elvalio.itelmobiledialer.ui.feature.billpay.BillPayViewModel;
import com.elvalio.itelmobiledialer.ui.feature.billpay.DomainBillActivity;
import com.elvalio.itelmobiledialer.ui.feature.billpay.TelephoneBillActivity;
import com.elvalio.itelmobiledialer.ui.other.SettingsItemView;
import router.ActivityRouter;
import app.state.AppConfig;
import viewbinding.IncludedLayoutBinding;

public final class BillPayBinding2 extends BillPayBinding implements ClickCallback {
    /**
     * Describes one include: the view in slot 0 hosts current_balance_layout, and that layout's
     * binding is stored in slot 4 of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Bit set of pending work; the constructor's call to invalidateAll replaces the initial -1
     * with 0x4 before any binding runs.
     */
    public long dirtyFlags = -1;
    public final ImageTextBinding balanceLayout;
    public final SettingsItemView domainBillRow;
    public final SettingsItemView telephoneBillRow;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: 1 for the
     * domain row and 2 for the telephone row.
     */
    public final ClickListener onDomainBillClick;
    public final ClickListener onTelephoneBillClick;

    static {
        INCLUDED_LAYOUTS.setIncludes(
                0,
                new String[]{"current_balance_layout"},
                new int[]{4},
                new int[]{R.layout.current_balance_layout}
        );
    }

    public BillPayBinding2(View root) {
        // Maps the view tree into a five-slot array: 0 is the root container, 1 and 2 are the bill
        // rows, 3 is the toolbar include and 4 is the balance binding.
        this(root, ViewDataBinding.mapBindings(
                null,
                root,
                5,
                INCLUDED_LAYOUTS,
                null
        ));
    }

    private BillPayBinding2(View root, Object[] views) {
        super(null, root, (LinearLayout) views[0]);

        Object toolbarView = views[3];
        // The toolbar slot can be empty, so it is bound only when a view was found.
        if (toolbarView != null) {
            IncludedLayoutBinding.bind((View) toolbarView);
        }

        this.balanceLayout = (ImageTextBinding) views[4];
        // Registers the balance binding as a child so that it follows this binding's rebinds.
        setContainedBinding(balanceLayout);

        this.domainBillRow = (SettingsItemView) views[1];
        // Clears the layout tag that was used to locate this row during mapping.
        this.domainBillRow.setTag(null);

        this.telephoneBillRow = (SettingsItemView) views[2];
        this.telephoneBillRow.setTag(null);

        this.contentContainer.setTag(null);

        setRootTag(root);

        this.onDomainBillClick = new ClickListener(this, 1);
        this.onTelephoneBillClick = new ClickListener(this, 2);

        // Sets the full-refresh bit, so the first executeBindings sets the icon, the flags and the
        // click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending presenter or view-model bits are replaced;
            // 0x4 still falls inside the 0x6 mask, so the balance text refreshes too.
            dirtyFlags = 0x4L;
        }

        // Without this the included layout's own values would stay stale after a full refresh.
        balanceLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the child counts as pending here, so anyone waiting on this binding also
        // waits for the balance.
        if (balanceLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        // An unknown id returns false, which tells the caller the variable does not belong to this
        // layout.
        switch (variableId) {
            case 32:
                setPresenter((BillPayHandler) variable);
                break;
            case 39:
                setViewModel((BillPayViewModel) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public final void setPresenter(BillPayHandler presenter) {
        this.presenter = presenter;

        synchronized (this) {
            // No mask in executeBindings tests bit 0x1; the presenter is read only when a row is
            // clicked.
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(BillPayViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new view model refreshes the balance text.
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;

        synchronized (this) {
            // Snapshot and clear happen under one lock, so a setter that runs after this point
            // sets a fresh bit and requests another rebind instead of being lost.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        BaseViewModel viewModel = this.viewModel;
        String balanceText = null;

        // Example: after setViewModel alone the flags are 0x2. 0x2 & 0x6 is nonzero, so the styled
        // balance is read, while 0x2 & 0x4 is zero, so the icon, visibility and listeners stay as
        // they are. With no view model the text stays null and null is passed to the balance view.
        if ((localDirtyFlags & 0x6L) != 0L && viewModel != null) {
            balanceText = viewModel.getStyledBalance();
        }

        if ((localDirtyFlags & 0x4L) != 0L) {
            balanceLayout.setIcon(
                    ActivityRouter.getDrawable(
                            getRoot().getContext(),
                            R.drawable.ic_bill_pay_more
                    )
            );
            // Visibility and expansion come from static AppConfig values read at bind time, so
            // later changes to them show only after another full refresh.
            balanceLayout.setVisible(AppConfig.balanceVisible);
            balanceLayout.setExpanded(AppConfig.balanceExpanded);
            domainBillRow.setOnClickListener(onDomainBillClick);
            telephoneBillRow.setOnClickListener(onTelephoneBillClick);
        }

        if ((localDirtyFlags & 0x6L) != 0L) {
            balanceLayout.setText(balanceText);
        }

        // Runs the child's pending bindings after this binding has pushed the icon and text into
        // it.
        ViewDataBinding.executeBindingsOn(balanceLayout);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Passes the owner on so the included binding observes with the same lifecycle.
        balanceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                // A click with no presenter set does nothing.
                if (presenter != null) {
                    presenter.activity.startSpecificActivity(DomainBillActivity.class);
                }
                break;
            case 2:
                if (presenter != null) {
                    presenter.activity.startSpecificActivity(TelephoneBillActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
