/*
 * Shows the reaction choices for one message in a list inside a dialog and sends the current
 * user's pick. The constructor stores the choices, the dialog and the message. onBindViewHolder
 * draws each choice, shows a marker on ones already selected, and sets a click listener for the
 * row. Clicks can enter through the static handleReactionClick, which forwards to
 * onReactionClicked; that method sends the reaction and then closes the dialog.
 */
package com.solnetro.base.im.chatReaction;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.api.json.JsonReactionMessage;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.util.Message;
import com.solnetro.base.im.R;
import com.solnetro.base.im.broadCastChat.DispatchClickListener;
import com.solnetro.base.im.databinding.ChatReactionInputSingleItemBinding;
import com.elvalio.itelmobiledialer.util.ChatRefresher;

import java.util.List;

import org.json.JSONException;

public class ChatReactionInputAdapter extends RecyclerView.Adapter<ChatReactionInputAdapter.ViewHolder>
{

    private final Dialog dialog;
    private final List<ReactionInput> reactions;
    Message message;

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        ChatReactionInputSingleItemBinding binding;

        public ViewHolder(ChatReactionInputSingleItemBinding b)
        {
            super(b.getRoot());
            binding = b;
        }
    }

    public ChatReactionInputAdapter(List<ReactionInput> reactions, Dialog dialog, Message message)
    {
        this.reactions = reactions;
        this.dialog = dialog;
        this.message = message;
    }

    /**
     * Static entry point that takes the adapter explicitly and forwards to the private handler, so
     * callers outside this class can reach it.
     */
    public static void handleReactionClick(ChatReactionInputAdapter adapter, ReactionInput input, View v)
    {
        adapter.onReactionClicked(input, v);
    }

    private void onReactionClicked(ReactionInput input, View v)
    {
        // Tapping a reaction the user has already chosen sends -1 instead of its index, which
        // removes it. For example, with "like" (107) unselected a tap sends 107; with it selected
        // the same tap sends -1.
        int reaction = input.isSelected() ? -1 : input.getReactionIndex();

        JsonReactionMessage j = new JsonReactionMessage(PreferenceDataManager.getUserName(), reaction, System.currentTimeMillis());
        try
        {
            String data = JsonMessageBuilder.getJsonReaction(j);
            ChatRefresher.getInstance().sendReaction(data, message.ocid);
        } catch (JSONException e)
        {
            // A JSONException is only logged: nothing is sent, but the dialog below still closes.
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    @Override
    public int getItemCount()
    {
        return reactions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChatReactionInputAdapter.ViewHolder viewHolder, int i)
    {
        ReactionInput reactionInput = reactions.get(i);
        // A null entry leaves the row without a new click listener and skips the marker and image
        // updates.
        if (reactionInput == null)
        {
            viewHolder.binding.invalidateAll();
            return;
        }
        if (reactionInput.isSelected())
        {
            viewHolder.binding.selected.setVisibility(View.VISIBLE);
        } else
        {
            viewHolder.binding.selected.setVisibility(View.GONE);
        }
        viewHolder.binding.reaction.setImageResource(reactionInput.getDrawableId());

        // The listener is replaced on every bind, so a recycled row always refers to the item now
        // shown in it.
        viewHolder.binding.getRoot().setOnClickListener(new DispatchClickListener(2, this, reactionInput));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ChatReactionInputSingleItemBinding v = DataBindingUtil.inflate(inflater, R.layout.chat_reaction_input_single_item, viewGroup, false);
        return new ChatReactionInputAdapter.ViewHolder(v);
    }
}
