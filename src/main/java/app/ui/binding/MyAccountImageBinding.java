/*
 * Binds an account header with three behaviors. A tap on the avatar opens an image picker through
 * the account-state callback, the profile image shows the view model's bitmap, and the root's
 * visibility follows a static flag. Setters mark 0x1 for the account state and 0x2 for the view
 * model, and invalidateAll sets 0x4. executeBindings reapplies the drawable on 0x2 or 0x4, but
 * wires the click listener and root visibility only on 0x4.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import callback.ClickHandler;
import callback.ClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.apputil.utils.image.ImagePickerType;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.EditMyAccountAccountActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountCallback;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountViewModel;
import config.BindingImageSource;
import app.ui.widgets.ViewVisibilityUtils;

public final class MyAccountImageBinding extends AccountHeaderBinding implements ClickHandler {

    public long dirtyFlags;
    public final ClickListener accountStateCapturePhotoAndroidViewViewOnClickListener;
    public final RelativeLayout rootLayout;

    public MyAccountImageBinding(View root) {
        // No id map is passed, so all three slots come from tagged views: 0 is the RelativeLayout
        // root, 1 the profile image and 2 the avatar.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private MyAccountImageBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[2], (ShapeableImageView) bindings[1]);
        dirtyFlags = -1;
        avatarImage.setTag(null);
        profileImage.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Created once here, with this binding as the handler and source id 1, and attached to the
        // avatar on the next full pass.
        accountStateCapturePhotoAndroidViewViewOnClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 32 routes to setAccountState and id 39 to setViewModel; any other id returns false.
        if (32 == variableId) {
            setAccountState((MyAccountCallback) variable);
        } else if (39 == variableId) {
            setViewModel((MyAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAccountState(MyAccountCallback accountState) {
        this.accountState = accountState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(MyAccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        BitmapDrawable viewModelProfilePicBitmapProfileImageAndroidDrawableDrawableNull = null;
        MyAccountViewModel viewModel = this.viewModel;
        // Builds the drawable whenever the view model changed or after invalidateAll; a null view
        // model leaves it null, which clears the profile image.
        if (((_dirtyFlags & 0x6) != 0) && (viewModel != null)) {
            viewModelProfilePicBitmapProfileImageAndroidDrawableDrawableNull = new BitmapDrawable(viewModel.profilePicBitmap);
        }
        // Only invalidateAll sets 0x4, so BindingImageSource.isVisible is read only on a full
        // rebind, and later changes to it reach the root only when invalidateAll runs again.
        if ((_dirtyFlags & 0x4) != 0) {
            avatarImage.setOnClickListener(accountStateCapturePhotoAndroidViewViewOnClickListener);
            ViewVisibilityUtils.setVisibleOrGone(rootLayout, BindingImageSource.isVisible);
        }
        if ((_dirtyFlags & 0x6) != 0) {
            profileImage.setImageDrawable(viewModelProfilePicBitmapProfileImageAndroidDrawableDrawableNull);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the callback at click time, so setAccountState needs no view update. A null
        // callback ignores the click, and a callback that is not an EditMyAccountAccountActivity
        // throws ClassCastException.
        MyAccountCallback accountState = this.accountState;
        if (accountState != null) {
            ((EditMyAccountAccountActivity) accountState).imagePicker.pickImage(ImagePickerType.ASK_USER);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
