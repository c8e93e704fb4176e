package state;

/** Switch of the tour screen's next button; both of its branches go on to the next screen. */
public final class StateFlags {

    public static boolean enabled = false;

    private StateFlags() {
    }
}
