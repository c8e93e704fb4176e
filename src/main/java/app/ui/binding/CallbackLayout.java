package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the call options layout: the call option rows, the progress bar and its text.
 * closeButton is the gsmOutCall row, hidden with the call-back row while a call-back request runs.
 */
public abstract class CallbackLayout extends ViewDataBinding {
    public final LinearLayout ajuraOutCall;
    public final LinearLayout appCallOption;
    public final LinearLayout freeAudioCall;
    public final LinearLayout freeVideoCall;
    public final LinearLayout gsmCallBackCalll;
    public final ProgressBar progress;
    public final TextView progressText;
    public final LinearLayout closeButton;

    protected CallbackLayout(Object bindingComponent, View root, LinearLayout ajuraOutCall,
            LinearLayout appCallOption, LinearLayout freeAudioCall, LinearLayout freeVideoCall,
            LinearLayout gsmCallBackCalll, ProgressBar progress, TextView progressText,
            LinearLayout closeButton) {
        super(bindingComponent, root, 0);
        this.ajuraOutCall = ajuraOutCall;
        this.appCallOption = appCallOption;
        this.freeAudioCall = freeAudioCall;
        this.freeVideoCall = freeVideoCall;
        this.gsmCallBackCalll = gsmCallBackCalll;
        this.progress = progress;
        this.progressText = progressText;
        this.closeButton = closeButton;
    }
}
