package com.elvalio.itelmobiledialer.contact.picker;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.types.ContactType;

import java.util.ArrayList;
import java.util.List;

import app.state.FeatureFlags2;
import app.ui.binding.ContactPickerActivityBinding;
import toolbar.ToolbarHelper;

/**
 * Picks contacts for the screen that opened it. The picked numbers and contacts go to the
 * ContactPickedListener given to startPicker; the numbers of exceptList are left out of the list.
 * A limit of one picks a single contact with one tap; a larger limit lets the user pick up to that
 * many and confirm with the action button.
 */
public class ContactPickerActivity extends BaseDialerActivity {

    public enum ContactSelectiontype {
        SINGLE_SELECT,
        MULTIPLE_SELECT
    }

    private static final String MAX_LIMIT_KEY = "maxLimitKey";
    private static final String OWN_CONTACT_ALLOWED = "ownContactAllowed";
    /** The listener of the picker being shown; a listener cannot travel in the intent. */
    protected static ContactPickedListener listener;

    public ContactPickerActivityBinding binding;
    private final ContactPickerCallbacks callbacks = new ContactPickerCallbacks(this);
    private TabClickListener contactListFragment;
    private SelectedContactsAdapter selectedContactsView;
    private SearchView searchView;
    private String directSmsNumber;
    private ContactType contactType;
    private ContactSelectiontype contactSelectiontype;
    private int maxSelectionLimit = -1;
    private boolean isPickingForChat;
    private boolean ownContactAllowed;

    public static void startPicker(Activity activity, ContactType contactType, List<String> exceptList, int maxSelection,
                                   boolean isPickingForChat, boolean ownContactAllowed, ContactPickedListener pickedListener) {
        startPicker(activity, contactType, FeatureFlags2.getPickerConfig(), exceptList, maxSelection, isPickingForChat,
                ownContactAllowed, FeatureFlags2.isImEnabled(), pickedListener);
    }

    /** Opens the picker for a single contact of contactType, less those of exceptList; the own number cannot be picked. */
    public static void startPickerWithExceptList(Activity activity, ContactType contactType, ArrayList<String> exceptList,
                                                 boolean isPickingForChat, ContactPickedListener pickedListener) {
        startPicker(activity, contactType, exceptList, 1, isPickingForChat, false, pickedListener);
    }

    /**
     * Opens the picker over contacts of contactType, less those of exceptList (may be null).
     * isPickingForChat: the result starts a chat, so the list shows who uses the app;
     * ownContactAllowed: the user's own number may be picked. pickerConfig is not read here.
     */
    public static void startPicker(Activity activity, ContactType contactType, ArrayList<String> pickerConfig,
                                   List<String> exceptList, int maxSelection, boolean isPickingForChat,
                                   boolean ownContactAllowed, boolean isImEnabled, ContactPickedListener pickedListener) {
        listener = pickedListener;
        Intent intent = new Intent(activity, ContactPickerActivity.class);
        intent.putExtra("contactType", contactType);
        intent.putExtra("contactSelectionType",
                maxSelection == 1 ? ContactSelectiontype.SINGLE_SELECT : ContactSelectiontype.MULTIPLE_SELECT);
        intent.putExtra(MAX_LIMIT_KEY, maxSelection);
        intent.putExtra("isPickingForChat", isPickingForChat && isImEnabled);
        intent.putExtra(OWN_CONTACT_ALLOWED, ownContactAllowed);
        if (exceptList != null) {
            intent.putStringArrayListExtra("exceptList", new ArrayList<>(exceptList));
        }
        activity.startActivity(intent);
    }

