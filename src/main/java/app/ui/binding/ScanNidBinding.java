/*
 * Binds two TextViews held by the base class. Each TextView gets a click listener on a full
 * rebind, and the subtitle's visibility is copied from the view model on each pass that touches
 * bit 2 or 4. Clicks dispatch by listener id into _internalCallbackOnClick. That method uses the
 * RegistrationNavigator set as secondaryItem either to open the next screen or to start
 * ScanNIDActivity. Both objects arrive through setVariable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner.ScanNIDActivity;

import viewbinding.IncludedLayoutBinding;
import app.ui.widgets.ViewVisibilityUtils;
import callback.ClickHandler;
import callback.ClickListener;
import registration.ui.RegistrationNavigator;
import registration.ui.RegistrationViewModel;

/**
 * Title and subtitle are click targets, and subtitle visibility follows RegistrationViewModel.flag.
 * Dirty bits: 1 navigator, 2 view model, 4 full rebind.
 */
public final class ScanNidBinding extends BaseTextPairBinding implements ClickHandler {

    /**
     * Four ids fill slots 4 to 7. Slot 0 is the root, slots 1 and 2 are the base TextViews, and
     * slot 3 is an included layout.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.logo, 4);
        VIEW_IDS.put(R.id.textView, 5);
        VIEW_IDS.put(R.id.linearLayout2, 6);
        VIEW_IDS.put(R.id.nav_options, 7);
    }

    // listeners
    public final ClickListener mCallback5;
    /**
     * Id 1 is set on subtitleView and calls openNextScreen; mCallback5, id 2, is set on titleView
     * and starts ScanNIDActivity.
     */
    public final ClickListener mCallback4;
    /**
     * The value -1 marks every bit pending until the constructor's invalidateAll sets 4.
     */
    public long dirtyFlags = -1;

    public ScanNidBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, VIEW_IDS));
    }

    // bindings are mapped once and handed over so the views can be passed to the base constructor
    private ScanNidBinding(final View root, final Object[] bindings) {
        // Slot 2 and then slot 1 go to the base class. Slots 4 to 7 below are only cast and then
        // dropped.
        super(null, root, (TextView) bindings[2],
                (TextView) bindings[1]);
        final LinearLayout binding1 = (LinearLayout) bindings[6];
        final AppCompatImageView binding2 = (AppCompatImageView) bindings[4];
        final RelativeLayout binding3 = (RelativeLayout) bindings[7];
        final TextView binding4 = (TextView) bindings[5];
        final View binding5 = (View) bindings[3];
        // The included layout slot can be null, so it is bound only when present.
        if (binding5 != null) {
            IncludedLayoutBinding.bind(binding5);
        }
        final LinearLayoutCompat binding6 = (LinearLayoutCompat) bindings[0];
        binding6.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback5 = new ClickListener(this, 2);
        this.mCallback4 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void _internalCallbackOnClick(final int callbackId, final View v) {
        // Both cases read secondaryItem and do nothing while it is null.
        switch (callbackId) {
            case 1: {
                final RegistrationNavigator navigatorManualNID = this.secondaryItem;
                if (navigatorManualNID != null) {
                    navigatorManualNID.openNextScreen();
                }
                break;
            }
            case 2: {
                final RegistrationNavigator navigatorScanNID = this.secondaryItem;
                if (navigatorScanNID != null) {
                    navigatorScanNID.activity.startSpecificActivity(ScanNIDActivity.class, false);
                }
                break;
            }
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RegistrationViewModel primaryItem = this.primaryItem;

        // Mask 6 covers view model (2) and full rebind (4). The navigator bit 1 alone changes no
        // view, because clicks read secondaryItem when they happen. For example, flags 1 give 1 &
        // 6 = 0, so nothing runs.
        final long primaryItemDirtyFlags = dirtyFlags & 6;
        boolean primaryItemEnabled = false;

        if (primaryItemDirtyFlags != 0) {
            if (primaryItem != null) {
                // read primary_item.flag
                primaryItemEnabled = primaryItem.flag;
            }
        }
        // Listeners are attached only on a full rebind and then stay on the views.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(this.mCallback5);
            this.subtitleView.setOnClickListener(this.mCallback4);
        }
        if (primaryItemDirtyFlags != 0) {
            // subtitleView is gone unless flag is true, and also when there is no view model.
            ViewVisibilityUtils.setVisibleOrGone(this.subtitleView, primaryItemEnabled);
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
            // Assigns rather than ORs, which clears pending bits 1 and 2; bit 4 alone still redoes
            // the visibility and the listeners.
            this.dirtyFlags = 0x4;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 32 and 39 select the navigator and the view model; other ids return false.
        switch (variableId) {
            case 32: {
                setSecondaryItem(((RegistrationNavigator) (variable)));
                return true;
            }
            case 39: {
                setPrimaryItem(((RegistrationViewModel) (variable)));
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSecondaryItem(final RegistrationNavigator SecondaryItem) {
        this.secondaryItem = SecondaryItem;
        synchronized (this) {
            // Bit 1 records the new navigator, but no view depends on it during binding.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setPrimaryItem(final RegistrationViewModel PrimaryItem) {
        this.primaryItem = PrimaryItem;
        synchronized (this) {
            // Bit 2 makes the next pass reread flag and set the subtitle's visibility.
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

}
