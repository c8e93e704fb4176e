/*
 * Declares two fixed integer resource identifiers as static constants.
 */
package app.res;

public abstract class ResourceIds {
    public static final int hwpush_trans_activity = 2131624188;
    public static final int activity_endisable_service = 2131623997;
}