    private void readData() {
        Intent intent = getIntent();
        contactType = (ContactType) intent.getSerializableExtra("contactType");
        contactSelectiontype = (ContactSelectiontype) intent.getSerializableExtra("contactSelectionType");
        if (contactType == null) {
            contactType = ContactType.ALL;
        }
        if (contactSelectiontype == null) {
            contactSelectiontype = ContactSelectiontype.MULTIPLE_SELECT;
        }
        maxSelectionLimit = intent.getIntExtra(MAX_LIMIT_KEY, -1);
        isPickingForChat = intent.getBooleanExtra("isPickingForChat", false);
        ownContactAllowed = intent.getBooleanExtra(OWN_CONTACT_ALLOWED, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readData();
        ContactPickerUtil.selectedContacts.clear();
        ContactPickerUtil.maxSelectionLimit = maxSelectionLimit;
        ContactPickerUtil.pickerListener = callbacks;

        binding = ContactPickerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ToolbarHelper.setup(this, getString(R.string.selectContacts), true);
        binding.toolbar.setNavigationOnClickListener(new PickerClickListener(this, 1));
        binding.fab.setOnClickListener(new PickerClickListener(this, 0));
        binding.directSmsLayout.setOnClickListener(new PickerClickListener(this, 2));
        binding.fab.setVisibility(contactSelectiontype == ContactSelectiontype.MULTIPLE_SELECT ? View.VISIBLE : View.GONE);

        selectedContactsView = new SelectedContactsAdapter();
        binding.rvSelectedContacts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSelectedContacts.setAdapter(selectedContactsView);

        contactListFragment = TabClickListener.newInstance(contactType, contactSelectiontype,
                getIntent().getStringArrayListExtra("exceptList"), isPickingForChat, ownContactAllowed);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.contactListFrame, contactListFragment, "ContactPickerListFragment").commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.contact_picker_menu, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.app_bar_search);
        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
        }
        if (searchView != null) {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setOnQueryTextListener(callbacks);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        ContactPickerUtil.selectedContacts.clear();
        if (ContactPickerUtil.pickerListener == callbacks) {
            ContactPickerUtil.pickerListener = null;
        }
        super.onDestroy();
    }

    /** After a pick, a typed search is cleared so the whole list shows again. */
    public void clearSearchIfExists() {
        if (searchView != null && !TextUtils.isEmpty(searchView.getQuery())) {
            searchView.setQuery("", false);
        }
    }

    /** Hands the picked contacts and their numbers to the listener and closes the picker. */
    public void done(View view) {
        ArrayList<String> numbers = new ArrayList<>();
        ArrayList<ContactListItem> contacts = new ArrayList<>(ContactPickerUtil.selectedContacts);
        for (ContactListItem contact : contacts) {
            numbers.add(contact.processedNumber);
        }
        deliverPickedContacts(this, numbers, contacts);
    }

    public static void onActionButtonClick(ContactPickerActivity activity, View view) {
        activity.done(view);
    }

    public static void onNavigationClick(ContactPickerActivity activity, View view) {
        activity.finish();
    }

    /** Picks the number typed into the search, which is no saved contact. */
    public static void onDirectSmsClick(ContactPickerActivity activity, View view) {
        ArrayList<String> numbers = new ArrayList<>();
        numbers.add(activity.directSmsNumber);
        deliverPickedContacts(activity, numbers, new ArrayList<ContactListItem>());
    }

    public static void deliverPickedContacts(ContactPickerActivity activity, ArrayList selected, ArrayList deselected) {
        if (listener != null) {
            listener.onContactPicked(selected, deselected);
            listener = null;
        }
        activity.finish();
    }

    /** Gives the picked numbers back as the activity result. */
    public static void returnPickedContacts(ContactPickerActivity activity, ArrayList selected, ArrayList deselected) {
        Intent data = new Intent();
        data.putStringArrayListExtra("selected", selected);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /** Like deliverPickedContacts, for a pick that has nothing selected: nothing is handed on. */
    public static void confirmPickedContacts(ContactPickerActivity activity, ArrayList selected, ArrayList deselected) {
        if (selected.isEmpty()) {
            activity.finish();
        } else {
            deliverPickedContacts(activity, selected, deselected);
        }
    }

    public static TabClickListener getContactListFragment(ContactPickerActivity activity) {
        return activity.contactListFragment;
    }

    public static Toolbar getToolbar(ContactPickerActivity activity) {
        return activity.binding.toolbar;
    }

    public static SelectedContactsAdapter getSelectedContactsView(ContactPickerActivity activity) {
        return activity.selectedContactsView;
    }

    /** A single pick replaces nothing and needs no alert; only a limited multiple pick warns. */
    public static boolean isMaxLimitAlertEnabled(ContactPickerActivity activity) {
        return activity.contactSelectiontype == ContactSelectiontype.MULTIPLE_SELECT && activity.maxSelectionLimit > 1;
    }

    public static void setDirectSmsNumber(ContactPickerActivity activity, String number) {
        activity.directSmsNumber = number;
    }

    public static String getDirectSmsNumber(ContactPickerActivity activity) {
        return activity.directSmsNumber;
    }
}
