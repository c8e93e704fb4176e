/*
 * Abstract base for the login screen binding. It holds eleven view references and two variables, a
 * LoginButtonStateHandler presenter and a LoginViewModel. Setting those variables is left to a
 * subclass. inflate builds the activity_login layout through the data-binding library and returns
 * it as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginButtonStateHandler;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginViewModel;
import com.alaap.app.R;

public abstract class LoginBinding extends ViewDataBinding {

    public static final int UNUSED_FLAG = 0;

    // views
    public final MaterialButton loginButton;
    public final AppCompatCheckBox rememberMeCheckBox;
    public final LinearLayout phoneLayout;
    public final LinearLayout passwordLayout;
    public final EditText phoneInput;
    public final EditText passwordInput;
    public final ConstraintLayout formLayout;
    public final ProgressBar progressBar;
    public final AppCompatImageView showPasswordIcon;
    public final TextView signUpText;
    public final LinearLayout rootLayout;

    // variables
    public LoginButtonStateHandler presenter;
    public LoginViewModel viewModel;

    public LoginBinding(Object bindingComponent, View root, MaterialButton loginButton,
                        AppCompatCheckBox rememberMeCheckBox, LinearLayout phoneLayout,
                        LinearLayout passwordLayout, EditText phoneInput, EditText passwordInput,
                        ConstraintLayout formLayout, ProgressBar progressBar,
                        AppCompatImageView showPasswordIcon, TextView signUpText, LinearLayout rootLayout) {
        // The third argument is the number of local observable fields the library tracks for this
        // binding, here six.
        super(bindingComponent, root, 6);

        this.loginButton = loginButton;
        this.rememberMeCheckBox = rememberMeCheckBox;
        this.phoneLayout = phoneLayout;
        this.passwordLayout = passwordLayout;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.formLayout = formLayout;
        this.progressBar = progressBar;
        this.showPasswordIcon = showPasswordIcon;
        this.signUpText = signUpText;
        this.rootLayout = rootLayout;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        // No parent is given and attach is false, so the returned root is not added to any
        // hierarchy. The cast succeeds only if the binding created for activity_login extends
        // LoginBinding.
        return (LoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, null);
    }

    /**
     * The subclass decides how each value reaches the views; callers need only this base type.
     */
    public abstract void setPresenter(LoginButtonStateHandler presenter);

    public abstract void setViewModel(LoginViewModel viewModel);
}
