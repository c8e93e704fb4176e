/*
 * Backs the burn-timer dialog's list, with one row per entry of a string-array resource, each row
 * holding a label and a check box. A single selected index is kept. Clicking either view of a row
 * stores that row's position, re-binds all rows so that only its box is checked, then passes the
 * position to the listener set by the dialog.
 */
package com.solnetro.base.im.messageBurn;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.library.SmoothCheckBox;

import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.im.R;

class BurnTimerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Loaded when the adapter is built; its length is the row count, and its order must match the
     * values the picker converts to milliseconds.
     */
    private final String[] displayData =
            Supplier.getStringArray(R.array.burn_time_display_data);
    private final LayoutInflater layoutInflater;
    private int selectedIndexPosition;
    private OnItemClickListener onItemClickListener;

    /**
     * The context must be an Activity; any other Context fails the cast here.
     */
    public BurnTimerListAdapter(Context context) {
        this.layoutInflater = ((Activity) context).getLayoutInflater();
    }

    /**
     * These static accessors let the inner ViewHolder read and write the adapter's private state.
     */
    public static String[] getDisplayData(BurnTimerListAdapter adapter) {
        return adapter.displayData;
    }

    public static OnItemClickListener getOnItemClickListener(BurnTimerListAdapter adapter) {
        return adapter.onItemClickListener;
    }

    public static int getSelectedIndexPosition(BurnTimerListAdapter adapter) {
        return adapter.selectedIndexPosition;
    }

    public static void setSelectedIndex(BurnTimerListAdapter adapter, int selectedIndexPosition) {
        adapter.selectedIndexPosition = selectedIndexPosition;
    }

    @Override
    public int getItemCount() {
        return displayData.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.bindView(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                layoutInflater.inflate(R.layout.burn_timer_data_row, parent,
                        false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Redraws every row so the check box moves to the new index; the picker calls this once the
     * stored selection has loaded.
     */
    public void setSelectedIndexPosition(int selectedIndexPosition) {
        this.selectedIndexPosition = selectedIndexPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvTimer;
        final SmoothCheckBox cbTimer;

        public ViewHolder(View v) {
            super(v);
            tvTimer = v.findViewById(R.id.burn_timer_text);
            cbTimer = v.findViewById(R.id.burn_timer_checkbox);
            // The position comes from the tag set in bindView, so it matches whatever row this
            // holder was last bound to.
            View.OnClickListener onClick = v1 -> {
                setSelectedIndex(BurnTimerListAdapter.this, (int) tvTimer.getTag());
                BurnTimerListAdapter.this.notifyDataSetChanged();
                // The selection still changes on screen when no listener is set.
                if (getOnItemClickListener(BurnTimerListAdapter.this) != null) {
                    getOnItemClickListener(BurnTimerListAdapter.this)
                            .onItemClicked(getSelectedIndexPosition(BurnTimerListAdapter.this));
                }
            };
            tvTimer.setOnClickListener(onClick);
            cbTimer.setOnClickListener(onClick);
        }

        public void bindView(int position) {
            tvTimer.setText(BurnTimerListAdapter.getDisplayData(BurnTimerListAdapter.this)[position]);
            tvTimer.setTag(position);
            cbTimer.setChecked((position == getSelectedIndexPosition(BurnTimerListAdapter.this)));
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }
}
