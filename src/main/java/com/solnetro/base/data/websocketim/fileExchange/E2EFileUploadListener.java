package com.solnetro.base.data.websocketim.fileExchange;

/**
 * The File Transfer Progress Listener interface
 *
 */
public interface E2EFileUploadListener {
    /**
     * Fired when file upload is successful
     *
     * @param callerId The caller id
     * @param localMessageId The local message id
     */
    void onUploadSuccessful(String callerId, String localMessageId);

    /**
     * Fired when file upload is failed
     *
     * @param callerId The caller id
     * @param localMessageId The local message id
     */
    void onUploadFailed(String callerId, String localMessageId);

    /**
     * Fired once to keep transfer progress
     *
     * @param callerId The caller id
     * @param localMessageId The local message id
     */
    void onUploadProgress(String callerId, String localMessageId);
}
