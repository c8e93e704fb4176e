/*
 * Mutable holder for one file encryption or decryption step: the initialization vector and key as
 * strings, the encrypted and decrypted file paths, and a result flag. It only stores and returns
 * what callers set, with no checks or conversion.
 */
package com.solnetro.base.data.websocketim;

/**
 * The file encryption/decryption information data object class.
 *
 */
public class FileEncryptionInfo {
    private String initializeVector;
    private String encryptionKey;
    private String encryptedFilePath;
    private String decryptedFilePath;
    /**
     * Defaults to false until setOperationStatus is called, so an object whose result was never
     * recorded reads as false.
     */
    private boolean operationStatus;

    public String getDecryptedFilePath() {
        return decryptedFilePath;
    }

    public String getEncryptedFilePath() {
        return encryptedFilePath;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getInitializeVector() {
        return initializeVector;
    }

    public boolean isOperationStatus() {
        return operationStatus;
    }

    public void setDecryptedFilePath(String decryptedFilePath) {
        this.decryptedFilePath = decryptedFilePath;
    }

    public void setEncryptedFilePath(String encryptedFilePath) {
        this.encryptedFilePath = encryptedFilePath;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public void setInitializeVector(String initializeVector) {
        this.initializeVector = initializeVector;
    }

    public void setOperationStatus(boolean operationStatus) {
        this.operationStatus = operationStatus;
    }
}
