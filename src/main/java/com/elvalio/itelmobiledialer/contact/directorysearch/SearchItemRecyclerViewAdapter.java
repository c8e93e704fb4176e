/*
 * Shows directory search contacts as RecyclerView rows and sends row taps back to the owner. The
 * constructor fixes which action icons appear and which number field each row shows, and
 * updateValues replaces the backing list in place. onCreateViewHolder inflates a row, checks its
 * child views and records the parent's Context. onBindViewHolder fills the row and attaches one
 * SearchItemClickListener per tappable view, and those listeners call the static handlers here.
 * Add, message and call taps go to the fragment's OnItemClick listener, while a tap on the row
 * body opens a chat using the recorded Context.
 */
package com.elvalio.itelmobiledialer.contact.directorysearch;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatStarter2;

import com.alaap.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.common.CommonData;
import com.solnetro.base.data.db.entities.contact.DirectorySearchContact;
import com.solnetro.base.util.ImageUtil;

import databinding.FragmentDirectorySearchItemsBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import timber.log.Timber;

public final class SearchItemRecyclerViewAdapter extends RecyclerView.Adapter<SearchItemRecyclerViewAdapter.ViewHolder> {
    /**
     * Set only in onCreateViewHolder, so it is null until the first row is created. Each later
     * call overwrites it with the newest parent's context.
     */
    private Context context;
    /**
     * The caller's list is kept as is, not copied, so updateValues clearing and refilling it also
     * changes the list the caller holds.
     */
    private final ArrayList<DirectorySearchContact> values;
    private final boolean isShowCallOption;
    private final boolean isShowMsgOption;
    private final boolean isShowAddContactOption;
    private final boolean isShowPhoneNumber;
    /**
     * Receives the add, message and call taps; row body taps bypass it.
     */
    private final DirectorySearchFragment.OnItemClick listener;

    public SearchItemRecyclerViewAdapter(
            ArrayList<DirectorySearchContact> values,
            boolean isShowCallOption,
            boolean isShowMsgOption,
            boolean isShowAddContactOption,
            boolean isShowPhoneNumber,
            DirectorySearchFragment.OnItemClick listener
    ) {
        super();

        this.values = values;
        this.isShowCallOption = isShowCallOption;
        this.isShowMsgOption = isShowMsgOption;
        this.isShowAddContactOption = isShowAddContactOption;
        this.isShowPhoneNumber = isShowPhoneNumber;
        this.listener = listener;
    }

    /**
     * Static entry points used by SearchItemClickListener; each forwards to the private handler of
     * the matching name.
     */
    public static void callContact(SearchItemRecyclerViewAdapter adapter, DirectorySearchContact item, View view) {
        onCallClicked(adapter, item, view);
    }

    public static void messageContact(SearchItemRecyclerViewAdapter adapter, DirectorySearchContact item, View view) {
        onMessageClicked(adapter, item, view);
    }

    public static void dialContact(SearchItemRecyclerViewAdapter adapter, DirectorySearchContact item, View view) {
        onDialClicked(adapter, item, view);
    }

    public static void addToContacts(SearchItemRecyclerViewAdapter adapter, DirectorySearchContact item, View view) {
        onAddToContactClicked(adapter, item, view);
    }

    private static final void onAddToContactClicked(
            SearchItemRecyclerViewAdapter adapter,
            DirectorySearchContact item,
            View view
    ) {
        adapter.listener.onAddToContact(item);
    }

    private static final void onMessageClicked(
            SearchItemRecyclerViewAdapter adapter,
            DirectorySearchContact item,
            View view
    ) {
        adapter.listener.onMessage(item);
    }

    private static final void onCallClicked(
            SearchItemRecyclerViewAdapter adapter,
            DirectorySearchContact item,
            View view
    ) {
        adapter.listener.onCall(item);
    }

