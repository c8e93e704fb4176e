package tasks;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.dao.DIDDao;
import com.solnetro.base.data.model.did.DIDV3;

import java.util.ArrayList;
import java.util.List;

/**
 * Kinds 8 and 9 (DidListCallback): the subscribed DIDs the server listed become the stored ones,
 * which the caller-ID screen observes; a null list counts as none.
 */
public final class DidListTask implements Runnable {

    public final List list;
    public final int kind;

    public DidListTask(List list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
            case 9: {
                DIDDao dao = AppDatabase.get().didDao();
                List<DIDV3> dids = list == null ? new ArrayList<>() : list;
                List<String> numbers = new ArrayList<>();
                for (DIDV3 did : dids) {
                    numbers.add(did.getDidNumber());
                }
                dao.deleteAllExceptInList(numbers);
                dao.insertAll(dids);
                break;
            }
        }
    }
}
