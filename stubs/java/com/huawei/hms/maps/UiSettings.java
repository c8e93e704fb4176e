package com.huawei.hms.maps;

/**
 * Stands in for Huawei Map Kit's map controls settings (HMS Core is never present here).
 */
public final class UiSettings {
    private boolean zoomControlsEnabled = true;

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
