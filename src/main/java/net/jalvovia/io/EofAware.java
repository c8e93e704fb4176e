package net.jalvovia.io;

/**
 * Lets a caller ask whether a content stream has ended.
 */
public interface EofAware {

    /**
     * Returns true if the end of the content stream has been reached,
     * false otherwise.
     */
    boolean isEof();
    
}
