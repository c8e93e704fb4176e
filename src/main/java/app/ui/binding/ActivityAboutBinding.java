package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.about.AboutHandler;
import app.about.AboutViewModel;

/**
 * Base binding of the about screen (activity_about): the content layout and its nine labels,
 * with the presenter and view model the subclass stores through the two abstract setters.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final TextView inviteLabel;
    public final TextView licenseLabel;
    public final TextView privacyLabel;
    public final TextView rateLabel;
    public final TextView shareLabel;
    public final TextView termsLabel;
    public final TextView titleText;
    public final TextView versionLabel;
    public final TextView websiteLabel;
    public AboutHandler presenter;
    public AboutViewModel viewModel;

    public ActivityAboutBinding(Object bindingComponent, View root, LinearLayout contentLayout,
            TextView inviteLabel, TextView licenseLabel, TextView privacyLabel, TextView rateLabel,
            TextView shareLabel, TextView termsLabel, TextView titleText, TextView versionLabel,
            TextView websiteLabel) {
        // 2 observed fields: the view model's enableLayout and appTitle.
        super(bindingComponent, root, 2);
        this.contentLayout = contentLayout;
        this.inviteLabel = inviteLabel;
        this.licenseLabel = licenseLabel;
        this.privacyLabel = privacyLabel;
        this.rateLabel = rateLabel;
        this.shareLabel = shareLabel;
        this.termsLabel = termsLabel;
        this.titleText = titleText;
        this.versionLabel = versionLabel;
        this.websiteLabel = websiteLabel;
    }

    public abstract void setPresenter(AboutHandler presenter);

    public abstract void setViewModel(AboutViewModel viewModel);
}
