package com.elvalio.itelmobiledialer.dashboard;

import android.app.Activity;
import android.view.Menu;

/**
 * The drawer of the flavour dashboards (Ant, Fox, Giraffe, Horse, TelePort). Their navigation
 * views name no menu and the tree holds no drawer menu resource or item handler: the drawer shows
 * its header (profile, name, presence note, balance) and no items, so there is nothing to route.
 */
final class NavigationHelper {

    private NavigationHelper() {
    }

    /** The drawer menu stays as the navigation view built it (no items in the tree). */
    static void setupMenu(Menu menu) {
    }

    /** No drawer item in the tree, so no item reaches here. */
    static void onItemSelected(int itemId, Activity activity) {
    }

    /** The flavours report a drawer pick as user interaction; no session timer in the tree reads it. */
    static void onUserInteraction() {
    }
}
