/*
 * Holds the views of a screen with a settings button, name, subtitle and registration texts, a
 * voucher amount text and two ShapeableImageView slots. It also keeps a MoreNavigator and a
 * MoreViewModel as mutable fields for subclasses to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreNavigator;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreViewModel;

public abstract class MoreBinding2 extends ViewDataBinding {

    public final ImageButton btnSettings;

    public MoreNavigator mHandler;

    public MoreViewModel mViewModel;

    public final TextView name;

    public final ShapeableImageView profilePic;

    public final TextView profileRegistrationStatus;

    public final ShapeableImageView profileStatusColor;

    public final TextView subtitle;

    public final TextView textVoucherMoney;

    public MoreBinding2(Object obj, View root, ImageButton btnSettings2, TextView name2, ShapeableImageView profilePic2, ShapeableImageView profileStatusColor2, TextView subtitle2, TextView profileRegistrationStatus2, TextView textVoucherMoney2) {
        // The 5 declares five observable local fields; subclasses track them, not this class.
        super(obj, root, 5);
        this.btnSettings = btnSettings2;
        this.name = name2;
        this.profilePic = profilePic2;
        this.profileStatusColor = profileStatusColor2;
        this.subtitle = subtitle2;
        this.profileRegistrationStatus = profileRegistrationStatus2;
        this.textVoucherMoney = textVoucherMoney2;
    }
}
