/*
 * Declares voice-mail queries on top of BaseDao: a paged listing, an existence check, a static
 * list, and deletes by key or of all rows.
 */
package com.solnetro.base.data.db.dao;

import androidx.paging.DataSource;

import com.solnetro.base.data.db.entities.VoiceMail;

import java.util.List;

public interface VoiceMailDao extends BaseDao<VoiceMail> {
    DataSource.Factory<Integer, VoiceMail> getAll();

    boolean isVoiceMailExist();

    List<VoiceMail> getStaticVoiceMails();

    void deleteById(String key);

    void deleteAll();
}
