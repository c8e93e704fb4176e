/*
 * Maps a VoiceMail onto Room's insert statement for the voice_mail table: Room compiles the SQL
 * returned by createQuery and calls bind for each entity before executing it. Because the
 * statement is INSERT OR REPLACE, a row that conflicts with an existing one on a uniqueness
 * constraint replaces the stored row instead of failing the insert.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnetro.base.data.db.entities.VoiceMail;

class VoiceMailDao_Impl$1
extends EntityInsertionAdapter<VoiceMail> {
    final VoiceMailDao_Impl dao;

    public VoiceMailDao_Impl$1(VoiceMailDao_Impl voiceMailDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = voiceMailDao_Impl;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `voice_mail` (`FileURL`,`Receiver`,`ReadTimeStamp`,`status`,`voiceMailID`,`Sender`,`ReceivedTimeStamp`,`FileName`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Fills the eight 1-based placeholders in the same column order as the query. Each null field
     * is bound as SQL NULL, so bindString is never given null. The first five values are read from
     * fields directly and the last three through getters.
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
    }
}
