/*
 * Runs one deferred call, chosen by action: 0 and 1 act on an AddToFavouriteActivity target, and
 * every other value acts on a CategoriesAdapter target, so the target's runtime type must match
 * the action given.
 */
package com.solnetro.base.newsfeed;

public final class ActionRunnable implements Runnable {

    public final int action;
    public final Object target;

    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ((AddToFavouriteActivity) target).finishWithResultOk();
                break;
            case 1:
                ((AddToFavouriteActivity) target).applyFavouriteChanges();
                break;
            // Any action value other than 0 or 1 lands here, so a wrong code with an activity
            // target fails with a ClassCastException.
            default:
                ((CategoriesAdapter) target).loadSavedCategories();
                break;
        }
    }
}
