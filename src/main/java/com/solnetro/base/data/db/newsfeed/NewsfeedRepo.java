/*
 * A single shared instance forwards newsfeed category operations to the DAO, getting a fresh
 * handle from AppDatabase.get() on each call. Only update moves work off the calling thread,
 * through an AsyncTask on the shared thread pool; every other method runs its query on the
 * caller's thread. insertAll() seeds nine categories with ids 1 to 9, all unsaved, and does so
 * only when the table has no rows.
 */
package com.solnetro.base.data.db.newsfeed;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class NewsfeedRepo {

    private static NewsfeedRepo newsfeedRepo;

    private NewsfeedRepo() {

    }

    public static NewsfeedRepo get() {
        if (newsfeedRepo == null) {
            newsfeedRepo = new NewsfeedRepo();
        }

        return newsfeedRepo;
    }

    public LiveData<List<Newsfeed>> getAll() {
        return AppDatabase.get().newsfeedDao().getAll();
    }

    public List<String> getAllSavedCategories() {
        return AppDatabase.get().newsfeedDao().getAllSavedCategory();
    }

    public void insertAll(){
        // getAnyWord returns at most one row, so a length below 1 means the table is empty; a
        // second call finds rows and inserts nothing.
        if (AppDatabase.get().newsfeedDao().getAnyWord().length < 1) {
            // Status 0 means not saved; setStatusForCategory later sets it to 1 for a category.
            Newsfeed newsfeed = new Newsfeed(1,"Bangladesh",0);
            Newsfeed newsfeed1 = new Newsfeed(2,"International",0);
            Newsfeed newsfeed2 = new Newsfeed(3,"Sports",0);
            Newsfeed newsfeed3 = new Newsfeed(4,"Technology",0);
            Newsfeed newsfeed4 = new Newsfeed(5,"Entertainment",0);
            Newsfeed newsfeed5 = new Newsfeed(6,"LifeStyle",0);
            Newsfeed newsfeed6 = new Newsfeed(7,"Health",0);
            Newsfeed newsfeed7 = new Newsfeed(8,"Business",0);
            Newsfeed newsfeed8 = new Newsfeed(9,"Science",0);
            AppDatabase.get().newsfeedDao().insertAll(newsfeed,newsfeed1,newsfeed2,newsfeed3,newsfeed4,newsfeed5,newsfeed6,newsfeed7,newsfeed8);
        }
    }

    public void removeALl(){
        if (AppDatabase.get().newsfeedDao() != null){
            AppDatabase.get().newsfeedDao().removeAll();
        }
    }

    public void removeStatusForCategory(String category){
        AppDatabase.get().newsfeedDao().removeStatus(category);
    }

    public void setStatusForCategory(String category){
        AppDatabase.get().newsfeedDao().setStatus(category);
    }

    public void update(Newsfeed newsfeed){
        // THREAD_POOL_EXECUTOR lets updates run in parallel rather than in AsyncTask's default
        // serial order, and this method returns before the update finishes.
        new updateAsyncTask(AppDatabase.get().newsfeedDao()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, newsfeed);
    }

    public void insertAll(ArrayList<Newsfeed> list) {
        // Each element is inserted in its own call and transaction, so a duplicate id throws on
        // that element, stops the loop and keeps the rows inserted before it.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Newsfeed newsfeed = list.get(i);
                AppDatabase.get().newsfeedDao().insertAll(newsfeed);
            }
        }
    }
    public static class updateAsyncTask extends AsyncTask<Newsfeed, Void, Void>{

        private NewsfeedDao mDao;

        public updateAsyncTask(NewsfeedDao newsfeedDao) {
            mDao = newsfeedDao;
        }

        @Override
        public Void doInBackground(Newsfeed... newsfeeds) {
            // Only the first argument is written; any further Newsfeed passed to execute is
            // ignored.
            mDao.updateStatus(newsfeeds[0]);
            return null;
        }
    }
}
