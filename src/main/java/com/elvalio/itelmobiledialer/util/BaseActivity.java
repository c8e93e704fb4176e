package com.elvalio.itelmobiledialer.util;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the dialer's screens.
 */
public class BaseActivity extends AppCompatActivity {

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

    public void toastShort(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
