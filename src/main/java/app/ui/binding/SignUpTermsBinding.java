/*
 * Declares the binding for the sign-up terms screen: an accept button, the terms text and a
 * container, plus a TermsNavigator listener and a TermsAndConditionViewModel. inflate creates it
 * from activity_terms_condition, and the two setters are abstract.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_terms_n_conditions.TermsAndConditionViewModel;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_terms_n_conditions.TermsNavigator;
import com.alaap.app.R;

public abstract class SignUpTermsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton acceptButton;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final LinearLayout container;

    // constants
    public static final int defaultValue = 0;

    // variables
    @Nullable
    public TermsNavigator listener;
    @Nullable
    public TermsAndConditionViewModel viewModel;

    public SignUpTermsBinding(@Nullable Object bindingComponent, @NonNull View root,
            @NonNull MaterialButton acceptButton,
            @NonNull TextView termsText,
            @NonNull LinearLayout container) {

        // 1 observable local field is tracked for this layout.
        super(bindingComponent, root, 1);
        this.acceptButton = acceptButton;
        this.termsText = termsText;
        this.container = container;
    }

    public static SignUpTermsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no binding component, so the caller attaches the root. The
        // cast holds only if that layout's generated binding extends this class.
        return (SignUpTermsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_terms_condition, null, false, null);
    }

    /**
     * The parameter types match the listener and viewModel fields, both of which may be null.
     */
    public abstract void setListener(@Nullable TermsNavigator listener);

    public abstract void setViewModel(@Nullable TermsAndConditionViewModel viewModel);
}
