/*
 * Declares an abstract binding for a profile row with an icon, a title, a subtitle and an avatar
 * image, holding title and subtitle strings that subclasses apply through setTitle and
 * setSubtitle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class UserProfileBinding extends ViewDataBinding {
    public final ShapeableImageView avatarView;
    public String subtitle;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public String title;

    /**
     * The arguments come in a different order from the superclass, with the binding component
     * last; zero local fields means nothing is observed.
     */
    public UserProfileBinding(View rootView, ImageView iconView, TextView titleView, TextView subtitleView, ShapeableImageView avatarView, Object bindingComponent) {
        super(bindingComponent, rootView, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.avatarView = avatarView;
    }

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);
}
