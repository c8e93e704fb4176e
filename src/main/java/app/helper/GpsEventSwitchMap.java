/*
 * Declares an abstract class with no members, so it holds no state.
 */
package app.helper;

public abstract class GpsEventSwitchMap {
}
