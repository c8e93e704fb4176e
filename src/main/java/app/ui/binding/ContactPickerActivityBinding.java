package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alaap.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of the contact picker screen (contact_picker_activity). */
public final class ContactPickerActivityBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final LinearLayout directSmsLayout;
    public final TextView directSmsText;
    public final RecyclerView rvSelectedContacts;
    public final FrameLayout contactListFrame;
    public final FloatingActionButton fab;

    public ContactPickerActivityBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.directSmsLayout = root.findViewById(R.id.directSmsLayout);
        this.directSmsText = root.findViewById(R.id.directSmsText);
        this.rvSelectedContacts = root.findViewById(R.id.rvSelectedContacts);
        this.contactListFrame = root.findViewById(R.id.contactListFrame);
        this.fab = root.findViewById(R.id.fab);
    }

    public static ContactPickerActivityBinding inflate(LayoutInflater inflater) {
        return new ContactPickerActivityBinding((LinearLayout) inflater.inflate(R.layout.contact_picker_activity, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
