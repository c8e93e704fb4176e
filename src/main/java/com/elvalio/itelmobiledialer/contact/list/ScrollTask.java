/*
 * Deferred task that restores list position. Mode 0 hands the shared position array to the contact
 * list fragment. Any other mode records the call log list's first visible row into that array,
 * schedules follow-up call log tasks and hides the progress bar. The array is shared with whoever
 * built the task, so anything written into it is visible to that holder.
 */
package com.elvalio.itelmobiledialer.contact.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.calllog.CallLogListFragment;
import app.calllog.CallLogListTask;
import com.solnetro.base.util.Delayer;
import kotlin.jvm.functions.Function0;
import search.SearchFragment;

public final class ScrollTask implements Function0 {

    public final int mode;
    public final SearchFragment target;
    /**
     * Must hold at least one element, because only index 0 is read and written.
     */
    public final int[] positions;

    public ScrollTask(SearchFragment target, int[] positions, int mode) {
        this.mode = mode;
        this.target = target;
        this.positions = positions;
    }

    @Override
    public final Object invoke() {
        int[] positions = this.positions;
        SearchFragment target = this.target;

        switch (this.mode) {
            case 0:
                ContactListFragment.updateScrollPosition((ContactListFragment) target, positions);
                return null;
            default:
                {
                CallLogListFragment callLogListFragment = (CallLogListFragment) target;
                // With no items, the stored position is left unchanged. When no row is visible,
                // findFirstVisibleItemPosition returns -1.
                if (callLogListFragment.adapter.getItemCount() > 0) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) callLogListFragment.binding.recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        positions[0] = layoutManager.findFirstVisibleItemPosition();
                    }
                }

                Delayer.get().runInGUIAfter(new CallLogListTask(callLogListFragment, 0), 500L);
                // The second task runs only when the list is at the top. For example, a first
                // visible position of 0 after a fresh load schedules it, while -1 or 12 skips it.
                if (positions[0] == 0) {
                    Delayer.get().waitInBackGroundAndRunInGui(new CallLogListTask(callLogListFragment, 1), 100L);
                }

                callLogListFragment.binding.progressBar.setVisibility(View.GONE);
                return null;
            }
        }
    }
}
