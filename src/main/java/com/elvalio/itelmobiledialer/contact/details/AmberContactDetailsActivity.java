/*
 * Shows one contact, or a bare phone number, with its call history, registration state, favourite
 * star and shortcut actions that open chat, calls, credit transfer, invites or group creation.
 * onCreate reads the contact id and number from the launching intent, binds the layout, registers
 * for dialer events and observes the view model's call logs for the number, which feed the history
 * adapter. Each onResume reloads the contact and the registration flag on a database executor,
 * then posts updateUi to the main thread, which also collapses the expandable panels. Subscriber
 * updates from the event bus change only the status icon, and the listener is removed in
 * onDestroy.
 */
package com.elvalio.itelmobiledialer.contact.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.m;

import com.alaap.app.R;
import com.elvalio.dialer.databinding.AmberContactDetailsBinding;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.appDatabase.AppDatabaseExecutors;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.appDatabase.dao2.ContactDao;
import com.elvalio.itelmobiledialer.appDatabase.dao2.ContactDbWriter;
import com.elvalio.itelmobiledialer.balanceTransfer.BalanceTransferActivity;
import com.elvalio.itelmobiledialer.chat.chatWindow.ChatWindowLauncher;
import com.elvalio.itelmobiledialer.chat.chatWindow.theWindow.ChatWindowActivity;
import com.elvalio.itelmobiledialer.chat.group.GroupChatCreator;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.data.PresenceStatus;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.eventlistener.DialerEvent;
import com.elvalio.itelmobiledialer.eventlistener.DialerEventBus;
import com.elvalio.itelmobiledialer.eventlistener.DialerEventData;
import com.elvalio.itelmobiledialer.eventlistener.DialerEventListener;
import com.elvalio.itelmobiledialer.eventlistener.SubscriberUpdateData;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.referral.InviteFriendActivity;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.util.AddContactHelper;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.CallLauncher;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

public class AmberContactDetailsActivity extends BaseActivity implements m, DialerEventListener {


   /**
    * Created in onCreate; every view access in this class goes through it, so it must exist before
    * updateUi or any click handler runs.
    */
   AmberContactDetailsBinding binding;
   /**
    * Null for an unknown contact; written by loadContactDetails on a database thread and read
    * afterwards by updateUi and toggleFav on the main thread.
    */
   private ContactDetails contactDetails;
   /**
    * Normalized in onCreate and then used as the key for call logs, registration lookup, presence
    * events and every outgoing action.
    */
   String  phoneNumber;
   String contactId;

   /**
    * Loaded from the contact database on each resume; updateUi combines it with online presence to
    * pick the status icon.
    */
   boolean isRegistered = false;
    /**
     * These three UI flags are reset by updateUi on every resume and flipped by their toggle
     * handlers.
     */
    boolean isBoxItemsMenuOpen = false;
   boolean isHistoryShown = false;
   boolean isFavorite = false;

    ContactDetailsViewModel viewModel;

    List<com.elvalio.itelmobiledialer.appDatabase.entities.CallLog> callLogs = new ArrayList<>();
    /**
     * True when the intent carries a number but no contact id; then no contact row is loaded and
     * toggleFav does nothing.
     */
    boolean isUnknownContact = false;

    // Opens the chat window for the number, handing over an initial message or action.
    private static void openChat(Context context, String number, String initMessage) {
        // Messaging your own number is refused with a toast, and no activity is started.
        if (UserSession.getOwnNumber().equals(number)) {
            Logger.showToast(AppContext.context.getString(R.string.you_shall_not_be_able_send_message_to_yourself));
            return;
        }
        Intent intent = new Intent(context, ChatWindowActivity.class);
        intent.putExtra("KEY_NUMBER", number);
        intent.putExtra("KEY_IS_BROADCAST", false);
        intent.putExtra("KEY_IS_SMS_CHAT", false);
        intent.putExtra("KEY_IS_ENCRYPTED", false);
        intent.addFlags(4194304);
        // Callers pass either plain prefilled text or a marker string that names an action.
        intent.putExtra("key_chat_init_message", initMessage);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        contactId = intent.getStringExtra("contactId");
        phoneNumber = intent.getStringExtra("keyNumber");
        // Every later lookup and action uses this normalized form.
        phoneNumber = StringUtils.normalizeNumber(phoneNumber);

        // With neither an id nor a number the activity finishes; with only a number it is treated
        // as an unknown contact.
        if(TextUtils.isEmpty(contactId) && TextUtils.isEmpty(phoneNumber)){
            finish();
        }else if(TextUtils.isEmpty(contactId)){
            isUnknownContact = true;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_details_amber);
        // Paired with removeListener in onDestroy; events arrive through onDialerEvent.
        DialerEventBus.getInstance().addListener(this);
        // Starts with the empty list; each emission from the view model replaces it through
        // updateCallLogs.
        adapter = new ContactDetailsAdapter(callLogs);
        binding.callHistoryList.setAdapter(adapter);

        viewModel = ViewModelProviders.of(this).get(ContactDetailsViewModel.class);
        // The observer is bound to this activity as its lifecycle owner.
        viewModel.getAllCallLog(phoneNumber).observe(this, this::updateCallLogs);

    }


