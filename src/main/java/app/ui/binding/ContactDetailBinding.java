/*
 * Abstract binding base for a contact-detail layout. It holds final references to the layout's
 * views and to an included binding, all handed in through the subclass's constructor call. It also
 * holds four variable fields of adapter, callback and view-model types that start null. A subclass
 * implements the four setters and the binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.calllog2.CallLogAdapter;

import com.elvalio.itelmobiledialer.contact.details.ContactDetailViewModel;
import com.elvalio.itelmobiledialer.contact.details.ContactDetailsListener;
import com.elvalio.itelmobiledialer.contact.details.SharedMediaAdapter;

public abstract class ContactDetailBinding extends ViewDataBinding {
    /**
     * The four non-final variable fields start null. The only writers declared here are the
     * abstract setters below.
     */
    public SharedMediaAdapter actionHandler;
    public final LinearLayout blockLayout;
    public final SwitchCompat blockSwitch;
    public final TextView blockLabel;
    public final TextView addressText;
    public CallLogAdapter callLogAdapter;
    public final RecyclerView callLogList;
    public final LinearLayout callOptionsLayout;
    public final TextView companyText;
    public final LinearLayout contactHeader;
    public final RecyclerView contactList;

    /**
     * Nested binding for an included layout, passed in by the subclass rather than created here.
     */
    public final ContactDetailBindingBase includedBinding;

    public ContactDetailsListener detailsCallback;
    public final LinearLayout emailLayout;
    public final TextView emailLabel;
    public final TextView emailText;
    public final TextView noteText;
    public final TextView nameText;
    public final TextView numberText;

    public ContactDetailViewModel viewModel;
    public final LinearLayout infoLayout;
    public final LinearLayout muteLayout;
    public final SwitchCompat muteSwitch;
    public final TextView muteLabel;
    public final LinearLayout phoneLayout;
    public final TextView phoneLabel;
    public final LinearLayout shareLayout;
    public final TextView statusText;

    /**
     * Parameters do not follow field order. For example linearLayout2 becomes phoneLayout and
     * textView5 becomes statusText, so a subclass must pass views in parameter order. 24 is the
     * number of local field slots reserved for the subclass's observed fields.
     */
    public ContactDetailBinding(Object obj, View view, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, LinearLayout linearLayout3, TextView textView2, LinearLayout linearLayout4, LinearLayout linearLayout5, TextView textView3, TextView textView4, LinearLayout linearLayout6, LinearLayout linearLayout7, RecyclerView recyclerView, RecyclerView recyclerView2, SwitchCompat switchCompat, SwitchCompat switchCompat2, TextView textView5, LinearLayout linearLayout8, ContactDetailBindingBase contactDetailBindingBase, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        super(obj, view, 24);
        this.contactHeader = linearLayout;
        this.phoneLayout = linearLayout2;
        this.phoneLabel = textView;
        this.emailLayout = linearLayout3;
        this.emailLabel = textView2;
        this.blockLayout = linearLayout4;
        this.muteLayout = linearLayout5;
        this.muteLabel = textView3;
        this.blockLabel = textView4;
        this.callOptionsLayout = linearLayout6;
        this.shareLayout = linearLayout7;
        this.callLogList = recyclerView;
        this.contactList = recyclerView2;
        this.muteSwitch = switchCompat;
        this.blockSwitch = switchCompat2;
        this.statusText = textView5;
        this.infoLayout = linearLayout8;
        this.includedBinding = contactDetailBindingBase;
        this.nameText = textView6;
        this.numberText = textView7;
        this.emailText = textView8;
        this.addressText = textView9;
        this.companyText = textView10;
        this.noteText = textView11;
    }

    /**
     * Setter for detailsCallback; what storing it triggers is left to the subclass.
     */
    public abstract void setDetailsCallback(ContactDetailsListener contactDetailsListener);

    public abstract void setCallLogListAdapter(CallLogAdapter callLogAdapter);

    public abstract void setActionHandler(SharedMediaAdapter sharedMediaAdapter);

    public abstract void setViewModel(ContactDetailViewModel contactDetailViewModel);
}
