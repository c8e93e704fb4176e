/*
 * Abstract data-binding base for an account privacy screen that holds a privacy listener and a
 * view model in public fields, with abstract setters left to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy.AccountPrivacyListener;
import com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy.AccountPrivacyViewModel;

public abstract class AccountPrivacyBinding extends ViewDataBinding {
    public AccountPrivacyListener privacySettings;

    public AccountPrivacyViewModel viewModel;

    public abstract void setPrivacySettings(AccountPrivacyListener listener);

    public abstract void setViewModel(AccountPrivacyViewModel viewModel);

    /**
     * The bindingComponent, root view and local field count are passed straight to
     * ViewDataBinding.
     */
    public AccountPrivacyBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
