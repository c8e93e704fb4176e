package support;

/**
 * Takes a value a binding reads and does not use, so reading it has no effect.
 */
public final class ValueSink {
    private ValueSink() {
    }

    public static void accept(Object value) {
    }
}
