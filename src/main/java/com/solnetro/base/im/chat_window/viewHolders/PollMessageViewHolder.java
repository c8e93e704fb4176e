/*
 * Renders a poll bubble after the text-message binding. It parses the poll from the message
 * content, counts votes per option, and computes whole-number percentages and whether the current
 * user has voted. It then gives PollBubbleOptionAdapter the option items sorted by percentage,
 * highest first.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.data.api.json.JsonMessageParser;
import com.solnetro.base.data.api.json.JsonPollMessage;
import com.solnetro.base.data.api.json.JsonPollVoteMessage;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;
import com.solnetro.base.im.pollMessage.PollBubbleOptionAdapter;
import com.solnetro.base.im.pollMessage.PollBubbleOptionItem;
import com.solnetro.base.other.helper_chat.ChatProperties;

import java.util.ArrayList;

import org.json.JSONException;

public class PollMessageViewHolder extends TextMessageViewHolder {
    TextView title;
    RecyclerView list;
    TextView voteCnt;

    public PollMessageViewHolder(View root) {
        super(root);

        title = root.findViewById(R.id.pollTile);
        list = root.findViewById(R.id.list);
        voteCnt = root.findViewById(R.id.voteCnt);

        // The title size grows with the chat text-size setting; for example, a setting of 2 gives
        // 2*3+12 = 18 sp.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, ChatProperties.getTextSize()*3+12);

    }

    @Override
    public void bindView(Message message, boolean isSmSelectionOn, boolean isFromForward, boolean isNotDefaultAdapter) {
        super.bindView(message, isSmSelectionOn, isFromForward, isNotDefaultAdapter);

        try {
            JsonPollMessage jPollMessage = (JsonPollMessage) JsonMessageParser.parse(message.content);

            if (jPollMessage == null)
                return;

            title.setText(jPollMessage.getPollTitle());

            int optionCnt = jPollMessage.getOptions().size();

            int[] voteCntLocal = new int[optionCnt];

            for (int i = 0; i < optionCnt; i++)
                voteCntLocal[i] = 0;

            boolean optionIsVoted = false;

            int optionVoted = -1;

            for (JsonPollVoteMessage v: jPollMessage.getVotes()) {

                // Votes whose index falls outside the option list are skipped, so they count
                // neither toward an option nor toward the total used for percentages.
                if (v.getVoteIndex() < 0 || v.getVoteIndex() >= optionCnt)
                    continue;
                voteCntLocal[v.getVoteIndex()]++;

                // If the stored user name appears as sender in more than one vote, the last match
                // in list order becomes the marked option.
                if (v.getSender().equals(PreferenceDataManager.getUserName())) {
                    optionIsVoted = true;
                    optionVoted = v.getVoteIndex();
                }
            }

            int totalVotes = 0;

            for (int i = 0; i < optionCnt; i++)
                totalVotes += voteCntLocal[i];

            boolean enablePolling = true;

            // Once the user has voted, no option is castable; only the voted option is marked cast
            // and undoable.
            if (optionIsVoted)
                enablePolling = false;

            ArrayList<PollBubbleOptionItem> mItems = new ArrayList<>();

            for (int i = 0; i < jPollMessage.getOptions().size(); i++) {


                String optionName = jPollMessage.getOptions().get(i) ;

                int votePct = 0;

                // With no votes, every option shows 0% and no division happens. Otherwise integer
                // division truncates; for example, counts 1 and 2 out of 3 give 33% and 66%.
                if (totalVotes == 0)
                    votePct = 0;
                else {
                    votePct = voteCntLocal[i] * 100 / totalVotes;
                }

                mItems.add(PollBubbleOptionItem.newBuilder()
                        .setOptionName(optionName)
                        .setIsCastable(enablePolling)
                        .setOcid(message.ocid)
                        .setVotePct(votePct)
                        .setVoteIndex(i)
                        .setIsCasted(i == optionVoted)
                        .setIsUndoAble(i == optionVoted) // will only be undoable when i == optionVoted
                        .build());

            }

            // Sorting happens after each item has recorded its voteIndex, so reordering by
            // percentage keeps every item tied to its original option.
            mItems.sort(PollMessageViewHolder::compareVotePct);

            PollBubbleOptionAdapter adapter = new PollBubbleOptionAdapter(mItems);

            list.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Orders items by descending vote percentage; the subtraction cannot overflow because
     * percentages stay between 0 and 100.
     */
    public static int compareVotePct(PollBubbleOptionItem o1, PollBubbleOptionItem o2) {
        return comparePollVotes(o1,o2);
    }

    private static int comparePollVotes(PollBubbleOptionItem o1, PollBubbleOptionItem o2) {
        return o2.getVotePct() - o1.getVotePct();
    }

}
