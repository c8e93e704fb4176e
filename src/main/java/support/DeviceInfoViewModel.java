/*
 * View model that exposes a device name string and a live flag for whether the help option is
 * enabled. Both values are fixed when the model is constructed.
 */
package support;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.elvalio.itelmobiledialer.base.BaseViewModel;

import io.MediaExtensionUtil;

import kotlin.text.Regex;

import app.state.CallSettings2;

public final class DeviceInfoViewModel extends BaseViewModel {
    public final String deviceName;
    public final MutableLiveData enabledState;

    public DeviceInfoViewModel() {
        // Device name as "manufacturer/model" with whitespace replaced by underscores
        String manufacturer = Build.MANUFACTURER;
        String replace = new Regex("\\s").replace(manufacturer, "_");
        String model = Build.MODEL;
        // Each whitespace character becomes its own underscore, so a double space yields two
        // underscores.
        this.deviceName = MediaExtensionUtil.join(replace, "/", new Regex("\\s").replace(model, "_"));
        // Starts from the current helpOptionEnabled setting and is not refreshed here if the
        // setting changes later.
        this.enabledState = new MutableLiveData(Boolean.valueOf(CallSettings2.helpOptionEnabled));
    }
}
