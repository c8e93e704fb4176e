/*
 * Supplies Room with the update statement for VoiceMail entities, matching rows by voiceMailID:
 * the adapter compiles createQuery's SQL and calls bind for each entity passed to handle. UPDATE
 * OR ABORT makes a constraint violation abort the statement instead of resolving it, so the
 * caller's transaction sees the failure.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnetro.base.data.db.entities.VoiceMail;

class VoiceMailDao_Impl$3
extends EntityDeletionOrUpdateAdapter<VoiceMail> {
    final VoiceMailDao_Impl dao;

    public VoiceMailDao_Impl$3(VoiceMailDao_Impl voiceMailDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = voiceMailDao_Impl;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `voice_mail` SET `FileURL` = ?,`Receiver` = ?,`ReadTimeStamp` = ?,`status` = ?,`voiceMailID` = ?,`Sender` = ?,`ReceivedTimeStamp` = ?,`FileName` = ? WHERE `voiceMailID` = ?";
    }

    /**
     * Placeholders 1 to 8 set every column, in the same order the insert adapter uses, and
     * placeholder 9 fills the WHERE clause.
     */
    public void bind(SupportSQLiteStatement sqlStatement, VoiceMail voiceMail) {
        if (voiceMail.FileURL == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, voiceMail.FileURL);
        }
        if (voiceMail.Receiver == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, voiceMail.Receiver);
        }
        if (voiceMail.ReadTimeStamp == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, voiceMail.ReadTimeStamp);
        }
        if (voiceMail.status == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, voiceMail.status);
        }
        if (voiceMail.voiceMailID == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, voiceMail.voiceMailID);
        }
        if (voiceMail.getSender() == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, voiceMail.getSender());
        }
        if (voiceMail.getReceivedTimeStamp() == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, voiceMail.getReceivedTimeStamp());
        }
        if (voiceMail.getFileName() == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindString(8, voiceMail.getFileName());
        }
        // The WHERE value is the same voiceMailID bound at placeholder 5, so the key column is
        // rewritten with its own value. A null ID matches no row, and the update then changes
        // nothing.
        if (voiceMail.voiceMailID == null) {
            sqlStatement.bindNull(9);
        } else {
            sqlStatement.bindString(9, voiceMail.voiceMailID);
        }
    }
}
