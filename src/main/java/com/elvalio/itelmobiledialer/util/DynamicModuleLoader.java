package com.elvalio.itelmobiledialer.util;

import android.app.Activity;

import androidx.camera.camera2.internal.m0_2;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;

import java.util.ArrayList;

import app.module.ModuleInitCallback;
import app.module.state.ModuleInitEvent;

/**
 * Installs the IM feature module on demand and tells the callback the installed modules once it
 * is there; a failed install is logged and started again (m0_2).
 */
public final class DynamicModuleLoader {

    private static final String MODULE_IM = "im";

    public final Activity activity;
    public final ModuleInitCallback callback;
    public SplitInstallManager splitInstallManager;

    public DynamicModuleLoader(Activity activity, ModuleInitCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void init() {
        splitInstallManager = SplitInstallManagerFactory.create(activity);
        if (splitInstallManager.getInstalledModules().contains(MODULE_IM)) {
            report();
            return;
        }
        splitInstallManager.registerListener(state -> {
            if (state.status() == SplitInstallSessionStatus.INSTALLED) report();
        });
        SplitInstallRequest request = SplitInstallRequest.newBuilder().addModule(MODULE_IM).build();
        splitInstallManager.startInstall(request).addOnFailureListener(e -> new m0_2(0, this, request).onFailure(e));
    }

    private void report() {
        callback.onResult(new ModuleInitEvent(new ArrayList(splitInstallManager.getInstalledModules())));
    }
}
