/*
 * Abstract binding base holding final references to eighteen views of a layout and two bindable
 * variables, a presenter and a view model, which a subclass assigns through the abstract setters
 * and reads when it binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.feature.did.info.ActivityHolder;
import com.elvalio.itelmobiledialer.ui.feature.did.info.DidInfoViewModel;

public abstract class DidInfoBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout callLayout;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView expiryText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView planText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView rentalText;

    @NonNull
    public final ImageView secondIconImage;

    /**
     * Not final and nullable, so bound code must handle a null presenter, as before any presenter
     * has been set.
     */
    public ActivityHolder presenter;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView valueText;

    public DidInfoViewModel viewModel;

    /**
     * Views arrive in the order the subclass finds them, not the order of the field declarations,
     * and each is stored once. The 22 passed to ViewDataBinding sizes the table of local fields a
     * subclass may observe, so every field id it registers must stay below 22.
     */
    public DidInfoBinding(Object _bindingComponent, View _root, MaterialButton actionButton, TextView numberText, ImageView iconImage, TextView labelText, TextView valueText, ImageView secondIconImage, TextView statusText, TextView detailText, LinearLayout detailsLayout, TextView expiryText, LinearLayout callLayout, TextView rentalText, TextView priceText, ImageView shareIcon, TextView nameText, TextView planText, LinearLayout footerLayout, TextView noteText) {
        super(_bindingComponent, _root, 22);
        this.actionButton = actionButton;
        this.numberText = numberText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.secondIconImage = secondIconImage;
        this.statusText = statusText;
        this.detailText = detailText;
        this.detailsLayout = detailsLayout;
        this.expiryText = expiryText;
        this.callLayout = callLayout;
        this.rentalText = rentalText;
        this.priceText = priceText;
        this.shareIcon = shareIcon;
        this.nameText = nameText;
        this.planText = planText;
        this.footerLayout = footerLayout;
        this.noteText = noteText;
    }

    /**
     * Both setters accept null, as marked; what they update is left to the subclass.
     */
    public abstract void setPresenter(@Nullable ActivityHolder presenter);

    public abstract void setViewModel(@Nullable DidInfoViewModel viewModel);
}
