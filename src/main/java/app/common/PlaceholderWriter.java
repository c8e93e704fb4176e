/*
 * Writes comma-separated question-mark placeholders and declares result and error callbacks for
 * subclasses.
 */
package app.common;

import requests.SubscribeRequest;

abstract public class PlaceholderWriter {

    /**
     * A count of 3 appends ?,?,? and a count of zero or less appends nothing.
     */
    public static final void appendPlaceholders(int count, StringBuilder builder) {

        for (int i = 0; i < count; i++) {

            builder.append("?");

            if (i < count - 1) {
                builder.append(",");
            }
        }
    }


    abstract public void onResult(SubscribeRequest SubscribeRequest);

    abstract public void onError(Throwable error);
}
