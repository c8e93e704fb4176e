/*
 * Abstract data-binding base for an account header layout, holding its avatar ImageView and
 * ShapeableImageView and two bound variables whose setters concrete subclasses implement. Passing
 * 0 as the last constructor argument tells ViewDataBinding that this binding observes no LiveData
 * or observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountCallback;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountViewModel;

public abstract class AccountHeaderBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final ShapeableImageView profileImage;
    public MyAccountCallback accountState;
    public MyAccountViewModel viewModel;

    public AccountHeaderBinding(Object dataBindingComponent, View root, ImageView avatarImage, ShapeableImageView profileImage) {
        super(dataBindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.profileImage = profileImage;
    }

    public abstract void setAccountState(MyAccountCallback accountState);

    public abstract void setViewModel(MyAccountViewModel viewModel);
}
