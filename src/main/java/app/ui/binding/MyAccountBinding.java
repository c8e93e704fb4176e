/*
 * Abstract data binding for the account screen: it holds eleven views, a MyAccountListener handler
 * and a MyAccountViewModel, with the two abstract setters left for a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountListener;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountViewModel;

public abstract class MyAccountBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final LinearLayout container;

    public final EditText inputField;

    public final TextView fifthText;

    public final TextView sixthText;

    public final ShapeableImageView avatarImage;

    public final TextView seventhText;

    public final TextView eighthText;

    public MyAccountListener handler;

    public MyAccountViewModel viewModel;

    public MyAccountBinding(final Object bindingComponent, final View root, final TextView tvCityName, final TextView tvEmail, final TextView tvAddress, final TextView tvCustomerId, final LinearLayout container, final EditText etDescr, final TextView tvPlanName, final TextView tvPlanHint, final ShapeableImageView ivAvatar, final TextView textView1, final TextView textView2) {
        // Reserves fifteen local observable field slots for registrations made by the subclass.
        super(bindingComponent, root, 15);
        // firstText to fourthText take tvCityName, tvEmail, tvAddress and tvCustomerId; inputField
        // takes etDescr, fifthText and sixthText take tvPlanName and tvPlanHint, avatarImage takes
        // ivAvatar, and seventhText and eighthText take textView1 and textView2.
        this.firstText = tvCityName;
        this.secondText = tvEmail;
        this.thirdText = tvAddress;
        this.fourthText = tvCustomerId;
        this.container = container;
        this.inputField = etDescr;
        this.fifthText = tvPlanName;
        this.sixthText = tvPlanHint;
        this.avatarImage = ivAvatar;
        this.seventhText = textView1;
        this.eighthText = textView2;
    }

    public abstract void setHandler(MyAccountListener handler);

    public abstract void setViewModel(MyAccountViewModel viewModel);
}
