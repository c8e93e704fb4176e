/*
 * Abstract binding for a contact list row. It holds three views (a frame container and two images)
 * and a ContactListItem variable, and subclasses must implement setAdapter to store that item and
 * bind it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;

public abstract class ContactItemBinding2 extends ViewDataBinding {

    public final FrameLayout container;

    public final AppCompatImageView imageView;

    public final ShapeableImageView userImage;

    public ContactListItem mAdapter;

    public ContactItemBinding2(Object _bindingComponent, View _root,
                               FrameLayout container,
                               AppCompatImageView imageView,
                               ShapeableImageView userImage) {
        // Zero local fields are observed, so no LiveData or observable changes reach this binding
        // through onFieldChange.
        super(_bindingComponent, _root, 0);

        this.container = container;
        this.imageView = imageView;
        this.userImage = userImage;
    }

    public abstract void setAdapter(@Nullable ContactListItem Adapter);

}
