/*
 * Click handler for the call-log tab buttons. Tab 0 moves the pager to page 0 and any other value
 * moves it to page 1, and onPageSelected then updates the tab highlighting.
 */
package app.calllog;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    /**
     * Holds the tab value given to the constructor; only 0 is treated specially.
     */
    public final int First;
    public final CallLogTabsFragment controller;

    public TabClickListener(CallLogTabsFragment callLogTabsFragment, int i) {
        this.First = i;
        this.controller = callLogTabsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.First;
        CallLogTabsFragment callLogTabsFragment = this.controller;
        switch (i) {
            case 0:
                callLogTabsFragment.pager.setCurrentItem(0);
                return;
            default:
                callLogTabsFragment.pager.setCurrentItem(1);
                return;
        }
    }
}
