package topuplog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnetro.base.data.db.entities.topup.TopUpLog;
import com.elvalio.itelmobiledialer.ui.feature.topup.report.TopUpLogReportActivity;

import java.util.List;

/**
 * Adapter of the top-up history list: one row per logged top-up, read from the screen's
 * topUpLogs.
 */
public final class ContactListPresenter extends BaseAdapter {
    // read by the row's name lookup (i_2 case 19)
    public static int flags;
    public final TopUpLogReportActivity activity;
    public final Context context;

    public ContactListPresenter(TopUpLogReportActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public int getCount() {
        List logs = activity.topUpLogs;
        return logs == null ? 0 : logs.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.topUpLogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        TopUpLog log = (TopUpLog) getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(log.number + "  " + log.amount);
        ((TextView) row.findViewById(android.R.id.text2)).setText(log.topUpId + "  " + log.status + "  " + (log.date != null ? log.date : ""));
        return row;
    }
}
