/*
 * Callback taking a type code alone, or a type code plus status text.
 */
package com.solnetro.base.apputil.package_utils;

public interface PackageSelectionInterface {

	void callback(int type);
	void callback(int type, String status);

}
