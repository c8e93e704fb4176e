package com.elvalio.itelmobiledialer.util;

import androidx.appcompat.widget.Toolbar;

import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

/**
 * Base of the dialer's screens under the name the older screens import. It replaces
 * src/main/java's AppCompatActivity-based BaseActivity once BaseDialerActivity compiles:
 * BaseDialerActivity holds the members its subclasses call (progress, alerts, toasts, receivers,
 * activity starts); the toolbar and GPS-alert members stay here.
 */
public class BaseActivity extends BaseDialerActivity {

    /**
     * Whether screens raise an alert when location is lost or the country cannot be verified.
     */
    public static boolean gpsAlertEnabled = true;

    public static boolean shouldShowCountryAlert() {
        return gpsAlertEnabled;
    }

    /**
     * Makes the layout's toolbar this screen's action bar.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
