/*
 * Reports a restore from Drive by passing a localized message to owner.e. A success result is a
 * Pair whose second element is the backup text. That text goes through v_2.a, is parsed by Gson
 * into JsonMessageData and is handed to a TaskRunner through Executor.ex. On failure, id 1 calls
 * v_2.c(), while 0 and any other id post the failure message.
 */
package app.drivebackup;

import androidx.core.util.Pair;

import com.alaap.app.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.koushikdutta.async.v_2;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.api.json.JsonMessageData;
import com.solnetro.base.data.db.Executor;

import app.mpesa.TaskRunner;

/** Callback for listening to restore operation complete event. */
public final class RestoreResultListener implements OnFailureListener, OnSuccessListener {

    public final int id;
    public final v_2 owner;

    /** Creates a new {@link RestoreResultListener}. */
    public RestoreResultListener(v_2 owner, int id) {
        super();
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception ignored) {
        switch (id) {
            case 0:
                owner.e(Supplier.getString(R.string.chat_restore_from_google_drive_failed));
                break;
            case 1:
                v_2.c();
                break;
            default:
                owner.e(Supplier.getString(R.string.chat_restore_from_google_drive_failed));
        }
    }

    @Override
    public void onSuccess(Object result) {
        Pair pair = (Pair) result;

        String content = (String) pair.second;
        // A null second element ends the call with no message; the first element is never read.
        if (content != null) {
            try {
                JsonMessageData data = new Gson().fromJson(v_2.a(content), JsonMessageData.class);
                Executor.ex(new TaskRunner(4, owner, data));
                owner.e(Supplier.getString(R.string.chat_restored_success));
            } catch (Exception e) {
                owner.e(Supplier.getString(R.string.chat_restore_from_google_drive_failed));
            }
        }
    }
}
