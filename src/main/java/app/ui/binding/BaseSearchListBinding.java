/*
 * Abstract base for a search list layout, exposing its empty view, progress bar and RecyclerView
 * plus an adapter variable. SearchListBinding implements setAdapter, which stores the adapter here
 * and attaches it to recyclerView on the next bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.itelmobiledialer.contact.directorysearch.SearchItemRecyclerViewAdapter;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

public abstract class BaseSearchListBinding extends androidx.databinding.ViewDataBinding {

    public final EmptyView emptyView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public SearchItemRecyclerViewAdapter adapter;

    public BaseSearchListBinding(Object _bindingComponent, View _root, EmptyView emptyView,
         ProgressBar progressBar, RecyclerView recyclerView) {
        // No local field slots are reserved, so nothing in this layout is observed for changes.
        super(_bindingComponent, _root, 0);
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(SearchItemRecyclerViewAdapter adapter);
}
