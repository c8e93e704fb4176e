/*
 * Keeps the chat window's scroll-driven UI in step with the message list.
 */
package com.elvalio.itelmobiledialer.chat.chatWindow.theWindow

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ChatScrollListener(private val activity: ChatWindowActivity) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // canScrollVertically(1) is false at the bottom of the list, so the scroll-to-bottom
        // button is hidden there.
        if (!recyclerView.canScrollVertically(1)) {
            activity.scrollToBottomButton.visibility = View.GONE
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The date header, scroll buttons and seen state update on each scroll unless the activity
        // has disabled scroll handling.
        if (!activity.isScrollHandlingDisabled) {
            activity.updateDateHeader()
            activity.updateScrollButtons()
            activity.updateSeenState()
        }
    }
}
