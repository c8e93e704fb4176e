package media;

import android.content.Context;
import android.view.LayoutInflater;

import com.solnetro.base.data.db.entities.message.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The document list of a chat's media details: its file messages and the inflater its rows are
 * made with (PurchaseListAdapter's document mode reads both).
 */
public final class MediaDetailAdapter {
    public final LayoutInflater inflater;
    public final List<Message> items;

    public MediaDetailAdapter(Context context, List<Message> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items != null ? items : new ArrayList<>();
    }
}
