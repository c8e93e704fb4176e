/*
 * Binds a packages screen with a purchased section and an available section, each made of a
 * progress bar, an empty view and a list. Four LiveData values from PackageViewModel are
 * registered in slots 0 to 3, and four variables arrive through setters; each source sets its own
 * bit in dirtyFlags. executeBindings works out from those bits which LiveData to read and which
 * views to update. Along the way it adds bits that record which way a boolean went, so a section's
 * list is read only when that section is not loading. In debug mode the available packages show in
 * an ExpandableListView instead of a RecyclerView.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageAdapter;
import com.elvalio.itelmobiledialer.ui.feature.packages.PackageViewModel;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

import viewbinding.IncludedLayoutBinding;
import app.ui.widgets.ViewVisibilityUtils;

import java.util.ArrayList;

public final class PackagesBinding extends PackageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as -1, but the constructor's invalidateAll replaces it with 0x100.
     */
    public long dirtyFlags = -1L;
    public final EmptyView emptyPackagesView;
    public final RecyclerView packagesRecyclerView;
    public final ProgressBar loadingProgress;
    public final EmptyView emptyAvailableView;
    public final RecyclerView availableRecyclerView;
    public final ExpandableListView subscribedListView;
    public final ProgressBar progressIndicator;

    static {
        sViewsWithIds.put(R.id.subscribe_text, 9);
        sViewsWithIds.put(R.id.available_text, 10);
    }

    public PackagesBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 11, null, sViewsWithIds));
    }

    private PackagesBinding(View rootView, Object[] mapBindings) {
        // Four local fields are reserved, one for each LiveData registered in executeBindings.
        super(null, rootView, 4);
        TextView tvAvailableText = (TextView) mapBindings[10];
        TextView tvSubscribeText = (TextView) mapBindings[9];
        final Object subscribe_container = mapBindings[8];

        // Slot 8 is null-checked because the layout may not contain it. When it is present, it is
        // passed to IncludedLayoutBinding.bind.
        if (subscribe_container != null) {
            IncludedLayoutBinding.bind((View) subscribe_container);
        }

        final View container = (LinearLayout) mapBindings[0];

        container.setTag(null);
        emptyPackagesView = (EmptyView) mapBindings[1];
        emptyPackagesView.setTag(null);
        packagesRecyclerView = (RecyclerView) mapBindings[2];
        packagesRecyclerView.setTag(null);
        loadingProgress = (ProgressBar) mapBindings[3];
        loadingProgress.setTag(null);
        emptyAvailableView = (EmptyView) mapBindings[4];
        emptyAvailableView.setTag(null);
        availableRecyclerView = (RecyclerView) mapBindings[5];
        availableRecyclerView.setTag(null);
        subscribedListView = (ExpandableListView) mapBindings[6];
        subscribedListView.setTag(null);
        progressIndicator = (ProgressBar) mapBindings[7];
        progressIndicator.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PackageAdapter secondaryPackageList = this.secondaryPackageList;
        ExpandableListAdapter adapter = this.adapter;
        PackageAdapter primaryPackageList = this.primaryPackageList;
        PackageViewModel viewModel = this.viewModel;
        // Shared by both reads of the available list below, so the second read can fall back on
        // the first read's value.
        ArrayList availablePackages = null;
        boolean debugEnabled;
        boolean notDebugEnabled;
        boolean availableProgress;
        boolean notAvailableProgress;
        boolean purchasedProgress;
        boolean notPurchasedProgress;
        // 0x18f covers the view model, every LiveData slot and the full-refresh bit; when none of
        // them is dirty, every derived boolean stays false.
        if ((0x18fL & dirtyFlags) != 0L) {
            // 0x185 is the available side: its progress LiveData (0x1), its list (0x4), the view
            // model (0x80) and the full refresh (0x100).
            long progressDirty = dirtyFlags & 0x185L;
            if (progressDirty != 0L) {
                LiveData progressAvailableLiveData;
                if (viewModel != null) {
                    debugEnabled = viewModel.debugEnabled;
                    progressAvailableLiveData = (androidx.lifecycle.MutableLiveData) viewModel.getVisibleProgressBarAvailablePackages();
                } else {
                    debugEnabled = false;
                    progressAvailableLiveData = null;
                }
                // Registering in slot 0 makes later changes to this LiveData reach onFieldChange
                // case 0, which sets bit 0x1 and asks for a rebind.
                updateLiveDataRegistration(0, progressAvailableLiveData);
                if (progressDirty != 0L) {
                    dirtyFlags |= debugEnabled ? 4194304L : 2097152L;
                }
                notDebugEnabled = !debugEnabled;
                if ((dirtyFlags & 0x185L) != 0L) {
                    dirtyFlags |= notDebugEnabled ? 262144L : 131072L;
                }
                // safeUnbox turns a null Boolean, from a missing view model or an unset value,
                // into false, so a missing value counts as not loading.
                availableProgress = ViewDataBinding.safeUnbox(progressAvailableLiveData != null ? (Boolean) progressAvailableLiveData.getValue() : null);
                notAvailableProgress = !availableProgress;
                if ((dirtyFlags & 0x185L) != 0L) {
                    // Bit 0x1000 means the available side is not loading, and only then is the
                    // available list read further down.
                    if (notAvailableProgress) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                notDebugEnabled = false;
                debugEnabled = false;
                availableProgress = false;
                notAvailableProgress = false;
            }
            // 0x18a is the purchased side: its list (0x2), its progress LiveData (0x8), the view
            // model and the full refresh.
            long purchasedDirty = dirtyFlags & 0x18aL;
            if (purchasedDirty != 0L) {
                LiveData purchasedProgressLiveData;
                if (viewModel != null) {
                    purchasedProgressLiveData = viewModel.getVisibleProgressBarPurchasedPackages();
                } else {
                    purchasedProgressLiveData = null;
                }
                updateLiveDataRegistration(3, purchasedProgressLiveData);
                purchasedProgress = ViewDataBinding.safeUnbox(purchasedProgressLiveData != null ? (Boolean) purchasedProgressLiveData.getValue() : null);
                notPurchasedProgress = !purchasedProgress;
                if (purchasedDirty != 0L) {
                    // When the purchased side is not loading, 0x104000 sets both 0x4000 and
                    // 0x100000, which enable the empty-view and list checks below; while it is
                    // loading, other bits are set and the purchased list is not read.
                    if (notPurchasedProgress) {
                        dirtyFlags |= 0x104000L;
                    } else {
                        dirtyFlags |= 0x82000L;
                    }
                }
            } else {
                purchasedProgress = false;
                notPurchasedProgress = false;
            }
        } else {
            notDebugEnabled = false;
            purchasedProgress = false;
            debugEnabled = false;
            availableProgress = false;
            notAvailableProgress = false;
            notPurchasedProgress = false;
        }
        boolean emptyPurchasedVisible;
        boolean purchasedNotEmpty;
        // Entered only when the purchased side is not loading; the list is registered in slot 1 so
        // its later changes set bit 0x2.
        if ((dirtyFlags & 0x104000L) != 0L) {
            LiveData purchasedPackagesLiveData;
            if (viewModel != null) {
                purchasedPackagesLiveData = viewModel.getPurchasedPackageItemList();
            } else {
                purchasedPackagesLiveData = null;
            }
            updateLiveDataRegistration(1, purchasedPackagesLiveData);
            ArrayList purchasedPackages;
            if (purchasedPackagesLiveData != null) {
                purchasedPackages = (ArrayList) purchasedPackagesLiveData.getValue();
            } else {
                purchasedPackages = null;
            }
            int purchasedCount;
            // A null list counts as empty, so the empty view shows rather than the list.
            if (purchasedPackages != null) {
                purchasedCount = purchasedPackages.size();
            } else {
                purchasedCount = 0;
            }
            // For example, a list of 0 items gives emptyPurchasedVisible true and
            // purchasedNotEmpty false, and a list of 2 items gives the reverse.
            emptyPurchasedVisible = (dirtyFlags & 0x4000L) != 0L && purchasedCount == 0;
            if ((dirtyFlags & 0x100000L) != 0L && purchasedCount != 0) {
                purchasedNotEmpty = true;
            } else {
                purchasedNotEmpty = false;
            }
        } else {
            purchasedNotEmpty = false;
            emptyPurchasedVisible = false;
        }
        LiveData availablePackagesLiveData;
        int availableCount;
        boolean availableEmpty;
        // Reached only through bit 0x1000, so the available list is not read while its progress
        // bar is showing; it is registered in slot 2 so its changes set bit 0x4.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (viewModel != null) {
                availablePackagesLiveData = viewModel.getAvailablePackageItemList();
            } else {
                availablePackagesLiveData = null;
            }
            updateLiveDataRegistration(2, availablePackagesLiveData);
            if (availablePackagesLiveData != null) {
                availablePackages = (ArrayList) availablePackagesLiveData.getValue();
            }
            if (availablePackages != null) {
                availableCount = availablePackages.size();
            } else {
                availableCount = 0;
            }
            if (availableCount == 0) {
                availableEmpty = true;
            } else {
                availableEmpty = false;
            }
        } else {
            availablePackagesLiveData = null;
            availableCount = 0;
            availableEmpty = false;
        }
        long visibilityDirty = dirtyFlags & 0x185L;
        boolean showAvailable;
        boolean showDebugAvailable;
        // showAvailable is true when the side is not loading and debug is off, and
        // showDebugAvailable when it is not loading and debug is on, so at most one is true; bits
        // 0x400 and 0x10000 record them.
        if (visibilityDirty != 0L) {
            if (notDebugEnabled) {
                showAvailable = notAvailableProgress;
            } else {
                showAvailable = false;
            }
            if (debugEnabled) {
                showDebugAvailable = notAvailableProgress;
            } else {
                showDebugAvailable = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= showAvailable ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x185L) != 0L) {
                dirtyFlags |= showDebugAvailable ? 65536L : 32768L;
            }
        } else {
            showAvailable = false;
            showDebugAvailable = false;
        }
        long availableDirty = dirtyFlags & 0x185L;
        // The available empty view shows only when that side is dirty, not loading and its list is
        // empty, in either mode.
        boolean showEmptyList = availableDirty != 0L ? !notAvailableProgress ? false : availableEmpty : false;
        long purchasedVisibilityDirty = dirtyFlags & 0x18aL;
        boolean packagesListVisible;
        if (purchasedVisibilityDirty != 0L) {
            // While the purchased side is loading, both its empty view and its list stay hidden.
            if (!notPurchasedProgress) {
                emptyPurchasedVisible = false;
            }
            packagesListVisible = !notPurchasedProgress ? false : purchasedNotEmpty;
        } else {
            packagesListVisible = false;
            emptyPurchasedVisible = false;
        }
        boolean showExpandableList;
        // 0x10400 is set when either available mode is on; the list is read again here, and its
        // size decides whether any list should show.
        if ((dirtyFlags & 0x10400L) != 0L) {
            if (viewModel != null) {
                availablePackagesLiveData = viewModel.getAvailablePackageItemList();
            }
            updateLiveDataRegistration(2, availablePackagesLiveData);
            if (availablePackagesLiveData != null) {
                availablePackages = (ArrayList) availablePackagesLiveData.getValue();
            }
            if ((availablePackages != null ? availablePackages.size() : availableCount) != 0) {
                showExpandableList = true;
            } else {
                showExpandableList = false;
            }
        } else {
            showExpandableList = false;
        }
        boolean showPackagesList;
        // A non-empty list goes to availableRecyclerView when debug is off and to
        // subscribedListView when it is on. For example, debug off, not loading and 3 items give
        // showAvailable and showExpandableList true, so showPackagesList becomes true and
        // showExpandableList is then cleared because showDebugAvailable is false.
        if (availableDirty != 0L) {
            showPackagesList = showAvailable ? showExpandableList : false;
            if (!showDebugAvailable) {
                showExpandableList = false;
            }
        } else {
            showExpandableList = false;
            showPackagesList = false;
        }
        // Views are updated only for sections whose bits are dirty, so an unchanged section keeps
        // its current visibility.
        if (purchasedVisibilityDirty != 0L) {
            ViewVisibilityUtils.setVisibleOrGone(emptyPackagesView, emptyPurchasedVisible);
            ViewVisibilityUtils.setVisibleOrGone(packagesRecyclerView, packagesListVisible);
        }
        // 0x40 comes from setSecondaryList, which stores its adapter in primaryPackageList, so
        // that adapter ends up on packagesRecyclerView.
        if ((0x140L & dirtyFlags) != 0L) {
            packagesRecyclerView.setAdapter(primaryPackageList);
        }
        // 0x188 leaves out the purchased list bit 0x2 because this progress bar depends only on
        // its progress LiveData and the view model.
        if ((0x188L & dirtyFlags) != 0L) {
            ViewVisibilityUtils.setVisibleOrGone(loadingProgress, purchasedProgress);
        }
        if (availableDirty != 0L) {
            ViewVisibilityUtils.setVisibleOrGone(emptyAvailableView, showEmptyList);
            ViewVisibilityUtils.setVisibleOrGone(availableRecyclerView, showPackagesList);
            ViewVisibilityUtils.setVisibleOrGone(subscribedListView, showExpandableList);
        }
        // 0x10 comes from setPrimaryList, whose adapter is stored in secondaryPackageList and
        // shown by availableRecyclerView.
        if ((0x110L & dirtyFlags) != 0L) {
            availableRecyclerView.setAdapter(secondaryPackageList);
        }
        // 0x20 from setAdapter supplies the adapter for the ExpandableListView used in debug mode.
        if ((0x120L & dirtyFlags) != 0L) {
            subscribedListView.setAdapter(adapter);
        }
        // 0x181 leaves out the available list bit 0x4, for the same reason as the purchased
        // progress bar.
        if ((dirtyFlags & 0x181L) != 0L) {
            ViewVisibilityUtils.setVisibleOrGone(progressIndicator, availableProgress);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Dirty bits: 0x1-0x8 live data, 0x10-0x80 variables, 0x100 everything
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object data) {
        // The ids match those each setter passes to notifyPropertyChanged; an unknown id returns
        // false.
        boolean variableSet = true;
        if (3 == index) {
            setPrimaryList((PackageAdapter) data);
        } else if (2 == index) {
            setAdapter((ExpandableListAdapter) data);
        } else if (38 == index) {
            setSecondaryList((PackageAdapter) data);
        } else if (39 == index) {
            setViewModel((PackageViewModel) data);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object ref, int fieldId) {
        // Each slot maps to its own dirty bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8.
        // Only fieldId 0, the whole-value change a LiveData reports, is handled; returning true
        // asks the base class to rebind.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }


    @Override
    public final void setPrimaryList(PackageAdapter item) {
        // The adapter lands in secondaryPackageList, which executeBindings gives to
        // availableRecyclerView.
        secondaryPackageList = item;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setAdapter(ExpandableListAdapter item) {
        adapter = item;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setSecondaryList(PackageAdapter item) {
        // The adapter lands in primaryPackageList, which executeBindings gives to
        // packagesRecyclerView.
        primaryPackageList = item;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(PackageViewModel viewModel) {
        // Bit 0x80 is in every section mask, so a new view model rereads all four LiveData values
        // and refreshes every visibility.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

}
