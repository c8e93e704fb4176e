package android.support.library21.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The chat list's pull-to-refresh container. Its callers use only the refresh listener, the
 * refreshing state and enabling, which it takes from SwipeRefreshLayout.
 */
public class SwipeRefreshLayoutBottom extends SwipeRefreshLayout {

    public SwipeRefreshLayoutBottom(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
