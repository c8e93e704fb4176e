/*
 * Shows how often each reaction was used on a message, one row per reaction with a nonzero count.
 * The constructor copies only the entries whose count is not zero into its own list. Item
 * positions and getItemCount refer to that filtered list. For example, 13 entries with two nonzero
 * counts give two rows.
 */
package com.solnetro.base.im.chatReaction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.im.R;
import com.solnetro.base.im.databinding.ChatReactionViewSingleItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ChatReactionViewAdapter extends RecyclerView.Adapter<ChatReactionViewAdapter.ViewHolder>
{

    private final List<ReactionView> reactions;

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        ChatReactionViewSingleItemBinding binding;

        public ViewHolder(ChatReactionViewSingleItemBinding b)
        {
            super(b.getRoot());
            binding = b;
        }
    }

    public ChatReactionViewAdapter(List<ReactionView> reactions)
    {
        // The caller's list is not kept, so entries added to it later never reach the adapter. A
        // null element makes getCount throw here.
        this.reactions = new ArrayList<>();
        for (ReactionView reaction : reactions)
        {
            if (reaction.getCount() != 0)
                this.reactions.add(reaction);
        }
    }

    @Override
    public int getItemCount()
    {
        return reactions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChatReactionViewAdapter.ViewHolder viewHolder, int i)
    {
        ReactionView reactionView = reactions.get(i);
        if (reactionView == null)
        {
            viewHolder.binding.invalidateAll();
            return;
        }

        // The count field is read directly. It can be zero here only if it was changed through
        // setCount after the constructor filtered the list.
        if (reactionView.count == 0)
        {
            viewHolder.binding.invalidateAll();

        } else
        {
            viewHolder.binding.ivReaction.setImageResource(reactionView.getDrawableId());
            // Appending "" turns the count into a String. setText with a plain int would treat the
            // number as a string resource id.
            viewHolder.binding.tvCount.setText(reactionView.getCount() + "");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ChatReactionViewSingleItemBinding v = DataBindingUtil.inflate(inflater, R.layout.chat_reaction_view_single_item, viewGroup, false);
        return new ChatReactionViewAdapter.ViewHolder(v);
    }
}
