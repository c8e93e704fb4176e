/*
 * Declares the binding for a selection list row with a title, radio button, container and
 * RecyclerView, and three variables typed by caller-ID classes. The constructor only stores the
 * views; the three setters are abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callerid.CallerIdActivityHolder;
import app.callerid.CallerIdViewModel;
import app.callerid.DidNumbersAdapter;

public abstract class SelectionListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    // variables
    public CallerIdViewModel listener;
    /**
     * Setter names differ from the fields they match by type: setHeader takes listener's
     * CallerIdViewModel type, setFooterItem takes headerListener's DidNumbersAdapter type and
     * setItem takes itemListener's CallerIdActivityHolder type.
     */
    public DidNumbersAdapter headerListener;
    public CallerIdActivityHolder itemListener;

    public SelectionListBinding(@Nullable Object bindingComponent, @NonNull View root,
            @NonNull TextView titleView,
            @NonNull RadioButton radioButton,
            @NonNull LinearLayout container,
            @NonNull RecyclerView recyclerView) {

        // 2 observable local fields are tracked for this layout.
        super(bindingComponent, root, 2);
        this.titleView = titleView;
        this.radioButton = radioButton;
        this.container = container;
        this.recyclerView = recyclerView;
    }


    public abstract void setHeader(@Nullable CallerIdViewModel header);

    public abstract void setFooterItem(@Nullable DidNumbersAdapter headerListener);

    public abstract void setItem(@Nullable CallerIdActivityHolder selectionItem);
}
