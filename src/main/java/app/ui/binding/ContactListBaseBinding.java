/*
 * Holds the views of a contact list screen: a RecyclerView with an AlphabetIndexView, a header
 * TextView, a ProgressBar and a nested EmptyStateBinding for the empty case.
 */
package app.ui.binding;

import al.jamil.suvo.alphabetindex.AlphabetIndexView;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContactListBaseBinding extends ViewDataBinding {

    public final AlphabetIndexView alphabetIndex;

    public final EmptyStateBinding emptyState;

    public final TextView headerText;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public ContactListBaseBinding(Object obj, View root, AlphabetIndexView alphabetIndexView, TextView headerText2, EmptyStateBinding emptyState2, ProgressBar progressBar2, RecyclerView recyclerView2) {
        // The 1 declares one observable local field, which subclasses track through onFieldChange.
        super(obj, root, 1);
        this.alphabetIndex = alphabetIndexView;
        this.headerText = headerText2;
        this.emptyState = emptyState2;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
    }
}
