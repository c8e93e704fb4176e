/*
 * Maps each network kind to an integer code read through getValue; UNKNOWN and NO_NETWORK both
 * carry 0.
 */
package com.elvalio.itelmobiledialer.signalling;

public enum ConnectivityChecker$NetworkType {
	UNKNOWN(0),
	ETI_WIFI(1),
	ETI_3G(2),
	ETI_SOCIAL(3),
	ETI_FREE(4),
	DU_WIFI(8),
	DU_3G(5),
	DU_SOCIAL(6),
	DU_FREE(7),
	NO_NETWORK(0),
	;

	private final int value;

	ConnectivityChecker$NetworkType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}


}
