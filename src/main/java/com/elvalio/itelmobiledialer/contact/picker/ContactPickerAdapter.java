/*
 * Binds paged QueryContactListItem rows into picker rows. Each bind builds a fresh ContactListItem
 * from the query row and fills in its display name, header letter, photo path, presence,
 * subscriber, blocked and special-number flags. It records that item against its holder in
 * contactHolders and sets it as the binding's view model. Selection marks come from the shared
 * ContactPickerUtil.selectedContacts collection, which bindContactView checks. PickerObserver
 * fills sectionPositions and alphabetIndexView from outside to drive the letter index.
 */
package com.elvalio.itelmobiledialer.contact.picker;

import al.jamil.suvo.alphabetindex.AlphabetIndexView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.ActionClickListener;
import app.state.AppGlobals;
import app.state.FeatureFlags2;
import app.ui.binding.ContactListItemBinding;

import com.alaap.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.solnetro.base.data.db.SubscriberStatusProvider;
import com.solnetro.base.data.db.entities.callLog.QueryContactListItem;
import com.solnetro.base.util.ImageUtil;
import com.solnetro.base.util.SpecialMessageCheckerCache;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.types.DialerType;

import java.util.HashMap;

public final class ContactPickerAdapter extends PagingDataAdapter {

    /**
     * Kind 0 makes the callback compare QueryContactListItem rows.
     */
    public static final PickerDiffCallback DIFF_CALLBACK = new PickerDiffCallback(0);
    public AlphabetIndexView alphabetIndexView;
    /**
     * Maps an upper-cased first letter to the first list position that starts with it.
     * PickerObserver clears and rebuilds it.
     */
    public HashMap<String, Integer> sectionPositions;
    /**
     * Must be assigned before the first bind, because onBindViewHolder puts into it without a null
     * check. Each bind adds the newly built item as a key mapped to its holder.
     */
    public HashMap contactHolders;
    public Context context;
    public ContactPickerActivity.ContactSelectiontype selectionType;
    /**
     * When true, a bind shows either avatarImage or chatIcon depending on the subscriber flag.
     * When false, neither view's visibility is touched here.
     */
    public boolean showSubscriberStatus;

    public ContactPickerAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    /**
     * Shows iconSizeImage (the favorite icon at the call site) only when the item is in the shared
     * selection, as judged by ContactListItem equality. Then it hands the photo path and display
     * name to ImageUtil for photoImage.
     */
    public static void bindContactView(ShapeableImageView photoImage, ImageView iconSizeImage, ContactListItem item) {
        if (ContactPickerUtil.selectedContacts.contains(item)) {
            iconSizeImage.setVisibility(View.VISIBLE);
        } else {
            iconSizeImage.setVisibility(View.GONE);
        }

        ImageUtil.setImageButTextImageOnExceptionWithHash(item.photoPath, photoImage, item.getDisplayName(), null);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder view = (ContactViewHolder) holder;
        QueryContactListItem item = (QueryContactListItem) getItem(position);
        // Paging returns null for a placeholder that has not loaded yet. The row then only
        // re-evaluates its existing bindings and gets no new view model.
        if (item == null) {
            view.binding.invalidateAll();
        } else {
            boolean isHeader = item.isHeader;

            ContactListItem contactListItem = new ContactListItem();
            contactListItem.contactId = item.contactId;
            contactListItem.lookupKey = item.lookupKey;
            contactListItem.presenceStatus = item.getOnlineStatus();
            item.getOnlineStatus();
            int visibility;
            // 0 and 8 are View.VISIBLE and View.GONE. The presence feature flag alone decides
            // photoSize.
            if (FeatureFlags2.showPresence) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            contactListItem.photoSize = visibility;
            String displayName;
            // A null or empty name falls back to the processed number. For example, name "" with
            // processed number "5551234" displays "5551234".
            if (TextUtils.isEmpty(item.name)) {
                displayName = item.processedNumber;
            } else {
                displayName = item.name;
            }

            contactListItem.displayName = displayName;
            contactListItem.number = item.number;
            contactListItem.processedNumber = item.processedNumber;
            contactListItem.subscribeNumber = item.subscribeNumber;
            // The same local is reused, so iconSize is visible only on header rows.
            if (isHeader) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            contactListItem.iconSize = visibility;
            if (isHeader) {
                // Header rows need a non-empty display name because charAt(0) is read. For
                // example, "alice" gives the separator "A".
                contactListItem.separator = String.valueOf(displayName.charAt(0)).toUpperCase();
            }

            // A path from ProfilePictureDataProvider wins. The query row's photoUri is used only
            // when that path is null.
            contactListItem.photoPath = ProfilePictureDataProvider.getProfilePicturePath(item.phoneNumber);
            contactListItem.isSubscriber = SubscriberStatusProvider.isSubscriber(contactListItem.subscribeNumber);
            if (contactListItem.photoPath == null) {
                contactListItem.photoPath = item.photoUri;
            }

            contactListItem.email = item.email;
            // On a Pbx dialer every contact counts as a subscriber, overriding the provider result
            // above. Otherwise officeName is cleared on the paged query row itself.
            if (AppGlobals.dialerType == DialerType.Pbx) {
                contactListItem.isSubscriber = true;
            } else {
                item.officeName = null;
            }

            contactListItem.phoneNumber = item.phoneNumber;
            contactListItem.updatePresenceIcon();
            contactListItem.isBlocked = item.isBlocked;
            // The item is new on each bind, so isSpecial is only ever set to true here and
            // otherwise keeps its default.
            if (SpecialMessageCheckerCache.INSTANCE.isSpecialNumber(contactListItem.processedNumber)) {
                contactListItem.isSpecial = true;
            }

            // The item is recorded before it becomes the view model, so contactHolders already
            // points at this holder when the binding updates.
            this.contactHolders.put(contactListItem, view);
            view.binding.setViewModel(contactListItem);
            if (this.showSubscriberStatus) {
                if (contactListItem.isSubscriber) {
                    view.binding.avatarImage.setVisibility(View.VISIBLE);
                    view.binding.chatIcon.setVisibility(View.GONE);
                } else {
                    view.binding.chatIcon.setVisibility(View.VISIBLE);
                    view.binding.avatarImage.setVisibility(View.GONE);
                }
            }

            // Clicks go through ActionClickListener with selector 1, which receives this adapter,
            // the built item and its holder.
            view.binding.rootLayout.setOnClickListener(new ActionClickListener(this, 1, contactListItem, view));
            bindContactView(view.binding.photoImage, view.binding.favoriteIcon, contactListItem);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup holder, int viewType) {
        // attachToRoot must be false for RecyclerView rows. The cast on the next lines assumes
        // this layout generates a ContactListItemBinding.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(holder.getContext()), R.layout.contact_picker_list_single_item_original, holder, false);
        ContactViewHolder viewHolder = new ContactViewHolder(dataBinding.getRoot());
        viewHolder.binding = (ContactListItemBinding) dataBinding;
        return viewHolder;
    }
}
