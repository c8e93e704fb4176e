/*
 * Marker type with no methods, implemented by MoreFragment and passed to the adapter and view
 * holders.
 */
package com.elvalio.itelmobiledialer.ui.fragment.more;

public interface MoreItemClickListener {
}
