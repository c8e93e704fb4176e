package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner.NidImagePickerHandler;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner.ScanNIDViewModel;

/**
 * Base binding of the NID scan screen (activity_scan_nid): the front and back images with their
 * take buttons, the close and next buttons and the processing text, with the image-picker handler
 * and view model the subclass stores through the two abstract setters.
 */
public abstract class NidScannerBindingBase extends ViewDataBinding {

    public final TextView closeButton;
    public final ImageView takeBackButton;
    public final ImageView takeFrontButton;
    public final ImageView backImageView;
    public final ImageView frontImageView;
    public final TextView nextButton;
    public final TextView processingText;
    public NidImagePickerHandler handler;
    public ScanNIDViewModel viewModel;

    public NidScannerBindingBase(Object bindingComponent, View root, TextView closeButton,
            ImageView takeBackButton, ImageView takeFrontButton, ImageView backImageView,
            ImageView frontImageView, TextView nextButton, TextView processingText) {
        // 5 observed fields: the view model's two drawables, processing text and its visibility,
        // and the next button's enabled flag.
        super(bindingComponent, root, 5);
        this.closeButton = closeButton;
        this.takeBackButton = takeBackButton;
        this.takeFrontButton = takeFrontButton;
        this.backImageView = backImageView;
        this.frontImageView = frontImageView;
        this.nextButton = nextButton;
        this.processingText = processingText;
    }

    public abstract void setHandler(NidImagePickerHandler handler);

    public abstract void setViewModel(ScanNIDViewModel viewModel);
}
