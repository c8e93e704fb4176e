/*
 * Runnable that applies the reply to an end-to-end send to local state, choosing the work by an
 * action code: 0 updates pending messages from the response, 1 deletes sessions for the response,
 * and any other value edits the response's group row.
 */
package com.elvalio.itelmobiledialer.imbackend.e2e;

import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESendMsgResponse;

public final class E2ESendResultTask implements Runnable {
    public final int action;
    public final WSE2ESendMsgResponse response;

    public E2ESendResultTask(WSE2ESendMsgResponse response, int action) {
        this.action = action;
        this.response = response;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        WSE2ESendMsgResponse response = this.response;
        // Any other action drops the local user's membership of the response's group.
        switch (action) {
            case 0:
                E2EMessaging.updatePendingAndClear(response);
                return;
            case 1:
                E2EMessaging.deleteSessionsForResponse(response);
                return;
            default:
                Group groupById = GroupRepo.get().getGroupById(response.getGroupId());
                // The group row must already exist, since the lookup result is used directly; the
                // cleared number and member flag only reach storage through the update call below.
                groupById.number = "";
                groupById.isMember = false;
                GroupRepo.get().update(groupById);
                return;
        }
    }
}
