/*
 * Holds the view references of a settings layout: SettingsItemView rows, a platform Switch, two
 * SwitchCompat toggles, a header and a loading bar. It also holds the view model and callback
 * variables. The constructor stores each view in a final field, matched by argument position.
 * Adding or reordering a view therefore means changing the parameter list and every caller of it
 * together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.fragment.settings.SettingsViewCallback;
import com.elvalio.itelmobiledialer.ui.fragment.settings.SettingsViewModel;
import com.elvalio.itelmobiledialer.ui.other.SettingsItemView;

public abstract class SettingsBindingBase extends ViewDataBinding {

    public final SettingsItemView profileItem;

    public final SettingsItemView accountItem;

    public final SettingsItemView languageItem;

    public final SettingsItemView themeItem;

    public final SettingsItemView notifyItem;

    public final SettingsItemView privacyItem;

    /**
     * darkSwitch is the platform Switch, while pushSwitch and soundSwitch are AppCompat
     * SwitchCompat, so code that handles all three toggles deals with two separate classes.
     */
    public final Switch darkSwitch;

    public final SettingsItemView helpItem;

    public final SettingsItemView aboutItem;

    public final SettingsItemView logoutItem;

    public final LinearLayout headerLayout;

    public final SettingsItemView supportItem;

    public final ProgressBar loadingBar;

    public final SettingsItemView versionItem;

    public final SwitchCompat pushSwitch;

    public final SwitchCompat soundSwitch;


    /**
     * Null until setViewModel or setListener is called on the concrete binding.
     */
    public SettingsViewModel viewModel;

    public SettingsViewCallback listener;


    public SettingsBindingBase(Object bindingComponent, View root, SettingsItemView profileItem, SettingsItemView accountItem, SettingsItemView languageItem, SettingsItemView themeItem, SettingsItemView notifyItem, SettingsItemView privacyItem, Switch darkSwitch, SettingsItemView helpItem, SettingsItemView aboutItem, SettingsItemView logoutItem, LinearLayout headerLayout, SettingsItemView supportItem, ProgressBar loadingBar, SettingsItemView versionItem, SwitchCompat pushSwitch, SwitchCompat soundSwitch) {
        // Subclasses may use three observable field indices, 0 through 2.
        super(bindingComponent, root, 3);
        this.profileItem = profileItem;
        this.accountItem = accountItem;
        this.languageItem = languageItem;
        this.themeItem = themeItem;
        this.notifyItem = notifyItem;
        this.privacyItem = privacyItem;
        this.darkSwitch = darkSwitch;
        this.helpItem = helpItem;
        this.aboutItem = aboutItem;
        this.logoutItem = logoutItem;
        this.headerLayout = headerLayout;
        this.supportItem = supportItem;
        this.loadingBar = loadingBar;
        this.versionItem = versionItem;
        this.pushSwitch = pushSwitch;
        this.soundSwitch = soundSwitch;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);
    public abstract void setListener(SettingsViewCallback listener);

}
