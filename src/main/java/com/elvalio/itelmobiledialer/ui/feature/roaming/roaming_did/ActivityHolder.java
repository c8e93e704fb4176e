/*
 * Mutable holder for one FragmentActivity reference that starts out null.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did;

import androidx.fragment.app.FragmentActivity;

public final class ActivityHolder {
    public FragmentActivity activity;
}
