/*
 * Empty interface for the handler bound into package rows and held by PackageActivity2.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages;

public interface PackageListener {
}
