package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base binding of the contact picker with the new group, broadcast and dial entries, the chosen
 * contacts and the add button.
 */
public abstract class ContactGroupDataBindingBase extends ViewDataBinding {
    public final TextView enterNumberTV;
    public final FloatingActionButton fab;
    public final LinearLayout newBroadcastAdd;
    public final LinearLayout newGroupAdd;
    public final LinearLayout newGroupE2e;
    public final LinearLayout newGroupRegular;
    public final ConstraintLayout newSmsDial;
    public final RecyclerView rvSelectedContacts;
    public final TextView tvChosenContact;

    protected ContactGroupDataBindingBase(Object bindingComponent, View root, TextView enterNumberTV,
            FloatingActionButton fab, LinearLayout newBroadcastAdd, LinearLayout newGroupAdd,
            LinearLayout newGroupE2e, LinearLayout newGroupRegular, ConstraintLayout newSmsDial,
            RecyclerView rvSelectedContacts, TextView tvChosenContact) {
        super(bindingComponent, root, 0);
        this.enterNumberTV = enterNumberTV;
        this.fab = fab;
        this.newBroadcastAdd = newBroadcastAdd;
        this.newGroupAdd = newGroupAdd;
        this.newGroupE2e = newGroupE2e;
        this.newGroupRegular = newGroupRegular;
        this.newSmsDial = newSmsDial;
        this.rvSelectedContacts = rvSelectedContacts;
        this.tvChosenContact = tvChosenContact;
    }
}
