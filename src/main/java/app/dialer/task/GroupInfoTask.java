/*
 * Runs one of two SIP jobs for a DialerCommandReceiver: kind 0 asks the server for info on every
 * stored group, and any other kind recovers the SIP connection.
 */
package app.dialer.task;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.util.List;

public final class GroupInfoTask implements Runnable {
    public final DialerCommandReceiver owner;
    public final int kind;

    public GroupInfoTask(DialerCommandReceiver owner, int kind){
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run(){
        switch (this.kind) {
            case 0:
                List<String> groupIds = GroupRepo.get().allUniqueGroupIds();
                if (DialerService.sipProvider !=null){
                    for (final String groupId : groupIds) {
                        DialerService.sipProvider.requestGroupInfo(Util.e2e() , groupId);
                    }
                    // The flag is set only when requests were sent; with no SIP provider nothing
                    // is recorded, so a later run asks again.
                    PreferenceDataManager.quickPut("IS_GROUP_INFO_UPDATED", true);
                }
                return;
            default:
                final DialerCommandReceiver dialerHolder = this.owner;
                if (DialerService.sipProvider != null) {
                    // Without a push, the whole provider is restarted through the owner's service.
                    // After a push, the existing provider's reconnect handler is used instead.
                    if (!SIPProvider.gotPush) {
                        dialerHolder.service.restartSipProvider();
                    }
                    else {
                        DialerService.sipProvider.reconnectHandler.reconnect();
                    }
                }
                return;
        }
    }
}
