/*
 * Extends TvAppActivity and, after its setup, clears the alt-focusable IME window flag. It then
 * writes a fixed value under "KEY_SHARE_MACID" in the default shared preferences of the
 * DeviceIdProvider's context, and logs the id that provider reports.
 */
package com.elvalio.itelmobiledialer.videoStreaming;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;

import com.prisavo.tools.DeviceIdProvider;
import com.prisavo.wae.tvapp.TvAppActivity;

public class ALAPActivity extends TvAppActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        DeviceIdProvider devIdProvider = new DeviceIdProvider(this);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(devIdProvider.context);
        // commit() writes synchronously, so the value is stored before the log line below asks the
        // provider for its id.
        settings.edit().putString("KEY_SHARE_MACID", "m100000000001").commit();
        Log.d("ALAP", "set device id from Java : " + devIdProvider.getDeviceId());
    }
}
