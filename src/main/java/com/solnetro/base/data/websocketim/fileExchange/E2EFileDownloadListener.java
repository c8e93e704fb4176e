package com.solnetro.base.data.websocketim.fileExchange;

/**
 * The File Download Progress Listener interface
 *
 */
public interface E2EFileDownloadListener {

    /**
     * On Download Successfull event
     *
     * @param senderMessageId The sender's message id
     * @param localMessageId The local message id
     */
    void onDownloadSuccessful(String senderMessageId, String localMessageId);

    /**
     * On Download Failed event
     *
     * @param senderMessageId The sender's message id
     * @param localMessageId The local message id
     */
    void onDownloadFailed(String senderMessageId, String localMessageId);

    /**
     * On Download Progress event
     *
     * @param senderMessageId The sender's message id
     * @param localMessageId The local message id
     */
    void onDownloadProgress(String senderMessageId, String localMessageId);
}
