/*
 * Holds a reference to the scheduled-roaming list fragment; it has no other members.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list;

import org.jetbrains.annotations.NotNull;

public final class ScheduledRoamingListPresenter {

    public final ScheduledRoamingListFragment fragment;

    public ScheduledRoamingListPresenter(@NotNull ScheduledRoamingListFragment fragment) {
        this.fragment=fragment;
    }
}
