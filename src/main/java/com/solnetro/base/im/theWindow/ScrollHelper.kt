/*
 * Moves the chat list to a requested adapter position, either jumping there or animating. Both
 * entry points read the item count through a cast of the view's adapter to JetPackChatAdapter. A
 * negative position does nothing, and a position at or past the end lands on the last item.
 * Exceptions are ignored silently by scrollToPosition and logged by smoothScrollToPosition.
 */
package com.solnetro.base.im.theWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

import timber.log.Timber

class ScrollHelper {
    companion object {
        /**
         * Item distance under which smoothScrollToPosition animates; because the test is strictly
         * less-than, a distance of exactly 30 jumps.
         */
        const val MAX_SMOOTH_SCROLL_DISTANCE: Int = 30

        /**
         * @param scrollPosition adapter position on [JetPackChatAdapter] to scroll to
         * @param recyclerView chat message recycler view
         */
        @JvmStatic
        fun scrollToPosition(
            scrollPosition: Int, recyclerView: RecyclerView
        ) {
            Timber.d("LoadingRegulars Scrolling To $scrollPosition")
            try {
                // If the cast fails, including on a null adapter, the empty catch below turns the
                // call into a silent no-op.
                val chatAdapter = recyclerView.adapter as JetPackChatAdapter
                val itemCount = chatAdapter.itemCount

                if (scrollPosition >= 0) {
                    if (scrollPosition < itemCount) {
                        recyclerView.scrollToPosition(scrollPosition)
                    } else {
                        recyclerView.scrollToPosition(itemCount - 1)
                    }
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun smoothScrollToPosition(
            scrollPosition: Int, recyclerView: RecyclerView
        ) {
            Timber.i("LoadingRegulars Scrolling To $scrollPosition [Smooth]")
            try {
                val chatAdapter = recyclerView.adapter as JetPackChatAdapter
                val itemCount = chatAdapter.itemCount
                // The cast to LinearLayoutManager must hold, or the catch logs the error and
                // nothing scrolls.
                val firstVisible = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // The distance from the first visible item picks the call. With the first visible
                // item at 100, a target of 80 gives 20, under 30, so a smooth scroll; a target of
                // 50 gives 50, so a jump.
                val diff = firstVisible - scrollPosition

                Timber.d("ScrollDecision diff ${abs(diff)} Scrolling To $scrollPosition [Smooth] from <<< $firstVisible Smooth?${abs(diff) > MAX_SMOOTH_SCROLL_DISTANCE}")
                if (scrollPosition >= 0) {
                    if (scrollPosition < itemCount) {
                        if (abs(diff) < MAX_SMOOTH_SCROLL_DISTANCE) recyclerView.smoothScrollToPosition(
                            scrollPosition
                        ) else recyclerView.scrollToPosition(scrollPosition)
                    } else {
                        // An out-of-range target never animates: it jumps straight to the last
                        // item, whatever the distance.
                        recyclerView.scrollToPosition(itemCount - 1)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
