package fr.draretor.tressence.common.filters;

/**
 * Decides which log lines a tree drops.
 */
public interface Filter {

    boolean skipLog(int priority, String tag, String message, Throwable t);
}
