package com.elvalio.itelmobiledialer.types;

/**
 * How the chat history is fetched from the server.
 */
public enum IMHistoryFetcherType {
    HTTP_API, WEB_SOCKET
}
