/*
 * Declares the newsfeed table operations that NewsfeedDao_Impl runs: a live list of all rows,
 * saved-category lookup, a one-row probe, inserts, deletion and status changes.
 */
package com.solnetro.base.data.db.newsfeed;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface NewsfeedDao {

    LiveData<List<Newsfeed>> getAll();

    List<String> getAllSavedCategory();

    Newsfeed[] getAnyWord();


    void insertAll(Newsfeed... newsfeed);


    void removeAll();

    void removeStatus(String category);

    void setStatus(String category);

    void updateStatus(Newsfeed newsfeed);
}
