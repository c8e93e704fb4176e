package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.customview.LockableViewPager;

/**
 * Base binding of the contact tabs screen: the tab bar with the all, app and favourite tabs and
 * their labels, and the pager below them.
 */
public abstract class ContactListBinding4 extends ViewDataBinding {
    public final LinearLayout tabBar;
    public final LinearLayout allTab;
    public final LinearLayout appTab;
    public final LockableViewPager viewPager;
    public final LinearLayout favoriteTab;
    public final TextView allTabLabel;
    public final TextView appTabLabel;

    protected ContactListBinding4(Object bindingComponent, View root, LinearLayout tabBar,
            LinearLayout allTab, LinearLayout appTab, LockableViewPager viewPager,
            LinearLayout favoriteTab, TextView allTabLabel, TextView appTabLabel) {
        super(bindingComponent, root, 0);
        this.tabBar = tabBar;
        this.allTab = allTab;
        this.appTab = appTab;
        this.viewPager = viewPager;
        this.favoriteTab = favoriteTab;
        this.allTabLabel = allTabLabel;
        this.appTabLabel = appTabLabel;
    }
}
