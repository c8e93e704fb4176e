/*
 * Callback through which a directory search hands back an exception and the search response.
 */
package com.elvalio.itelmobiledialer.contact.directorysearch;

public interface DirectorySearchFetchListener {
    void onContactFetched(Exception e, DirectorySearchResponse contacts);
}
