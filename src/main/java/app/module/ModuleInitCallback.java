package app.module;

/**
 * Told the outcome of a dynamic module initialisation; event is a ModuleInitEvent.
 */
public interface ModuleInitCallback {
    void onResult(Object event);
}
