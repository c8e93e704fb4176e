/*
 * Callback pair delivering a parsed purchase reply, or an error string.
 */
package com.solnetro.base.data.api.did.api.listeners;

import com.solnetro.base.data.api.did.api.models.BuyDidResponse;

public interface buyDID {
	void onBuyDIDResponse(BuyDidResponse buyDidResponse);
	void onFailed(String error);
}
