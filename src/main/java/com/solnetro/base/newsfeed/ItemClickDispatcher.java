/*
 * Routes list item clicks to the owning fragment's handleItemClick, passing all four arguments
 * through unchanged; kind 0 expects an ExploreFragment owner and any other kind a
 * FavouriteFragment owner.
 */
package com.solnetro.base.newsfeed;

import android.view.View;
import android.widget.AdapterView;

import com.elvalio.itelmobiledialer.base.BaseFragment;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    public final int kind;
    public final BaseFragment owner;

    public ItemClickDispatcher(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int location, long singleItem) {
        switch (kind) {
            case 0:
                ((ExploreFragment) owner).handleItemClick(adapterView, view, location, singleItem);
                break;
            // A non-zero kind with an owner that is not a FavouriteFragment fails with a
            // ClassCastException only when an item is clicked.
            default:
                ((FavouriteFragment) owner).handleItemClick(adapterView, view, location, singleItem);
                break;
        }
    }
}
