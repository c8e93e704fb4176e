/*
 * Declares, without implementing, session lookups and updates keyed by receiver id and optionally
 * narrowed by device id. These sit on top of BaseDao's generic operations for SessionEntity.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import com.elvalio.itelmobiledialer.imbackend.database.entities.SessionEntity;

import java.util.ArrayList;
import java.util.List;

public interface SessionDao extends BaseDao<SessionEntity> {

    SessionEntity getSessionInfo(long id);

    SessionEntity getSessionInfo(String receiverId);

    SessionEntity getSessionInfo( String receiverId, Integer deviceId);

    void setFirstMessageSentFlag(String receiverId);

    void deleteSessionById(String id);

    List<Integer> getDeviceListOfReceiver(String receiverId);

    /**
     * The argument order is old name then new name, the reverse of
     * SenderKeyDao_Impl.updateUsername, which takes the new name first.
     */
    void updateUsername(String oldUsername, String newUsername);

    void setReceivedSessionReset(String receiverId);

    void setSendSessionReset(String receiverId);

    void setReceivedSession(String receiverId);

    void deleteDeviceInfoExceptList(String receiverId, ArrayList<Integer> deviceList);

}
