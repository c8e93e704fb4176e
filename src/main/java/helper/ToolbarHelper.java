package helper;

import androidx.appcompat.app.AppCompatActivity;

/** The toolbar helper under the name the newsfeed screens use. */
public class ToolbarHelper extends toolbar.ToolbarHelper {

    public static void setupActionBar(AppCompatActivity activity, String title, boolean showBack) {
        setupToolbar(activity, title, showBack);
    }
}
