package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solnetro.base.data.api.rates.RateListSingleItem;

/**
 * Base binding of one rate list row: the expand arrows, header, country flag and name, the
 * progress bar and the rates layout with its three rates, and the row's item.
 */
public abstract class RateListItemBaseBinding extends ViewDataBinding {

    public final ImageView upArrowView;
    public final ImageView downArrowView;
    public final TextView headerTextView;
    public final ImageView countryFlagView;
    public final ProgressBar progressBarView;
    public final LinearLayout ratesLayout;
    public final TextView countryNameView;
    public final TextView smnRateView;
    public final TextView mobilePhoneRateView;
    public final TextView landPhoneRateView;
    public RateListSingleItem rateListItem;

    public RateListItemBaseBinding(Object bindingComponent, View root, ImageView upArrowView,
            ImageView downArrowView, TextView headerTextView, ImageView countryFlagView,
            ProgressBar progressBarView, LinearLayout ratesLayout, TextView countryNameView,
            TextView smnRateView, TextView mobilePhoneRateView, TextView landPhoneRateView) {
        super(bindingComponent, root, 0);
        this.upArrowView = upArrowView;
        this.downArrowView = downArrowView;
        this.headerTextView = headerTextView;
        this.countryFlagView = countryFlagView;
        this.progressBarView = progressBarView;
        this.ratesLayout = ratesLayout;
        this.countryNameView = countryNameView;
        this.smnRateView = smnRateView;
        this.mobilePhoneRateView = mobilePhoneRateView;
        this.landPhoneRateView = landPhoneRateView;
    }
}
