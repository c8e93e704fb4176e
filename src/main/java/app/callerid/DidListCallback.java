package app.callerid;

import com.solnetro.base.data.api.did.api.listeners.OnDIDListResponse;
import com.solnetro.base.data.db.Executor;

import java.util.List;

import timber.log.Timber;

public final class DidListCallback implements OnDIDListResponse {

    public final int requestType;

    public DidListCallback(final int type) {
        this.requestType = type;
    }

    @Override
    public final void onDidListResponse(final List list) {

        switch(requestType) {
            case 0:
                // A null list is logged as size 0.
                Timber.Forest.d("onDidListResponse: %s", list != null ? list.size() : 0);
                // body not in the tree
                Executor.ex(() -> { });
                break;

            default:
                Timber.Forest.d("onDidListResponse: %s", list != null ? list.size() : 0);
                // body not in the tree
                Executor.ex(() -> { });

        }
    }

    @Override
    public final void onFailed(final String message) {


        switch(this.requestType){
            case 0:
                // A null message is replaced by a fixed error text so the log line is never empty.
                Timber.Forest.e(message == null ? "SubscribedDIDList response error" : message);
                break;

            default:
                Timber.Forest.e(message == null ? "SubscribedDIDList response error" : message);

        }

    }

}
