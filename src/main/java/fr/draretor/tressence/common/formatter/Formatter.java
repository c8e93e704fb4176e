package fr.draretor.tressence.common.formatter;

/**
 * Turns one log line into the text a tree writes.
 */
public interface Formatter {

    String format(int priority, String tag, String message);
}
