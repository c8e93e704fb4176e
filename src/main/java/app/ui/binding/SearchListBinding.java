/*
 * Binds a search list screen. The constructor maps five view slots, binds the included app bar if
 * it is found, tags the root and schedules a first bind. setAdapter stores a
 * SearchItemRecyclerViewAdapter and sets bit 0x1, and executeBindings then hands it to the
 * RecyclerView. The empty view's title, description and image come from fixed resources and are
 * set only on a full rebind (bit 0x2).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.contact.directorysearch.SearchItemRecyclerViewAdapter;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;
import viewbinding.IncludedLayoutBinding;

public final class SearchListBinding extends BaseSearchListBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // appBarUniversal is an included layout at slot 3 and progressBar sits at slot 4; slots 1
        // and 2, the RecyclerView and the empty view, come from binding tags.
        VIEW_IDS.put(R.id.appBarUniversal, 3);
        VIEW_IDS.put(R.id.progressBar, 4);
    }


    public long dirtyFlags = -1L;

    public SearchListBinding(View _root) {
        this(_root, mapBindings(null, _root, 5, null,
                VIEW_IDS));
    }

    private SearchListBinding(View _root, Object[] _bindings) {
        // Slots are passed in the base constructor's order: empty view (2), progress bar (4),
        // RecyclerView (1).
        super(null, _root, (EmptyView) _bindings[2], (ProgressBar) _bindings[4],
         (RecyclerView) _bindings[1]);
        final Object mboundView3 = _bindings[3];
        // The include is bound only when it was found in slot 3.
        if (mboundView3 != null) {
            IncludedLayoutBinding.bind((View) mboundView3);
        }

        emptyView.setTag(null);
        ((RelativeLayout) _bindings[0]).setTag(null);
        recyclerView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (SearchListBinding.this) {
            // 2L is the full-rebind bit, and it covers both the empty view update and the adapter
            // update.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (SearchListBinding.this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only id this binding accepts.
        if (1 == variableId) {
            setAdapter((SearchItemRecyclerViewAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(SearchItemRecyclerViewAdapter adapter) {
        this.adapter = adapter;
        synchronized (SearchListBinding.this) {
            // Only bit 0x1 is raised, so the next pass skips the empty view and just reattaches
            // the adapter.
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (SearchListBinding.this) {
            // Snapshotting and clearing under the lock means a setAdapter call during this pass
            // queues another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchItemRecyclerViewAdapter adapter = this.adapter;
        java.lang.String adapterEmptyDesc = null;
        java.lang.String adapterEmptyTitle = null;

        // the empty view texts and image are static and only set on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Strings are looked up through emptyView's resources, so they follow its context's
            // configuration.
            adapterEmptyDesc = emptyView.getResources().getString(R.string.desc_emergency_contacts);
            adapterEmptyTitle = emptyView.getResources().getString(R.string.no_contact_found);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.emptyView.setEmptyDesc(adapterEmptyDesc);
            this.emptyView.setEmptyImage(R.drawable.ic_no_emergency_contact);
            this.emptyView.setEmptyTitle(adapterEmptyTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for mask 0x3, meaning a new adapter or a full rebind; a null adapter is passed
            // through, which detaches any current one from the RecyclerView.
            this.recyclerView.setAdapter(adapter);
        }
    }
}
