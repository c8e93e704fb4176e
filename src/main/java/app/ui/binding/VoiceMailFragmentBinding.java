/*
 * Declares the binding for a voice mail screen with a status text, an enable switch and a progress
 * bar, exposing setters for a callback object and a view model that subclasses implement.
 */
package app.ui.binding;

import android.view.View;

public abstract class VoiceMailFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView statusText;
    public final androidx.appcompat.widget.SwitchCompat enableSwitch;
    public final android.widget.ProgressBar progressBar;

    /**
     * Nothing in this class assigns these two fields; the abstract setters below are their entry
     * points.
     */
    public com.elvalio.itelmobiledialer.ui.feature.voice_mail.VoiceMailCallback mFragment;
    public com.elvalio.itelmobiledialer.ui.feature.voice_mail.VoiceMailViewModel2 mViewModel;

    public VoiceMailFragmentBinding(Object _bindingComponent, View _root
        , android.widget.TextView statusText
        , androidx.appcompat.widget.SwitchCompat enableSwitch
        , android.widget.ProgressBar progressBar
        ) {
        // Five observed-field slots are reserved for subclasses to track changing view model data.
        super(_bindingComponent, _root, 5);
        this.statusText = statusText;
        this.enableSwitch = enableSwitch;
        this.progressBar = progressBar;
    }

    public abstract void setFragment(com.elvalio.itelmobiledialer.ui.feature.voice_mail.VoiceMailCallback Fragment);

    public abstract void setViewModel(com.elvalio.itelmobiledialer.ui.feature.voice_mail.VoiceMailViewModel2 ViewModel);
}
