package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.other.EmptyView;

/**
 * Base binding of the in-app purchase screen (activity_google_in_app_purchase): the purchase
 * form (amount list, terms check box and text, buy button) and the status panel shown while the
 * balance is updated. No variables are bound.
 */
public abstract class ActivityGoogleInAppPurchaseBinding extends ViewDataBinding {

    public final MaterialButton backButton;
    public final AppCompatCheckBox termsCheckBox;
    public final LinearLayout detailsLayout;
    public final EmptyView emptyView;
    public final ConstraintLayout purchaseLayout;
    public final ImageView successIcon;
    public final ProgressBar loadingProgress;
    public final TextView loadingText;
    public final MaterialButton buyButton;
    public final RecyclerView amountList;
    public final TextView tvHeader;
    public final TextView tvInAppPurchase;
    public final TextView termsText;
    public final LinearLayout statusLayout;
    public final ProgressBar statusProgress;
    public final TextView statusText;

    public ActivityGoogleInAppPurchaseBinding(Object bindingComponent, View root,
            MaterialButton backButton, AppCompatCheckBox termsCheckBox, LinearLayout detailsLayout,
            EmptyView emptyView, ConstraintLayout purchaseLayout, ImageView successIcon,
            ProgressBar loadingProgress, TextView loadingText, MaterialButton buyButton,
            RecyclerView amountList, TextView tvHeader, TextView tvInAppPurchase, TextView termsText,
            LinearLayout statusLayout, ProgressBar statusProgress, TextView statusText) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.termsCheckBox = termsCheckBox;
        this.detailsLayout = detailsLayout;
        this.emptyView = emptyView;
        this.purchaseLayout = purchaseLayout;
        this.successIcon = successIcon;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
        this.buyButton = buyButton;
        this.amountList = amountList;
        this.tvHeader = tvHeader;
        this.tvInAppPurchase = tvInAppPurchase;
        this.termsText = termsText;
        this.statusLayout = statusLayout;
        this.statusProgress = statusProgress;
        this.statusText = statusText;
    }
}
