package app.state;

/**
 * Options handed to a ResourceTransformer. MiscUtils.defaultOptions() gives the usual set.
 */
public final class Options {
    public boolean enabled;
    public boolean strict;
    public boolean lenient;
    public boolean verbose;
}
