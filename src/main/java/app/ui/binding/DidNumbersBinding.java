/*
 * Binds a list screen with a title, radio button, container, RecyclerView and add button to three
 * variables: a CallerIdActivityHolder, a DidNumbersAdapter and a CallerIdViewModel. Each setter
 * sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose mask matches. It also observes the view model's
 * noDids and usernameSelectable LiveData, and their changes come back through onFieldChange as
 * bits 0x1 and 0x2. Clicking the add button asks the holder's activity to open DIDNumbersActivity.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;
import callback.ClickListener;

import app.callerid.CallerIdActivityHolder;
import app.callerid.CallerIdViewModel;
import app.callerid.DidNumbersAdapter;


import viewbinding.IncludedLayoutBinding;

import com.alaap.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DIDNumbersActivity;

public final class DidNumbersBinding extends SelectionListBinding implements ClickCallback {
    /**
     * Maps view ids that carry no binding tag to slots in the bindings array, so
     * did_item_name_signup lands in slot 7 of the 8 slots.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
    /**
     * Built with this binding as its ClickCallback and source index 1, and
     * _internalCallbackOnClick ignores the index.
     */
    public final ClickListener addClickCallback;

    static {
        SparseIntArray ids = idIndexMap;
        ids.put(R.id.did_item_name_signup, 7);
    }

    public DidNumbersBinding(View root) {
        // mapBindings fills an 8-slot array from the tagged views under root, plus the ids in
        // idIndexMap.
        this(root, mapBindings(null, root, 8, null, idIndexMap));
    }

    private DidNumbersBinding(View root, Object[] bindings) {
        // Slots 1 to 4 go to the superclass as title, radio button, container and list, in that
        // order. Slot 0 is the root LinearLayout, slot 5 is the add button and slot 6 is the
        // included layout.
        super(null, root, (TextView) bindings[2], (RadioButton) bindings[3],
                (LinearLayout) bindings[1], (RecyclerView) bindings[4]);
        // Every bit is marked here, but invalidateAll at the end of the constructor replaces the
        // value with 32.
        dirtyFlags = -1;
        this.titleView.setTag(null);
        Object included = bindings[6];
        // Slot 6 can be null when the included layout is absent, so it is bound only when present.
        if (included != null) {
            IncludedLayoutBinding.bind((View) included);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.addButton = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5];
        this.addButton.setTag(null);
        this.radioButton.setTag(null);
        this.container.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        addClickCallback = new ClickListener(this, 1);
        // Sets bit 0x20, which every mask in executeBindings contains, so the first pass updates
        // all views.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids other than 32, 1 and 39 return false, which tells the caller this layout has no such
        // variable.
        if (32 == variableId)  { setItem((CallerIdActivityHolder) value); return true; }
        else if (1 == variableId)  { setFooterItem((DidNumbersAdapter) value); return true; }
        else if (39 == variableId)  { setHeader((CallerIdViewModel) value); return true; }
        else { return false; }
    }

    @Override
    public final void setItem(CallerIdActivityHolder value) {
        // Bit 0x4 appears in no mask of executeBindings, so setting the holder changes no view; it
        // is read only when the add button is clicked.
        super.itemListener = (CallerIdActivityHolder) value;
        synchronized (this) { dirtyFlags |= 0x4L; }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setFooterItem(DidNumbersAdapter value) {
        super.headerListener = (DidNumbersAdapter) value;
        synchronized (this) { dirtyFlags |= 0x8L; }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setHeader(CallerIdViewModel item) {
        super.listener = (CallerIdViewModel) item;
        synchronized (this) { dirtyFlags |= 0x10L; }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Overwriting any pending bits loses nothing, because 0x20 is part of every mask.
        synchronized (this) { dirtyFlags = 32; }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int callbackId, Object object, int fieldId) {
        // The callbackId is the local field id that executeBindings passed to
        // updateLiveDataRegistration: 0 for noDids and 1 for usernameSelectable.
        switch (callbackId) {
        case 0: {
            return onChangeListenerNoDids((androidx.lifecycle.MutableLiveData) object, fieldId);
        }        case 1: {
            return onChangeListenerUsernameSelectable((androidx.lifecycle.MutableLiveData) object, fieldId);
        }}
        return false;
    }

    private boolean onChangeListenerNoDids(androidx.lifecycle.MutableLiveData item, int fieldId) {
        // A fieldId of 0 means the whole LiveData value changed. Returning true makes
        // ViewDataBinding schedule a rebind with the new bit set.
        if (fieldId == 0) {
            synchronized (this) { dirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    private boolean onChangeListenerUsernameSelectable(androidx.lifecycle.MutableLiveData item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { dirtyFlags |= 0x2L; }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceIndex, View source) {
        // The holder is read at click time, so a click before setItem, or after setting it to
        // null, does nothing.
        CallerIdActivityHolder _item_ = itemListener;
        if (_item_ != null) { _item_.activity.startSpecificActivity(DIDNumbersActivity.class); }
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags under the lock means a change made while binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DidNumbersAdapter headerListener = this.headerListener;
        String listenerUsername = null;
        boolean listenerUsernameSelectableUnboxed = false;
        boolean listenerNoDidsUnboxed = false;
        CallerIdViewModel listener = this.listener;

        // For example, if noDids emits, only bit 0x1 is set: masks 0x33 and 0x31 match, 0x30 does
        // not, and only the radio button is updated.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData listenerNoDids = null;
                if (listener != null) {
                    listenerNoDids = listener.noDids;
                }
                // Re-registering on each pass moves the observer to the current view model's
                // LiveData, and passing null drops the observer.
                updateLiveDataRegistration(0, listenerNoDids);
                // safeUnbox turns null into false, so with no view model or no value yet the radio
                // button ends up unchecked and showOrHide receives false.
                listenerNoDidsUnboxed = ViewDataBinding.safeUnbox(listenerNoDids != null ? (Boolean) listenerNoDids.getValue() : null);
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (listener != null) {
                    // username is a plain field and is not observed, so it is reread only when the
                    // header is set or on a full rebind.
                    listenerUsername = listener.username;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData listenerUsernameSelectable = null;
                if (listener != null) {
                    listenerUsernameSelectable = listener.usernameSelectable;
                }
                updateLiveDataRegistration(1, listenerUsernameSelectable);
                listenerUsernameSelectableUnboxed = ViewDataBinding.safeUnbox(listenerUsernameSelectable != null ? (Boolean) listenerUsernameSelectable.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The same boolean sets both the checked state and the visibility.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, listenerNoDidsUnboxed);
            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.radioButton, listenerNoDidsUnboxed);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, listenerUsername);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener is attached only on a full rebind (bit 0x20), because it never
            // changes.
            this.addButton.setOnClickListener(this.addClickCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.solnetro.base.im.util.ViewExtensionsKt.showOrHide(this.container, listenerUsernameSelectableUnboxed);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Mask 0x28 matches setFooterItem (0x8) or a full rebind.
            this.recyclerView.setAdapter(headerListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener.noDids
        flag 1 (0x2L): listener.usernameSelectable
        flag 2 (0x4L): itemListener
        flag 3 (0x8L): headerListener
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
