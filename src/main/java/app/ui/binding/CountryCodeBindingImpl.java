/*
 * Binds a country code row that has no variables: the flag, name and code views are located by id,
 * and every rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

public final class CountryCodeBindingImpl extends ViewDataBindingBase {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Maps each child view id to its slot in the array from mapBindings; slot 0 is the root
        // RelativeLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.flagImageView, 1);
        viewIds.put(R.id.countryName, 2);
        viewIds.put(R.id.countryCode, 3);
    }

    public CountryCodeBindingImpl(final View root) {
        // Array size 4 covers the root at index 0 plus the three mapped children.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, CountryCodeBindingImpl.viewIds));
    }

    private CountryCodeBindingImpl(final View root, final Object[] platformRootView) {
        super(null, root, 0);
        // -1 marks everything dirty until invalidateAll below narrows it to the single bit 1.
        dirtyFlags = -1L;
        final TextView countryCode = (TextView) platformRootView[3];
        final TextView countryName = (TextView) platformRootView[2];
        final ImageView flagImageView = (ImageView) platformRootView[1];
        ((RelativeLayout) platformRootView[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        // Returns true for any id even though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so binding consists of clearing the flag, which makes
            // hasPendingBindings false.
            dirtyFlags = 0L;
        }
    }
}
