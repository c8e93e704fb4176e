/*
 * Binds the outcall package screen to an OutcallPackageViewModel. The country picker, empty view,
 * package list and an action text follow the model's isSubscribeEnabled and isLoading LiveData and
 * its dialog-flag getter. setViewModel and the LiveData observers set dirty bits, and
 * executeBindings recomputes only the views whose bits are set: 1 is isSubscribeEnabled, 2
 * isLoading, 4 the view model and 8 a full rebind. Clicking the action text reaches
 * _internalCallbackOnClick, which opens the country selection dialog.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import callback.ClickListener;
import app.util5.ProtocolUtils;
import app.ui.widgets.ViewVisibilityUtils;

import com.alaap.app.R;
import com.hbb20.CountryCodePicker;
import com.elvalio.itelmobiledialer.ui.feature.packages.outcall.OutcallPackageViewModel;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

public final class OutcallPackBinding2 extends OutcallPackagesBinding2 implements ClickCallback {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Taken from slot 2. Its visibility follows isSubscribeEnabled and a click on it opens the
     * country dialog.
     */
    public final TextView mActionView;
    /**
     * Created with callback id 1 and attached to mActionView only on a full rebind (bit 8).
     */
    public final ClickListener mClickListener;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.label_outcall_pack, 5);
        sViewsWithIds.put(R.id.layout_country, 6);
        sViewsWithIds.put(R.id.label_popular_pack, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public OutcallPackBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the superclass.
    private OutcallPackBinding2(View view, Object[] bindings) {
        // Slots 1 to 4 are not in the id table; the views in them have their tags cleared below.
        super(null, view, (CountryCodePicker) bindings[1], (EmptyView) bindings[3], (ExpandableListView) bindings[4]);
        this.mDirtyFlags = -1;
        View view2 = (View) bindings[8];
        TextView textView = (TextView) bindings[5];
        TextView textView2 = (TextView) bindings[7];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[6];
        this.countryPicker.setTag(null);
        this.emptyView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        TextView textView3 = (TextView) bindings[2];
        this.mActionView = textView3;
        textView3.setTag(null);
        this.packageList.setTag(null);
        setRootTag(view);
        this.mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void _internalCallbackOnClick(int i, View view) {
        // The callback id and the clicked view are not consulted, and a null picker makes the
        // click a no-op.
        CountryCodePicker countryCodePicker = this.countryPicker;
        if (countryCodePicker != null) {
            countryCodePicker.launchCountrySelectionDialog(null);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z = false;
        boolean z2;
        boolean z3;
        boolean z4;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OutcallPackageViewModel outcallPackageViewModel = this.mViewModel;
        // Mask 15 covers all four bits. Masks 13 and 14 add bit 1 or bit 2 to the view-model and
        // full-rebind bits 4 and 8, and mask 12 adds neither. For instance, an isLoading change
        // sets only bit 2, so only the 14 branch reruns and only the empty view and package list
        // are updated.
        if ((15 & j) != 0) {
            if ((j & 13) != 0) {
                androidx.lifecycle.LiveData isSubscribeEnabled = outcallPackageViewModel != null ? outcallPackageViewModel.isSubscribeEnabled : null;
                // Registering under local field id 0 makes a later change of this LiveData call
                // onFieldChange(0, ...), which sets bit 1. With no model, null is registered and
                // the old observer is dropped.
                updateLiveDataRegistration(0, isSubscribeEnabled);
                z4 = ViewDataBinding.safeUnbox(isSubscribeEnabled != null ? (Boolean) isSubscribeEnabled.getValue() : null);
            } else {
                z4 = false;
            }
            // The flag comes from a plain getter, not LiveData, so it is refreshed only when the
            // model is set or everything is rebound.
            z = (12 & j) != 0 && outcallPackageViewModel != null ? outcallPackageViewModel.getShowFlagOnDialog() : false;
            if ((14 & j) != 0) {
                androidx.lifecycle.LiveData isLoading = outcallPackageViewModel != null ? outcallPackageViewModel.isLoading : null;
                updateLiveDataRegistration(1, isLoading);
                // safeUnbox turns a null value into false, so with no model or no value yet the
                // empty view is gone and the list is visible.
                z2 = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                z3 = ViewDataBinding.safeUnbox(Boolean.valueOf(!z2));
            } else {
                z2 = false;
                z3 = false;
            }
        } else {
            z2 = false;
            z3 = false;
            z4 = false;
        }
        if ((j & 12) != 0) {
            ProtocolUtils.setCcpDialogShowFlag(this.countryPicker, z);
        }
        if ((j & 14) != 0) {
            ViewVisibilityUtils.setVisibleOrGone((View) this.emptyView, z2);
            ViewVisibilityUtils.setVisibleOrGone((View) this.packageList, z3);
        }
        if ((j & 13) != 0) {
            ViewVisibilityUtils.setVisibleOrGone((View) this.mActionView, z4);
        }
        if ((j & 8) != 0) {
            this.mActionView.setOnClickListener(this.mClickListener);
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
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        switch (i) {
            case 0:
                // Only field id 0 marks the bit and returns true; any other id returns false.
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        z = true;
                    }
                }
                return z;
            case 1:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                        z = true;
                    }
                }
                return z;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(OutcallPackageViewModel outcallPackageViewModel) {
        this.mViewModel = outcallPackageViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (39 != i) {
            return false;
        }
        setViewModel((OutcallPackageViewModel) obj);
        return true;
    }
}
