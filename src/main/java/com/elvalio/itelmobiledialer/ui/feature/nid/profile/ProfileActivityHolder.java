/*
 * Holds a single fixed reference to a ProfileActivity, set once at construction.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.profile;

public final class ProfileActivityHolder {

    public final ProfileActivity profileActivity;

    public ProfileActivityHolder(ProfileActivity profileActivity) {
        this.profileActivity = profileActivity;
    }
}
