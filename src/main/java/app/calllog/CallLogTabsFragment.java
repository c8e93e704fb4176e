/*
 * Hosts the call-log lists in a swipeable pager with All and Missed tab buttons, plus a menu
 * action that asks before clearing all calls. onCreate reads the missed-tab flag. onCreateView
 * then builds one or two CallLogListFragment pages and hides the switch bar when there is only
 * one. Tab clicks go through TabClickListener to the pager, and every page change, from a swipe or
 * a click, reaches onPageSelected, which updates the tab highlighting in one place.
 */
package app.calllog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.alaap.app.R;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.customview.LockableViewPager;

import app.dashboard.DashboardActivity;

import app.listeners2.DialogClickListener;

import ui.settings.notification.GenericDismissListener;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import app.state.FeatureFlags2;

import pager.CallLogPagerAdapter;

public class CallLogTabsFragment extends Fragment implements OnPageChangeListener {
    /**
     * Read once in onCreate. onCreateView depends on it, and the fragment lifecycle runs onCreate
     * first.
     */
    public boolean multiTab;
    public TextView allLabel;
    public View allTab;
    /**
     * Tracks the pager's page and changes only in onPageSelected.
     */
    public int currentTab = DEFAULT_TAB;
    public static final int DEFAULT_TAB = 0;
    public LockableViewPager pager;
    public CallLogPagerAdapter pagerAdapter;
    public View switchContainer;
    public TextView missedLabel;
    public View missedTab;
    public Menu menu;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.multiTab = FeatureFlags2.missedCallTabEnabled;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_call_log, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.call_log_list_controller_fragment, viewGroup, false);
        // Views are looked up by the ids of a chat switch layout: tvIM and imContainer serve as
        // the All tab, and tvSMS and smsContainer serve as the Missed tab.
        this.allLabel = (TextView) inflate.findViewById(R.id.tvIM);
        this.missedLabel = (TextView) inflate.findViewById(R.id.tvSMS);
        this.allTab = inflate.findViewById(R.id.imContainer);
        this.missedTab = inflate.findViewById(R.id.smsContainer);
        this.switchContainer = inflate.findViewById(R.id.chatSwitchController);
        this.pager = (LockableViewPager) inflate.findViewById(R.id.chatListViewPager);
        this.allLabel.setText(getString(R.string.all));
        this.missedLabel.setText(getString(R.string.missed));
        // Swiping stays unlocked, so the user can move between pages by gesture as well as by tab
        // clicks.
        this.pager.setSwipeLocked(false);
        this.pagerAdapter = new CallLogPagerAdapter(getChildFragmentManager());
        // The missed-calls page is only added when multiple tabs are enabled
        if (this.multiTab) {
            this.pagerAdapter.addFragment(CallLogListFragment.newInstance(0));
            this.pagerAdapter.addFragment(CallLogListFragment.newInstance(1));
        } else {
            this.pagerAdapter.addFragment(CallLogListFragment.newInstance(0));
        }
        // Keeps the page beside the current one alive, so switching tabs does not destroy a list
        // and its loaded data.
        this.pager.setOffscreenPageLimit(this.multiTab ? 2 : 1);
        this.pager.setAdapter(this.pagerAdapter);
        this.pager.addOnPageChangeListener(this);
        if (!this.multiTab) {
            this.switchContainer.setVisibility(View.GONE);
        }
        // The pager opens on page 0, so the All tab is marked selected up front.
        this.allTab.setSelected(true);
        this.allTab.setOnClickListener(new TabClickListener(this, 0));
        // The listener is set even in single-tab mode, where its container is hidden.
        this.missedTab.setOnClickListener(new TabClickListener(this, 1));
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        return inflate;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.actionClearCalls) {
            AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(requireContext());
            dialogBuilder.setTitle(getString(R.string.clearCallLog));
            dialogBuilder.setMessage(getString(R.string.areYouSureToClearAllCalls));
            // Yes goes to a DialogClickListener built with this fragment and 18, and the clearing
            // is not done in this method. Cancel uses GenericDismissListener.
            dialogBuilder.setPositiveButton(R.string.yes, new DialogClickListener(this, 18));
            dialogBuilder.setNegativeButton(R.string.cancel, new GenericDismissListener(22));
            dialogBuilder.create().show();
            return true;
        }
        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Required by OnPageChangeListener; scroll state and offsets are not needed here.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        this.currentTab = i;
        if (i == 0) {
            boolean dashboardActive = DashboardActivity.isActivityRunning;
            this.allTab.setSelected(true);
            this.missedTab.setSelected(false);
        } else {
            boolean dashboardActive = DashboardActivity.isActivityRunning;
            this.allTab.setSelected(false);
            this.missedTab.setSelected(true);
        }
        if (this.menu != null) {
            this.menu = this.menu;
            if (this.currentTab == 0) {
                this.menu.findItem(R.id.action_broadcast_message).setVisible(FeatureFlags2.broadcastEnabled);
                this.menu.findItem(R.id.action_send_sms).setVisible(false);
                this.menu.findItem(R.id.action_single_chat).setVisible(true);
                this.menu.findItem(R.id.action_new_group).setVisible(true);
                return;
            }
            this.menu.findItem(R.id.action_broadcast_message).setVisible(false);
            this.menu.findItem(R.id.action_send_sms).setVisible(FeatureFlags2.isSmsEnabled());
            this.menu.findItem(R.id.action_single_chat).setVisible(false);
            this.menu.findItem(R.id.action_new_group).setVisible(false);
        }
    }
}
