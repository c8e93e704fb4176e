package com.solnetro.base.data.db

import android.content.Context
import timber.log.Timber
import java.io.IOException

class DatabaseMediator {
    companion object {
        @JvmStatic
        fun getDatabaseName(): String {
            return "elvaLioApp.db"
        }

        /**
         * Decrypts only when the state is ENCRYPTED. Any other state leaves the file untouched.
         * The key string is turned into bytes with toByteArray.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun checkAndDecrypt(context: Context, dbName: String, key: String) {
            //Check the State of the Database

            val dbStatus = SQLCipherUtils.getDatabaseState(context, dbName)
            Timber.d("DatabaseIssue ${dbStatus.name}")
            //In case the database is encrypted, decrypt it

            if (dbStatus == SQLCipherUtils.State.ENCRYPTED) {
                //file database to be decrypted
                val databaseFile = context.getDatabasePath(dbName)
                SQLCipherUtils.decrypt(context, databaseFile, key.toByteArray())
            }
        }

        /**
         * Encrypts only when the state is UNENCRYPTED, so repeated calls on an encrypted database
         * do nothing.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun checkAndEncrypt(context: Context, dbName: String, key: String) {
            //Check the State of the Database
            val dbStatus = SQLCipherUtils.getDatabaseState(context, dbName)
            Timber.d("DatabaseIssue ${dbStatus.name}")
            //In case the database is unencrypted, encrypt it

            if (dbStatus == SQLCipherUtils.State.UNENCRYPTED) {
                //file database to be encrypted

                SQLCipherUtils.encrypt(context, dbName, key.toByteArray())
            }
        }
    }
}
