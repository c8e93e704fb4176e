package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elvalio.itelmobiledialer.base.BaseApplication;

/**
 * Keeps BaseApplication.currentActivity on the activity in front and counts the started
 * activities in BaseApplication.sessionCount.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    private final BaseApplication application;

    public ActivityCallbacks(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        BaseApplication.sessionCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        application.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (application.currentActivity == activity) {
            application.currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (BaseApplication.sessionCount > 0) {
            BaseApplication.sessionCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
