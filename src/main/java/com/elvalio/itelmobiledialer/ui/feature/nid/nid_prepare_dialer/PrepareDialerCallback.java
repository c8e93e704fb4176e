package com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer;

/**
 * Declares no methods; each implementing class supplies its own callback methods.
 */
public interface PrepareDialerCallback
{
}
