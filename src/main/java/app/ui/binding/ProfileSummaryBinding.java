/*
 * Abstract data-binding base for a profile summary layout that holds an avatar ImageView, a
 * ConstraintLayout and three TextViews, all passed in through the constructor. Subclasses
 * implement setExpanded, and the 0 passed to ViewDataBinding declares that no LiveData or
 * observable fields are observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileSummaryBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    /**
     * A plain field with no change notification, so writing it does not trigger a rebind by
     * itself.
     */
    public boolean selected;

    public ProfileSummaryBinding(Object dataBindingComponent, View root, ImageView avatarView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView detailText) {
        super(dataBindingComponent, root, 0);
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public abstract void setExpanded(boolean expanded);
}
