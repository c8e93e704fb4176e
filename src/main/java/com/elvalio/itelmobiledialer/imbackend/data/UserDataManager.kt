package com.elvalio.itelmobiledialer.imbackend.data

import android.content.Context
import android.content.SharedPreferences

import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager

class UserDataManager {
    companion object {
        /**
         * This stays null if WebSocketManager has no context when the companion first initialises.
         * Then quickPut throws, while quickGet returns its defaults.
         */
        var sharedPreferences: SharedPreferences? = null

        var pendingCreateSessionRequest = HashMap<String, Boolean>()

        /**
         * This runs once, on the first use of the companion, and is never retried.
         */
        init {
            sharedPreferences =
                WebSocketManager.context?.getSharedPreferences(
                    "lib_preference",
                    Context.MODE_PRIVATE
                )
        }

        /***
         * Set a key value pair to the library preference file
         * Use only to store String datatype
         * @param key A unique key
         * @param valueString String value to be stored in preference
         */
        private fun quickPut(key: String, valueString: String) {
            // The !! throws if the preferences are null. apply() updates memory at once and writes
            // to disk asynchronously.
            val editor = sharedPreferences?.edit()
            editor!!.putString(key, valueString).apply()
        }

        /***
         * Set a key value pair to the library preference file
         * Use only to store Long datatype
         * @param key A unique key
         * @param valueLong Long value to be stored in preference
         */
        private fun quickPut(key: String, valueLong: Long) {
            val editor = sharedPreferences?.edit()
            editor!!.putLong(key, valueLong).apply()
        }

        /***
         * Set a key value pair to the library preference file
         * Use only to store Boolean datatype
         * @param key A unique key
         * @param valueBoolean Boolean value to be stored in preference
         */
        private fun quickPut(key: String, valueBoolean: Boolean) {
            val editor = sharedPreferences?.edit()
            editor!!.putBoolean(key, valueBoolean).apply()
        }

        /***
         * Get a value from the library preference file using a key
         * Use only to get String datatype
         * @param key A unique key whose value needs to be returned from preference
         * @param defaultValueReturnIfFail Default string value to be returned if failed to find the key in preference
         */
        private fun quickGet(key: String, defaultValueReturnIfFail: String?): String? {
            // Any exception, such as null preferences or a value stored under this key with
            // another type, returns the default.
            return try {
                sharedPreferences!!.getString(key, defaultValueReturnIfFail)
            } catch (e: Exception) {
                defaultValueReturnIfFail
            }
        }

        /***
         * Get a value from the library preference file using a key
         * Use only to get Long datatype
         * @param key A unique key whose value needs to be returned from preference
         * @param defaultValueReturnIfFail Default Long value to be returned if failed to find the key in preference
         */
        private fun quickGet(key: String, defaultValueReturnIfFail: Long): Long {
            return try {
                sharedPreferences!!.getLong(key, defaultValueReturnIfFail)
            } catch (e: Exception) {
                defaultValueReturnIfFail
            }
        }

        /***
         * Get a value from the library preference file using a key
         * Use only to get Boolean datatype
         * @param key A unique key whose value needs to be returned from preference
         * @param defaultValueReturnIfFail Default Boolean value to be returned if failed to find the key in preference
         */
        private fun quickGet(key: String, defaultValueReturnIfFail: Boolean): Boolean {
            return try {
                sharedPreferences!!.getBoolean(key, defaultValueReturnIfFail)
            } catch (e: Exception) {
                defaultValueReturnIfFail
            }
        }

        /**
         * The caller supplies the key, so completion is tracked per key. A missing key reads as
         * not finished.
         */
        fun isImHistoryFetchFinished(key: String): Boolean {
            return quickGet(key, false)
        }

        fun setImHistoryFetchFinished(key: String) {
            quickPut(key, true)
        }

        /**
         * Returns 0 until a fetch time has been stored.
         */
        fun getLastIMHistoryFetchTime(): Long {
            return quickGet("lastImHistoryFetchTime", 0L)
        }

        fun setLastIMHistoryFetchTime(timeInMilli: Long) {
            quickPut("lastImHistoryFetchTime", timeInMilli)
        }

        fun setOldestThreadFetched() {
            quickPut("oldestThreadFetched", true)
        }

        fun isOldestThreadFetched(): Boolean {
            return quickGet("oldestThreadFetched", false)
        }

        fun setOldestMessageThreadTime(timeInMilli: Long) {
            quickPut("oldestMessageThreadTime", timeInMilli)
        }

        fun getOldestMessageThreadTime(): Long {
            // Until a time is stored, the current time counts as the oldest thread time, so each
            // call without a stored value returns a later value.
            return quickGet("oldestMessageThreadTime", System.currentTimeMillis())
        }

        /**
         * The stored adjustment applies only while a current configuration has a hook; otherwise
         * it is 0.
         */
        fun getTimeAdjustment(): Long {
            val currentUserConfiguration = WebSocketManager.currentUserConfiguration
            return if (currentUserConfiguration != null
                && currentUserConfiguration.dynamicDataHook != null
            ) {
                PreferenceDataManager.getTimeAdjustment()
            } else 0L
        }

        /**
         * With an adjustment of 5000, adjustedTime is now + 5000 while adjustedTimeForView is now
         * − 5000. The two apply it with opposite signs.
         */
        val adjustedTime: Long
            get() = System.currentTimeMillis() + getTimeAdjustment()

        val adjustedTimeForView: Long
            get() = System.currentTimeMillis() - getTimeAdjustment()
    }
}
