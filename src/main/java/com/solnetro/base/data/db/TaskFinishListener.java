package com.solnetro.base.data.db;

/**
 * Told when a background task (a database read or write the chat window started) has finished.
 */
public interface TaskFinishListener {

    void onTaskFinished();
}