    ContactDetailsAdapter adapter;
    /**
     * Hands the adapter the same list reference rather than a copy, then redraws the whole list.
     */
    private void updateCallLogs(List<com.elvalio.itelmobiledialer.appDatabase.entities.CallLog> callLogs) {
        this.callLogs = callLogs;
        adapter.callLogs = callLogs;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // Runs on every return to the foreground, so the details are refreshed each time;
        // loadContactDetails posts the UI update itself.
        DatabaseExecutor.execute(this::loadContactDetails);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        DialerEventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Runs on a database thread and must not touch views; that is why updateUi is posted to the
     * main thread only after both fields are set.
     */
    private void loadContactDetails() {
        if(!isUnknownContact){
            contactDetails = ContactDetails.fromContact(ContactDbWriter.getInstance().getContact(contactId));
        }else{
            contactDetails = null;
        }
        isRegistered = ContactDao.getInstance().isRegisteredNumber(phoneNumber);
        AppDatabaseExecutors.getInstance().runOnMainThread(this::updateUi);
    }

    /**
     * Unknown contacts get a placeholder name and the app name as the toolbar title; known
     * contacts read contactDetails, which must be non-null here. The box-items menu and the
     * history list are closed on every call.
     */
    private void updateUi() {
        binding.contactNumber.setText(phoneNumber);
        if(isUnknownContact){
            binding.unknownContactLayout.setVisibility(View.VISIBLE);
            binding.contactName.setText("Unknown");
            ToolbarHelper.setupToolbar(this, getString(R.string.app_name));
        }else{
            binding.unknownContactLayout.setVisibility(View.GONE);
            binding.contactName.setText(contactDetails.name);
            ImageUtil.setImageButTextImageOnException(this, contactDetails.imagePath, binding.contactImage, contactDetails.name);
            isFavorite = contactDetails.isFavorite;
            ToolbarHelper.setupToolbar(this, contactDetails.name);
        }

        if(isRegistered){
            binding.registeredLayout.setVisibility(View.VISIBLE);
            binding.unregisteredLayout.setVisibility(View.GONE);
        }else{
            binding.unregisteredLayout.setVisibility(View.VISIBLE);
            binding.registeredLayout.setVisibility(View.GONE);
        }

        binding.boxItemsLayout.setVisibility(View.GONE);
        binding.boxItemsToggleIcon.setImageResource(R.drawable.ic_add);
        isBoxItemsMenuOpen = false;

        // The registered icon needs both registration and current online presence; a registered
        // number that is offline shows the unregistered icon.
        if(isRegistered && PresenceStatus.isOnline(phoneNumber)){
            binding.registrationStatusIcon.setImageResource(R.drawable.ic_registered);
        }else{
            binding.registrationStatusIcon.setImageResource(R.drawable.ic_unregisterred);
        }

        binding.detailsNumber.setText(phoneNumber);

        if(isFavorite){
            binding.favoriteIcon.setImageResource(R.drawable.ic_star_filled);
        }else{
            binding.favoriteIcon.setImageResource(R.drawable.ic_star_outline);
        }

        isHistoryShown = false;
        binding.historyToggleIcon.setImageResource(R.drawable.ic_dehaze);
        binding.callHistoryList.setVisibility(View.GONE);
    }

    public void createGroup(View view) {
        List<String> existedContactNumbers = new ArrayList<>();
        existedContactNumbers.add(phoneNumber);
        // Opens the picker limited to app contacts, with the current number passed as already
        // chosen and the group size capped by the feature flag; the result goes to startGroupChat.
        ContactPickerActivity.startPicker(this, ContactType.APP, existedContactNumbers, FeatureFlags.getMaxGroupMembers(), true, false, this::startGroupChat);
    }

    private void startGroupChat(List selectedContacts, List selectedContactDetails) {
        GroupChatCreator.createGroup(this, selectedContacts);
    }

    public void sendPicture(View view) {
        // This and the next three handlers send an action marker as the init message, while
        // requestCredit and requestAReminder send plain prefilled text.
        AmberContactDetailsActivity.openChat(this, phoneNumber, ":::*:::action#send_picture");
    }

    public void sendVoiceNote(View view) {
        AmberContactDetailsActivity.openChat(this, phoneNumber, ":::*:::action#send_audio");
    }

    public void requestLocation(View view) {
        AmberContactDetailsActivity.openChat(this, phoneNumber, ":::*:::action#request_location");
    }

    public void sendMyLocation(View view) {
        AmberContactDetailsActivity.openChat(this, phoneNumber, ":::*:::action#send_location");
    }

    public void sendCredit(View view) {
        BalanceTransferActivity.startWithNumber(this, phoneNumber);
    }

    public void requestCredit(View view) {
        AmberContactDetailsActivity.openChat(this, phoneNumber, "Please help !!! Send me some credit!!");
    }

    public void requestAReminder(View view) {
        AmberContactDetailsActivity.openChat(this, phoneNumber, "Please call me ASAP !!");
    }

    public void closeBoxItemsMenu(View view) {
        // Flag, layout and icon must change together, or the next toggle would open and close out
        // of step.
        isBoxItemsMenuOpen = false;
        binding.boxItemsLayout.setVisibility(View.GONE);
        binding.boxItemsToggleIcon.setImageResource(R.drawable.ic_add);
    }

    public void makeVideoCall(View view) {
        CallLauncher.startVideoCall(this, phoneNumber);
    }

    public void startChat(View view) {
        ChatWindowLauncher.launch(this, phoneNumber, false, false, false, false);
    }

    public void makeAudioCall(View view) {
        CallLauncher.startAudioCall(this, phoneNumber);
    }

    public void showOrHideBoxItemsOptionMenu(View view) {
        // Flips the flag and keeps the layout's visibility and the icon in step with it.
        if(isBoxItemsMenuOpen){
            isBoxItemsMenuOpen = false;
            binding.boxItemsLayout.setVisibility(View.GONE);
            binding.boxItemsToggleIcon.setImageResource(R.drawable.ic_add);
        }else{
            isBoxItemsMenuOpen = true;
            binding.boxItemsLayout.setVisibility(View.VISIBLE);
            binding.boxItemsToggleIcon.setImageResource(R.drawable.ic_remove);
        }
    }

    public void showOrHideHistory(View view) {
        // Same pattern as the box-items toggle, applied to the history list.
        if(isHistoryShown){
            isHistoryShown = false;
            binding.historyToggleIcon.setImageResource(R.drawable.ic_dehaze);
            binding.callHistoryList.setVisibility(View.GONE);
        }else{
            isHistoryShown = true;
            binding.historyToggleIcon.setImageResource(R.drawable.ic_three_down_arrows);
            binding.callHistoryList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean onDialerEvent(DialerEvent event, DialerEventData eventData) {
        // Only subscriber updates for exactly this normalized number matter; any presence state
        // other than Offline counts as registered. View changes are posted to the main thread, and
        // false is returned in every case.
        if(event == DialerEvent.SubscriberUpdatedEvent){
            // The cast relies on this event type always carrying SubscriberUpdateData.
            SubscriberUpdateData presenceEvent = (SubscriberUpdateData) eventData;
            if(phoneNumber.equals(presenceEvent.number)){
                if(presenceEvent.presenceState == PresenceState.Offline){
                    AppDatabaseExecutors.getInstance().runOnMainThread(this::showUnregistered);
                }else{
                    AppDatabaseExecutors.getInstance().runOnMainThread(this::showRegistered);
                }
            }
        }
        return false;
    }

    private void showUnregistered() {
        // Only the icon changes; isRegistered keeps its last loaded value until the next resume
        // recomputes it.
        binding.registrationStatusIcon.setImageResource(R.drawable.ic_unregisterred);
    }

    private void showRegistered() {
        binding.registrationStatusIcon.setImageResource(R.drawable.ic_registered);
    }

    public void invite(View view) {
        Intent intent = new Intent(this, InviteFriendActivity.class);
        // Passes the number to the invite screen under this extra key.
        intent.putExtra("InviteFriendActivity.invite-friend-key-phone-number", phoneNumber);
        startActivity(intent);
    }

    public void makeOutCall(View view) {
        CallLauncher.startOutCall(this, phoneNumber);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen; false is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return false;
    }

    public void addToContact(View view) {
        AddContactHelper.addToContact(this, phoneNumber);
    }

    public void toggleFav(View view) {
        // For a known contact the icon and flag flip at once, then the new starred state is
        // written only for the first raw contact id its iterator returns.
        if(!isUnknownContact){
            if(isFavorite){
                binding.favoriteIcon.setImageResource(R.drawable.ic_star_outline);
            }else{
                binding.favoriteIcon.setImageResource(R.drawable.ic_star_filled);
            }
            isFavorite = ! isFavorite;
            String rawContactId = (String) contactDetails.rawContactIds.iterator().next();
            ContactDbWriter.getInstance().markStarredState(rawContactId, isFavorite);
        }
    }


}
