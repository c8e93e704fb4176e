/*
 * Lets the user pick chats or contacts that receive either content shared in from another app or
 * messages being forwarded inside the app, with the mode chosen by the isPickingForForword extra.
 * onCreate reads the intent extras, builds the toolbar and stores pickerListener in the static
 * ContactPickerUtil.pickerListener slot. It then adds a ChatItemPickerFragment and a horizontal
 * list of selected contacts. The picker callbacks toggle entries in the
 * MessageForwardSelectedItems singleton and refresh the toolbar's count subtitle. done() checks
 * the service flags that onResume sets and then hands off to the helper to forward or share.
 * onDestroy clears the shared selection and unregisters the listener.
 */
package com.solnetro.base.im.forward;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dashboard.RCellProfileListener;
import app.startup.AppSpecificChecks;
import app.state.FeatureFlags2;

import com.alaap.app.R;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.api.rcell.RCellApi;
import com.solnetro.base.data.common.CommonData;
import com.solnetro.base.data.db.entities.chat.MessageForwardSingleItem;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.chatList.picker.ChatItemPickerFragment;
import com.solnetro.base.im.chat_window.memory.MessageSelection;
import com.solnetro.base.im.databinding.ActivityContactPickerActivityBinding;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerUtil;
import com.elvalio.itelmobiledialer.contact.picker.ContactSelectionListener;
import com.elvalio.itelmobiledialer.contact.picker.SelectedContactsAdapter;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.dashboard.search.SearchEvent;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ShareFromExternalAppActivity extends BaseDialerActivity {

    private static final List<String> selectedContactList = new ArrayList<String>();
    private static final List<String> exceptContactList = new ArrayList<String>();
    /**
     * This instance is replaced by a new helper in every onCreate.
     */
    ShareFromExternalAppActivityHelper activityHelper=new ShareFromExternalAppActivityHelper();
    protected ActivityContactPickerActivityBinding binding;
    protected static ContactPickedListener listener;
    private SelectedContactsAdapter adapter;
    /**
     * Both flags start true and change only in onResume for the RCELL variant; done() reads them
     * to block text or file sending.
     */
    boolean isTextMessageServiceEnable=true;
    boolean isFileUploadServiceEnable=true;
    private static final String MAX_LIMIT_KEY="maxLimitKey";
    private static final String OWN_CONTACT_ALLOWED = "ownContactAllowed";
    /**
     * -1 means the intent gave no limit. The limit caps the displayed count and is copied into
     * ContactPickerUtil.maxSelectionLimit.
     */
    private int maxSelectionLimit =-1;
    private ContactType contactType;
    private ChatItemPickerFragment pickerListFragment;
    private boolean isPickingForChat=true;
    private boolean isPickingForForword=false;
    private ContactPickerActivity.ContactSelectiontype contactSelectiontype;
    private Toolbar toolbar;

    private SearchView searchView;

    /**
     * Missing extras fall back to ContactType.APP, MULTIPLE_SELECT, chat picking on and forward
     * mode off.
     */
    private void readData() {
        if (getIntent().hasExtra("contactType")) {
            contactType = (ContactType) getIntent().getSerializableExtra("contactType");
        }
        if (getIntent().hasExtra("contactSelectionType")) {
            contactSelectiontype = (ContactPickerActivity.ContactSelectiontype) getIntent().getSerializableExtra("contactSelectionType");
        }
        if (contactType == null) {
            contactType = ContactType.APP;
        }
        if (contactSelectiontype == null) {
            contactSelectiontype = ContactPickerActivity.ContactSelectiontype.MULTIPLE_SELECT;
        }

        if(getIntent().hasExtra(MAX_LIMIT_KEY)){
            this.maxSelectionLimit=getIntent().getIntExtra(MAX_LIMIT_KEY, FeatureFlags2.maxGroupMembers);
        }

        if(getIntent().hasExtra("isPickingForChat")){
            this.isPickingForChat=getIntent().getBooleanExtra("isPickingForChat", true);
        }

       if(getIntent().hasExtra("isPickingForForword")){
            this.isPickingForForword=getIntent().getBooleanExtra("isPickingForForword", false);
        }

        if(getIntent().hasExtra(OWN_CONTACT_ALLOWED)){
              getIntent().getBooleanExtra(OWN_CONTACT_ALLOWED, false);

        }
    }

    /**
     * Home-as-up is enabled here, so pressing the toolbar's home button reaches
     * onOptionsItemSelected, which finishes the activity. The subtitle starts empty until a
     * contact is picked.
     */
    private Toolbar setUpToolbar(ShareFromExternalAppActivity activity,String title,boolean showHome) {
        Toolbar toolbar = activity.findViewById(com.solnetro.base.im.R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
            actionBar.setSubtitle("");
        }

        return toolbar;
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses an instance already at the top instead of stacking
     * a second picker. NEW_TASK allows starting it from a context that is not an activity.
     */
    public static void startForwardActivity(Context context){
        Intent intent = new Intent(context, ShareFromExternalAppActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isPickingForForword",true);
        context.startActivity(intent);

    }
    /**
     * The view argument is never read, which is why onDone can pass null. The method first checks
     * the matching service flag and stops with an alert if that service is off.
     */
    public void done(View view) {

        Timber.d("item list %s", selectedContactList);

        if( isPickingForForword){

            // In forward mode the kind of content comes from MessageSelection: any file needs file
            // upload, and anything else needs text messaging.
            if(MessageSelection.containsFile()){
                if(!isFileUploadServiceEnable){
                    alert(R.string.file_upload_service_not_available);
                    return;
                }
            }
            else if(!isTextMessageServiceEnable){
                alert(R.string.text_msg_service_not_available);
                return;
            }
        }
        else{
            // In share mode the incoming intent's MIME type decides which flag applies. For
            // example, image/jpeg needs file upload and text/plain needs text messaging.
            String mimeType = getIntent().getType();
            // shared data is not text
            if(!mimeType.startsWith("text/") && !isFileUploadServiceEnable){
                alert(R.string.file_upload_service_not_available);
                return;
            }
            else if(mimeType.startsWith("text/") && !isTextMessageServiceEnable){
                alert(R.string.text_msg_service_not_available);
                return;
            }
        }

        // Both branches below run only after every check above has passed.
        if(isPickingForForword){
            //start forward progress
            activityHelper.forwardMessage(ShareFromExternalAppActivity.this, getString(R.string.couldNotResolveKeys), getString(R.string.resolvingEndToEndEncryptionKeys), getString(R.string.sorry_file_sending_failed));

        }

        else {
            activityHelper.shareAndExit(ShareFromExternalAppActivity.this);

        }
    }
    /**
     * Registered in ContactPickerUtil.pickerListener by onCreate, so the picker UI reports
     * selection changes to this activity.
     */
    ContactSelectionListener pickerListener = new ContactSelectionListener() {
        @Override
        public void onAdd(ContactListItem contactItem) {
            Timber.d("To add contact %s", contactItem);
            // Builds a key that MessageForwardSelectedItems matches through equals, so onAdd and
            // onRemove must fill it the same way.
            MessageForwardSingleItem singleItem = new MessageForwardSingleItem();
            singleItem.setName(contactItem.getDisplayName());
            singleItem.setEmail(contactItem.email);
            // Strips every non-digit character, so "+88 017-11" is stored as "8801711".
            singleItem.setNumber(contactItem.processedNumber.replaceAll("\\D+",""));
            singleItem.setIsEncryptMessage(contactItem.encrypted ? 1 : 0);
            // A phoneNumber of "0" marks a group row, and the row's number then serves as the
            // group id.
            singleItem.setGroupId(contactItem.phoneNumber.equals("0") ? contactItem.number : null);
            // This call toggles, so an onAdd for an item already in the list removes it.
            MessageForwardSelectedItems.getInstance().addOrRemoveItem(singleItem);

            getPickerListFragment(ShareFromExternalAppActivity.this).onChangeContact(contactItem);
            // Shows the fragment's count, capped at the limit when one is set. With limit -1 and
            // count "3" it shows 3; with limit 5 and count "7" it shows 5. getCount returns a
            // String, so a non-numeric value would make parseInt throw.
            int count = getMaxSelectionLimit(ShareFromExternalAppActivity.this) == -1 ? Integer.parseInt(getPickerListFragment(ShareFromExternalAppActivity.this).getCount()) : (getMaxSelectionLimit(ShareFromExternalAppActivity.this)<Integer.parseInt(getPickerListFragment(ShareFromExternalAppActivity.this).getCount())?getMaxSelectionLimit(ShareFromExternalAppActivity.this): Integer.parseInt(getPickerListFragment(ShareFromExternalAppActivity.this).getCount()));
            // The format string receives the selection label and the count.
            getToolbar(ShareFromExternalAppActivity.this).setSubtitle(String.format(Locale.getDefault(), getString(R.string.selectedContactCount), ContactPickerUtil.getSelectedContactLabel(),String.valueOf(count)));
            // Passes the current count, search view, toolbar and subtitle format to the helper,
            // which clears any active search.
            activityHelper.clearSearchIfExists(getPickerListFragment(ShareFromExternalAppActivity.this).getCount(),getSearchView(ShareFromExternalAppActivity.this),getToolbar(ShareFromExternalAppActivity.this),getString(R.string.selectedContactCount));
            getAdapter(ShareFromExternalAppActivity.this).refresh();
        }

        @Override
        public void onAddAll() {
            getAdapter(ShareFromExternalAppActivity.this).refresh();
        }

        @Override
        public void onRemove(ContactListItem contactItem) {
            // onRemove builds the same key as onAdd, with the group id set by if/else instead of a
            // ternary, and calls the same toggle.
            Timber.e("To add contact %s", contactItem);
            MessageForwardSingleItem singleItem = new MessageForwardSingleItem();
            singleItem.setName(contactItem.getDisplayName());
            singleItem.setEmail(contactItem.email);
            singleItem.setNumber(contactItem.processedNumber.replaceAll("\\D+",""));
            singleItem.setIsEncryptMessage(contactItem.encrypted ? 1 : 0);
            if(contactItem.phoneNumber.equals("0")){

                singleItem.setGroupId(contactItem.number);
            }
            else {

                singleItem.setGroupId(null);

            }
            MessageForwardSelectedItems.getInstance().addOrRemoveItem(singleItem);
            getPickerListFragment(ShareFromExternalAppActivity.this).onChangeContact(contactItem);
            // When ContactPickerUtil.selectedContacts is empty the subtitle is blanked, so no zero
            // count is shown.
            if(ContactPickerUtil.selectedContacts.size()==0){
                getToolbar(ShareFromExternalAppActivity.this).setSubtitle("");
            }
            else{
                // Uses the same capped count as in onAdd.
                int count = getMaxSelectionLimit(ShareFromExternalAppActivity.this) == -1 ? Integer.parseInt(getPickerListFragment(ShareFromExternalAppActivity.this).getCount()) : (getMaxSelectionLimit(ShareFromExternalAppActivity.this)<Integer.parseInt(getPickerListFragment(ShareFromExternalAppActivity.this).getCount())?getMaxSelectionLimit(ShareFromExternalAppActivity.this): Integer.parseInt(getPickerListFragment(ShareFromExternalAppActivity.this).getCount()));
                getToolbar(ShareFromExternalAppActivity.this).setSubtitle(String.format(Locale.getDefault(), getString(R.string.selectedContactCount), ContactPickerUtil.getSelectedContactLabel(),String.valueOf(count)));
            }

            activityHelper.clearSearchIfExists(getPickerListFragment(ShareFromExternalAppActivity.this).getCount(),getSearchView(ShareFromExternalAppActivity.this), getToolbar(ShareFromExternalAppActivity.this),getString(R.string.selectedContactCount));
            getAdapter(ShareFromExternalAppActivity.this).refresh();
        }

        @Override
        public void onMaxLimit() {
            // The toast appears only when picking for chat. Its number is
            // FeatureFlags2.maxGroupMembers, not this activity's maxSelectionLimit.
            if( isPickingForChat){

                Toast.makeText(ShareFromExternalAppActivity.this, String.format(getString(R.string.max_group_member_alert_message), FeatureFlags2.maxGroupMembers), Toast.LENGTH_LONG).show();
            }


        }

        @Override
        public void onDone() {
            done(null);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        activityHelper=new ShareFromExternalAppActivityHelper();
        // Resets the shared static limit before readData, so a limit left by an earlier picker
        // does not carry over. It is set again below only when the intent supplied one.
        ContactPickerUtil.maxSelectionLimit =-1;
        readData();
        int layout = com.solnetro.base.im.R.layout.activity_contact_picker_activity;

        binding = DataBindingUtil.setContentView(this,layout);

        DialerService.startServiceNormal(ShareFromExternalAppActivity.this);

        if(!NameResolver.isInitialized()){
            NameResolver.initialize(this);
        }

        CommonData.initialize(ShareFromExternalAppActivity.this);

        // Empties the singleton so targets picked in an earlier session are not forwarded again.
        MessageForwardSelectedItems.getInstance().reinitialize();
        if( isPickingForForword){
            toolbar = setUpToolbar(ShareFromExternalAppActivity.this,getString(R.string.forward_to),true);


        }
        else {
            toolbar = setUpToolbar(ShareFromExternalAppActivity.this, getString(R.string.send_to), true);
            // Share mode processes the incoming shared data right away and passes the failure text
            // to show if sending fails.
            activityHelper.handleDataFromOtherApps(ShareFromExternalAppActivity.this, getString(R.string.sorry_file_sending_failed));
        }
        // setUp buttons
        binding.tvChosenContact.setVisibility(View.VISIBLE);
        // The listener is stored before the fragment is added, so the fragment's selection
        // callbacks already find this activity.
        ContactPickerUtil.pickerListener = pickerListener;
        binding.fab.setVisibility(View.VISIBLE);
        binding.newGroupAdd.setVisibility(View.GONE);
        if(this.maxSelectionLimit !=-1){
            ContactPickerUtil.maxSelectionLimit = this.maxSelectionLimit;
        }
        pickerListFragment = (ChatItemPickerFragment) ChatItemPickerFragment.getInstance(1);

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(com.solnetro.base.im.R.id.contactListFrame, pickerListFragment, null);

        fragmentTransaction.commit();

        // Shows the picked contacts in a horizontal strip, refreshed by the listener after each
        // change.
        adapter = new SelectedContactsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ShareFromExternalAppActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvSelectedContacts.setLayoutManager(layoutManager);
        binding.rvSelectedContacts.setAdapter(adapter);
        binding.rvSelectedContacts.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.contact_picker_menu, menu);


        MenuItem searchMenuItem = menu.findItem(R.id.app_bar_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Reset so that the static getSearchView returns null whenever the menu has no search
        // item.
        searchView = null;

        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
        }

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            // Integer.MAX_VALUE removes the width cap, so the expanded search fills the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);

            searchView.setIconifiedByDefault(true);

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit handling to the SearchView's default
                    // behaviour.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    if (getPickerListFragment(ShareFromExternalAppActivity.this) != null) {
                        // TextUtils.isEmpty also treats null as empty, so a cleared or null query
                        // becomes "" and runs an empty search on the fragment.
                        if (TextUtils.isEmpty(newText)) {
                            getPickerListFragment(ShareFromExternalAppActivity.this).performSearch(SearchEvent.CONTACT_SEARCH, "");
                        } else {
                            getPickerListFragment(ShareFromExternalAppActivity.this).performSearch(SearchEvent.CONTACT_SEARCH, newText);
                        }
                    }
                    return true;
                }
            });
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Clears the static selection shared with ContactPickerUtil so the next picker starts
        // empty.
        ContactPickerUtil.selectedContacts.clear();
        // Clears the slot only if it still holds this listener, so a newer picker's listener is
        // not dropped.
        if (ContactPickerUtil.pickerListener == pickerListener) {
            ContactPickerUtil.pickerListener = null;
        }
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so only home has an action here and other items are
        // consumed without effect.
        return true;
    }

    /**
     * The static accessors let pickerListener read the activity's fields. The fragment, toolbar
     * and adapter are null before onCreate, and the search view is null until the menu is created.
     */
    public static SelectedContactsAdapter getAdapter(ShareFromExternalAppActivity activity) {
        return activity.adapter;
    }

    public static boolean isPickingForChat(ShareFromExternalAppActivity activity) {
        return activity.isPickingForChat;
    }

    public static ChatItemPickerFragment getPickerListFragment(ShareFromExternalAppActivity activity) {
        return activity.pickerListFragment;
    }

    public static Toolbar getToolbar(ShareFromExternalAppActivity activity) {
        return activity.toolbar;
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // For other variants the flags keep their earlier values, true unless changed.
        if (AppSpecificChecks.dialerVariant == DialerService.DialerVariant.RCELL) {

            // Both services count as off until a check below turns them on.
            isTextMessageServiceEnable=false;
            isFileUploadServiceEnable=false;

            if (PreferenceDataManager.isUserEmergencyContact() || NameResolver.isEmergencyNumber(PreferenceDataManager.getUserName())) {

                //emergency number bypasses service verification checking
                isTextMessageServiceEnable=true;
                isFileUploadServiceEnable=true;
            }
            else if (RCellApi.hasProfileData()) {
                // The flag is assigned inside the log argument. Java evaluates arguments before
                // the call, so the assignment runs whether or not any Timber tree logs it.
                Timber.d("RCellApi-Test serviceStatus status for Text Message isExpired: %s",
                       isTextMessageServiceEnable=!RCellApi.getInstance().getProfileData().getServiceExpirations().getOutgoingService().isTextMessageExpired());
                Timber.d("RCellApi-Test serviceStatus status for Voice Message isExpired: %s",
                        isFileUploadServiceEnable=!RCellApi.getInstance().getProfileData().getServiceExpirations().getOutgoingService().isFileUploadExpired());
            }
            else {
                // With no cached profile both flags stay false, so done() will block sending until
                // a later resume finds profile data.
                alert(R.string.failed_to_communicate_with_the_server);

            }

            int unsetTabIndex = AgniDashboardActivity.UNSET_TAB_INDEX;
            // Asks for a fresh profile with RCellProfileListener; this resume's flags are already
            // decided by the checks above.
            RCellApi.profileRequest(new RCellProfileListener());
        }

    }
    /**
     * Returns -1 when the intent gave no limit, which the count logic in pickerListener treats as
     * uncapped.
     */
    public static int getMaxSelectionLimit(ShareFromExternalAppActivity activity) {
        return activity.maxSelectionLimit;
    }

    public static SearchView getSearchView(ShareFromExternalAppActivity activity) {
        return activity.searchView;
    }
}
