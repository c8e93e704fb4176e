/*
 * Abstract data-binding holder for a camera capture screen. It exposes eleven views (a camera
 * preview with an overlay, containers, two RecyclerViews, title and hint text, back and close
 * buttons) and four variables. A generated subclass implements the abstract setters and performs
 * the actual binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.itelmobiledialer.ui.feature.nid.capture.NidCaptureListener;
import com.elvalio.itelmobiledialer.ui.feature.nid.capture.NidCaptureXViewModel;
import com.elvalio.itelmobiledialer.ui.feature.nid.capture.NidDigitAdapter;

public abstract class NidCaptureBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final View overlayView;
    public final PreviewView previewView;
    public final LinearLayout previewContainer;
    public final RelativeLayout cameraContainer;
    public final LinearLayout bottomBar;
    public final RecyclerView documentList;
    public final RecyclerView resultList;
    public final TextView titleText;
    public final ImageButton closeButton;
    public final TextView hintText;
    /**
     * Variable fields start as null and are filled only when a setter implementation stores into
     * them.
     */
    public NidCaptureXViewModel viewModel;
    /**
     * backSide and frontSide share the NidDigitAdapter type, so a subclass can bind one adapter
     * per document side.
     */
    public NidDigitAdapter backSide;
    public NidCaptureListener documentType;
    public NidDigitAdapter frontSide;

    public NidCaptureBinding(Object bindingComponent,  View root, ImageView backButton, View overlayView, PreviewView previewView, LinearLayout previewContainer, RelativeLayout cameraContainer, LinearLayout bottomBar, RecyclerView documentList, RecyclerView resultList, TextView titleText, ImageButton closeButton, TextView hintText) {
        // Eight is the number of local observable fields a subclass may track. No field is
        // registered here.
        super(bindingComponent, root, 8);
        this.backButton = backButton;
        this.overlayView = overlayView;
        this.previewView = previewView;
        this.previewContainer = previewContainer;
        this.cameraContainer = cameraContainer;
        this.bottomBar = bottomBar;
        this.documentList = documentList;
        this.resultList = resultList;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.hintText = hintText;
    }
    /**
     * Each setter is implemented by the generated subclass, which decides when a rebind is
     * requested.
     */
    public abstract void setViewModel(NidCaptureXViewModel viewModel);
    public abstract void setBackSide(NidDigitAdapter backSide);
    public abstract void setDocumentType(NidCaptureListener documentType);
    public abstract void setFrontSide(NidDigitAdapter frontSide);

}
