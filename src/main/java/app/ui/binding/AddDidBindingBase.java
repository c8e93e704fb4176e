/*
 * Holds every view reference and bound variable of a data-binding layout built from a list, a
 * country picker, four spinners, labels, containers and action buttons. The constructor receives
 * views that were already found and stores them in final fields, so these references stay fixed
 * for the binding's life. The concrete binding supplies the seven abstract setters, which take the
 * view model, the selection listener and the five adapters. The public variable fields hold
 * whatever those setters store.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import com.elvalio.itelmobiledialer.ui.feature.did.add.AddDidViewModel;
import com.elvalio.itelmobiledialer.ui.feature.did.add.AvailAbleDidAdapter;
import com.elvalio.itelmobiledialer.ui.feature.did.add.ItemSelectionListener;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

public abstract class AddDidBindingBase extends ViewDataBinding {

    public final RecyclerView didList;

    public final CountryCodePicker countryPicker;

    public final EmptyView emptyView;

    public final Button buyButton;

    public final TextView titleText;

    public final LinearLayout typeLayout;

    public final LinearLayout numberLayout;

    public final MaterialButton addButton;

    public final Button cancelButton;

    public final Spinner countrySpinner;

    public final Spinner stateSpinner;

    public final Spinner citySpinner;

    public final Spinner timeZoneSpinner;

    public final TextView hintText;

    public final LinearLayout rangeLayout;

    public final LinearLayout footerLayout;


    /**
     * Each variable slot is null until its matching setter below is called.
     */
    public AddDidViewModel viewModel;

    public ItemSelectionListener listener;

    public AvailAbleDidAdapter didAdapter;

    /**
     * These are raw ArrayAdapter types, so the element type of each spinner's list is not checked
     * at compile time.
     */
    public ArrayAdapter countryAdapter;

    public ArrayAdapter stateAdapter;

    public ArrayAdapter cityAdapter;

    public ArrayAdapter timeZoneAdapter;


    public AddDidBindingBase(Object bindingComponent, View root, RecyclerView didList, CountryCodePicker countryPicker, EmptyView emptyView, Button buyButton, TextView titleText, LinearLayout typeLayout, LinearLayout numberLayout, MaterialButton addButton, Button cancelButton, Spinner countrySpinner, Spinner stateSpinner, Spinner citySpinner, Spinner timeZoneSpinner, TextView hintText, LinearLayout rangeLayout, LinearLayout footerLayout) {
        // The third argument tells ViewDataBinding how many observable fields this binding may
        // register. With 10, subclasses can use registration indices 0 through 9.
        super(bindingComponent, root, 10);
        this.didList = didList;
        this.countryPicker = countryPicker;
        this.emptyView = emptyView;
        this.buyButton = buyButton;
        this.titleText = titleText;
        this.typeLayout = typeLayout;
        this.numberLayout = numberLayout;
        this.addButton = addButton;
        this.cancelButton = cancelButton;
        this.countrySpinner = countrySpinner;
        this.stateSpinner = stateSpinner;
        this.citySpinner = citySpinner;
        this.timeZoneSpinner = timeZoneSpinner;
        this.hintText = hintText;
        this.rangeLayout = rangeLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * The concrete binding implements each setter and decides how the value is stored and when the
     * views rebind.
     */
    public abstract void setViewModel(AddDidViewModel viewModel);
    public abstract void setListener(ItemSelectionListener listener);
    public abstract void setDidAdapter(AvailAbleDidAdapter didAdapter);
    public abstract void setCountryAdapter(ArrayAdapter countryAdapter);
    public abstract void setStateAdapter(ArrayAdapter stateAdapter);
    public abstract void setCityAdapter(ArrayAdapter cityAdapter);
    public abstract void setTimeZoneAdapter(ArrayAdapter timeZoneAdapter);

}
