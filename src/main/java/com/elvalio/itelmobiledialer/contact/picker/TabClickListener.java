package com.elvalio.itelmobiledialer.contact.picker;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.contact.directorysearch.SearchItemRecyclerViewAdapter;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.contact.list.ContactListViewModel;
import com.elvalio.itelmobiledialer.contact.list.ContactListViewModelFactory;
import com.elvalio.itelmobiledialer.dashboard.search.SearchEvent;
import com.elvalio.itelmobiledialer.types.ContactType;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.binding.ContactPickerBinding;
import search.SearchFragment;

/**
 * The contact picker's list (contact_picker_list_fragment_layout): the paged contacts of one
 * ContactType less the excepted numbers, with the alphabet index; a search that finds no contact
 * falls back to the contact-sync directory, whose matches show below.
 */
public class TabClickListener extends SearchFragment {
    /** The last query sent to the directory, shared by all picker lists. */
    public static String lastSearchQuery = "";

    public ContactPickerBinding binding;
    public ContactPickerAdapter adapter;
    public SearchItemRecyclerViewAdapter syncResultAdapter;
    public ContactListViewModel viewModel;
    public ContactType contactType = ContactType.ALL;
    public String searchQuery = "";
    public int itemCount;
    private ContactPickerActivity.ContactSelectiontype selectionType;
    private ArrayList<String> exceptList;
    private boolean showSubscriberStatus;
    private boolean ownContactAllowed;
    private final ProfileUpdateReceiver profileUpdateReceiver = new ProfileUpdateReceiver(this);

    public static TabClickListener newInstance(ContactType contactType, ContactPickerActivity.ContactSelectiontype selectionType,
                                               ArrayList<String> exceptList, boolean showSubscriberStatus, boolean ownContactAllowed) {
        TabClickListener fragment = new TabClickListener();
        Bundle bundle = new Bundle();
        bundle.putSerializable("contactType", contactType);
        bundle.putSerializable("contactSelectionType", selectionType);
        bundle.putStringArrayList("exceptList", exceptList);
        bundle.putBoolean("showSubscriberStatus", showSubscriberStatus);
        bundle.putBoolean("ownContactAllowed", ownContactAllowed);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = requireArguments();
        contactType = (ContactType) bundle.getSerializable("contactType");
        selectionType = (ContactPickerActivity.ContactSelectiontype) bundle.getSerializable("contactSelectionType");
        exceptList = bundle.getStringArrayList("exceptList");
        showSubscriberStatus = bundle.getBoolean("showSubscriberStatus");
        ownContactAllowed = bundle.getBoolean("ownContactAllowed");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new ContactPickerBinding(inflater.inflate(R.layout.contact_picker_list_fragment_layout, container, false));
        adapter = new ContactPickerAdapter(ContactPickerAdapter.DIFF_CALLBACK);
        adapter.context = requireActivity();
        adapter.selectionType = selectionType;
        adapter.showSubscriberStatus = showSubscriberStatus;
        adapter.contactHolders = new HashMap();
        adapter.sectionPositions = new HashMap<>();
        adapter.alphabetIndexView = binding.indexView;
        binding.indexView.setTarget(binding.contactList);
        adapter.addOnPagesUpdatedListener(new ContactSyncResponseHandler(this));
        binding.contactList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.contactList.setAdapter(adapter);
        syncResultAdapter = new SearchItemRecyclerViewAdapter(new ArrayList<>(), false, false, false, true, null);
        binding.recentList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.recentList.setAdapter(syncResultAdapter);
        return binding.getRoot();
    }

    /** The view model and its observers are made once; later loads only apply the search text. */
    @Override
    public void loadData() {
        if (viewModel == null) {
            viewModel = ContactListViewModelFactory.get(this, contactType, ownContactAllowed, exceptList);
            binding.setListener(viewModel);
            binding.setLifecycleOwner(getViewLifecycleOwner());
            viewModel.contactNameResults.observe(getViewLifecycleOwner(), new PickerObserver(this, 0));
            viewModel.getPagedData().observe(getViewLifecycleOwner(), new PickerObserver(this, 1));
            viewModel.refreshTrigger.observe(getViewLifecycleOwner(), new PickerObserver(this, 2));
        }
        viewModel.filter(searchQuery);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerBroadcastReceiver(profileUpdateReceiver, new IntentFilter("com.elvalio.itelmobiledialer.dashboardintent"));
        if (viewModel == null) {
            loadData();
        }
    }

    @Override
    public void onPause() {
        requireActivity().unregisterReceiver(profileUpdateReceiver);
        super.onPause();
    }

    @Override
    public void performSearch(SearchEvent searchEvent, String query) {
        if (searchEvent == SearchEvent.CONTACT_SEARCH && !searchQuery.equals(query)) {
            searchQuery = query;
            loadData();
        }
    }

    /** Redraws the row of a contact whose selection changed, if it is on screen. */
    public void onChangeContact(ContactListItem contact) {
        ContactViewHolder holder = (ContactViewHolder) adapter.contactHolders.get(contact);
        if (holder != null) {
            ContactPickerAdapter.bindContactView(holder.binding.photoImage, holder.binding.favoriteIcon, contact);
        }
    }

    /** Shows the empty view while the list and the directory matches hold nothing. */
    public void updateCount(int count) {
        itemCount = count;
        viewModel.loadingFlag.setValue(count == 0);
    }
}