    private static final void onDialClicked(
            SearchItemRecyclerViewAdapter adapter,
            DirectorySearchContact item,
            View view
    ) {
        // Uses the context recorded in onCreateViewHolder; a tap can only come from a row that was
        // created, so it is set by then.
        Context context = adapter.context;

        // Always opens the chat with processedNumber, even when rows display phoneNumber.
        ChatStarter2.openChat(context, item.processedNumber, false, false, false, false);
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Clears first, so passing null empties the list: with 5 rows shown, updateValues(null) makes
     * getItemCount return 0. notifyDataSetChanged then redraws every row, since no diff is
     * computed.
     */
    public final void updateValues(List<? extends DirectorySearchContact> contacts) {
        values.clear();
        if (contacts != null) values.addAll(contacts);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object obj = this.values.get(position);

        final DirectorySearchContact item = (DirectorySearchContact) obj;

        // Repeats the view model's fallback to processedNumber for lists that did not pass through
        // it.
        holder.getName().setText(TextUtils.isEmpty(item.name) ? item.processedNumber : item.name);
        // With isShowPhoneNumber false, processedNumber is shown even when phoneNumber differs.
        holder.getNumber().setText(isShowPhoneNumber ? item.phoneNumber : item.processedNumber);
        Timber.Forest.d("item: " + item.name + ", " + item.processedNumber + ", " + item.photoUri);

        // The photo is looked up by processedNumber, while item.name is passed as is. An empty
        // name therefore reaches this call even though the name view shows the number.
        ImageUtil.setImageButTextImageOnExceptionWithHash(
                NameResolver.getProfilePhoto(item.processedNumber),
                holder.getIvPhoneContactImage(),
                item.name,
                null
        );

        // Both branches are written explicitly because holders are recycled, so every bind sets
        // the state outright.
        if (isShowCallOption)
            holder.getCall().setVisibility(View.VISIBLE);
        else
            holder.getCall().setVisibility(View.GONE);

        if (isShowMsgOption)
            holder.getMessage().setVisibility(View.VISIBLE);
        else
            holder.getMessage().setVisibility(View.GONE);

        // Hide "add to contacts" when disabled or the number is already a saved contact
        int visibility = View.VISIBLE;
        // The lookup map is read on every bind, so a number saved after its row was bound keeps
        // the add icon until the row is bound again.
        if (!isShowAddContactOption || CommonData.subscriberPhoneNumberToLookUpKey.containsKey(item.processedNumber))
            visibility = View.GONE;

        holder.getAddToContacts().setVisibility(visibility);


        // A new listener on each bind ties the recycled views to the current item; an old listener
        // would act on the previous contact. The codes 0 to 3 match the switch in
        // SearchItemClickListener.
        holder.getAddToContacts().setOnClickListener(
                new SearchItemClickListener(
                        this,
                        item,
                        0
                )
        );

        holder.getMessage().setOnClickListener(
                new SearchItemClickListener(
                        this,
                        item,
                        1
                )
        );

        holder.getCall().setOnClickListener(
                new SearchItemClickListener(
                        this,
                        item,
                        2
                )
        );

        holder.getMainContent().setOnClickListener(
                new SearchItemClickListener(
                        this,
                        item,
                        3
                )
        );
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // Recorded for onDialClicked, the only reader of this field.
        this.context = context;

        // attachToRoot false lets RecyclerView attach the row itself while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_directory_search_items, parent, false);

        // Look up each child view; the first one missing is reported by its resource name
        int missingId = R.id.ivAddToContact;
        // missingId is advanced just before each lookup, so when a lookup fails it already names
        // that view. For example, if ivMessage is absent, the nesting falls through with missingId
        // equal to R.id.ivMessage.
        ImageView ivAddToContact = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAddToContact);
        if (ivAddToContact != null) {
            missingId = R.id.ivAudioCall;
            ImageView ivAudioCall = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAudioCall);
            if (ivAudioCall != null) {
                missingId = R.id.ivMessage;
                ImageView ivMessage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivMessage);
                if (ivMessage != null) {
                    missingId = R.id.ivPhoneContactImage;
                    ShapeableImageView ivPhoneContactImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.ivPhoneContactImage);
                    if (ivPhoneContactImage != null) {
                        // The inflated root is cast to ConstraintLayout and fills two slots of the
                        // binding constructor.
                        ConstraintLayout root = (ConstraintLayout) view;
                        missingId = R.id.tvContactName;
                        TextView tvContactName = (TextView) ViewBindings.findChildViewById(view, R.id.tvContactName);
                        if (tvContactName != null) {
                            missingId = R.id.tvPhoneNumber;
                            TextView tvPhoneNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tvPhoneNumber);
                            if (tvPhoneNumber != null) {
                                FragmentDirectorySearchItemsBinding binding = new FragmentDirectorySearchItemsBinding(
                                        root,
                                        ivAddToContact,
                                        ivAudioCall,
                                        ivMessage,
                                        ivPhoneContactImage,
                                        root,
                                        tvContactName,
                                        tvPhoneNumber
                                );
                                return new ViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // A layout lacking any of the six looked-up children fails here on first inflation, not
        // later during binding.
        throw new NullPointerException(message);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. It caches the bound views
     * so onBindViewHolder needs no lookups.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout mainContent;
        private final TextView name;
        private final TextView number;
        private final ImageView ivPhoneContactImage;
        private final ImageView addToContacts;
        private final ImageView call;
        private final ImageView message;

        public ViewHolder(FragmentDirectorySearchItemsBinding binding) {
            super(binding.getRoot());

            this.name = binding.tvContactName;

            this.number = binding.tvPhoneNumber;

            this.ivPhoneContactImage = binding.ivPhoneContactImage;


            this.addToContacts = binding.ivAddToContact;

            this.call = binding.ivAudioCall;

            this.message = binding.ivMessage;

            this.mainContent = binding.mainContent;
        }

        @Override
        public String toString() {
            // Appends the number view's current text in quotes, so it reflects the latest bind.
            return super.toString() + " '" + this.number.getText() + "'";
        }

        public final ImageView getAddToContacts() {
            return this.addToContacts;
        }

        public final ImageView getCall() {
            return this.call;
        }

        public final ImageView getIvPhoneContactImage() {
            return this.ivPhoneContactImage;
        }

        public final ConstraintLayout getMainContent() {
            return this.mainContent;
        }

        public final ImageView getMessage() {
            return this.message;
        }

        public final TextView getName() {
            return this.name;
        }

        public final TextView getNumber() {
            return this.number;
        }
    }
}
