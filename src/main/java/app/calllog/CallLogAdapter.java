package app.calllog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.alaap.app.R;

import java.util.Objects;

import app.dialpad.DialpadLongClickListener;
import app.ui.binding.ProfileImageBinding;

/**
 * The rows of one call log list (listType 0 all calls, otherwise missed calls): each row binds its
 * item, opens its details on a click and offers the call-log options on a long click.
 */
public final class CallLogAdapter extends PagingDataAdapter<CallLogItem, CallLogViewHolder> {

    public static final DiffUtil.ItemCallback<CallLogItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<CallLogItem>() {
        @Override
        public boolean areItemsTheSame(CallLogItem oldItem, CallLogItem newItem) {
            return Objects.equals(oldItem.callId, newItem.callId);
        }

        @Override
        public boolean areContentsTheSame(CallLogItem oldItem, CallLogItem newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    };

    public final Activity activity;
    public final int listType;

    public CallLogAdapter(Activity activity, int listType) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.listType = listType;
    }

    @Override
    public CallLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProfileImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.call_log_list_single_item_alaap, parent, false);
        CallLogViewHolder holder = new CallLogViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(CallLogViewHolder holder, int position) {
        CallLogItem item = getItem(position);
        if (item == null) {
            return;
        }
        holder.binding.setItem(item);
        holder.binding.setProfile(new CallLogOpener(this, item));
        holder.binding.getRoot().setOnLongClickListener(new DialpadLongClickListener(4, this, item));
        holder.binding.executePendingBindings();
    }
}
