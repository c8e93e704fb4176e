/*
 * Treats an id as a group when it is a positive Long, Int or numeric String. Null, other types and
 * unparsable strings give false: "42" is true, "0" and "abc" are false.
 */
package com.elvalio.itelmobiledialer.imbackend

import timber.log.Timber

class WsGroupUtil {
    companion object {
        @JvmStatic
        fun isThisAGroup(groupId: Any?): Boolean {
            try {
                if (groupId != null) {
                    if (groupId is Long) {
                        return groupId > 0
                    } else if (groupId is Int) {
                        return groupId > 0
                    } else if (groupId is String) {
                        return (groupId.toLong()) > 0
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            return false
        }
    }
}
