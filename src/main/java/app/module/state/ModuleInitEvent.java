package app.module.state;

import java.util.List;

/**
 * The modules a dynamic module initialisation reported.
 */
public final class ModuleInitEvent {
    public final List modules;

    public ModuleInitEvent(List modules) {
        this.modules = modules;
    }
}
