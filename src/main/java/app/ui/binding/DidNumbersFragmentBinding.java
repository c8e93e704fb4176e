/*
 * Binds the DID numbers screen: a list with an adapter, an empty view, an add button, and top and
 * bottom layouts whose visibility follows two Boolean LiveData of the view model. Setters and
 * LiveData changes set dirty bits and request a rebind, and executeBindings snapshots and clears
 * those bits, then updates only the views whose mask matches. A click on the add button goes to
 * _internalCallbackOnClick. Depending on AppGlobals.requestDidOnAdd, that method either starts a
 * request or opens AddDIDActivity.
 */
package app.ui.binding;

import android.content.Intent;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.startup.AppSpecificChecks;
import app.state.AppGlobals;
import app.ui.widgets.ViewVisibilityUtils;
import callback.ClickHandler;
import callback.ClickListener;
import com.alaap.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui.feature.did.add.AddDIDActivity;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DIDNumbersViewModel;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidNumbersAdapter;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidNumbersClickHandler;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;
import util.StringUtil;

public final class DidNumbersFragmentBinding extends DIDNumbersBinding implements ClickHandler {

    /**
     * Ids root_layout and lLBuyDID go to slots 6 and 7; slots 0 to 5 are not listed here, and 8 is
     * the array size.
     */
    public static final SparseIntArray viewIdMap;

    public final ClickListener clickListener;

    /**
     * Bits: 0x1 isUploading changed, 0x2 isUploadEnabled changed, 0x4 numbers handler, 0x8 item
     * adapter, 0x10 view model, 0x20 full invalidation. The initial -1 sets them all.
     */
    public long dirtyFlags = -1;

    public DidNumbersFragmentBinding(View root) {
        this(root, mapBindings(null, root, 8, null, viewIdMap));
    }

    private DidNumbersFragmentBinding(View root, Object[] bindings) {
        super(null, root, (ListView) bindings[1],
                (EmptyView) bindings[3],
                (FloatingActionButton) bindings[4],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[5]);

        // Clears the tags the mapping step used to find each view, now that the views are held in
        // fields.
        numberList.setTag(null);
        emptyView.setTag(null);
        addButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        topLayout.setTag(null);
        bottomLayout.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the rebind it triggers attaches this listener
        // to addButton under bit 0x20. It is built with this binding as its ClickHandler and
        // source id 1.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.root_layout, 6);
        viewIdMap.put(R.id.lLBuyDID, 7);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock lets changes that arrive during the update set
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        androidx.lifecycle.LiveData isUploadData = null;
        androidx.lifecycle.LiveData isUploadEnabledData = null;
        boolean isUploading = false;
        boolean isNotUploading = false;
        boolean isUploadEnabled = false;

        DidNumbersAdapter didItemHandler = this.didItemHandler;
        DIDNumbersViewModel viewModel = this.viewModel;

        // 0x33 covers full invalidation, a new view model and either LiveData change; only then
        // are the LiveData values read.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {

                    isUploadData = viewModel.isUploading;
                }
                // Ties local field 0 to this LiveData so its changes reach
                // onChangeViewModelIsUploading. With no view model the value is null, and
                // safeUnbox yields false.
                updateLiveDataRegistration(0, isUploadData);

