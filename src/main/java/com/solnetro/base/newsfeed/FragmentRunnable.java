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
                FavouriteFragment.refreshContent(fragment);
                break;
            case 1:
                FavouriteFragment.notifyAdapterChanged(fragment);
                break;
            default:
                FavouriteFragment.reloadCategories(fragment);
                break;
        }
    }
}
