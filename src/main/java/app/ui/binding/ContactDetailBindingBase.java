/*
 * Abstract binding base for a contact detail layout. It holds eight views handed in by a subclass,
 * plus a ContactDetailViewModel and a ContactDetailsListener whose setters subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.contact.details.ContactDetailViewModel;
import com.elvalio.itelmobiledialer.contact.details.ContactDetailsListener;

public abstract class ContactDetailBindingBase extends ViewDataBinding {
    // views
    public final ImageView callImage;
    public final ImageView messageImage;
    public final ImageView videoImage;
    public final ImageView favoriteImage;
    public final ImageView shareImage;
    public final ImageView blockImage;
    public final ImageView editImage;
    public final TextView nameText;

    // variables
    public ContactDetailViewModel viewModel;
    public ContactDetailsListener details;


    public ContactDetailBindingBase(Object bindingComponent, View rootA, ImageView callImage, ImageView messageImage, ImageView videoImage, ImageView favoriteImage, ImageView shareImage, ImageView blockImage, ImageView editImage, TextView nameText) {
        // Reserves ten local field slots in ViewDataBinding for observed data.
        super(bindingComponent, rootA, 10);

        this.callImage = callImage;
        this.messageImage = messageImage;
        this.videoImage = videoImage;
        this.favoriteImage = favoriteImage;
        this.shareImage = shareImage;
        this.blockImage = blockImage;
        this.editImage = editImage;
        this.nameText = nameText;
    }

    public abstract void setViewModel(@Nullable ContactDetailViewModel view);

    /**
     * Fills the details field; the parameter is the ContactDetailsListener, despite the field's
     * name.
     */
    public abstract void setDetails(@Nullable ContactDetailsListener detailsListener);

}
