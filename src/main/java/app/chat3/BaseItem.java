/*
 * Abstract base that gives each item subclass in this package a public, mutable key.
 */
package app.chat3;

public abstract class BaseItem {
    public String key;
}
