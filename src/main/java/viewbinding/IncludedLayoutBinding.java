package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a layout that a data-binding layout includes: the bindings bind the included
 * view through it when the view is present.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    private final View rootView;

    private IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludedLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding(rootView);
    }
}
