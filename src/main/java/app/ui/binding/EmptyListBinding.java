/*
 * Holds a list screen's empty-state view, add button and ListView as final fields. It also
 * declares view-model, listener and items-model variables, which concrete subclasses receive
 * through three abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;
import topuplog.ContactListPresenter;
import topuplog.ListItemsModel;
import topuplog.ListViewModel;

public abstract class EmptyListBinding extends ViewDataBinding {

    public EmptyListBinding(Object _bindingComponent, View _root, EmptyView emptyView, FloatingActionButton fabAdd, ListView listView) {
        // Passes 1 as the number of observable local fields that ViewDataBinding tracks for this
        // layout.
        super(_bindingComponent, _root, 1);
        this.emptyView = emptyView;
        this.fabAdd = fabAdd;
        this.listView = listView;
    }

    public final EmptyView emptyView;

    public final FloatingActionButton fabAdd;

    public final ListView listView;

    /**
     * All three variables start null, and nothing in this class assigns them.
     */
    public ListViewModel viewModel;

    public ContactListPresenter listener;

    public ListItemsModel itemsModel;

    public abstract void setViewModel(ListViewModel viewModel);

    public abstract void setListener(ContactListPresenter listener);

    public abstract void setItemsModel(ListItemsModel itemsModel);
}
