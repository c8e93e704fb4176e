/*
 * Declares the binding for one contact list row: it holds the row's nine views, which a concrete
 * subclass passes in, and the row's view model, which subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;

public abstract class ContactListItemBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView callIcon;
    public final android.widget.ImageView chatIcon;
    public final com.google.android.material.imageview.ShapeableImageView photoImage;
    public final android.widget.ImageView favoriteIcon;
    public final android.widget.TextView nameText;
    public final android.widget.TextView numberText;
    public final android.widget.TextView detailText;

    /**
     * Nothing in this class assigns it, so it is null until code elsewhere sets it.
     */
    public com.elvalio.itelmobiledialer.contact.list.ContactListItem mViewModel;

    public ContactListItemBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView avatarImage
        , android.widget.ImageView callIcon
        , android.widget.ImageView chatIcon
        , com.google.android.material.imageview.ShapeableImageView photoImage
        , android.widget.ImageView favoriteIcon
        , android.widget.TextView nameText
        , android.widget.TextView numberText
        , android.widget.TextView detailText
        ) {
        // The third argument, 0, tells ViewDataBinding that this row registers no observable
        // fields or LiveData of its own.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.callIcon = callIcon;
        this.chatIcon = chatIcon;
        this.photoImage = photoImage;
        this.favoriteIcon = favoriteIcon;
        this.nameText = nameText;
        this.numberText = numberText;
        this.detailText = detailText;
    }

    /**
     * Each concrete subclass supplies how a new row model is stored and bound.
     */
    public abstract void setViewModel(com.elvalio.itelmobiledialer.contact.list.ContactListItem ViewModel);
}
