package fr.draretor.tressence.common.formatter;

/**
 * Writes the message alone, one line each.
 */
public final class NoTagFormatter implements Formatter {

    public static final NoTagFormatter INSTANCE = new NoTagFormatter();

    @Override
    public String format(int priority, String tag, String message) {
        return message + "\n";
    }
}
