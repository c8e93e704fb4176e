package app.session2;

import android.app.Activity;
import android.view.View;

/**
 * Puts an inflated root view in as the activity's content, for screens that inflate their binding
 * before choosing how to show it.
 */
public final class ContentViewWrapper {

    public static void attach(Activity activity, View root) {
        activity.setContentView(root);
    }
}
