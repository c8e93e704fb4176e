/*
 * Holds one AppUtils instance, created with a null argument.
 */
package app.config;

import app.presence.AppUtils;

public final class StateHolder {

    public final AppUtils holder = new AppUtils((Object) null);
}
