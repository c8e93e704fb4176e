/*
 * Switches a named app database between encrypted and plain form on demand. Each helper first asks
 * SQLCipherUtils for the file's state and acts only when the file is in the opposite form, so
 * repeat calls leave an already converted file alone.
 */
package com.elvalio.itelmobiledialer.imbackend.database

import android.content.Context
import com.solnetro.base.data.db.SQLCipherUtils
import java.io.IOException
import timber.log.Timber

class WssDataBaseMediator {
    companion object {
        @JvmStatic
        fun getDatabaseName(): String {
            // Fixed file name that callers can pass as dbName to the helpers below.
            return "wssdatabase.db"
        }

        @JvmStatic
        @Throws(IOException::class)
        fun checkAndDecrypt(context: Context, dbName: String, key: String) {
            val databaseState = SQLCipherUtils.getDatabaseState(context, dbName)
            Timber.d("DatabaseIssue ${databaseState.name}")
            // Any state other than ENCRYPTED skips decryption.
            if (databaseState == SQLCipherUtils.State.ENCRYPTED) {
                val file = context.getDatabasePath(dbName)
                // The key string is turned into UTF-8 bytes, the same way checkAndEncrypt converts
                // it.
                SQLCipherUtils.decrypt(context, file, key.toByteArray(Charsets.UTF_8));
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun checkAndEncrypt(context: Context, dbName: String, key: String) {
            val databaseState = SQLCipherUtils.getDatabaseState(context, dbName)
            Timber.d("DatabaseIssue ${databaseState.name}")
            // Only an UNENCRYPTED database is encrypted; any other state is left as it is.
            if (databaseState == SQLCipherUtils.State.UNENCRYPTED) {
                SQLCipherUtils.encrypt(context, dbName, key.toByteArray(Charsets.UTF_8));
            }
        }
    }
}
