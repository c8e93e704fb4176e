/*
 * View model for the all-calls list. It builds its filtered paged data through the shared paging
 * helper, passing false where the missed-call model passes true.
 */
package app.calllog;

import androidx.lifecycle.LiveData;

import com.elvalio.itelmobiledialer.contact.list.ContactPagingHelper;

import app.state.FeatureFlags2;

public final class AllCallLogViewModel extends CallLogViewModel {
    @Override
    public final LiveData prepareFilteredData(String filterKey) {
        return ContactPagingHelper.createFilteredPagedLiveData(filterKey, this, false, FeatureFlags2.callLogPagingOption);
    }
}
