/*
 * Abstract binding for a rate row with a ShapeableImageView, a ProgressBar and a title TextView.
 * It also holds a RatesViewModel presenter with an abstract setter for subclasses, and declares
 * five observable local fields to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalio.itelmobiledialer.ui.feature.rates.RatesViewModel;

public abstract class RateItemBinding extends ViewDataBinding {

    public final ShapeableImageView imageView;

    public final ProgressBar progressBar;

    public final TextView titleText;
    public RatesViewModel presenter;

    public RateItemBinding(Object _bindingComponent, View _root, ShapeableImageView imageView, ProgressBar progressBar, TextView titleText) {
        super(_bindingComponent, _root, 5);
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    public abstract void setPresenter(RatesViewModel presenter);
}
