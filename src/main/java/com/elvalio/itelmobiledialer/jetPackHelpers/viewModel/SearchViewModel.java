/*
 * Base view model for search screens. A filter string held in LiveData drives a switch-mapped
 * LiveData, so each new filter value goes through the ContactSearchFunction built with this view
 * model to produce the paged data that getPagedData exposes.
 */
package com.elvalio.itelmobiledialer.jetPackHelpers.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvalio.itelmobiledialer.contact.list.ContactSearchFunction;

import routing.ActivityRouter;

public abstract class SearchViewModel extends ViewModel {

    protected LiveData pagedData;
    public  MutableLiveData searchFilterLiveData;
    public MutableLiveData totalCount = new MutableLiveData();

    public SearchViewModel(){
        // Starts with "%%", the same value that filter("") would set.
        searchFilterLiveData = new MutableLiveData("%%");
        pagedData = ActivityRouter.switchMap(searchFilterLiveData ,new ContactSearchFunction(this, 2));
    }

    public abstract LiveData prepareFilteredData(String filter);

    public  void filter(String filter){
        // For example, "ab" is stored as "%ab%", and getSearchFilterLiveData returns this wrapped
        // form, not the raw term.
        filter = "%" + filter + "%";
        searchFilterLiveData.setValue(filter);
    }

    public String getSearchFilterLiveData() {
        return (String) searchFilterLiveData.getValue();
    }

    public LiveData getPagedData(){
        return pagedData;
    }
}
