/*
 * Single-method supplier whose get returns an untyped Object.
 */
package app.util2;

public interface Provider {

    Object get();
}
