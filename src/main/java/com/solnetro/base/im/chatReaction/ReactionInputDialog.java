/*
 * A popup dialog placed at given screen coordinates that lists every reaction in the catalog for
 * one message. In onCreate it builds one unselected ReactionInput per catalog entry. It then marks
 * as selected each one whose index matches a reaction on the message that the current user sent.
 * The inputs go to a ChatReactionInputAdapter together with this dialog, so the adapter can close
 * it after a pick.
 */
package com.solnetro.base.im.chatReaction;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.data.db.entities.Reaction;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.util.Message;
import com.solnetro.base.im.R;

import java.util.ArrayList;
import java.util.List;

public class ReactionInputDialog extends Dialog {

    /**
     * Window offsets in pixels. With the gravity set below, they count from the top-left corner.
     */
    private final int x;
    private final int y;
    private final Message message;

    public ReactionInputDialog(Context context, int x, int y, Message message) {
        super(context);
        this.x = x;
        this.y = y;
        this.message = message;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chat_reaction_common);

        List<ReactionRaw> reactions = ChatReactionList.getInstance().getReactionList();
        List<ReactionInput> inputs = new ArrayList<>();
        for (ReactionRaw r : reactions) {
            inputs.add(new ReactionInput(r, false));
        }

        // If the message has no reaction list, every choice stays unselected. Reactions from other
        // senders and null entries are ignored.
        List<Reaction> selectedList = message.reactions;
        if (selectedList != null) {
            for (Reaction selectedReaction : selectedList) {
                if (selectedReaction == null) continue;
                if (selectedReaction.sender.equals(PreferenceDataManager.getUserName())) {
                    // Each input whose index matches is marked. If the user has several reactions
                    // on the message, several inputs are shown as selected.
                    for (ReactionInput input : inputs) {
                        if (input.getReactionIndex() == selectedReaction.reactionIndex) {
                            input.setSelected(true);
                        }
                    }
                }
            }
        }

        // Passing this dialog lets the adapter dismiss it after a reaction is sent.
        ChatReactionInputAdapter adapter = new ChatReactionInputAdapter(inputs, this, message);

        RecyclerView inputList = findViewById(R.id.inputList);
        inputList.setAdapter(adapter);

        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        // TOP and LEFT gravity makes x and y offsets from the top-left corner, not from the
        // centre.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = x;   //x position
        wmlp.y = y;   //y position
    }
}
