/*
 * Holds the alphabet index, the progress bar and the two recycler views of a contact list layout.
 * It also holds a view model variable, named listener, that the concrete binding sets.
 */
package app.ui.binding;

import al.jamil.suvo.alphabetindex.AlphabetIndexView;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.itelmobiledialer.contact.list.ContactListViewModel;

public abstract class ContactListBindingBase extends ViewDataBinding {

    public final AlphabetIndexView indexView;

    public final ProgressBar progressBar;

    public final RecyclerView contactList;

    public final RecyclerView recentList;


    /**
     * Null until setListener is called.
     */
    public ContactListViewModel listener;


    public ContactListBindingBase(Object bindingComponent, View root, AlphabetIndexView indexView, ProgressBar progressBar, RecyclerView contactList, RecyclerView recentList) {
        // Reserves two observable field indices, 0 and 1, for subclasses.
        super(bindingComponent, root, 2);
        this.indexView = indexView;
        this.progressBar = progressBar;
        this.contactList = contactList;
        this.recentList = recentList;
    }

    public abstract void setListener(ContactListViewModel listener);

}
