/*
 * Declares an empty listener type for tour pages, with no methods to implement.
 */
package com.elvalio.itelmobiledialer.ui.feature.tour;

public interface TourPageListener {

}
