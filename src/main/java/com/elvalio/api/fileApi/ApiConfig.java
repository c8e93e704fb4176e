/*
 * Holds connection settings for the file API: endpoints, credentials, timeout, retry count and
 * flags. The constructors either start from defaults or copy every field of another config. The
 * copying ones set type to 1, so toString then prints the endpoints and user name with the
 * password masked.
 */
package com.elvalio.api.fileApi;

public final class ApiConfig {
    // 1 for copies made from another config; only those print their fields in toString
    public int type;
    public long timeoutMillis;
    public int maxRetries;
    public boolean verbose;
    public String url;
    public String ktUrl;
    public String userName;
    public String password;
    public String extra;
    public String middleUrl;
    public boolean encrypted;
    public ApiOptions options;
    public String authUrl;
    public boolean isEnabled;
    public boolean urlOverridden;
    public CompressionSettings compressionConfig;

    public ApiConfig(int marker) {
        this();
        // Resets type to 0 after the no-argument constructor, so toString falls back to the
        // default object form; the marker argument is not read.
        type = 0;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 1:
                // A non-null password prints as four asterisks and a null one prints as null, so
                // the password text is not part of this string.
                return new StringBuilder("ApiConfig{url='").append(url).append("', ktUrl='").append(ktUrl)
                        .append("', userName='").append(userName).append("', password='").append(password == null ? null : "****")
                        .append("', middleUrl='").append(middleUrl).append("'}").toString();
            default:
                return super.toString();
        }
    }

    public ApiConfig(ApiConfig other, int marker) {
        this(other);
        type = 1;
    }

    public ApiConfig(ApiConfig other) {
        type = 1;
        verbose = false;
        url = other.url;
        ktUrl = other.ktUrl;
        userName = other.userName;
        password = other.password;
        extra = other.extra;
        middleUrl = other.middleUrl;
        timeoutMillis = other.timeoutMillis;
        maxRetries = other.maxRetries;
        encrypted = other.encrypted;
        options = other.options;
        authUrl = other.authUrl;
        isEnabled = other.isEnabled;
        urlOverridden = other.urlOverridden;
        compressionConfig = other.compressionConfig;
        verbose = other.verbose;
    }

    public ApiConfig() {
        type = 0;
        timeoutMillis = 120000L;
        maxRetries = 5;
        verbose = false;
    }
}
