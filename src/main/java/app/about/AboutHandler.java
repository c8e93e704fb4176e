package app.about;

/**
 * What the about screen's binding holds as its presenter; the binding casts it to AboutActivityRef
 * to reach the activity.
 */
public interface AboutHandler {
}
