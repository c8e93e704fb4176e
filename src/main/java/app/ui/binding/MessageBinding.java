/*
 * Declares the abstract base for a message row binding. It holds the row's container, title text
 * and three icons, and it holds the `message` and `value` variables that concrete bindings set
 * through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.data.util.Message;

/**
 * Subclasses must implement the setters, along with the rebinding methods that `ViewDataBinding`
 * leaves abstract.
 */
public abstract class MessageBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final ImageView leftIcon;
    public final ConstraintLayout container;
    public final ImageView rightIcon;
    public final TextView titleView;

    /**
     * Set through `setMessage` in a subclass; read by that subclass's bind step.
     */
    public Message message;

    public Integer value;

    public MessageBinding(Object _bindingComponent,
                          View _root,
                          ImageView leftIcon,
                          ImageView rightIcon,
                          ConstraintLayout container,
                          TextView title,
                          ImageView actionIcon) {
        // 0 observable local fields, so this base registers no `LiveData` or observable listeners
        // of its own.
        super(_bindingComponent, _root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.titleView = title;
        this.actionIcon = actionIcon;
    }

    public abstract void setMessage(Message message);

    public abstract void setValue(Integer value);
}
