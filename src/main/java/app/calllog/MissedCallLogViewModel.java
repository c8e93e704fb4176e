/*
 * View model for the missed-calls list. It is identical to the all-calls model except that it
 * passes true to the paging helper.
 */
package app.calllog;

import androidx.lifecycle.LiveData;

import com.elvalio.itelmobiledialer.contact.list.ContactPagingHelper;

import app.state.FeatureFlags2;

public final class MissedCallLogViewModel extends CallLogViewModel {
    @Override
    public final LiveData prepareFilteredData(String filterKey) {
        return ContactPagingHelper.createFilteredPagedLiveData(filterKey, this, true, FeatureFlags2.callLogPagingOption);
    }
}