                isUploading = ViewDataBinding.safeUnbox(isUploadData != null ? (java.lang.Boolean) isUploadData.getValue() : null);
                // Example: isUploading true gives isNotUploading false, so the 0x31 block below
                // hides the add button and shows the bottom layout.
                isNotUploading = ViewDataBinding.safeUnbox(Boolean.valueOf(!isUploading));
            }

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {

                    isUploadEnabledData = viewModel.isUploadEnabled;
                }
                updateLiveDataRegistration(1, isUploadEnabledData);

                isUploadEnabled = ViewDataBinding.safeUnbox(isUploadEnabledData != null ? (java.lang.Boolean) isUploadEnabledData.getValue() : null);
            }
        }
        // 0x28 is the adapter bit plus full invalidation, so a new view model alone does not reset
        // the list adapter.
        if ((dirtyFlags & 0x28L) != 0) {

            this.numberList.setAdapter(didItemHandler);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewVisibilityUtils.setVisibleOrGone(this.emptyView, isUploadEnabled);


            ViewVisibilityUtils.setVisibleOrGone(this.topLayout, isUploadEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.addButton.setOnClickListener(clickListener);
        }
        // Example: after only isUploading changes, the flags are 0x1. That matches 0x31 and 0x33
        // but not 0x32, so just these two views are updated.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewVisibilityUtils.setVisibleOrGone(this.addButton, isNotUploading);


            ViewVisibilityUtils.setVisibleOrGone(this.bottomLayout, isUploading);
        }
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The handler is read at click time, which is why no mask in executeBindings tests its bit
        // 0x4.
        final DidNumbersClickHandler handler = this.numbersHandler;

        if (handler != null) {

            if (AppGlobals.requestDidOnAdd) {
                // Set before the request is built. The add button and bottom layout react to it
                // only if this binding observes the same view model.
                handler.viewModel.isUploading.setValue(true);

                DialerService.DialerVariant appVariant = AppSpecificChecks.dialerVariant;
                String name = StringUtil.valueOrDefault("", PreferenceDataManager.getUserName());
                Handler mainHandler = new Handler(android.os.Looper.getMainLooper());
                Fragment fragment = handler.fragment;
                com.koushikdutta.ion.Ion smartCopy = com.koushikdutta.ion.Ion.getDefault(fragment.getActivity());
                com.koushikdutta.ion.ContextReference.SupportFragmentContextReference client = new com.koushikdutta.ion.ContextReference.SupportFragmentContextReference(fragment);
                // The Ion request is tied to the fragment through a context reference, loads name
                // as its target and reads the reply as a string.
                com.koushikdutta.ion.builder.LoadBuilder<com.koushikdutta.ion.builder.Builders.Any.B> request = smartCopy.build(client);

                com.koushikdutta.ion.builder.Builders.Any.B loaded = request.load(name);


                loaded.asString().setCallback((e, result) -> {
                    // Nothing in the tree shows what this answer did (the first commit's
                    // camera2.internal.g_2 kind 2, in no file): no job reaches it, as nothing sets
                    // AppGlobals.requestDidOnAdd, and no reader of the answer is in the tree.
                });
            } else {

                // Without the flag the add screen opens; requireActivity throws if the fragment is
                // not attached.
                handler.fragment.startActivity(new Intent(handler.fragment.requireActivity(),
                        AddDIDActivity.class));
            }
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
            dirtyFlags = 32;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 for isUploading and 1 for
        // isUploadEnabled. Any other slot reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsUploading(((androidx.lifecycle.MutableLiveData) object), fieldId);
            }
            case 1: {
                return onChangeViewModelIsUploadEnabled(((androidx.lifecycle.MutableLiveData) object), fieldId);
            }
        }
        return false;
    }


    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelIsUploading(androidx.lifecycle.MutableLiveData ViewModelIsUploading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }

            // Returning true tells the base class the binding is now dirty, so it schedules a
            // rebind.
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsUploadEnabled(androidx.lifecycle.MutableLiveData ViewModelIsUploadEnabled, int fieldId) {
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

        // Ids 32, 1 and 39 route to the three setters. A wrong object type throws
        // ClassCastException, and an unknown id returns false.
        if (32 == variableId) {
            setNumbersHandler(((DidNumbersClickHandler) object));
        } else if (1 == variableId) {
            setDidItemHandler(((DidNumbersAdapter) object));
        } else if (39 == variableId) {
            setViewModel(((DIDNumbersViewModel) object));
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setNumbersHandler(@Nullable DidNumbersClickHandler NumbersHandler) {

        this.numbersHandler = NumbersHandler;
        synchronized (this) {
            // Bit 0x4 matches no mask in executeBindings, so the rebind requested here changes no
            // view.
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setDidItemHandler(@Nullable DidNumbersAdapter DidItemHandler) {

        this.didItemHandler = DidItemHandler;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DIDNumbersViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 makes the next pass re-read both LiveData and re-register them against the
            // new view model.
            dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(39);
        super.requestRebind();
    }

}
