/*
 * Carries the list fragment so the adapter and row listeners can reach it for strings, alerts and
 * navigation.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list;

public final class ScheduledRoamingListDelegate {

    public final ScheduledRoamingListFragment fragment;

    public ScheduledRoamingListDelegate(ScheduledRoamingListFragment fragment){
        this.fragment=fragment;
    }

}
