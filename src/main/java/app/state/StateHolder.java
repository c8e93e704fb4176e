package app.state;

/**
 * A set of state bits, starting from the bits given.
 */
public final class StateHolder {
    public int bits;

    public StateHolder(int bits) {
        this.bits = bits;
    }
}
