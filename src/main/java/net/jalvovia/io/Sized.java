package net.jalvovia.io;

/**
 * Content with a known length.
 */
public interface Sized {

    /**
     * Returns the content length.
     */
    int length();
    
}
