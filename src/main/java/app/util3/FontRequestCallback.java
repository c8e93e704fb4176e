/*
 * Callback with one method for a retrieved typeface and one for a failed request.
 */
package app.util3;

import android.graphics.Typeface;

public abstract class FontRequestCallback {

    public abstract void onTypefaceRetrieved(Typeface typeface, boolean fontWasRetrievedSynchronously);

    public abstract void onTypefaceRequestFailed(int reason);
}
