/*
 * Callback that receives the settings object of the Tenor GIF the user clicked.
 */
package com.solnetro.base.im.tenor;

import gif.ImageCompressionSettings;

public interface TenorClickListener {

    void onTenorClick(ImageCompressionSettings icsObject);
}
