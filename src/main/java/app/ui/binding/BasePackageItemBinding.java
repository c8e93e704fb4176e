/*
 * Abstract data-binding base for a package item row. It holds six views: cancel and subscribe
 * buttons, an icon, and text views for detail, price and validity. It also holds four bindable
 * values, the PackageItem, a PackageListener handler and the subscribed and loading flags, which
 * subclasses store through the four abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.solnetro.base.data.api.roaming.PackageItem;

public abstract class BasePackageItemBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton cancelButton;

    public final TextView detailView;

    public final ImageView iconView;

    public final TextView priceView;

    public final MaterialButton subscribeButton;

    public final TextView validityView;

    public PackageItem packageItem;

    public com.elvalio.itelmobiledialer.ui.feature.packages.PackageListener handler;

    /**
     * subscribed and loading are primitives, so they read false until their setters run.
     */
    public boolean subscribed;

    public boolean loading;

    /**
     * Parameters take the two buttons first, then the icon and text views, an order that differs
     * from the field order, so callers must follow this list rather than the fields.
     */
    public BasePackageItemBinding(Object _bindingComponent, View _root,
         MaterialButton cancelButton, MaterialButton subscribeButton, ImageView iconView,
         TextView detailView, TextView priceView, TextView validityView) {
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.detailView = detailView;
        this.iconView = iconView;
        this.priceView = priceView;
        this.subscribeButton = subscribeButton;
        this.validityView = validityView;
    }

    public abstract void setPackageItem(PackageItem packageItem);

    public abstract void setHandler(com.elvalio.itelmobiledialer.ui.feature.packages.PackageListener handler);

    public abstract void setSubscribed(boolean subscribed);

    public abstract void setLoading(boolean loading);
}
