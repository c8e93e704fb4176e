/*
 * Extends BaseDao for Reaction with a lookup by ocid and an update of reaction values matched by
 * ocid and sender.
 */
package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.Reaction;

import java.util.List;

public interface ReactionDao extends BaseDao<Reaction> {
    List<Reaction> getReactionsByOCID(String ocid);

    void updateValues(String ocid, String sender, int reactionID, long receivedOn);
}
