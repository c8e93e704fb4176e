package com.solnetro.base.data.api.accessNumberCallerId;

import java.util.ArrayList;

/**
 * Receives the caller IDs fetched by CallerIdApi.get: (null, ids) on a reply, (error, null) on a failure.
 */
public interface CallerIdFetchListener {

    void onFetchCallerId(Exception exception, ArrayList<String> callerIds);
}
