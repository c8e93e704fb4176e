/*
 * Declares native encrypt and decrypt routines for byte arrays and strings, each taking the key
 * and IV as strings. The static block loads the native library "rsa" when the class initializes,
 * before any of these methods can be called.
 */
package com.elvalio.itelmobiledialer.e2eencryption;

import timber.log.Timber;

public class End2EndEncryption {
    public static native byte[] encrypt(byte[] plainData, String skey, String siv);

    public static native byte[] decrypt(byte[] cipherText, String skey, String siv);
    
    public static native String getEncryptedString(String plainText, String skey, String siv);
    
    public static native String getDecryptedString(String cipherText, String skey, String siv);

    public static native byte[] getEncryptedByte(String plainText, String skey, String siv);
    
    public static native String getDecryptedByte(byte[] cipherText, String skey, String siv);
    
    static {
        try {
            System.loadLibrary("rsa");
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
