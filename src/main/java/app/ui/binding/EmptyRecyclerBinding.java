/*
 * Holds the three views of a list screen, an empty-state view, a RecyclerView and a progress bar,
 * with no bound variables.
 */
package app.ui.binding;

import android.view.View;

public abstract class EmptyRecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final com.elvalio.itelmobiledialer.ui.other.EmptyView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ProgressBar progressBar;

    public EmptyRecyclerBinding(Object _bindingComponent, View _root
        , com.elvalio.itelmobiledialer.ui.other.EmptyView emptyView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ProgressBar progressBar
        ) {
        // Passes zero observed fields, so this binding registers no observable data.
        super(_bindingComponent, _root, 0);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

}
