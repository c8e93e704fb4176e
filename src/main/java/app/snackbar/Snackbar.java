/*
 * Builds and shows a bottom message bar. make finds a host view group, inflates the content layout
 * chosen by the theme, and stores the text and duration. setAction configures the action button
 * and records whether one exists. show turns the stored duration into an accessibility-adjusted
 * timeout and registers the bar with SnackbarManager. Call setAction before show, since show reads
 * hasAction when it picks the timeout.
 */
package app.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class Snackbar extends BaseTransientBottomBar {

    /**
     * Index 0 must stay the button style and index 1 the text view style, because
     * hasSnackbarButtonStyleAttr reads them by those positions.
     */
    public static final int[] STYLE_ATTRS = new int[] {
            l6.c_2.snackbarButtonStyle, l6.c_2.snackbarTextViewStyle
    };
    /**
     * Set by setAction and read by show when it chooses the timeout.
     */
    public boolean hasAction;
    /**
     * Taken from the parent's context. show uses it for recommended timeouts and for the touch
     * exploration check.
     */
    public final AccessibilityManager accessibilityManager;

    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content, contentViewCallback);
        accessibilityManager =
                (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public static Snackbar make(
            View view, CharSequence text, int duration) {
        // Walks up to a CoordinatorLayout or the window content; otherwise the outermost FrameLayout found
        ViewGroup parent = null;
        do {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }
            // A FrameLayout other than the window content is remembered, but the walk goes on, so
            // the outermost one wins. Example: a view inside FrameLayout A, nested in FrameLayout
            // B, with neither being android.R.id.content and no CoordinatorLayout above, ends with
            // B.
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }
                parent = (ViewGroup) view;
            }
            // The walk stops when a parent is not a View, as at the view root.
            if (view != null) {
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof View) {
                    view = (View) viewParent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        // Having no CoordinatorLayout or FrameLayout anywhere up the chain is an error.
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid"
                            + " view.");
        }

        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Themes that define both snackbar styles get the Material layout, and other themes get
        // the design layout. With attachToRoot false, inflate returns the content itself, not the
        // parent.
        final SnackbarContentLayout content =
                (SnackbarContentLayout)
                        inflater.inflate(
                                hasSnackbarButtonStyleAttr(context)
                                        ? l6.i_2.mtrl_layout_snackbar_include
                                        : l6.i_2.design_layout_snackbar_include,
                                parent,
                                false);
        // The inflated content serves as both the content and the content view callback.
        final Snackbar snackbar = new Snackbar(context, parent, content, content);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(text);
        snackbar.k = duration;
        return snackbar;
    }

    /**
     * Returns whether the theme defines both the snackbar button style and the
     * snackbar text view style.
     */
    private static boolean hasSnackbarButtonStyleAttr(Context context) {
        // getResourceId returns -1 for an attribute the theme does not set, and the TypedArray is
        // recycled only after both reads.
        TypedArray a = context.obtainStyledAttributes(STYLE_ATTRS);
        int snackbarButtonStyleResId = a.getResourceId(0, -1);
        int snackbarTextViewStyleResId = a.getResourceId(1, -1);
        a.recycle();

        return (snackbarButtonStyleResId != -1 && snackbarTextViewStyleResId != -1);
    }

    public final void setAction(String text, final View.OnClickListener listener) {
        final Button actionView = ((SnackbarContentLayout) i.getChildAt(0)).getActionView();

        // An empty or null text hides the button, removes its listener and clears hasAction.
        if (TextUtils.isEmpty(text)) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            hasAction = false;
        } else {
            hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            actionView.setOnClickListener(
                    new ClickActionListener(
                            0,this,listener));
        }
    }

    public final void show() {
        SnackbarManager manager = SnackbarManager.b();
        int finalDuration = k;
        // -2 is the indefinite duration and is passed on unchanged
        if (k != -2) {
            // On Android Q and later the system's recommended timeout is used, and the controls
            // flag is added only when an action exists. On earlier versions a bar with an action
            // becomes indefinite while touch exploration is on; otherwise the stored duration is
            // kept. Example: below Q, with no action, a stored 2750 stays 2750.
            finalDuration =
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? accessibilityManager.getRecommendedTimeoutMillis(k,
                                    (hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                                            | AccessibilityManager.FLAG_CONTENT_ICONS
                                            | AccessibilityManager.FLAG_CONTENT_TEXT)
                            : (hasAction && accessibilityManager.isTouchExplorationEnabled())
                            ? -2
                            : k;
        }
        Callback callback = t;
        synchronized (manager.a) {
            if (manager.c(callback)) {
                // Already showing: update its duration and restart the timeout
                SnackbarRecord current = manager.c;
                current.duration = finalDuration;
                manager.b.removeCallbacksAndMessages(current);
                manager.f(manager.c);
            } else {
                SnackbarRecord next = manager.d;
                // For a pending record with the same callback, only the duration is updated. A
                // callback already cleared from the weak reference never matches a non-null
                // callback.
                if (next != null && callback != null && next.callback.get() == callback) {
                    manager.d.duration = finalDuration;
                } else {
                    // Otherwise the pending record is replaced by a new one for this callback.
                    manager.d = new SnackbarRecord(finalDuration, callback);
                }
                SnackbarRecord current = manager.c;
                if (current == null || !manager.a(current, 4)) {
                    manager.c = null;
                    manager.g();
                }
            }
        }
    }
}
