/*
 * Declares the binding for the roaming details screen. It holds its text views, flag and
 * forwarding icons, and the change-forwarding, unsubscribe and renew buttons, plus two variables,
 * roamingDetails and viewModel. The constructor only stores the ten views. Only setRoamingDetails
 * is declared abstract; no setter for viewModel is declared here, so it can be set only through
 * its public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details.RoamingDetailsViewListener;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details.RoamingDetailsViewModel;

public abstract class RoamingDetailsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView roamingDidInfo;
    @NonNull
    public final MaterialButton changeForwardingButton;
    @NonNull
    public final MaterialButton unsubscribeButton;
    @NonNull
    public final TextView forwardingText;
    @NonNull
    public final TextView renewalText;
    /**
     * countryFlag and forwardingIcon are the two ImageViews; all others are TextViews or
     * MaterialButtons.
     */
    @NonNull
    public final ImageView countryFlag;
    @NonNull
    public final TextView countryName;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ImageView forwardingIcon;
    @NonNull
    public final MaterialButton renewButton;

    // variables
    public RoamingDetailsViewListener roamingDetails;
    public RoamingDetailsViewModel viewModel;

    public RoamingDetailsBinding(@Nullable Object bindingComponent, @NonNull View root,
            @NonNull TextView roamingDidInfo,
            @NonNull MaterialButton changeForwardingButton,
            @NonNull MaterialButton unsubscribeButton,
            @NonNull TextView forwardingText,
            @NonNull TextView renewalText,
            @NonNull ImageView countryFlag,
            @NonNull TextView countryName,
            @NonNull TextView errorText,
            @NonNull ImageView forwardingIcon,
            @NonNull MaterialButton renewButton) {

        // 9 tells ViewDataBinding how many observable local fields this layout tracks.
        super(bindingComponent, root, 9);
        this.roamingDidInfo = roamingDidInfo;
        this.changeForwardingButton = changeForwardingButton;
        this.unsubscribeButton = unsubscribeButton;
        this.forwardingText = forwardingText;
        this.renewalText = renewalText;
        this.countryFlag = countryFlag;
        this.countryName = countryName;
        this.errorText = errorText;
        this.forwardingIcon = forwardingIcon;
        this.renewButton = renewButton;
    }


    /**
     * The parameter type RoamingDetailsViewListener matches the field roamingDetails, not
     * viewModel.
     */
    public abstract void setRoamingDetails(
            @Nullable RoamingDetailsViewListener roamingDetails);
}
