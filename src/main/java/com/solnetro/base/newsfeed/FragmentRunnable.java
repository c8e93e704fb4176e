/*
 * Wraps one FavouriteFragment call as a Runnable picked by kind: 0 refreshes content, 1 notifies
 * the adapter, and any other value reloads categories.
 */
package com.solnetro.base.newsfeed;

public final class FragmentRunnable implements Runnable {

    public final int kind;
    public final FavouriteFragment fragment;

    public FragmentRunnable(FavouriteFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                fragment.refreshContent();
                break;
            case 1:
                fragment.notifyAdapterChanged();
                break;
            default:
                fragment.reloadCategories();
                break;
        }
    }
}
