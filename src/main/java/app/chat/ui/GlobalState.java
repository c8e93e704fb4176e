/*
 * Holds process-wide static state: a feature flag read once when the class initializes, plus three
 * raw lists and one raw map shared through static fields.
 */
package app.chat.ui;

import app.state.FeatureFlags2;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class GlobalState {

    public static final boolean enabled = FeatureFlags2.isEnabled();
    public static final ArrayList pendingItems = new ArrayList();
    public static final ArrayList queuedItems = new ArrayList();
    public static final ArrayList retryItems = new ArrayList();
    public static final HashMap cache = new HashMap();

}
