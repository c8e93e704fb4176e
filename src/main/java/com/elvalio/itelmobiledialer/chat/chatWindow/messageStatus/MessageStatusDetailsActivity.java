/*
 * Shows, for one message picked by its call id, which recipients have read it, which have only
 * received it and, in groups, which eligible members have neither. onCreate reads the intent
 * extras and wires the views, then loads the eligible members on a database executor and hops back
 * to the main thread to attach a view model that supplies status rows and the message itself. Each
 * status update rebuilds three lists and counters, and refreshListViews rebinds fresh adapters and
 * chooses the group or one-to-one layout. A static selected row index decides which read row also
 * shows its delivery details.
 */
package com.elvalio.itelmobiledialer.chat.chatWindow.messageStatus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.h.g;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.appDatabase.AppDatabaseExecutors;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.appDatabase.entities.MessageStatus;
import com.elvalio.itelmobiledialer.chat.chatWindow.theWindow.JetPackChatAdapter;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.data.ContactNameResolver;
import com.elvalio.itelmobiledialer.data.ContactPhotoResolver;
import com.elvalio.itelmobiledialer.data.NumberNameLookup;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.util.AppLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class MessageStatusDetailsActivity extends AppCompatActivity {
    /**
     * Counts only eligible members with a seen time; reset on every status update and used for the
     * "remaining" text.
     */
    int seenCount;
    /**
     * Also incremented for seen members, since a read message counts as delivered.
     */
    int deliveredCount;
    /**
     * -1 means no row is selected; being static, the value outlives this activity and is shared by
     * every instance.
     */
    private static int selectedPosition = -1;
    private NestedScrollView scrollView;
    private ListView seenListView;
    private ListView deliveredListView;
    private ListView notReceivedListView;
    private RecyclerView messagesRecyclerView;
    private LinearLayoutManager layoutManager;
    private JetPackChatAdapter messagesAdapter;
    private SimpleDateFormat dateFormat;
    private String callId;
    private String groupId;
    /**
     * Written on the database executor in loadGroupMembers, then read on the main thread in
     * refreshListViews.
     */
    private boolean groupEligible = false;
    /**
     * The linked set keeps the stored order and drops repeated numbers; the current user's own
     * number is never added.
     */
    HashSet<String> eligibleMembers = new LinkedHashSet<>();
    private final ArrayList<MessageStatusItem> seenList = new ArrayList<>();
    private final ArrayList<MessageStatusItem> deliveredList = new ArrayList<>();
    private final ArrayList<MessageStatusItem> notReceivedList = new ArrayList<>();// eligible members that have neither seen nor received the message
    SwitchCompat notReceivedSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.group_message_status_details_activity_layout);
        // Used by the row adapter to render seen and delivery times; month names and the AM/PM
        // marker follow the device locale.
        dateFormat = new SimpleDateFormat("dd MMMM, yyyy hh:mm aa", Locale.getDefault());

        // Either extra may be absent, leaving the field null; a null or empty groupId sends
        // refreshListViews down the non-group branch.
        if (getIntent().hasExtra("KEY_CALL_ID")) {
            callId = getIntent().getStringExtra("KEY_CALL_ID");
        }

        if (getIntent().hasExtra("KEY_GROUP_ID")) {
            groupId = getIntent().getStringExtra("KEY_GROUP_ID");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.b(true);
            actionBar.a(true);
            getDelegate().getSupportActionBar().a(getString(R.string.messageInfo));
        }

        notReceivedSwitch = findViewById(R.id.scShowNotReceived);
        seenListView = findViewById(R.id.lvSeen);
        deliveredListView = findViewById(R.id.lvDelivered);
        notReceivedListView = findViewById(R.id.lvNotReceived);
        messagesRecyclerView = findViewById(R.id.rvMessages);
        // The recycler shows the message whose statuses are listed; its items arrive later through
        // submitMessages.
        messagesAdapter = new JetPackChatAdapter(false, JetPackChatAdapter.MessageType.INFO);
        layoutManager = new LinearLayoutManager();
        layoutManager.a(false);
        messagesRecyclerView.setLayoutManager(layoutManager);
        messagesRecyclerView.setAdapter(messagesAdapter);
        scrollView = findViewById(R.id.sv);

        // Only the switch's clicks drive the not-received card; refreshListViews reads the switch
        // state but never changes it.
        notReceivedSwitch.setOnClickListener(this::toggleNotReceivedList);

        // The membership query runs off the main thread; loadGroupMembers then schedules
        // observeStatuses, so observation starts only after eligibleMembers is filled.
        DatabaseExecutor.execute(this::loadGroupMembers);

        // Posting defers the scroll until after layout, when the views' top offsets have been
        // measured.
        scrollView.post(this::scrollToFirstPosition);

    }

    /**
     * A new adapter is built on each check, so the card shows the current notReceivedList;
     * unchecking only hides the card.
     */
    private void toggleNotReceivedList(View view) {
        if (notReceivedSwitch.isChecked()) {
            StatusListAdapter statusListAdapter = new StatusListAdapter(this, notReceivedList, ListType.NOT_RECEIVED);
            notReceivedListView.setAdapter(statusListAdapter);
            findViewById(R.id.cvNotSeen).setVisibility(View.VISIBLE);
        } else
            findViewById(R.id.cvNotSeen).setVisibility(View.GONE);
    }

    /**
     * Runs on the database executor and only looks up members when groupId is non-empty and the
     * message has an eligibility record. In every case it ends by scheduling observeStatuses on
     * the main thread.
     */
    private void loadGroupMembers() {
        if (groupId != null && !groupId.equals("")) {
            com.elvalio.itelmobiledialer.appDatabase.dao2.GroupMessageDao groupMessageDao2 = com.elvalio.itelmobiledialer.appDatabase.dao2.GroupMessageDao.getInstance();
            groupEligible = groupMessageDao2.isGroupMessageEligible(callId);

            if (groupEligible) {
                com.elvalio.itelmobiledialer.appDatabase.dao2.GroupMessageDao groupMessageDao = com.elvalio.itelmobiledialer.appDatabase.dao2.GroupMessageDao.getInstance();

                com.elvalio.itelmobiledialer.appDatabase.entities.GroupMessageEligible messageEligible = groupMessageDao.getGroupMessageEligible(callId);
                if (messageEligible != null && messageEligible.eligiableMemberList != null) {
                    // The members are stored as one semicolon-separated string; for example
                    // "A;B;ME" with user number ME yields the set {A, B}.
                    String[] eligibleMembers = messageEligible.eligiableMemberList.split(";");
                    for (String number : eligibleMembers) {
                        if(number!=null) {
                            // Leaving out the current user keeps their own number out of the
                            // remaining totals and the not-received list.
                            if (!number.equals(UserSession.getUserNumber()))
                                this.eligibleMembers.add(number);
                        }
                    }
                }
            }
        }
        // Registering on the main thread only after the set is complete means the first status
        // callback already sees the final eligible members.
        AppDatabaseExecutors.getInstance().executeOnMainThread(this::observeStatuses);
    }

    private void observeStatuses() {
        // The factory hands callId to the view model, so the statuses and message belong to this
        // one message.
        MessageStatusViewModel messageStatusViewModel = ViewModelProviders.of(this, new MessageStatusViewModelFactory(callId)).get(MessageStatusViewModel.class);

        messageStatusViewModel.statuses.a(this, this::showMessageStatuses);

        messageStatusViewModel.messages.a(this, this::submitMessages);

        // The first call runs before any statuses arrive, so it draws empty lists and sets the
        // initial visibility.
        refreshListViews();
    }

    /**
     * Splits status rows into seen (any nonzero seen time) and delivered-only, and counts only
     * eligible numbers. Example: eligible {A, B, C}, A seen and B delivered, gives seenCount 1,
     * deliveredCount 2 and a not-received list of [C]. Non-eligible numbers still get rows but do
     * not affect the counts.
     */
    private void showMessageStatuses(List<MessageStatus> statuses) {
        notReceivedList.clear();
        // A copy is trimmed so that eligibleMembers keeps its full size for the remaining totals.
        List<String> mEligibleMembers = new ArrayList<>(eligibleMembers);
        seenCount = 0;
        deliveredCount = 0;
        // When statuses is null, the not-received list is already cleared and the counts zeroed,
        // but the seen and delivered lists keep their old rows and no refresh happens.
        if (statuses != null) {
            seenList.clear();
            deliveredList.clear();
            for (MessageStatus status : statuses) {
                final long seenTime = status.seenTime;
                final long deliveredTime = status.deliveryTime;
                final String number = status.number;

                // Only positive times take a member off the pending copy.
                if (seenTime > 0 || deliveredTime > 0)
                    mEligibleMembers.remove(number);

                // A seen time wins over a delivery time, so each number lands in at most one of
                // the two lists; delivered-only rows store a seen time of 0.
                if (seenTime != 0) {
                    if (eligibleMembers.contains(number)) {
                        seenCount++;
                        deliveredCount++;
                    }
                    seenList.add(new MessageStatusItem(number, seenTime, deliveredTime));
                } else if (deliveredTime != 0) {
                    if (eligibleMembers.contains(number)) {
                        deliveredCount++;
                    }
                    deliveredList.add(new MessageStatusItem(number, 0, deliveredTime));
                }
            }

            // The members still left have no positive time and become rows with both times zero.
            for (String number : mEligibleMembers) {
                notReceivedList.add(new MessageStatusItem(number, 0, 0));
            }

            refreshListViews();
        }
    }

    private void submitMessages(g messages) {
        messagesAdapter.a(messages);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds new adapters from the current lists on every call instead of notifying the old ones,
     * and re-attaches the seen-row click listener.
     */
    private void refreshListViews() {
        AppLogger.log("Seen Status Data : " + seenList.size() + " " + deliveredList.size() + " " + eligibleMembers.size());
        StatusListAdapter statusListAdapter = new StatusListAdapter(this, seenList, ListType.SEEN);
        seenListView.setAdapter(statusListAdapter);
        seenListView.setOnItemClickListener(this::onSeenItemClicked);

        statusListAdapter = new StatusListAdapter(this, deliveredList, ListType.DELIVERED);
        deliveredListView.setAdapter(statusListAdapter);

        TextView seenTextView = findViewById(R.id.seen_remaining);
        TextView deliverTextView = findViewById(R.id.delivery_remaining);

        // The group layout needs both a group id and an eligibility record; any other case falls
        // through to the one-to-one layout or the error view.
        if (groupId != null && !groupId.equals("") && groupEligible) {

            // While the switch is off, the not-received adapter is left as is;
            // toggleNotReceivedList rebuilds it when the switch is turned on.
            if (notReceivedSwitch.isChecked()) {
                statusListAdapter = new StatusListAdapter(this, notReceivedList, ListType.NOT_RECEIVED);
                notReceivedListView.setAdapter(statusListAdapter);
            }

            seenListView.setVisibility(View.VISIBLE);
            deliveredListView.setVisibility(View.VISIBLE);

            findViewById(R.id.detailsInfoError).setVisibility(View.GONE);
            seenTextView.setVisibility(View.VISIBLE);
            deliverTextView.setVisibility(View.VISIBLE);

            // Example: 5 eligible members, 3 delivered (1 of them seen) give "2 remaining" for
            // delivery and "4 remaining" for reading; at zero or below, the "delivered to all" or
            // "read by all" text is shown instead.
            int deliverRemaining = eligibleMembers.size() - deliveredCount;
            int seenRemaining = eligibleMembers.size() - seenCount;
            if (seenRemaining > 0) {
                seenTextView.setText(seenRemaining + " " + getString(R.string.remaining));
            } else {
                seenTextView.setText(R.string.read_by_all);
            }
            if (deliverRemaining > 0) {
                deliverTextView.setText(deliverRemaining + " " + getString(R.string.remaining));
            } else {
                deliverTextView.setText(R.string.delivered_to_all);
            }

            // The not-received section appears only when at least one eligible member has no
            // positive seen or delivery time.
            if (notReceivedList.size() > 0) findViewById(R.id.llNotReceived).setVisibility(View.VISIBLE);
            else findViewById(R.id.llNotReceived).setVisibility(View.GONE);

        } else {
            seenListView.setVisibility(View.GONE);
            deliveredListView.setVisibility(View.GONE);
            seenTextView.setVisibility(View.GONE);
            deliverTextView.setVisibility(View.GONE);
            findViewById(R.id.llNotReceived).setVisibility(View.GONE);

            // Exactly one seen row, no delivered-only rows and a null (not empty) groupId show the
            // firstPosition block, which is also the scroll target, and hide the delivered layout.
            if (seenList.size() == 1 && groupId == null && deliveredList.size() == 0) {
                findViewById(R.id.firstPosition).setVisibility(View.VISIBLE);
                findViewById(R.id.delivered_layout).setVisibility(View.GONE);

            } else {
                findViewById(R.id.firstPosition).setVisibility(View.GONE);
                findViewById(R.id.delivered_layout).setVisibility(View.VISIBLE);
            }

            // A group message without an eligibility record shows the error view and hides the
            // delivered layout, overriding the choice just made.
            if (groupId != null && !groupId.equals("")) {
                findViewById(R.id.detailsInfoError).setVisibility(View.VISIBLE);
                findViewById(R.id.delivered_layout).setVisibility(View.GONE);
            }
        }

    }

    /**
     * Tapping the selected row again clears the selection; tapping another row selects it. The
     * refresh then rebuilds the adapters so every row redraws with the new selection.
     */
    private void onSeenItemClicked(AdapterView adapterView, View view, int position, long l) {
        if (position == selectedPosition) {
            selectedPosition = -1;
        } else {
            selectedPosition = position;
        }

        refreshListViews();
    }

    /**
     * v's top is relative to its parent, so the parent's top is added to get the offset in the
     * parent's own container, which is used as the scroll position.
     */
    private void scrollToFirstPosition() {
        View v = findViewById(R.id.firstPosition);
        View vParent = (View) v.getParent();

        int moveTo = vParent.getTop() + v.getTop();
        scrollView.scrollTo(0, moveTo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Returning false leaves other menu items to any other handler.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Picks which time views and labels a status row shows.
     */
    enum ListType {
        SEEN, DELIVERED, NOT_RECEIVED
    }

    /**
     * The context is cast to Activity to get its inflater, so only an activity may be passed.
     */
    final class StatusListAdapter extends ArrayAdapter<MessageStatusItem> {

        final LayoutInflater inflater;
        private final Context context;
        private final ListType listType;

        StatusListAdapter(Context context, List<MessageStatusItem> list, ListType listType) {
            super(context, 0, list);
            this.context = context;
            this.inflater = ((Activity) context).getLayoutInflater();
            this.listType = listType;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            ViewHolder viewHolder;
            // New rows are inflated once and cache their child views in a tagged holder; recycled
            // rows reuse the holder.
            if (rowView == null) {
                rowView = inflater.inflate(R.layout.message_status_details_list_single_item, parent, false);
                viewHolder = new ViewHolder();

                viewHolder.profilePhoto = rowView.findViewById(R.id.ivProfilePhoto);
                viewHolder.nameView = rowView.findViewById(R.id.tvNameOfQuotee);
                viewHolder.readLabel = rowView.findViewById(R.id.tvReadLabel);
                viewHolder.readTime = rowView.findViewById(R.id.tvReadTime);
                viewHolder.deliveredLabel = rowView.findViewById(R.id.tvDeliveredLabel);
                viewHolder.deliveredTime = rowView.findViewById(R.id.tvDeliveredTime);

                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) rowView.getTag();
            }

            // Name and photo are looked up on every bind; when the contact resolver has no photo,
            // NumberNameLookup.photoPaths is tried, and the image helper falls back to the person
            // drawable.
            MessageStatusItem item = getItem(position);
            String number = "";
            String userName = "";
            String photo = null;
            if (item != null) {
                number = item.number;
                userName = ContactNameResolver.getName(number);
                photo = ContactPhotoResolver.getPhotoPath(number);
                if (photo == null)
                    photo = NumberNameLookup.photoPaths.get(number);
            }

            ImageUtil.setImageButDefaultOnException(MessageStatusDetailsActivity.this, photo, viewHolder.profilePhoto, R.drawable.person);
            viewHolder.nameView.setText(userName);


            // Every list type sets each time view's visibility on its own, so a recycled row does
            // not keep a previous row's state.
            if (listType == ListType.NOT_RECEIVED) {
                viewHolder.readTime.setVisibility(View.GONE);
                viewHolder.readLabel.setVisibility(View.GONE);
                viewHolder.deliveredLabel.setVisibility(View.GONE);
                viewHolder.deliveredTime.setVisibility(View.GONE);
            }

            // Delivered-only rows show just the delivery time, without labels.
            if (listType == ListType.DELIVERED) {
                viewHolder.readTime.setVisibility(View.GONE);
                viewHolder.readLabel.setVisibility(View.GONE);
                viewHolder.deliveredLabel.setVisibility(View.GONE);
                viewHolder.deliveredTime.setVisibility(View.VISIBLE);
            } else if (listType != ListType.NOT_RECEIVED) {
                if (selectedPosition != -1) {
                    if (selectedPosition == position) {
                        viewHolder.deliveredTime.setVisibility(View.VISIBLE);
                        viewHolder.readLabel.setVisibility(View.VISIBLE);
                        viewHolder.deliveredLabel.setVisibility(View.VISIBLE);

                    } else {
                        viewHolder.deliveredTime.setVisibility(View.GONE);
                        viewHolder.readLabel.setVisibility(View.GONE);
                        viewHolder.deliveredLabel.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.deliveredTime.setVisibility(View.GONE);
                    viewHolder.readLabel.setVisibility(View.GONE);
                    viewHolder.deliveredLabel.setVisibility(View.GONE);
                }
                viewHolder.readTime.setVisibility(View.VISIBLE);
            }


            if (item != null) {
                // A zero time is shown as the pending text; times are still set on views that are
                // hidden for this list type.
                viewHolder.readTime.setText(item.seenTime == 0 ? AppContext.context.getString(R.string.pending) : dateFormat.format(item.seenTime));
                viewHolder.deliveredTime.setText(item.deliveryTime == 0 ? AppContext.context.getString(R.string.pending) : dateFormat.format(item.deliveryTime));
            }

            return rowView;
        }

        final class ViewHolder {
            ImageView profilePhoto;
            TextView nameView;
            TextView readLabel;
            TextView readTime;
            TextView deliveredLabel;
            TextView deliveredTime;
        }
    }

    /**
     * Holds one recipient's number with seen and delivery times, where 0 means the event has not
     * happened.
     */
    final class MessageStatusItem {
        final String number;
        final long seenTime;
        final long deliveryTime;

        MessageStatusItem(String number, long seenTime, long deliveryTime) {
            this.number = number;
            this.seenTime = seenTime;
            this.deliveryTime = deliveryTime;
        }
    }

}
