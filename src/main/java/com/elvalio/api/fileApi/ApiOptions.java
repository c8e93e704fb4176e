package com.elvalio.api.fileApi;

/**
 * Extra connection options that an ApiConfig carries and its copies share by reference.
 */
public final class ApiOptions {
}
