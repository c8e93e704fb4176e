/*
 * Work item that, when run, initializes GroupDao2 and deletes the group whose id it reads from the
 * listener's activity.
 */
package com.elvalio.itelmobiledialer.chat.group

import com.elvalio.itelmobiledialer.appDatabase.dao2.GroupDao2

internal class ShowDeleteGroupRunnable(
    private val listener: LeaveGroupDeleteListener,
) : Runnable {
    override fun run() {
        GroupDao2.initialize()
        GroupDao2.deleteGroup(listener.activity.groupId)
    }
}
