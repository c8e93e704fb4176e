/*
 * Holds the display values for a quoted message, with the preview and video icon hidden by
 * default.
 */
package com.solnetro.base.im.theWindow.quote;

import android.view.View;

public class MessageQuoteBindingData {
    public String name = "User";
    public String message = "";
    public String filePath = "";
    public int previewVisibility = View.GONE;
    public int videoIconVisibility = View.GONE;

}
