/*
 * Copies the value of AppGlobals.featureFlag into a final field once, when the view model is
 * constructed.
 */
package registration.ui;

import app.state.AppGlobals;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

public final class RegistrationViewModel extends BaseViewModel {
    public final boolean flag = AppGlobals.featureFlag;
}
