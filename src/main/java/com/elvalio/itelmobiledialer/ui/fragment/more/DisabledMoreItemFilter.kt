package com.elvalio.itelmobiledialer.ui.fragment.more

/**
 * A predicate for filtering out disabled MoreItems.
 */
internal object DisabledMoreItemFilter :  Function1<MoreItem, Boolean> {
    override fun invoke(item: MoreItem): Boolean {
        // True marks a disabled item; enabled items give false.
        return !item.enabled
    }
}
