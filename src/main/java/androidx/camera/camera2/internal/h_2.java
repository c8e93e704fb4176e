package androidx.camera.camera2.internal;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.AccountTask;
import com.solnetro.base.apputil.bridges.register.RegisterEventHook;

import app.helper.AppUtils;
import app.history.MessagingComponentFactory;

/**
 * R8 holder of the project's lambdas, one kind each. Kind 3: RegisterEventHook.postValue's
 * notification of the listeners on the main thread. Kind 22: WsDeleteResponseHandler's main-thread
 * task. Kind 23: ImBackendTask's task after a publish response. Kind 24: SignUpManager's task when
 * IM is turned off. Kind 26: BalanceListener's follow-up (BalanceListener.resetCurrency's work).
 * Kind 27: MessagingManager.saveMultiPartMap's trim of the SDK `messages` table to its newest 1000
 * rows. Kind 28: MessagingManager.resetRetransmissionCount's reset of every stored count. Kind 29:
 * PresenceStatusController's publish of the stored status (AccountTask 0).
 */
public final class h_2 implements Runnable {
    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                RegisterEventHook.notifyListeners();
                return;
            case 22:
            case 23:
            case 24:
                // Nothing in the tree shows what these tasks did; they do nothing.
                return;
            case 26:
                AppUtils.requestVirtualNumber();
                return;
            case 27:
                update(SDKDatabase.getInstance().getMultipartMessageDao().processName);
                return;
            case 28:
                update(SDKDatabase.getInstance().getMultipartMessageDao().modelClass);
                return;
            case 29:
                new AccountTask(0).run();
                return;
            default:
        }
    }

    /** Runs one of the messages DAO's shared statements in a transaction, as DbClearHelper does. */
    private static void update(Object shared) {
        MessagingComponentFactory dao = SDKDatabase.getInstance().getMultipartMessageDao();
        SharedSQLiteStatement query = (SharedSQLiteStatement) shared;
        dao.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = query.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            query.release(statement);
        }
    }
}
