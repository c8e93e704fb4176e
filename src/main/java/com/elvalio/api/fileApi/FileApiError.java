package com.elvalio.api.fileApi;

/**
 * The error a file upload or download reports to its callback, with a message saying why.
 */
public class FileApiError extends Exception {

    public FileApiError(String message) {
        super(message);
    }
}
