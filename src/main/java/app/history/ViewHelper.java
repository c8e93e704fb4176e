package app.history;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;
import com.solnetro.base.data.db.entities.Contact;

import data.EntityAdapter;

/**
 * Holds, per constructor, one of the roles its callers read from it: the DAO of
 * `multipartmessages` over the SDK database, or the values one dial-pad contact row shows. The
 * fields are untyped; each caller casts them to what its role stores there.
 */
public final class ViewHelper {
    public Object database;
    public Object insertionAdapter;
    // deletes every part of one calleridlocal
    public Object deleteStatement;
    // deletes the parts of one calleridlocal from a part number on
    public Object component;

    public Object fragment;
    public Object name;
    public Object number;
    public Object photoPath;
    public Object hash;
    public Object processedNumber;

    public Object task;
    private static ViewHelper sentStatusCheck;

    /**
     * The IM engine's delayed sent-status check: a main-thread handler (component) and the task
     * it runs. MessagingManager reposts the task when an account is set.
     */
    public static synchronized ViewHelper obtain(Object context) {
        if (sentStatusCheck == null) {
            sentStatusCheck = new ViewHelper();
            sentStatusCheck.component = new Handler(Looper.getMainLooper());
            sentStatusCheck.task = (Runnable) () -> {
                // Nothing in the tree shows what the check did: its only poster, MessagingManager's
                // constructor, hands it nothing, and no code reads or marks a sent status on it.
            };
        }
        return sentStatusCheck;
    }

    private ViewHelper() {
    }

    public ViewHelper(SDKDatabase sdkDatabase) {
        this.database = sdkDatabase;
        this.insertionAdapter = new EntityAdapter(this, sdkDatabase, 9);
        this.deleteStatement = new MultipartMessageQuery(sdkDatabase, 0);
        this.component = new MultipartMessageQuery(sdkDatabase, 1);
    }

    /**
     * The row shows the contact's profile picture, keyed by its hash, and is blocked or called by
     * the processed number.
     */
    public ViewHelper(Fragment fragment, Contact contact) {
        this.fragment = fragment;
        this.name = contact.name;
        this.number = contact.number;
        this.photoPath = contact.profilePicture;
        this.hash = contact.profileHash;
        this.processedNumber = contact.processedNumber;
    }
}
