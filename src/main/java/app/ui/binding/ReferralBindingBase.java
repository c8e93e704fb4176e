/*
 * Holds the view references of a referral layout: a share button, reward and referral containers,
 * a list, three labels and a frame. It also holds the view model and listener variables, which a
 * concrete binding sets through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralView;
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralViewModel;

public abstract class ReferralBindingBase extends ViewDataBinding {

    /**
     * View fields are final and are set once from the constructor arguments.
     */
    public final MaterialButton shareButton;

    public final LinearLayout rewardsLayout;

    public final LinearLayout referralLayout;

    public final RecyclerView referralList;

    public final TextView codeText;

    public final TextView statusText;

    public final TextView rewardText;

    public final FrameLayout container;


    /**
     * Both variables stay null until their setter runs.
     */
    public ReferralViewModel viewModel;

    public ReferralView listener;


    public ReferralBindingBase(Object bindingComponent, View root, MaterialButton shareButton, LinearLayout rewardsLayout, LinearLayout referralLayout, RecyclerView referralList, TextView codeText, TextView statusText, TextView rewardText, FrameLayout container) {
        // Subclasses may use five observable field indices, 0 through 4.
        super(bindingComponent, root, 5);
        this.shareButton = shareButton;
        this.rewardsLayout = rewardsLayout;
        this.referralLayout = referralLayout;
        this.referralList = referralList;
        this.codeText = codeText;
        this.statusText = statusText;
        this.rewardText = rewardText;
        this.container = container;
    }

    public abstract void setViewModel(ReferralViewModel viewModel);
    public abstract void setListener(ReferralView listener);

}
