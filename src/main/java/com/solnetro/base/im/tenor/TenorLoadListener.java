/*
 * Callback pair for Tenor loads: the GIF settings list on success, or an error description.
 */
package com.solnetro.base.im.tenor;

import java.util.ArrayList;

import gif.ImageCompressionSettings;

public interface TenorLoadListener {
    void onTenorLoad(ArrayList<ImageCompressionSettings> dataList);

    void onTenorLoadError(String errorDescription);
}
