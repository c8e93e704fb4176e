/*
 * Declares the abstract data-binding base for a number list screen. It holds final references to a
 * ListView, an empty-state view, a floating add button and two LinearLayouts. It also has public
 * slots for a view model, an adapter and a click handler, which concrete subclasses fill through
 * the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DIDNumbersViewModel;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidNumbersAdapter;
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidNumbersClickHandler;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

public abstract class DIDNumbersBinding extends ViewDataBinding {

    public final ListView numberList;
    public final EmptyView emptyView;
    public final FloatingActionButton addButton;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;


    public DidNumbersAdapter didItemHandler;

    public DidNumbersClickHandler numbersHandler;
    public DIDNumbersViewModel viewModel;

    public abstract void setViewModel(DIDNumbersViewModel addBalanceViewModel);
    public abstract void setDidItemHandler(DidNumbersAdapter handler);
    public abstract void setNumbersHandler(DidNumbersClickHandler handler);


    public DIDNumbersBinding(Object bindingComponent, View root, ListView list, EmptyView empty,
                             FloatingActionButton bt, LinearLayout top, LinearLayout bottom) {
        // The last argument makes ViewDataBinding reserve two observable-field slots for a
        // subclass to register observables in.
        super(bindingComponent, root, 2);
        this.numberList = list;
        this.emptyView = empty;
        this.addButton = bt;
        this.topLayout = top;
        this.bottomLayout = bottom;
    }
}
