/*
 * Supplies Room with the delete-by-key statement for VoiceMail entities: the adapter compiles the
 * query and calls bind once for each entity passed to handle.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnetro.base.data.db.entities.VoiceMail;

class VoiceMailDao_Impl$2
extends EntityDeletionOrUpdateAdapter<VoiceMail> {
    final VoiceMailDao_Impl dao;

    public VoiceMailDao_Impl$2(VoiceMailDao_Impl voiceMailDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = voiceMailDao_Impl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `voice_mail` WHERE `voiceMailID` = ?";
    }

    /**
     * A null voiceMailID binds NULL, and since `= NULL` is never true in SQL, the delete then
     * matches no row.
     */
    public void bind(SupportSQLiteStatement sqlStatement, VoiceMail voiceMail) {
        if (voiceMail.voiceMailID == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, voiceMail.voiceMailID);
        }
    }
}
