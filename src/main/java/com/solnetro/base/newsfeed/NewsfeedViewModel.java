/*
 * Activity-scoped view model that forwards each category operation to the NewsfeedRepo instance it
 * gets in its constructor. Its only state is that repository and the LiveData of all categories,
 * taken once at construction, so getAllCategories returns the same instance on every call.
 */
package com.solnetro.base.newsfeed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.newsfeed.Newsfeed;
import com.solnetro.base.data.db.newsfeed.NewsfeedRepo;

import java.util.ArrayList;
import java.util.List;

public class NewsfeedViewModel extends AndroidViewModel {

    private NewsfeedRepo mRepository;

    private LiveData<List<Newsfeed>> mAllCategories;


    public NewsfeedViewModel(Application application) {

        super(application);

        mRepository = NewsfeedRepo.get();

        mAllCategories = mRepository.getAll();

    }

    public LiveData<List<Newsfeed>> getAllCategories() {
        return mAllCategories;
    }

    public void deleteAll(){
        mRepository.removeALl();
    }

    public void insertAll(){
        mRepository.insertAll();
    }

    public void update(Newsfeed newsfeed){
        mRepository.update(newsfeed);
    }

    public void setStatusForCategory(String category) {
        mRepository.setStatusForCategory(category);
    }

    public void removeStatusForCategory(String category) {
        mRepository.removeStatusForCategory(category);
    }

    /**
     * Overload of the no-argument insertAll; this one passes the given list to the repository.
     */
    public void insertAll(ArrayList<Newsfeed> newsfeeds) {

        mRepository.insertAll(newsfeeds);
    }

    public List<String> getAllSavedCategories() {

        return mRepository.getAllSavedCategories();
    }
}
