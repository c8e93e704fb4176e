/*
 * Marker interface with no methods; ReferralActivity passes itself to its binding as one.
 */
package com.elvalio.itelmobiledialer.ui.feature.referral;

public interface ReferralView {

}
