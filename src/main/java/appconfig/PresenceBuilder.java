package appconfig;

import app.state.PresenceValues;

import java.util.ArrayList;

/**
 * The presence states the user may choose, in the order they are offered.
 */
public class PresenceBuilder {

    /**
     * One presence state: its protocol value, its text and whether choosing it may be timed.
     */
    public static final class Presence {
        public final int value;
        public final String text;
        public final boolean timed;

        Presence(int value, String text, boolean timed) {
            this.value = value;
            this.text = text;
            this.timed = timed;
        }
    }

    /**
     * The configuration in force: the one last applied, whose states fill PresenceValues.
     */
    public static PresenceBuilder current;

    public final ArrayList<Presence> presences = new ArrayList<>();

    public void addPresence(int value, String text, boolean timed) {
        presences.add(new Presence(value, text, timed));
    }

    /** Puts the states in force: PresenceValues' parallel lists hold these states alone, position by position. */
    public void apply() {
        current = this;
        PresenceValues.states.clear();
        PresenceValues.presenceStates.clear();
        PresenceValues.statusValues.clear();
        PresenceValues.statuses.clear();
        PresenceValues.uiStatuses.clear();
        PresenceValues.hasDuration.clear();
        for (Presence presence : presences) {
            PresenceValues.states.add(presence.value);
            PresenceValues.presenceStates.add(presence.value);
            PresenceValues.statusValues.add(presence.value);
            PresenceValues.statuses.add(presence.text);
            PresenceValues.uiStatuses.add(presence.text);
            PresenceValues.hasDuration.add(presence.timed);
        }
    }
}
