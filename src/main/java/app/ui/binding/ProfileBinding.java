/*
 * Declares an abstract data binding with two bindable variables, a click handler and a view model.
 * Concrete subclasses set them through the two abstract setters, and the constructor forwards its
 * local field count to ViewDataBinding unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import invite.InviteFriendClickHandler;
import invite.InviteFriendViewModel;

public abstract class ProfileBinding extends ViewDataBinding {

    @Bindable public InviteFriendClickHandler presenter;
    @Bindable public InviteFriendViewModel viewModel;

    public ProfileBinding(Object obj, View root, int localFieldCount) {
        super(obj, root, localFieldCount);
    }

    public abstract void setPresenter(@Nullable InviteFriendClickHandler presenter);
    public abstract void setViewModel(@Nullable InviteFriendViewModel ViewModel);
}
