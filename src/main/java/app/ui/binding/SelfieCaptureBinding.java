/*
 * Abstract binding for the selfie capture screen that exposes a camera PreviewView, border, flash
 * and close icons, two option layouts and two texts as final fields. It holds a
 * SelfieCaptureViewListener presenter and a SelfieCaptureViewModel, each with an abstract setter
 * for subclasses, and declares four observable local fields to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.feature.nid.selfie.SelfieCaptureViewListener;
import com.elvalio.itelmobiledialer.ui.feature.nid.selfie.SelfieCaptureViewModel;

public abstract class SelfieCaptureBinding extends ViewDataBinding {

    public final LinearLayout optionsLayout;

    public final ImageView borderView;

    public final ImageView flashIcon;

    public final LinearLayout captureOptionsLayout;

    public final ImageView closeIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final PreviewView cameraPreview;
    public SelfieCaptureViewListener presenter;
    public SelfieCaptureViewModel viewModel;

    public SelfieCaptureBinding(Object _bindingComponent, View _root, LinearLayout optionsLayout, ImageView borderView, ImageView flashIcon, LinearLayout captureOptionsLayout, ImageView closeIcon, TextView titleText, TextView subtitleText, PreviewView cameraPreview) {
        // Four sizes the superclass's table of observed local fields, so subclass registrations
        // must use ids 0 to 3.
        super(_bindingComponent, _root, 4);
        this.optionsLayout = optionsLayout;
        this.borderView = borderView;
        this.flashIcon = flashIcon;
        this.captureOptionsLayout = captureOptionsLayout;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cameraPreview = cameraPreview;
    }

    public abstract void setPresenter(SelfieCaptureViewListener presenter);

    public abstract void setViewModel(SelfieCaptureViewModel viewModel);
}
