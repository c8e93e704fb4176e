/*
 * An abstract class that declares no fields, methods or constructors.
 */
package app.task;

public abstract class StatusSwitchMap {
}
