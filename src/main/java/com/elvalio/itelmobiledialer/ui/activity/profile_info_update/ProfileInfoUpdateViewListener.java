/*
 * Marker type for the profile screen's binding listener, declaring no methods.
 */
package com.elvalio.itelmobiledialer.ui.activity.profile_info_update;

public interface ProfileInfoUpdateViewListener {
}
