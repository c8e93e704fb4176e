/*
 * Binds a layout that has no variables. It finds the root LinearLayout and the view registered as
 * appBarUniversalID in a two-slot array, and wraps that view with IncludedLayoutBinding when it is
 * present. A dirty flag is the only state, so a rebind does nothing except clear that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

import viewbinding.IncludedLayoutBinding;

public final class AppBarBinding4 extends BindingBase {

    /**
     * All bits are set until the constructor's invalidateAll call replaces the value with 0x1.
     */
    public long dirtyFlags = -1L;

    public AppBarBinding4(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 2, null, VIEW_IDS));
    }

    private AppBarBinding4(View rootView, Object[] bindings) {
        super(null, rootView, 0);
        Object appBarUniversalIDObj = bindings[1];
        // Slot 1 is filled only when the layout contains the view registered in VIEW_IDS, so null
        // means the view is absent.
        if (appBarUniversalIDObj != null) {
            IncludedLayoutBinding.bind((View) appBarUniversalIDObj);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appBarUniversalID, 1);
    }
    /**
     * Reports every variable id as accepted, although nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
