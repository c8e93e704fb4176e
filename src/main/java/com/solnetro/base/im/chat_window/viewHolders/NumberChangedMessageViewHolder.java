/*
 * Shows a system message saying a contact changed number, with a button to add the new number or
 * view its details. bindView parses the JSON content and picks the button text by whether the new
 * number is already saved. It swaps in readable text while the base class binds, then restores the
 * raw JSON. A button click comes back through dispatchNewNumberClick, which opens the contact
 * details for the new number.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;
import android.widget.TextView;

import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.api.json.JsonMessageContentProvider;
import com.solnetro.base.data.api.json.JsonMessageParser;
import com.solnetro.base.data.api.json.JsonNumberChangeMessage;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.im.R;
import com.solnetro.base.im.broadCastChat.DispatchClickListener;
import app.chat.ChatStarter2;

public class NumberChangedMessageViewHolder extends SystemMessageViewHolder {
    TextView addNewNumbers;

    public NumberChangedMessageViewHolder(View itemView) {
        super(itemView);
        addNewNumbers = itemView.findViewById(R.id.addNewNumbers);

    }

    // Entry point used by the click listener class
    public static void dispatchNewNumberClick(NumberChangedMessageViewHolder holder, JsonNumberChangeMessage jsonNumberChangeMessage, View v) {
        holder.handleNewNumberClick(jsonNumberChangeMessage, v);
    }

    private void handleNewNumberClick(JsonNumberChangeMessage jsonNumberChangeMessage, View v) {
        // The new number comes from the parsed message held by the listener, not from the view's
        // current state.
        ChatStarter2.openContactDetails(itemView.getContext(), jsonNumberChangeMessage.getNewNumber());
    }

    @Override
    public void bindView(Message message, boolean enablePull) {

        // Kept so the readable text can be swapped out again after the base bind.
        String rawContent = message.content;
        try {
            // A parse failure or a different message type lands in the catch. The base class then
            // binds the raw content, and the button keeps its text and listener from the previous
            // bind.
            JsonNumberChangeMessage jsonMessage = (JsonNumberChangeMessage) JsonMessageParser.parse(message.content);
            if (!NameResolver.inInSavedNumberMap(jsonMessage.getNewNumber())) {
                addNewNumbers.setText(com.alaap.app.R.string.add_new_number_to_your_phone_book);
            } else {
                addNewNumbers.setText(com.alaap.app.R.string.view_new_number_details);
            }
            message.content = JsonMessageContentProvider.getReadableMessage(message.content);
            addNewNumbers.setOnClickListener(new DispatchClickListener(7, this, jsonMessage));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The base class renders from message.content, so the readable text must be in place
        // before this call.
        super.bindView(message, enablePull);
        // The raw JSON is put back so the same message can be bound again.
        message.content = rawContent;

    }

}
