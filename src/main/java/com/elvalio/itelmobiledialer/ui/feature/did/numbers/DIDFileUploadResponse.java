package com.elvalio.itelmobiledialer.ui.feature.did.numbers;

import com.solnetro.base.data.model.did.DIDV3;

/**
 * Outcome of a DID document upload: the DID it was for, the server text or error message and a
 * success flag.
 */
public final class DIDFileUploadResponse {

    public final DIDV3 did;
    public final String response;
    public final boolean isSuccess;

    public DIDFileUploadResponse(DIDV3 did, String response, boolean isSuccess) {
        this.did = did;
        this.response = response;
        this.isSuccess = isSuccess;
    }
}
