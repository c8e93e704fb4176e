/*
 * Binds the packages screen to a PackageViewModel and a PackageAdapter. The view model supplies
 * two loading flags and two package lists as LiveData, each registered in its own local slot 0 to
 * 3; their changes and the setters set dirty bits, and executeBindings re-reads only what those
 * bits cover and shows or hides five layouts. The adapter and view model live in BaseBinding's
 * generic slots thirdView and fourthView and are cast back on each bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.IncludedLayoutBinding;
import app.ui.widgets.ViewVisibilityUtils;
import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageAdapter;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageViewModel;

import java.util.ArrayList;

public final class PackagesBindingImpl extends BaseBinding {

    public static final SparseIntArray viewIds;

    static {
        // Ids here take slots 7 to 9; slots 0 to 6 are tagged views, with slot 0 the root
        // LinearLayout and slot 6 an included layout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.subscribe_text, 7);
        viewIds.put(R.id.available_text, 8);
        viewIds.put(R.id.elvAvailablePlans, 9);
    }

    public final LinearLayout subscribeLayout;
    public final RecyclerView plansList;
    public final LinearLayout emptyLayout;
    public final LinearLayout noPlansLayout;
    public final LinearLayout loadingLayout;
    // Dirty bits: 0x1-0x8 observed LiveData fields, 0x20 adapter, 0x40 view model, 0x80 full rebind.
    public long dirtyFlags;

    public PackagesBindingImpl(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, PackagesBindingImpl.viewIds));
    }

    private PackagesBindingImpl(final View root, final Object[] platformRootView) {
        // This BaseBinding constructor reports four local fields, matching the four LiveData
        // slots; the ExpandableListView becomes firstView and the slot 7 TextView fifthView.
        super(null, root, (ExpandableListView) platformRootView[9], (TextView) platformRootView[7]);
        // -1 is narrowed to 0x80 by invalidateAll at the end of the constructor.
        dirtyFlags = -1L;
        final TextView availableText = (TextView) platformRootView[8];
        // The included layout's view may be absent, so it is bound only when present.
        final View view = (View) platformRootView[6];
        if (view != null) {
            IncludedLayoutBinding.bind(view);
        }
        ((LinearLayout) platformRootView[0]).setTag(null);
        subscribeLayout = (LinearLayout) platformRootView[1];
        subscribeLayout.setTag(null);
        plansList = (RecyclerView) platformRootView[2];
        plansList.setTag(null);
        emptyLayout = (LinearLayout) platformRootView[3];
        emptyLayout.setTag(null);
        noPlansLayout = (LinearLayout) platformRootView[4];
        noPlansLayout.setTag(null);
        loadingLayout = (LinearLayout) platformRootView[5];
        loadingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask executeBindings tests, so it alone re-reads all four LiveData
            // and resets the adapter.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 3 only stores the object in secondView; it sets no dirty bit and requests no rebind,
        // and executeBindings never reads secondView.
        if (3 == variableId) {
            secondView = (PackageAdapter) variable;
        } else if (38 == variableId) {
            setAdapter((PackageAdapter) variable);
        } else if (39 == variableId) {
            setViewModel((PackageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(final PackageAdapter adapter) {
        // Stored in thirdView, which executeBindings casts back to PackageAdapter.
        this.thirdView = adapter;
        synchronized (this) {
            // Bit 0x20 falls only in mask 0xa0, so a new adapter resets plansList's adapter
            // without re-reading any LiveData.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setViewModel(final PackageViewModel viewModel) {
        // Stored in fourthView, which executeBindings casts back to PackageViewModel.
        this.fourthView = viewModel;
        synchronized (this) {
            // Bit 0x40 is in every LiveData mask but not in 0xa0, so a new view model re-reads and
            // re-registers all four LiveData while the adapter stays as set.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each case is the slot used in updateLiveDataRegistration: 0 purchased-plans loading, 1
        // available-plans loading, 2 purchased list, 3 available list; each sets the matching bit
        // 0x1 to 0x8.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLoadingPurchasedPlans((MutableLiveData<Boolean>) object, fieldId);
            }
            case 0x1: {
                return onChangeViewModelLoadingAvailablePlans((MutableLiveData<Boolean>) object, fieldId);
            }
            case 0x2: {
                return onChangeViewModelPurchasedPackages((MutableLiveData<ArrayList>) object, fieldId);
            }
            case 0x3: {
                return onChangeViewModelAvailablePackages((MutableLiveData<ArrayList>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelLoadingPurchasedPlans(final MutableLiveData<Boolean> loadingPurchasedPlans, final int fieldId) {
        // Only fieldId 0 marks the bit; other ids return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingAvailablePlans(final MutableLiveData<Boolean> loadingAvailablePlans, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPurchasedPackages(final MutableLiveData<ArrayList> purchasedPackages, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAvailablePackages(final MutableLiveData<ArrayList> availablePackages, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so changes arriving during binding set bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PackageAdapter adapter = (PackageAdapter) thirdView;
        final PackageViewModel viewModel = (PackageViewModel) fourthView;
        boolean viewModelLoadingAvailablePlansValue = false;
        int javaLangObjectNullArrayList0Size = 0;
        LiveData<Boolean> viewModelLoadingAvailablePlans = null;
        boolean viewModelIsEmptyPurchasedPackages = false;
        boolean viewModelLoadingPurchasedPlansValue = false;
        boolean javaLangObjectNullArrayList0SizeNull = false;
        boolean viewModelIsEmptyAvailablePackages = false;
        LiveData<Boolean> viewModelLoadingPurchasedPlans = null;
        // Example: flags of 0x8 from a changed available list run only the 0xc8 branches, so only
        // noPlansLayout is updated; flags of 0x20 skip this block and only set the adapter.
        if ((dirtyFlags & 0xcfL) != 0x0L) {
            LiveData<? extends ArrayList> viewModelPurchasedPackages = null;
            LiveData<? extends ArrayList> viewModelAvailablePackages = null;
            if ((dirtyFlags & 0xc1L) != 0x0L) {
                if (viewModel != null) {
                    // With no view model the LiveData stays null, its slot is registered with null
                    // and safeUnbox yields false, so emptyLayout gets false.
                    viewModelLoadingPurchasedPlans = viewModel.getVisibleProgressBarPurchasedPackages();
                }
                updateLiveDataRegistration(0, viewModelLoadingPurchasedPlans);
                viewModelLoadingPurchasedPlansValue = safeUnbox(viewModelLoadingPurchasedPlans != null ? viewModelLoadingPurchasedPlans.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0x0L) {
                if (viewModel != null) {
                    // The getter yields the LiveData to observe, not the Boolean.
                    viewModelLoadingAvailablePlans = viewModel.getVisibleProgressBarAvailablePackages();
                }
                updateLiveDataRegistration(0x1, viewModelLoadingAvailablePlans);
                viewModelLoadingAvailablePlansValue = safeUnbox(viewModelLoadingAvailablePlans != null ? viewModelLoadingAvailablePlans.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0x0L) {
                if (viewModel != null) {
                    viewModelPurchasedPackages = viewModel.getPurchasedPackageItemList();
                }
                updateLiveDataRegistration(0x2, viewModelPurchasedPackages);
                // A null list counts as size 0, e.g. null or empty gives subscribeLayout true and
                // plansList false, while three packages give subscribeLayout false and plansList
                // true.
                final ArrayList viewModelIsEmptyPurchasedPackagesJavaUtilArrayListNull = (viewModelPurchasedPackages != null) ? viewModelPurchasedPackages.getValue() : null;
                if (viewModelIsEmptyPurchasedPackagesJavaUtilArrayListNull != null) {
                    javaLangObjectNullArrayList0Size = viewModelIsEmptyPurchasedPackagesJavaUtilArrayListNull.size();
                }
                viewModelIsEmptyPurchasedPackages = (javaLangObjectNullArrayList0Size == 0);
                javaLangObjectNullArrayList0SizeNull = (javaLangObjectNullArrayList0Size != 0);
            }
            if ((dirtyFlags & 0xc8L) != 0x0L) {
                if (viewModel != null) {
                    viewModelAvailablePackages = viewModel.getAvailablePackageItemList();
                }
                updateLiveDataRegistration(0x3, viewModelAvailablePackages);
                final ArrayList viewModelIsEmptyAvailablePackagesJavaUtilArrayListNull = (viewModelAvailablePackages != null) ? viewModelAvailablePackages.getValue() : null;
                // Null and empty lists both count as empty here, so noPlansLayout gets true for
                // either.
                viewModelIsEmptyAvailablePackages = (viewModelIsEmptyAvailablePackagesJavaUtilArrayListNull == null || viewModelIsEmptyAvailablePackagesJavaUtilArrayListNull.size() == 0);
            }
        }
        if ((0xc4L & dirtyFlags) != 0x0L) {
            ViewVisibilityUtils.setVisibleOrGone(subscribeLayout, viewModelIsEmptyPurchasedPackages);
            ViewVisibilityUtils.setVisibleOrGone(plansList, javaLangObjectNullArrayList0SizeNull);
        }
        // Runs on a new adapter (0x20) or a full rebind (0x80), not on a view model change.
        if ((dirtyFlags & 0xa0L) != 0x0L) {
            plansList.setAdapter(adapter);
        }
        if ((0xc1L & dirtyFlags) != 0x0L) {
            // emptyLayout follows the value of getVisibleProgressBarPurchasedPackages, and
            // loadingLayout below follows getVisibleProgressBarAvailablePackages.
            ViewVisibilityUtils.setVisibleOrGone(emptyLayout, viewModelLoadingPurchasedPlansValue);
        }
        if ((dirtyFlags & 0xc8L) != 0x0L) {
            ViewVisibilityUtils.setVisibleOrGone(noPlansLayout, viewModelIsEmptyAvailablePackages);
        }
        if ((0xc2L & dirtyFlags) != 0x0L) {
            ViewVisibilityUtils.setVisibleOrGone(loadingLayout, viewModelLoadingAvailablePlansValue);
        }
    }
}
