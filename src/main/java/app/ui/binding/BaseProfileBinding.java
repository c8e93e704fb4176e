/*
 * Abstract base for a profile layout binding that exposes name, phone and photo views. It holds a
 * ProfileViewModel and a ProfileActivityHolder, which subclasses store through the two abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.ui.feature.nid.profile.ProfileActivityHolder;
import com.elvalio.itelmobiledialer.ui.feature.nid.profile.ProfileViewModel;

public abstract class BaseProfileBinding extends androidx.databinding.ViewDataBinding {

    public final TextView nameView;

    public final TextView phoneView;

    public final ImageView photoView;

    public ProfileViewModel viewModel;

    public ProfileActivityHolder profile;

    public BaseProfileBinding(Object _bindingComponent, View _root, TextView nameView,
         TextView phoneView, ImageView photoView) {
        // Reserves one local field slot, which a subclass can use to observe a single observable
        // value.
        super(_bindingComponent, _root, 1);
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.photoView = photoView;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);

    public abstract void setProfile(ProfileActivityHolder profile);
}
