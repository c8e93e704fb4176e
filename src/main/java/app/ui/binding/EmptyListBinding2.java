/*
 * Binds a list screen. An isEmpty LiveData on ListItemsModel shows or hides an empty view, a
 * ContactListPresenter becomes the ListView adapter, and a tap on the add button becomes an
 * ActionTask run through Executor. Setters and the LiveData callback mark bits in mDirtyFlags, and
 * executeBindings clears them and updates only the views whose bits are set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask;

import callback.ClickHandler;
import callback.ClickListener;
import topuplog.ContactListPresenter;
import topuplog.ListItemsModel;
import topuplog.ListViewModel;
import viewbinding.IncludedLayoutBinding;
import app.ui.widgets.ViewVisibilityUtils;

public final class EmptyListBinding2 extends EmptyListBinding implements ClickHandler {


    public final ClickListener mCallback37;
    /**
     * Bits: 1 isEmpty changed, 2 view model, 4 listener, 8 items model, 16 full rebind. Starts at
     * -1 until invalidateAll in the constructor sets 16.
     */
    public long mDirtyFlags = -1L;

    public EmptyListBinding2(@NonNull View rootNode) {
        this(rootNode, bindings(rootNode));
    }

    private EmptyListBinding2(@NonNull View rootNode, Object[] inflateValues) {
        // Slot 2 is the empty view, 3 the add button and 1 the list; slot 0 is the root
        // LinearLayout, and slot 4 is an included layout bound only when present.
        super(null, rootNode, (EmptyView) inflateValues[2],
                (FloatingActionButton) inflateValues[3], (ListView) inflateValues[1]);
        this.emptyView.setTag(null);

        Object toBeInflatedObject = inflateValues[(int) 4];
        if (toBeInflatedObject != null) {
            IncludedLayoutBinding.bind((View) toBeInflatedObject);
        }

        ((LinearLayout) inflateValues[(int) 0]).setTag(null);
        this.fabAdd.setTag(null);
        this.listView.setTag(null);

        setRootTag(rootNode);
        // The only click listener; its id 1 is not checked by _internalCallbackOnClick.
        this.mCallback37 = new ClickListener((ClickHandler) this, (int) 1);

        invalidateAll();
    }


    private static Object[] bindings(@NonNull View component) {
        // Five slots and no extra id map, so only views tagged by the layout are found.
        return ViewDataBinding.mapBindings(null, component, 5, null, null);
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
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids: 32 is the view model, 1 the listener and 39 the items model; any other id
        // returns false.
        if (32 == variableId) {
            setViewModel((ListViewModel) variable);
        } else if (1 == variableId) {
            setListener((ContactListPresenter) variable);
        } else if (39 != variableId) {
            return false;
        } else {
            setItemsModel((ListItemsModel) variable);
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable ListViewModel ViewModel) {
        // Bit 2 appears in no mask in executeBindings; the view model is read only when the add
        // button is tapped.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setListener(@Nullable ContactListPresenter Listener) {
        this.listener = Listener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void setItemsModel(@Nullable ListItemsModel ItemsModel) {
        // Bit 8 makes executeBindings re-read isEmpty from the new model and move the observer to
        // it.
        this.itemsModel = ItemsModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the isEmpty LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItemsModelEmptyViewIsEmpty((MutableLiveData) object, fieldId);
    }
    
    private boolean onChangeItemsModelEmptyViewIsEmpty(MutableLiveData LiveData, int fieldId) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        // A tap with no view model set does nothing; otherwise an ActionTask built from the model
        // and 1 goes to Executor.ex.
        ListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            Executor.ex(new ActionTask(viewModel, 1));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean emptyViewIsEmpty=false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContactListPresenter ContactListPresenter = this.listener;
        ListItemsModel itemsModel = this.itemsModel;
        // 25 is 16, 8 and 1: a full rebind, a new items model or an isEmpty change; a null model
        // or a null value gives false.
        if ((dirtyFlags & 25) != 0) {
            LiveData LiveData;
            if (itemsModel != null) {
                LiveData = itemsModel.isEmpty;
            } else {
                LiveData = null;
            }
            updateLiveDataRegistration(0, LiveData);
            emptyViewIsEmpty = ViewDataBinding.safeUnbox(LiveData != null ? (Boolean) LiveData.getValue() : null);
        }
        if ((dirtyFlags & 25) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.emptyView, emptyViewIsEmpty);
        }
        if ((dirtyFlags & 16) != 0) {
            // Only a full rebind attaches the listener, because mCallback37 never changes.
            this.fabAdd.setOnClickListener(mCallback37);
        }
        // 20 is 16 and 4, so the adapter is replaced on a full rebind or when the listener
        // changes, and a null listener passes null to setAdapter.
        if ((dirtyFlags & 20) != 0) {
            this.listView.setAdapter(ContactListPresenter);
        }
    }
}
