/*
 * Binds a country-selection layout: the root layout plus six id-mapped views fill seven slots, and
 * the typed views are handed to the parent. There are no variables or observed fields, so each
 * rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

public final class CountrySelectBinding extends BaseBinding {
    public long mDirtyFlags = -1;

    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is not listed; it is the
     * root, which the constructor casts to LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.textViewCountry, 2);
        sViewsWithIds.put(R.id.flagImageView, 3);
        sViewsWithIds.put(R.id.countryName, 4);
        sViewsWithIds.put(R.id.searchImageView, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }

    public CountrySelectBinding(View view) {
        // Seven is the slot count: the root plus the six ids above.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private CountrySelectBinding(View view, Object[] bindings) {
        super(null, view, (EditText) bindings[4], (ImageView) bindings[3], (ImageView) bindings[5], (Button) bindings[6], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // The flag stays 1 after invalidateAll, so hasPendingBindings reports true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
    public final boolean setVariable(int i, Object obj) {
        // Accepts any variable id and ignores the value, because no view here reads bound data.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
