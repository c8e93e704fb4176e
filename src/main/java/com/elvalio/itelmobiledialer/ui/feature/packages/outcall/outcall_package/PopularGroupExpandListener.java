package com.elvalio.itelmobiledialer.ui.feature.packages.outcall.outcall_package;

import android.widget.ExpandableListView;

import app.ui.binding.OutcallPackagesBinding2;

import java.util.HashMap;

/**
 * Keeps at most one group of the fragment's package list expanded. fragment.getSelectedGroup() holds
 * the last expanded position, and -1 means no group has been expanded yet.
 */
public final class PopularGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final PopularOutCallPackageFragment fragment;

    public PopularGroupExpandListener(PopularOutCallPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        HashMap packageMap = PopularOutCallPackageFragment.Companion.getDescriptionsByPackage();
        PopularOutCallPackageFragment fragment = this.fragment;

        // keep only one group expanded at a time
        if (fragment.getSelectedGroup() != -1 && groupPosition != fragment.getSelectedGroup()) {
            OutcallPackagesBinding2 binding = fragment.binding;
            binding.packageList.collapseGroup(fragment.getSelectedGroup());
        }

        // Records the new group so the next expand of a different group collapses it. Expanding
        // the group that is already selected skips the collapse.
        fragment.setSelectedGroup(groupPosition);
    }
}
