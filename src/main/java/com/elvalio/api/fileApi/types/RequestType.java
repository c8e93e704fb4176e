package com.elvalio.api.fileApi.types;

/**
 * Whether a file transfer request sends a file up or fetches one.
 */
public enum RequestType {
    UPLOAD,
    DOWNLOAD
}
