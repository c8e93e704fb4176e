/*
 * Binds an outcall-packages layout, made of a retry button, an empty view and a RecyclerView, to a
 * listener, a view model and an adapter. Setters and LiveData change callbacks record each change
 * as a bit in mDirtyFlags and request a rebind. executeBindings later snapshots those bits and
 * updates only the views whose inputs changed. The view model's share-enabled LiveData drives the
 * button's visibility, and its package-list LiveData decides whether the empty view or the list is
 * passed true. Clicking the button asks the current listener's fragment to navigate.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widgets.ViewVisibilityUtils;
import callback.ClickHandler;
import callback.ClickListener;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageAdapter;
import com.elvalio.itelmobiledialer.ui.feature.packages.outcall.ActiveFragmentHolder;
import com.elvalio.itelmobiledialer.ui.feature.packages.outcall.OutcallPackageViewModel;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

import java.util.ArrayList;

import timber.log.Timber;

public final class OutcallPackBinding extends OutcallPackagesBinding implements ClickHandler {

    /**
     * These two views have no binding tag, so mapBindings finds them by resource id and stores
     * them at indexes 4 and 5 of its array; this class keeps no fields for them.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_active_outcall_pack, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    /**
     * Click listener for the retry button; its id 1 comes back as sourceId in
     * _internalCallbackOnClick.
     */
    public final ClickListener mCallback1;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 share-enabled LiveData, 0x2
     * package-list LiveData, 0x4 listener, 0x8 view model, 0x10 adapter, 0x20 full rebind.
     */
    public long mDirtyFlags;

    public OutcallPackBinding(View root) {
        // mapBindings walks the root once and fills a 6-slot array: tagged views at indexes 0 to 3
        // and the id-mapped views at 4 and 5.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    // Views are looked up once and handed to the superclass.
    private OutcallPackBinding(View root, Object[] bindings) {
        // Index 0 is the root RelativeLayout, 1 the retry button, 2 the empty view and 3 the
        // RecyclerView.
        super(null, root, (Button) bindings[1], (EmptyView) bindings[2], (RelativeLayout) bindings[0], (RecyclerView) bindings[3]);
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate these views.
        this.btnRetry.setTag(null);
        this.emptyView.setTag(null);
        this.rootLayout.setTag(null);
        this.rvPackages.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets the click listener, both
        // visibilities and the adapter.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings (0x2b, 0x29, 0x2a, 0x20 and 0x30) includes
            // 0x20, so this refreshes every view.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 32, 39 and 38 select the listener, the view model and the adapter; any other id
        // returns false, reporting the variable as not handled here.
        if (32 == variableId) {
            setOutcallListener((ActiveFragmentHolder) variable);
        }
        else if (39 == variableId) {
            setOutcallModel((OutcallPackageViewModel) variable);
        }
        else {
            if (38 != variableId) {
                return false;
            }
            setPackagesModel((PackageAdapter) variable);
        }
        return true;
    }

    @Override
    public final void setOutcallListener(ActiveFragmentHolder OutcallListener) {
        this.outcallListener = OutcallListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, so a new listener changes no view; the click
            // handler reads outcallListener at the moment of the click.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setPackagesModel(PackageAdapter PackagesModel) {
        this.packagesModel = PackagesModel;
        synchronized(this) {
            // 0x10 is part of the 0x30 mask, which reattaches the adapter to the RecyclerView on
            // the next pass.
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void setOutcallModel(OutcallPackageViewModel OutcallModel) {
        this.outcallModel = OutcallModel;
        synchronized(this) {
            // 0x8 is in both the 0x29 and the 0x2a masks, so a new view model makes both of its
            // LiveData fields be read and re-registered.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // the share-enabled LiveData and 1 is the package list.
        switch (localFieldId) {
            case 0 :
                return onChangeOutcallModelIsFreeShareEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeOutcallModelPackages((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOutcallModelIsFreeShareEnabled(androidx.lifecycle.MutableLiveData OutcallModelIsFreeShareEnabled, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit; returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOutcallModelPackages(androidx.lifecycle.MutableLiveData OutcallModelPackages, int fieldId) {
        // Same rule as above, for bit 0x2 and the package-list LiveData.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because mCallback1 is the only listener. The holder is read at
        // click time, and a null holder makes the click do nothing.
        ActiveFragmentHolder holder = this.outcallListener;
        if (holder != null) {
            Timber.d("onClickAddMoreOutCallPack called");
            NavController nav = NavHostFragment.findNavController(holder.fragment);
            // Navigates from the holder's fragment to the toOulCallPackageFragment destination
            // with an empty argument bundle.
            nav.navigate(R.id.toOulCallPackageFragment, new Bundle());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock, so a change flagged while views are being
        // updated sets its bit again and is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OutcallPackageViewModel outcallModel = this.outcallModel;
        PackageAdapter packagesModel = this.packagesModel;
        boolean freeShareEnabled = false;
        boolean packagesNotEmpty;
        boolean packagesEmpty;

        // 0x2b is 0x20|0x08|0x02|0x01, which covers every change that can alter either LiveData
        // value.
        if ((dirtyFlags & 0x2bL) != 0) {
            ArrayList outcallModelPackagesGetValue = null;
            boolean outcallModelIsFreeShareEnabledGetValue;
            if ((dirtyFlags & 0x29L) != 0) {
                androidx.lifecycle.LiveData outcallModelIsFreeShareEnabled;
                if (outcallModel != null) {
                    // read outcallModel.isFreeShareEnabled
                    outcallModelIsFreeShareEnabled = outcallModel.isShareEnabled;
                } else {
                    outcallModelIsFreeShareEnabled = null;
                }
                // Registers slot 0 on the current LiveData. With a null view model it passes null,
                // which drops the old registration.
                updateLiveDataRegistration(0, outcallModelIsFreeShareEnabled);
                // safeUnbox turns a null LiveData or a null value into false.
                outcallModelIsFreeShareEnabledGetValue = ViewDataBinding.safeUnbox(outcallModelIsFreeShareEnabled != null ? (Boolean) outcallModelIsFreeShareEnabled.getValue() : null);
            } else {
                outcallModelIsFreeShareEnabledGetValue = false;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                androidx.lifecycle.LiveData outcallModelPackages;
                if (outcallModel != null) {
                    // read outcallModel.getPackages()
                    outcallModelPackages = outcallModel.getAvailablePackageItemList();
                } else {
                    outcallModelPackages = null;
                }
                // Slot 1 tracks the package list, so a new list value reaches
                // onChangeOutcallModelPackages.
                updateLiveDataRegistration(1, outcallModelPackages);
                if (outcallModelPackages != null) {
                    outcallModelPackagesGetValue = (ArrayList) outcallModelPackages.getValue();
                }
                int size;
                // A null list counts as size 0. For example, a list of 3 gives packagesEmpty false
                // and packagesNotEmpty true, while null or an empty list gives the reverse.
                if (outcallModelPackagesGetValue != null) {
                    size = outcallModelPackagesGetValue.size();
                } else {
                    size = 0;
                }
                packagesNotEmpty = size != 0;
                packagesEmpty = size == 0;
            } else {
                packagesEmpty = false;
                packagesNotEmpty = false;
            }
            freeShareEnabled = outcallModelIsFreeShareEnabledGetValue;
        } else {
            packagesEmpty = false;
            packagesNotEmpty = false;
        }
        // The adapter is reattached only when the adapter variable changed (0x10) or on a full
        // rebind (0x20).
        long adapterChanged = dirtyFlags & 0x30L;
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener is attached only on a full rebind, since no other bit affects it.
            this.btnRetry.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Button visibility follows the share-enabled flag, which is false when the view model
            // or its value is null.
            ViewVisibilityUtils.setVisibleOrGone(this.btnRetry, freeShareEnabled);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Both values come from the same size check, so exactly one of the empty view and the
            // list is passed true.
            ViewVisibilityUtils.setVisibleOrGone(this.emptyView, packagesEmpty);
            ViewVisibilityUtils.setVisibleOrGone(this.rvPackages, packagesNotEmpty);
        }
        if (adapterChanged != 0) {
            this.rvPackages.setAdapter(packagesModel);
        }
    }

}
