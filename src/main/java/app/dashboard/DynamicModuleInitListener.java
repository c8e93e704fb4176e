/*
 * Receives the result of the DynamicModuleLoader that StartupTask task 0 starts, and only logs how
 * many modules were reported.
 */
package app.dashboard;

import app.module.ModuleInitCallback;
import app.module.state.ModuleInitEvent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class DynamicModuleInitListener implements ModuleInitCallback {
    @Override
    public final void onResult(Object event) {
        List modules = ((ModuleInitEvent) event).modules;
        // A null module list is logged as 0.
        List modulesList = modules != null ? new ArrayList(modules) : new ArrayList();
        Timber.i("DynamicModuleInit: %s", modulesList.size());
    }
}
