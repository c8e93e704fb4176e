/*
 * Abstract binding for a layout holding one RecyclerView. It exposes that view and a
 * CountryAdapter variable whose setter, setRates, each subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.itelmobiledialer.ui.feature.rates.CountryAdapter;

public abstract class RatesListBinding extends ViewDataBinding {
    public CountryAdapter rates;
    public final RecyclerView recyclerView;

    public RatesListBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setRates(CountryAdapter countryAdapter);
}
