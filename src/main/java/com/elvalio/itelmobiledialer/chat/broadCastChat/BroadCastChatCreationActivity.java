/*
 * Collects members and an optional image for a broadcast list. onCreate reads KEY_SELECTED_MEMBERS
 * and loads the matching contacts on a database thread. setupAdapter then builds the adapter and
 * toolbar through AppDatabaseExecutors. Until that runs, memberAdapter is null and the create and
 * add-member actions return at once. Added members are appended to the shared members list,
 * removals take items out of it, and createBroadcastChat copies the members' phone numbers into
 * memberNumbers.
 */
package com.elvalio.itelmobiledialer.chat.broadCastChat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.elvalio.app.databinding.ActivityBroadcastChatCreationBinding;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.elvalio.itelmobiledialer.appDatabase.AppDatabaseExecutors;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.appDatabase.OnTaskFinishedListener;
import com.elvalio.itelmobiledialer.appDatabase.dao2.ContactDbWriter;
import com.elvalio.itelmobiledialer.appDatabase.entities.Contact;
import com.elvalio.itelmobiledialer.contact.list.ContactItem;
import com.elvalio.itelmobiledialer.contact.list.ContactType;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickListener;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.data.ContactPhotoResolver;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.eventlistener.DialerEvent;
import com.elvalio.itelmobiledialer.eventlistener.DialerEventBus;
import com.elvalio.itelmobiledialer.eventlistener.DialerEventData;
import com.elvalio.itelmobiledialer.eventlistener.DialerEventListener;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.image.ImagePickListener;
import com.elvalio.itelmobiledialer.image.ImagePicker;
import com.elvalio.itelmobiledialer.image.ImagePickerType;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BroadCastChatCreationActivity extends BaseActivity implements DialerEventListener, ImagePickListener {

    String broadcastName;

    ImagePicker imagePicker;

    ActivityBroadcastChatCreationBinding binding;

    private Uri imageUri = null;

    /**
     * Filled on the database thread by loadMembers. MemberAdapter is built over this same list, so
     * the appends in the picker callback and the removals in removeMember change the rows it
     * shows.
     */
    private List<Contact> members;

    /**
     * Set by createBroadcastChat to each member's phoneNumber, in list order.
     */
    String[] memberNumbers;

    MemberAdapter memberAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_broadcast_chat_creation);

        binding.pickImageButton.setOnClickListener(this::pickImage);

        imagePicker = new ImagePicker(this, this);


        // getExtras is used with no null check, so the starting intent must carry extras. The
        // numbers array is read here, before the database task starts.
        OnTaskFinishedListener onDbOperationFinished = this::setupAdapter;
        String[] numbers = getIntent().getExtras().getStringArray("KEY_SELECTED_MEMBERS");
        DatabaseExecutor.execute(() -> loadMembers(numbers, onDbOperationFinished));
    }

    private void loadMembers(String[] numbers, OnTaskFinishedListener onDbOperationFinished) {
        ContactDbWriter.init();
        // Assigns members on the database thread, then hands setupAdapter to AppDatabaseExecutors.
        // The adapter exists only after that task has run.
        members = ContactDbWriter.getContactsByNumbers(numbers);



        AppDatabaseExecutors.getInstance().execute(onDbOperationFinished::onTaskFinished);
    }

    private void pickImage(View view) {
        imagePicker.show(ImagePickerType.ASK_USER);
    }

    public void createBroadcastChat(View view) {

        // A tap before loading finishes does nothing, which also keeps members from being read
        // while it is still null.
        if (memberAdapter == null) {
            return;
        }

        broadcastName = binding.broadcastNameEdit.getText().toString();

        // Without a picked image the name stays as typed. With name "Team" and path "/a/b.jpg",
        // the result is "Team_:::*:::_/a/b.jpg".
        if (imageUri != null && imageUri.getPath() != null) {
            File fileTemp = new File(imageUri.getPath());

            String path = fileTemp.getAbsolutePath();

            // the picked image path travels with the name, after a separator
            broadcastName = broadcastName + "_:::*:::_" + path;
        }

        new StringBuilder("broadcast-group-").append(UserSession.getUserId()).append("-").append(System.currentTimeMillis());

        // Sized from members at tap time, so earlier adds and removes are reflected.
        memberNumbers = new String[members.size()];

        for(int i =0; i < memberNumbers.length; i++){
            memberNumbers[i] = members.get(i).phoneNumber;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void addMoreMember(View view) {
        if (memberAdapter == null) {
            return;
        }
        // Both the processed and the raw number of every current member go into the list passed to
        // the picker. For two members this list holds four entries.
        List<String> existingMembers = new ArrayList<>();

        for (Contact contact : members) {
            existingMembers.add(contact.processedNumber);
            existingMembers.add(contact.phoneNumber);
        }

        ContactPickerActivity.startPicker(BroadCastChatCreationActivity.this, ContactType.APP, existingMembers, FeatureFlags.getMaxSelection(), false, false, new ContactPickListener() {
            @Override
            public final void onContactPicked(List<String> selectedContactNumbers, List<ContactItem> selectedContactItems) {
                // The picker result is handled on the database thread, and only the numbers list
                // is used.
                DatabaseExecutor.execute(() -> saveSelectedMembers(selectedContactNumbers));
            }

            private void saveSelectedMembers(List selected) {
                ContactDbWriter.init();
                // Appends the picked set to members rather than replacing it.
                List<Contact> picked = ContactDbWriter.getContactsByNumbers((String[]) selected.toArray(new String[0]));

                // The append and refresh are handed to AppDatabaseExecutors, not run on the lookup
                // thread.
                AppDatabaseExecutors.getInstance().execute(() -> refreshAdapter(picked));
            }

            private void refreshAdapter(List<Contact> picked) {
                // addAll does not check whether a picked contact is already in members.
                members.addAll(picked);
                memberAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result is handed to imagePicker, whatever its request code.
        imagePicker.handleActivityResult(requestCode, resultCode, data);

    }

    @Override
    public final void onImagePicked(Uri uri, int requestCode) {
        // Only request code 1001 sets imageUri. The image is only kept and previewed here, and its
        // path is used later when createBroadcastChat appends it to the name.
        if (requestCode == 1001) {
            imageUri = uri;

            Logger.show(getString(R.string.imageWillBeSetUponGroupCreation));

            com.bumptech.glide.b_2.a(this).a(imageUri).a(new com.bumptech.glide.load.resource.b.c_2().b())
                    .a(binding.broadcastImage).a(androidx.core.a.b_2.a(this, R.drawable.ic_broadcast));
        }
    }

    @Override
    public void onDestroy() {
        // Removes this activity from DialerEventBus before it is destroyed. onDialerEvent handles
        // nothing and always returns false.
        DialerEventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public final boolean onDialerEvent(DialerEvent event, DialerEventData eventData) {
        return false;
    }

    /**
     * Runs after loadMembers has filled members. The toolbar, up button and title are set here
     * too, so they appear only once loading is done.
     */
    private void setupAdapter() {
        memberAdapter = new MemberAdapter(this, members);

        binding.memberList.setAdapter(memberAdapter);
        setupToolbar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Broadcast Message");
        }

    }

    final class MemberAdapter extends ArrayAdapter<Contact> {

        Context context;
        LayoutInflater inflater;

        /**
         * Passes the shared members list to ArrayAdapter, so getItem reads from it directly.
         * context must be an Activity, because the inflater is taken through a cast.
         */
        MemberAdapter(Context context, List<Contact> members) {
            super(context, 0, members);
            this.context = context;
            this.inflater = ((Activity) context).getLayoutInflater();
        }

        @Override
        public final View getView(final int position, View view, ViewGroup parent) {

            MemberViewHolder holder;

            // Rows are recycled. A view is inflated and its holder stored as a tag only when none
            // is passed in; otherwise the saved holder is reused.
            if (view == null) {
                view = inflater.inflate(R.layout.group_chat_creation_group_member_single_item, parent, false);

                holder = new MemberViewHolder();

                holder.contactImage = view.findViewById(R.id.ivContactImage);
                holder.removeButton = view.findViewById(R.id.ivRemoveContact);
                holder.nameText = view.findViewById(R.id.tvNameOfQuotee);

                view.setTag(holder);
            } else {
                holder = (MemberViewHolder) view.getTag();
            }

            Contact member = getItem(position);

            // Shows the name, or the processed number when the name is null. That same text is
            // used for the image fallback below.
            holder.nameText.setText(member.name == null ? member.processedNumber : member.name);

            // The profile image path comes first; the contact's own photoUri is used only when
            // that path is null.
            String imagePath = ContactPhotoResolver.getProfileImagePath(member.phoneNumber);

            if (imagePath == null) {
                imagePath = member.photoUri;
            }

            ImageUtil.setImageButTextImageOnException(BroadCastChatCreationActivity.this, imagePath, holder.contactImage, holder.nameText.getText().toString());

            // position is captured at bind time, so the listener removes the item that this row
            // showed when it was bound.
            holder.removeButton.setOnClickListener(v -> removeMember(position, v));

            return view;
        }

        /**
         * Removes by index from the shared list and builds a fresh adapter over it instead of
         * notifying the old one. Replacing memberAdapter keeps the later notifyDataSetChanged
         * calls aimed at the adapter that is on screen.
         */
        private void removeMember(int position, View view) {
            members.remove(position);
            memberAdapter = new MemberAdapter(BroadCastChatCreationActivity.this, members);
            binding.memberList.setAdapter(memberAdapter);

        }

        final class MemberViewHolder {
            ImageView contactImage, removeButton;
            TextView nameText;
        }

    }
}
