/*
 * Binds a LinearLayout holding a RecyclerView to a CountryAdapter. setRates, or setVariable with
 * id 1, stores the adapter, sets bit 1 and requests a rebind, and executeBindings then attaches
 * the adapter to the RecyclerView. invalidateAll sets bit 2, so the first pass attaches whatever
 * adapter is held, null if none was set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.itelmobiledialer.ui.feature.rates.CountryAdapter;

public final class RatesListBinding2 extends RatesListBinding {

    /**
     * Bit 1 means the adapter changed and bit 2 means full invalidation; all bits stay set until
     * the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public RatesListBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    // The views are mapped before the superclass constructor needs them.
    private RatesListBinding2(View view, Object[] objArr) {
        super(null, view, (RecyclerView) objArr[1]);
        ((LinearLayout) objArr[0]).setTag(null);
        recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        CountryAdapter ratesRates = rates;
        // Mask 3 covers both bits, so the adapter is reattached after setRates or invalidateAll.
        // For example, flags of 2 right after construction pass the current rates field.
        if ((dirtyFlagsLocal & 3L) != 0L) {
            recyclerView.setAdapter(ratesRates);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (1 == variableId) {
            setRates((CountryAdapter) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setRates(CountryAdapter rates) {
        this.rates = rates;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
