/*
 * Gives app code a single shared entry point for voice mail storage. Each method fetches the voice
 * mail DAO from AppDatabase on every call and forwards to it, adding no caching or state of its
 * own.
 */
package com.solnetro.base.data.db.repo;

import androidx.paging.DataSource;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.VoiceMail;

import java.util.List;

public class VoiceMailRepo {
    /**
     * Created once when the class loads, and the private constructor blocks any other instance.
     */
    private static final VoiceMailRepo ourInstance = new VoiceMailRepo();

    public static VoiceMailRepo get() {
        return ourInstance;
    }

    private VoiceMailRepo() {
    }

    public void insert(List<VoiceMail> voiceMails) {
        AppDatabase.get().voiceMailDao().insertAll(voiceMails);
    }

    /**
     * Returns a paging factory rather than a list, so rows are loaded page by page when the paging
     * library asks for them.
     */
    public DataSource.Factory<Integer, VoiceMail> getAll() {
        return AppDatabase.get().voiceMailDao().getAll();
    }

    public List<VoiceMail> getStaticVoiceMails(){
        return  AppDatabase.get().voiceMailDao().getStaticVoiceMails();
    }

    public void deleteAll() {
        AppDatabase.get().voiceMailDao().deleteAll();
    }

    /**
     * The existence check is answered by the DAO query.
     */
    public boolean isVoiceMailExist() {
        return AppDatabase.get().voiceMailDao().isVoiceMailExist();
    }

    public void deleteVoiceMail(VoiceMail voiceMail) {
        AppDatabase.get().voiceMailDao().delete(voiceMail);
    }
}
