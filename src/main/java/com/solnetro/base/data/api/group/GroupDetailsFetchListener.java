package com.solnetro.base.data.api.group;

/**
 * Receives a group's details from the server, or the exception that stopped the request (then
 * the response is null).
 */
public interface GroupDetailsFetchListener {

    void onDone(Exception exception, GroupDetailsResponse response);
}
