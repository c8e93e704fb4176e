/*
 * Receives the subscribed DID list from the API listener, logs its size (0 when the list is null)
 * and queues a DidListTask on Executor. The request type chosen at construction only decides which
 * task code is passed: 0 gives one code and every other value the other. Failures are only logged,
 * with a default text when the message is null.
 */
package app.callerid;

import com.solnetro.base.data.api.did.api.listeners.OnDIDListResponse;
import com.solnetro.base.data.db.Executor;

import tasks.DidListTask;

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
                Timber.Forest.d("onDidListResponse: %s", list != null ? list.size() : 0);
                Executor.ex(new DidListTask(list, 8));
                break;

            default:
                Timber.Forest.d("onDidListResponse: %s", list != null ? list.size() : 0);
                Executor.ex(new DidListTask(list, 9));

        }
    }

    @Override
    public final void onFailed(final String message) {


        switch(this.requestType){
            case 0:
                Timber.Forest.e(message == null ? "SubscribedDIDList response error" : message);
                break;

            default:
                Timber.Forest.e(message == null ? "SubscribedDIDList response error" : message);

        }

    }

}
