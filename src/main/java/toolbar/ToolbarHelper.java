package toolbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alaap.app.R;

/**
 * Sets a screen's content view and its toolbar: the layout's R.id.toolbar (else its first Toolbar)
 * becomes the action bar, titled (in its R.id.tvTitle where it has one), with the back arrow when
 * asked. The home item then reaches onOptionsItemSelected as android.R.id.home.
 */
public class ToolbarHelper {

    public static void setupToolbar(AppCompatActivity activity, String title, boolean showBack) {
        setupToolbar(activity, title, showBack, showBack);
    }

    public static void setupToolbar(AppCompatActivity activity, String title, boolean showBack, boolean showHome) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar == null) {
            toolbar = findToolbar(activity.findViewById(android.R.id.content));
        }
        TextView tvTitle = null;
        if (toolbar != null) {
            tvTitle = toolbar.findViewById(R.id.tvTitle);
            activity.setSupportActionBar(toolbar);
        }
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        activity.setTitle(title);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(tvTitle == null);
            actionBar.setDisplayHomeAsUpEnabled(showBack);
            actionBar.setDisplayShowHomeEnabled(showHome);
        }
    }

    public static void setUpToolbar(AppCompatActivity activity, String title, boolean showBack) {
        setupToolbar(activity, title, showBack);
    }

    public static void setup(AppCompatActivity activity, String title, boolean showBack) {
        setupToolbar(activity, title, showBack);
    }

    public static void setupToolbarWithOption(AppCompatActivity activity, String title, boolean showBack, boolean showHome) {
        setupToolbar(activity, title, showBack, showHome);
    }

    public static void initToolbar(AppCompatActivity activity, String title, boolean showBack, boolean showHome) {
        setupToolbar(activity, title, showBack, showHome);
    }

    /** Makes root the content view. */
    public static void setContentView(AppCompatActivity activity, View root) {
        activity.setContentView(root);
    }

    public static void setContentViewWithToolbar(AppCompatActivity activity, View root) {
        setContentView(activity, root);
    }

    public static void setUp(AppCompatActivity activity, View root) {
        setContentView(activity, root);
    }

    public static void setup(AppCompatActivity activity, View root) {
        setContentView(activity, root);
    }

    /** Makes the layout that holds the given view the content view. */
    public static void attachToContainer(AppCompatActivity activity, View view) {
        setContentView(activity, view.getRootView());
    }

    /** Makes root the content view, padded by the system bars. */
    public static void applyWindowInsets(AppCompatActivity activity, View root) {
        setContentView(activity, root);
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }

    /** The first Toolbar in the view tree, depth first. */
    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }
}
