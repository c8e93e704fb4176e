package app.state;

import java.util.ArrayList;

/**
 * The presence states the user can pick, kept as parallel lists in the order PresenceBuilder adds
 * them: the state values, their texts for the server and the UI, and whether the state takes a
 * duration. Readers index all lists by the same position.
 */
public final class PresenceValues {
    public static ArrayList states = new ArrayList();
    public static ArrayList presenceStates = new ArrayList();
    public static ArrayList statusValues = new ArrayList();
    public static ArrayList statuses = new ArrayList();
    public static ArrayList uiStatuses = new ArrayList();
    public static ArrayList hasDuration = new ArrayList();
}
