/*
 * Shows, for one message named by the call id extra, which recipients have read it and which have
 * only received it, above a paged view of the message itself. onCreate sets up the toolbar, the
 * two ListViews and the RecyclerView, then builds the view model for that call id and attaches two
 * StatusObserver instances. Observer 0 sends status lists to handleStatusList, which sorts them
 * into seenStatus and deliveryStatus and calls showData to rebuild both adapters. Observer 1 sends
 * paging data to chatAdapter. For a group message, showData also counts the recipients still
 * missing on a background executor and posts the label text back to the GUI thread.
 */
package com.solnetro.base.im.chat_window.messageStatus;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.solnetro.base.data.common.CommonData;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.message.MessageStatus;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageStatusRepo;
import com.solnetro.base.im.R;
import com.solnetro.base.im.chatList.picker.DispatchRunnable;
import com.solnetro.base.im.theWindow.JetPackChatAdapter;
import com.solnetro.base.im.values.MessageType;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.util.DateFormats;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class MessageStatusDetailsActivity extends BaseDialerActivity {

    /**
     * Intent extra for the group id; when it is present and non-empty, showData shows the
     * "remaining" labels and computes their counts.
     */
    public static final String KEY_GROUP_ID = "KEY_GROUP_ID";
    /**
     * Position of the one expanded row in the seen list, or -1 for none. It is static, so every
     * instance of this screen shares it, and a newly opened screen resets it to -1 in onCreate.
     */
    private static int expandedPosition = -1;
    /**
     * Intent extra for the message's call id; it keys the view model, the repository queries and
     * the remaining counts.
     */
    public final static String KEY_CALL_ID = "KEY_CALL_ID";
    private SimpleDateFormat simpleDateFormat;
    private ListView lvSeen, lvDelivered;
    private String callId;
    private String groupId;
    private JetPackChatAdapter chatAdapter;
    private NestedScrollView nestedScrollView;

    /**
     * Rows whose seenTime is non-zero. handleStatusList clears and refills this list in place, and
     * each adapter built in showData wraps this same list object.
     */
    private final ArrayList<PersonStatus> seenStatus = new ArrayList<>();
    /**
     * Rows that were delivered but not seen, with seenTime stored as 0; refilled together with
     * seenStatus.
     */
    private final ArrayList<PersonStatus> deliveryStatus = new ArrayList<>();

    public static int getExpandedPosition() {
        return expandedPosition;
    }

    public static void setExpandedPosition(int expandedPosition) {
        MessageStatusDetailsActivity.expandedPosition = expandedPosition;
    }

    // region Override Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_message_status_details_activity_layout);
        simpleDateFormat = new SimpleDateFormat("dd MMMM, yyyy HH:mm", Locale.ENGLISH);
        // Only a fresh start clears the expanded row; when the activity is recreated, the static
        // value survives, so the same seen row stays expanded.
        if (savedInstanceState == null)
            expandedPosition = -1;

        // Without this extra callId stays null, and null is then passed to the factory and to the
        // repository queries.
        if (getIntent().hasExtra(KEY_CALL_ID))
            callId = getIntent().getStringExtra(KEY_CALL_ID);

        if (getIntent().hasExtra(KEY_GROUP_ID))
            groupId = getIntent().getStringExtra(KEY_GROUP_ID);

        // set toolbar title
        handleToolbar();

        lvSeen = findViewById(R.id.lvSeen);
        lvDelivered = findViewById(R.id.lvDelivered);

        // initRecyclerView assigns chatAdapter and nestedScrollView, which the paging observer and
        // scrollScreen use, so it has to run before both of them.
        initRecyclerView();
        // The factory passes callId into the view model; ViewModelProvider hands back the same
        // instance across configuration changes, so the queries are not rebuilt on rotation.
        watchViewModel(new ViewModelProvider(this, new MessageStatusDetailsViewModelFactory(callId))
                .get(MessageStatusDetailsViewModel.class));

        // initialize data
        showData();

        scrollScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the toolbar's Up item is handled, and it closes the screen; every other item returns
     * false so other handlers can take it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }

    // endregion Override Methods

    // region Private Methods

    private void getMessageStatusDetailsLog() {
        Timber.tag("SeenOrDeliveredCheck").i("Changed ______________");
        Timber.tag("SeenOrDeliveredCheck")
                .i("%10s |_| : %15s |_| : %15s |_|  : %10s", "caller", "deliveryTime", "SeenTime", "sender");
        MessageStatusRepo.get().getMessageStatusesByCallerId(callId).observe(this, new Observer<List<MessageStatus>>() {
            @Override
            public void onChanged(List<MessageStatus> messageStatuses) {
                for (MessageStatus status : messageStatuses) {
                    Timber.tag("SeenOrDeliveredCheck")
                            .i("%10s |_| : %15s |_| : %15s |_|  : %10s", status.callerId, getTimeFromDST(status.deliveryTime), getTimeFromDST(status.seenTime),
                                    NameResolver.getContactNameFromNumberOrEmail(status.number));

                }
            }
        });
    }

    /**
     * A time of 0 means no time was recorded, so it becomes a fixed marker instead of a formatted
     * date. Only the logging path and formatTimeOrNotReached use this method.
     */
    private String getTimeFromDST(long longTime) {
        if(longTime == 0)
            return "DID NOT REACH";

        return DateFormats.format(longTime);
    }

    private void handleToolbar() {
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            // The title comes from a string resource in the app module's R class, not this
            // module's R.
            getSupportActionBar().setTitle(getString(com.alaap.app.R.string.messageInfo));
        }
    }

    private void hideKeyBoard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.rvMessages);
        // The message list reads from top to bottom because reverse layout is turned off.
        chatAdapter = new JetPackChatAdapter(false, MessageType.INFO, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(chatAdapter);

        nestedScrollView = findViewById(R.id.sv);
    }

    /**
     * Used by the row adapter: a time of 0 shows the "pending" string, and any other value goes
     * through DateFormats. For example, a row delivered but not yet seen shows "pending" as its
     * read time.
     */
    private String parseTime(long longTime) {
        if (longTime == 0) {
            return Supplier.getString(com.alaap.app.R.string.pending);

        } else {
            return DateFormats.format(longTime);
        }
    }

    /**
     * Builds new adapters on each call, so every status change and every tap redraws both lists
     * from scratch. Tapping a seen row toggles the shared expanded index. With the index at -1,
     * tapping row 2 sets it to 2; tapping row 2 again sets it back to -1; tapping row 0 while it
     * is 2 moves it to 0. As a result, at most one row is ever expanded.
     */
    private void showData() {

        ListAdapter listAdapter = new ListAdapter(this, seenStatus, ListType.SEEN);
        lvSeen.setAdapter(listAdapter);
        lvSeen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == expandedPosition) {
                    expandedPosition = -1;

                } else {
                    expandedPosition = position;
                }

                // again showing data to be updated
                showData();
            }
        });

        listAdapter = new ListAdapter(this, deliveryStatus, ListType.DELIVERED);
        lvDelivered.setAdapter(listAdapter);

        TextView tvSeenRemaining = findViewById(R.id.seen_remaining);
        TextView tvDeliveredRemaining = findViewById(R.id.delivery_remaining);
        // A message with no group id, or an empty one, has no remaining counts, so both labels are
        // hidden.
        if (groupId == null || groupId.equals("")) {
            tvSeenRemaining.setVisibility(View.GONE);
            tvDeliveredRemaining.setVisibility(View.GONE);

        } else {
            tvSeenRemaining.setVisibility(View.VISIBLE);
            tvDeliveredRemaining.setVisibility(View.VISIBLE);
            // The counts come from repository queries, so they run on Executor;
            // updateRemainingCounts then posts the text back through Gui.
            Executor.ex(() -> updateRemainingCounts(this, tvSeenRemaining, tvDeliveredRemaining));
        }
    }

    private void watchViewModel(MessageStatusDetailsViewModel viewModel) {

        // The observer id picks the route: 0 handles status lists and 1 handles paging data, as
        // StatusObserver's switch shows.
        viewModel.getMessageStatuses().observe(this, new StatusObserver(this, 0));

        viewModel.getMessageForCallerId().observe(this, new StatusObserver(this, 1));
    }

    public void scrollScreen() {
        // The runnable is queued on the scroll view's message queue instead of running inside
        // onCreate.
        nestedScrollView.post(new DispatchRunnable(this, 1));
    }

    // endregion Private Methods

    // region Public Methods

    @Override
    public void handleBackPressed() {
        super.handleBackPressed();
    }

    /**
     * Runs off the main thread. It returns and leaves the labels unchanged if the group is not
     * found. Remaining counts are the total status count for this call id minus the seen or
     * delivered count. For example, a total of 5 with 3 seen and 4 delivered gives "2 remaining"
     * for reads and "1 remaining" for delivery. A result of 0 or less shows the read-by-all or
     * delivered-to-all text instead.
     */
    public static void updateRemainingCounts(MessageStatusDetailsActivity activity, TextView tvSeenRemaining, TextView tvDeliveredRemaining) {
        if (GroupRepo.get().getGroupById(activity.groupId) == null) return;

        final int numberOfGroupMembers = MessageStatusRepo.get().getAllCount(activity.callId);
        final int numberOfSeenByMembers = MessageStatusRepo.get().getMessageSeenCountByCallerId(activity.callId);
        final int numberOfDeliveredByMembers = MessageStatusRepo.get().getMessageDeliverCountByCallerId(activity.callId);
        final int remainingDeliveryCount = numberOfGroupMembers - numberOfDeliveredByMembers;
        final int remainingSeenCount = numberOfGroupMembers - numberOfSeenByMembers;

        Timber.d("Status Numbers: " + "\n" +
                "numberOfGroupMembers %s" + "\n" +
                "numberOfSeenByMembers %s" + "\n" +
                "numbeeOfDeliveredByMembers %s" + "\n" +
                "remainingDeliveryCount %s" + "\n" +
                "remainingSeenCount %s"
                , numberOfGroupMembers, numberOfSeenByMembers, numberOfDeliveredByMembers, remainingDeliveryCount, remainingSeenCount);

        // TextViews may only be changed on the UI thread, so both labels are set inside the Gui
        // runnable.
        Gui.get().run(() -> {
            if (remainingSeenCount > 0) {
                tvSeenRemaining.setText(remainingSeenCount + " " + activity.getString(com.alaap.app.R.string.remaining));
            } else {
                tvSeenRemaining.setText(com.alaap.app.R.string.read_by_all);
            }

            if (remainingDeliveryCount > 0) {
                tvDeliveredRemaining.setText(remainingDeliveryCount + " " + activity.getString(com.alaap.app.R.string.remaining));
            } else {
                tvDeliveredRemaining.setText(com.alaap.app.R.string.delivered_to_all);
            }
        });
    }

    /**
     * Static bridges like this one let other classes in the package use the activity's private
     * formatting and refresh methods.
     */
    public static String formatTimeOrPending(MessageStatusDetailsActivity activity, long longTime) {
        return activity.parseTime(longTime);
    }

    public static String formatTimeOrNotReached(MessageStatusDetailsActivity activity, long longTime) {
        return activity.getTimeFromDST(longTime);
    }

    public static void refreshData(MessageStatusDetailsActivity activity) {
        activity.showData();
    }

    public static void scrollToFirstPosition(MessageStatusDetailsActivity activity) {
        int x = 0;
        // The target y is the firstPosition view's top inside its parent plus that parent's own
        // top. For example, a parent top of 120 and a view top of 40 scroll the content to 160.
        int y = ((View) activity.findViewById(R.id.firstPosition).getParent()).getTop() + activity.findViewById(R.id.firstPosition).getTop();
        activity.nestedScrollView.scrollTo(x, y);
    }

    // endregion Public Methods

    public static void handleStatusList(MessageStatusDetailsActivity activity, List<MessageStatus> messageStatuses) {
        // A null list is ignored and the current rows stay. Each status goes to exactly one list.
        // A non-zero seenTime puts it in the seen list, keeping its delivery time. A non-zero
        // deliveryTime alone puts it in the delivered list with seenTime set to 0. A row with both
        // times at 0 is dropped.
        if (messageStatuses != null) {
            activity.seenStatus.clear();
            activity.deliveryStatus.clear();

            for (MessageStatus status : messageStatuses) {
                final long seenTime = status.seenTime;
                final long deliveryTime = status.deliveryTime;
                final String number = status.number;

                if (seenTime != 0) {
                    activity.seenStatus.add(activity.new PersonStatus(number, seenTime, deliveryTime));

                } else if (deliveryTime != 0)
                    activity.deliveryStatus.add(activity.new PersonStatus(number, 0, deliveryTime));
            }

            // Rebuilds both adapters and re-queries the remaining counts for the new data.
            activity.showData();
        }
    }

    public static void submitMessagePagingData(MessageStatusDetailsActivity activity, PagingData messagePagingData) {
        // Passing the activity's lifecycle ties the paging collection to this screen, so it stops
        // when the screen is destroyed.
        activity.chatAdapter.submitData(activity.getLifecycle(), messagePagingData);
    }

    /**
     * One recipient's row; a time of 0 means that event has not been recorded.
     */
    public class PersonStatus {
        final String phoneNumber;
        final long seenTime;
        final long deliveryTime;

        public PersonStatus(String phoneNumber, long seenTime, long deliveryTime) {
            this.phoneNumber = phoneNumber;
            this.seenTime = seenTime;
            this.deliveryTime = deliveryTime;
        }
    }

    /**
     * Row adapter for both lists; ListType chooses which time views appear. The context must be an
     * Activity, because the constructor casts it to get the inflater.
     */
    public class ListAdapter extends ArrayAdapter<PersonStatus> {

        private final Context context;
        private final ListType listType;
        final LayoutInflater layoutInflater;

        public ListAdapter(Context context, List<PersonStatus> items, ListType listType) {
            super(context, 0, items);
            this.context = context;
            layoutInflater = ((Activity) context).getLayoutInflater();
            this.listType = listType;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Holder holder;

            // Standard view-holder recycling: the views are looked up once per inflated row and
            // kept in the tag for reuse.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.message_status_details_list_single_item, parent, false);
                holder = new Holder();
                holder.ivImage = convertView.findViewById(R.id.ivProfilePhoto);
                holder.tvName = convertView.findViewById(R.id.tvNameOfQuotee);

                holder.tvReadLabel = convertView.findViewById(R.id.tvReadLabel);
                holder.tvReadTime = convertView.findViewById(R.id.tvReadTime);

                holder.tvDeliveredLabel = convertView.findViewById(R.id.tvDeliveredLabel);
                holder.tvDeliveredTime = convertView.findViewById(R.id.tvDeliveredTime);

                convertView.setTag(holder);

            } else {
                holder = (Holder) convertView.getTag();
            }

            String name = "";
            String imageUrl = null;

            PersonStatus data = getItem(position);

            // The name and picture are resolved from the phone number. When there is no profile
            // picture path, the contact-image map is tried next. A null item leaves the name empty
            // and passes a null image on as is.
            if (data != null) {
                name = NameResolver.getContactNameFromNumberOrEmail(data.phoneNumber);
                imageUrl = ProfilePictureDataProvider.getProfilePicturePath(data.phoneNumber);

                if (imageUrl == null) imageUrl = CommonData.contactNumberToContactImageUri.get(data.phoneNumber);
            }

            ImageUtil.setImageButDefaultOnException(MessageStatusDetailsActivity.this, imageUrl, holder.ivImage, R.drawable.person);

            holder.tvName.setText(name);

            // Delivered rows show only the delivered time, with no labels, whatever the expanded
            // index is.
            if (listType == ListType.DELIVERED) {
                holder.tvReadTime.setVisibility(View.GONE);
                holder.tvReadLabel.setVisibility(View.GONE);

                holder.tvDeliveredLabel.setVisibility(View.GONE);
                holder.tvDeliveredTime.setVisibility(View.VISIBLE);

            } else {
                // if there is an expanded position and this is the position, show the hidden data
                // expand the view

                if (expandedPosition != -1 && expandedPosition == position) {
                    holder.tvDeliveredTime.setVisibility(View.VISIBLE);

                    holder.tvReadLabel.setVisibility(View.VISIBLE);
                    holder.tvDeliveredLabel.setVisibility(View.VISIBLE);
                    holder.tvReadTime.setVisibility(View.VISIBLE);

                } else {
                    // hide the view

                    holder.tvDeliveredTime.setVisibility(View.GONE);

                    holder.tvReadLabel.setVisibility(View.GONE);
                    holder.tvDeliveredLabel.setVisibility(View.GONE);
                    // A collapsed seen row still shows its read time, without a label.
                    holder.tvReadTime.setVisibility(View.VISIBLE);
                }
            }

            if (data != null) {
                // Both times are set even when a view is hidden, so a recycled row never shows
                // another person's times once it expands.
                holder.tvReadTime.setText(parseTime(data.seenTime));
                holder.tvDeliveredTime.setText(parseTime(data.deliveryTime));
            }

            return convertView;
        }

        /**
         * Caches one row's views so getView does not search for them again when a row is reused.
         */
        public class Holder {

            ImageView ivImage;
            TextView tvName, tvReadLabel, tvReadTime, tvDeliveredLabel, tvDeliveredTime;
        }
    }


    public enum ListType {
        SEEN, DELIVERED
    }
}
