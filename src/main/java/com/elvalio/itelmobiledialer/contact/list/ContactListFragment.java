package com.elvalio.itelmobiledialer.contact.list;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners2.ContactsPermission;
import app.ui.binding.ContactListBaseBinding;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.contact.directorysearch.DirectorySearchActivity;
import com.elvalio.itelmobiledialer.contact.list.adapter.ContactListAdapter;
import com.elvalio.itelmobiledialer.dashboard.search.SearchEvent;
import com.elvalio.itelmobiledialer.types.ContactType;

import search.SearchFragment;

import timber.log.Timber;

/**
 * One page of contacts of a ContactType: a paged list with its alphabet index. While the list is
 * empty it shows the empty state, whose button asks for the contacts permission and whose search
 * section opens the directory search.
 */
public class ContactListFragment extends SearchFragment {
    private static final String CONTACT_TYPE_KEY = "contact_type_key";

    public ContactListBaseBinding binding;
    public ContactListAdapter adapter;
    public ContactListViewModel viewModel;
    public ContactType contactType = ContactType.APP;
    public final SubscriberUpdateReceiver subscriberUpdateReceiver = new SubscriberUpdateReceiver(this);

    /**
     * The app's contacts, the type the view model falls back to.
     */
    public static ContactListFragment newInstance() {
        return newInstance(ContactType.APP);
    }

    public static ContactListFragment newInstance(ContactType contactType) {
        ContactListFragment fragment = new ContactListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CONTACT_TYPE_KEY, contactType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void submitContacts(ContactListFragment fragment, PagingData contacts) {
        fragment.adapter.submitData(fragment.getLifecycle(), contacts);
    }

    /**
     * Runs after each page update: keeps the first visible row in positions[0], shows the empty
     * state while there are no rows and hides the progress bar.
     */
    public static void updateScrollPosition(ContactListFragment fragment, int[] positions) {
        int count = fragment.adapter.getItemCount();
        if (count > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.binding.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                positions[0] = layoutManager.findFirstVisibleItemPosition();
            }
        }
        fragment.binding.emptyState.setVisible(count == 0);
        fragment.binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * The empty state's directory search, for the text searched for.
     */
    public static void onActionClick(ContactListFragment fragment) {
        DirectorySearchActivity.Companion.startDirectorySearch(fragment.requireActivity(), fragment.currentSearchString);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable(CONTACT_TYPE_KEY) != null) {
            contactType = (ContactType) getArguments().getSerializable(CONTACT_TYPE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.contact_list_fragment_layout, container, false);
        adapter = new ContactListAdapter(contactType);
        adapter.setAlphabetIndexView(binding.alphabetIndex);
        adapter.addOnPagesUpdatedListener(new ScrollTask(this, new int[]{0}, 0));
        binding.recyclerView.setAdapter(adapter);
        binding.emptyState.button.setOnClickListener(new ClickHandler(this, 0));
        binding.emptyState.container.setOnClickListener(new ClickHandler(this, 1));
        if (viewModel != null) {
            viewModel.getPagedData().observe(getViewLifecycleOwner(), new PagedListObserver(this, 0));
            viewModel.contactNameResults.observe(getViewLifecycleOwner(), new PagedListObserver(this, 1));
        }
        return binding.getRoot();
    }

    /**
     * The view model is made once, its observers with each view; later loads only apply the search text.
     */
    @Override
    public void loadData() {
        if (viewModel == null) {
            viewModel = ContactListViewModelFactory.get(this, contactType, false, null);
            viewModel.getPagedData().observe(getViewLifecycleOwner(), new PagedListObserver(this, 0));
            viewModel.contactNameResults.observe(getViewLifecycleOwner(), new PagedListObserver(this, 1));
        }
        viewModel.filter(currentSearchString);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerBroadcastReceiver(subscriberUpdateReceiver, new IntentFilter("com.elvalio.itelmobiledialer.dashboardintent"));
        // The empty state's Allow asks for the contacts permission (ClickHandler 0): shown while it is missing.
        binding.emptyState.button.setVisibility(ContactsPermission.of(requireContext()).isPermissionGranted() ? View.GONE : View.VISIBLE);
        // A page that already holds contacts keeps them.
        if (adapter != null && adapter.getItemCount() == 0) {
            loadData();
        }
    }

    @Override
    public void onPause() {
        requireActivity().unregisterReceiver(subscriberUpdateReceiver);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        adapter.unRegisterDialerListener();
        super.onDestroyView();
    }

    @Override
    public void performSearch(SearchEvent searchEvent, String query) {
        if (searchEvent == SearchEvent.CONTACT_SEARCH && !oldSearchString.equals(query)) {
            currentSearchString = query;
            oldSearchString = query;
            loadData();
            Timber.i("Contact list perform search %s", currentSearchString);
        }
    }
}
