/*
 * Supplies SQL for three reusable multipart statements, chosen by kind. Kind 0 deletes all parts
 * for a calleridlocal. Kind 1 deletes the parts whose multipart_number is at or above the second
 * argument, so 3 drops parts 3 onward. Any other kind stores content and marks the row decrypted
 * by callerid.
 */
package app.history;

import androidx.room.SharedSQLiteStatement;

import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;

public final class MultipartMessageQuery extends SharedSQLiteStatement {
    public final int kind;

    public MultipartMessageQuery(SDKDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM MULTIPARTMESSAGES WHERE calleridlocal=?";
            case 1:
                return "DELETE FROM MULTIPARTMESSAGES WHERE calleridlocal=? AND multipart_number>=?";
            default:
                return "UPDATE MULTIPARTMESSAGES SET messagecontent=?,is_decrypted=1 WHERE callerid=?";
        }
    }
}
