/*
 * Renders each poll option as a row with its name, a marker icon showing whether it can still be
 * voted for or already holds the user's vote, and a progress bar from the option's vote
 * percentage. Clicking the marker goes through PollOptionClickListener into dispatchCastClick or
 * dispatchUndoClick, which call castVote or undoVote. Both build a JsonPollVoteMessage stamped
 * with the stored user name and the current time, serialize it, and hand it to ChatRefresher under
 * the item's ocid. The adapter never changes item state itself, so rows change only when the list
 * behind it is updated and rebound.
 */
package com.solnetro.base.im.pollMessage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.api.json.JsonPollVoteMessage;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;
import com.solnetro.base.im.databinding.PollVoteOptionSingleItemViewBinding;
import com.solnetro.base.other.helper_chat.ChatProperties;
import com.elvalio.itelmobiledialer.util.ChatRefresher;

import java.util.List;

import org.json.JSONException;

public class PollBubbleOptionAdapter extends RecyclerView.Adapter<PollBubbleOptionAdapter.PollBubbleOptionViewHolder> {

    List<PollBubbleOptionItem> itemList;

    public PollBubbleOptionAdapter(List<PollBubbleOptionItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(PollBubbleOptionViewHolder holder, int position) {

        PollBubbleOptionItem item = itemList.get(position);
        // A null entry still takes a row. Its binding is invalidated and its click listener is
        // cleared, so no text or marker is set for it.
        if (item == null) {
            // we may want to set some click view
            holder.binding.castVote.setOnClickListener(null);
            holder.binding.invalidateAll();
            return;
        }

        /**
         * populate the view with property of poll option
         */
        holder.binding.option.setText(item.optionName);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so if getTextSize() returns 2, the option text is
        // 2 * 3 + 10 = 16sp.
        holder.binding.option.setTextSize(2, ChatProperties.getTextSize() * 3 + 10);

        // Branch order matters: a casted option shows the check icon whether or not it is still
        // castable, and only an option that is neither castable nor casted gets the disabled
        // circle.
        if (item.isCastable && !item.isCasted) {
            // just castable like you can cast vote to this option
            holder.binding.castVote.setVisibility(View.VISIBLE);
            holder.binding.castVote.setImageResource(R.drawable.ic_blank_circle);

        } else if (item.isCasted) {
            // it already casted to this option
            holder.binding.castVote.setVisibility(View.VISIBLE);
            holder.binding.castVote.setImageResource(com.alaap.app.R.drawable.ic_check_selected);

        } else {
            // no longer castable disable to show as vote cast for this option
            holder.binding.castVote.setVisibility(View.VISIBLE);
            holder.binding.castVote.setImageResource(R.drawable.ic_blank_circle_disable);
        }

        holder.binding.progress.setProgress(item.votePct);

        // Holders are recycled, so the previous row's listener is cleared first; an option that is
        // neither castable nor undoable then has no click action.
        holder.binding.castVote.setOnClickListener(null);

        if (item.isCastable) {
            // i.e. you can cast your vote to this option
            holder.binding.castVote.setOnClickListener(new PollOptionClickListener(this, item, 0));
        }

        // This runs after the cast listener is set, so an item that is both castable and undoable
        // ends up with only the undo action (1).
        if (item.isUndoAble) {
            holder.binding.castVote.setOnClickListener(new PollOptionClickListener(this, item, 1));
        }
    }

    @Override
    public PollBubbleOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PollVoteOptionSingleItemViewBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.poll_vote_option_single_item_view, parent, false);
        return new PollBubbleOptionViewHolder(binding);
    }

    static void dispatchUndoClick(PollBubbleOptionAdapter adapter, PollBubbleOptionItem item, View view) {
        adapter.undoVote(item);
    }

    static void dispatchCastClick(PollBubbleOptionAdapter adapter, PollBubbleOptionItem item, View view) {
        adapter.castVote(item);
    }

    /**
     * Sends the option's voteIndex, which counts from 0. If serialization throws JSONException,
     * the trace is printed and no vote is sent.
     */
    private void castVote(PollBubbleOptionItem item) {

        try {
            JsonPollVoteMessage message = new JsonPollVoteMessage();
            message.setSender(PreferenceDataManager.getUserName());
            message.setCastingTime(System.currentTimeMillis());
            message.setVoteIndex(item.voteIndex);
            String data = JsonMessageBuilder.getJsonPollVote(message);
            ChatRefresher.getInstance().sendPollVote(data, item.ocid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a vote with no option index for the poll named by the item's ocid, so which row was
     * clicked does not matter beyond its ocid.
     */
    private void undoVote(PollBubbleOptionItem item) {

        try {
            JsonPollVoteMessage message = new JsonPollVoteMessage();
            message.setSender(PreferenceDataManager.getUserName());
            message.setCastingTime(System.currentTimeMillis());
            // we use (0-1) as 'Abort' value
            message.setVoteIndex(-1);
            String data = JsonMessageBuilder.getJsonPollVote(message);
            ChatRefresher.getInstance().sendPollVote(data, item.ocid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public class PollBubbleOptionViewHolder extends RecyclerView.ViewHolder {

        PollVoteOptionSingleItemViewBinding binding;

        public PollBubbleOptionViewHolder(PollVoteOptionSingleItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
