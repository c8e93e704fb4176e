package ui.settings.notification;

import androidx.lifecycle.ViewModel;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.CustomNotificationParam;

import kotlin.jvm.internal.Intrinsics;
import app.dialer.task.ServiceTaskRunner;

public final class NotificationSettingsViewModel extends ViewModel {
    /**
     * A null param throws at once. The save runs later on the executor, so callers don't wait for
     * it.
     */
    public static void saveParam(CustomNotificationParam param) {
        Intrinsics.checkNotNullParameter(param, "param");
        Executor.ex(new ServiceTaskRunner(param, 22));
    }
}
