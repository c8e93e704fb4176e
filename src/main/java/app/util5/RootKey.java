/*
 * Builds a RootKey by passing the three string parts and salt bytes from c_2.i to
 * KeyDerivation.derive with 16. The final flag is true on API 26 and later and false before,
 * matching the sha256 and sha1 logs.
 */
package app.util5;

import android.os.Build;

import androidx.camera.core.c_2;

import crypto.KeyDerivation;

import tools.Args;

public final class RootKey {
    public byte[] key;

    public static RootKey initRootKey(String part1, String part2, String part3, String salt) {

        RootKey rootKey = new RootKey();
        rootKey.key = null;
        byte[] saltBytes = c_2.i(salt);
        // API level 26 is Android 8.0, so older devices take the branch that passes false.
        if (Build.VERSION.SDK_INT < 26) {
            Args.info("RootKeyUtil", "initRootKey: sha1");
            rootKey.key=KeyDerivation.derive(part1, part2, part3, saltBytes, 16,false);

        } else {
            Args.info("RootKeyUtil", "initRootKey: sha256");
            rootKey.key=KeyDerivation.derive(part1, part2, part3, saltBytes, 16,true);
        }

        return rootKey;
    }

}
