package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of a rates list row (rate_list_item): the country with its flag, the buttons that
 * open and close the row, and the rates shown when it is open.
 */
public final class RateCountryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button drawUpButton;
    public final Button dropDownButton;
    public final ShapeableImageView flagIcon;
    public final ProgressBar progressBar;
    public final LinearLayout rateHolder;
    public final RecyclerView sublist;
    public final TextView countryNameView;
    public final TextView messageRateView;
    public final TextView mobileCallRateView;
    public final TextView phoneCallRateView;

    public RateCountryItemBinding(ConstraintLayout rootView, Button drawUpButton, Button dropDownButton,
            ShapeableImageView flagIcon, ProgressBar progressBar, LinearLayout rateHolder,
            RecyclerView sublist, TextView countryNameView, TextView messageRateView,
            TextView mobileCallRateView, TextView phoneCallRateView) {
        this.rootView = rootView;
        this.drawUpButton = drawUpButton;
        this.dropDownButton = dropDownButton;
        this.flagIcon = flagIcon;
        this.progressBar = progressBar;
        this.rateHolder = rateHolder;
        this.sublist = sublist;
        this.countryNameView = countryNameView;
        this.messageRateView = messageRateView;
        this.mobileCallRateView = mobileCallRateView;
        this.phoneCallRateView = phoneCallRateView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
