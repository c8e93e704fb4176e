package fr.draretor.tressence.common.filters;

/**
 * Drops nothing.
 */
public final class NoFilter implements Filter {

    public static final NoFilter INSTANCE = new NoFilter();

    @Override
    public boolean skipLog(int priority, String tag, String message, Throwable t) {
        return false;
    }
}
