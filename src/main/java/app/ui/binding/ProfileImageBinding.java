/*
 * Abstract data-binding base for a call-log row with an image, two text views and a shaped avatar,
 * plus a CallLogOpener and CallLogItem that subclasses set. Unlike the other bindings here, the
 * binding component comes last in the constructor, and no observable local fields are reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.calllog.CallLogItem;
import app.calllog.CallLogOpener;

public abstract class ProfileImageBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView nameText;
    public final TextView detailText;
    public final ShapeableImageView avatarView;

    public CallLogOpener profile;
    public CallLogItem item;

    /**
     * Parameter order differs from field order, but each view is assigned by name, so the order of
     * assignments inside does not matter.
     */
    public ProfileImageBinding(
            View root,
            ImageView imageView,
            TextView nameText,
            TextView detailText,
            ShapeableImageView avatarView,
            Object bindingModelComponent) {
        super(bindingModelComponent, root, 0);
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    public abstract void setProfile(CallLogOpener profile);

    public abstract void setItem(CallLogItem item);
}
