package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of the directory search list (fragment_directory_search_list). */
public final class FragmentDirectorySearchListBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RecyclerView list;
    public final ProgressBar loader;
    public final LinearLayout noContactFoundSection;
    public final EditText search;
    public final ImageButton searchButton;
    public final TextView tvEmptyListDescription;

    public FragmentDirectorySearchListBinding(RelativeLayout root, RecyclerView list, ProgressBar loader,
                                              LinearLayout noContactFoundSection, EditText search,
                                              ImageButton searchButton, TextView tvEmptyListDescription) {
        this.root = root;
        this.list = list;
        this.loader = loader;
        this.noContactFoundSection = noContactFoundSection;
        this.search = search;
        this.searchButton = searchButton;
        this.tvEmptyListDescription = tvEmptyListDescription;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
