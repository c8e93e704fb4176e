/*
 * Feeds each PagingData emission into UserWiseFullCallLogActivity's adapter on the activity's
 * lifecycle, then hides the progress view. Both mode branches do the same work, so mode does not
 * change the outcome.
 */
package app.calllog2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui2.callog.callLogDetails.UserWiseFullCallLogActivity;

public final class UserCallLogObserver implements Observer {
    public final int mode;
    public final UserWiseFullCallLogActivity activity;

    public UserCallLogObserver(UserWiseFullCallLogActivity callLogObserver, int type) {
        this.mode = type;
        this.activity = callLogObserver;
    }

    @Override
    public final void onChanged(Object value) {
        UserWiseFullCallLogActivity callLogObserver = this.activity;
        switch (mode) {
            case 0: {
                PagingData pagingdatendatapage = (PagingData) value;
                // The Lifecycle overload of submitData collects the new paging stream on that
                // lifecycle, replacing the earlier data.
                callLogObserver.adapter.submitData(callLogObserver.getLifecycle(), pagingdatendatapage);
                callLogObserver.findViewById(R.id.progressView).setVisibility(View.GONE);
                // This forces every visible row to rebind, which re-runs onBindViewHolder's /data
                // handling and pending-action check.
                callLogObserver.adapter.notifyDataSetChanged();
                break;
            }

            default: {
                PagingData pagingdata = (PagingData) value;
                callLogObserver.adapter.submitData(callLogObserver.getLifecycle(), pagingdata);
                callLogObserver.findViewById(R.id.progressView).setVisibility(View.GONE);
                callLogObserver.adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
