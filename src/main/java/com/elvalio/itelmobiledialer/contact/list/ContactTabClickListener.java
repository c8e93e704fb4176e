/*
 * Handles a click on one contact tab by switching the owning fragment to the matching contact type
 * and pager page.
 */
package com.elvalio.itelmobiledialer.contact.list;

import android.view.View;

import com.elvalio.itelmobiledialer.types.ContactType;

public final class ContactTabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final ContactTabsFragment owner;

    public ContactTabClickListener(ContactTabsFragment contactTabsFragment, int position) {
        this.tabIndex = position;
        this.owner = contactTabsFragment;
    }

    /**
     * Tab 0 selects all contacts, 1 app contacts, and any other index favorites; each case sets
     * the type first, then refreshes the tab selection, then moves the pager to that type's page
     * index.
     */
    @Override
    public final void onClick(View it) {
        switch (tabIndex) {
            case 0:
                owner.contactType = ContactType.ALL;
                owner.updateTabSelection();
                owner.binding.viewPager.setCurrentItem(owner.allPageIndex);
                break;
            case 1:
                owner.contactType = ContactType.APP;
                owner.updateTabSelection();
                owner.binding.viewPager.setCurrentItem(owner.appPageIndex);
                break;
            default:
                owner.contactType = ContactType.FAVORITE;
                owner.updateTabSelection();
                owner.binding.viewPager.setCurrentItem(owner.favoritePageIndex);
                break;
        }
    }
}
