/*
 * Hosts the chat picker list. It reads the list type from its arguments, builds a multi-select
 * ChatItemPickerAdapter for each view, and observes a ChatListViewModelPicker's paged data. Each
 * PagingData emission reaches submitPagingData through DispatchObserver case 0. applyListPosition
 * records the first fully visible row, schedules the empty-state check through DispatchRunnable
 * case 0, and schedules a scroll back to the recorded row. Searches refilter the model,
 * hidden-chat toggles re-observe it, and onChangeContact forwards outside selection changes to the
 * adapter.
 */
package com.solnetro.base.im.chatList.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.solnetro.base.apputil.config.ViewConfig;
import com.solnetro.base.im.R;
import com.solnetro.base.im.chatList.ChatFragmentInvoker;
import com.solnetro.base.im.chatList.ChatListFragmentIntTask;
import com.solnetro.base.im.chatList.ChatListViewModel;
import com.solnetro.base.im.databinding.ChatListFragmentBinding;
import com.solnetro.base.util.Delayer;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity.ContactSelectiontype;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.dashboard.search.SearchEvent;

import search.SearchFragment;

import timber.log.Timber;

public class ChatItemPickerFragment extends SearchFragment {

    private ChatListFragmentBinding binding;
    private ChatListViewModel model;

    private ChatItemPickerAdapter adapter;
    private static final String LIST_TYPE_KEY = "list_type_key";
    /**
     * With no arguments this stays at 0, which equals LIST_TYPE_ALL.
     */
    private int listType;

    public static final int LIST_TYPE_ALL = 0;
    public static final int LIST_TYPE_IM = 1;
    public static final int LIST_TYPE_SMS = 2;
    public static final int LIST_TYPE_IM_BROADCAST = 3;
    /**
     * Holds the last count passed to the empty-state check. getCount reports this value rather
     * than a live count.
     */
    int itemCount = 0;
    boolean isShowingHiddenChat = false;

    /**
     * arg should be one of the LIST_TYPE constants. onCreate reads it back.
     */
    public static Fragment getInstance(int arg) {
        Fragment fragment = new ChatItemPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LIST_TYPE_KEY, arg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listType = getArguments().getInt(LIST_TYPE_KEY, LIST_TYPE_ALL);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A model kept from an earlier view has to be observed again with the new view lifecycle
        // owner. When there is no model, loadData creates one and starts observing it.
        if (model != null) {
            watchViewModel();
        }
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.chat_list_fragment, container, false);

        // A new adapter is made for each view, and its registrations are undone in onDestroyView.
        adapter = new ChatItemPickerAdapter(getActivity(), listType == LIST_TYPE_SMS, ContactSelectiontype.MULTIPLE_SELECT);

        // A one-slot array, so the pages-updated invoker and applyListPosition read and update the
        // same stored position.
        int[] lastPositionOfRV = {0};

        binding.rvMessagesSwipeToRefresh.setEnabled(false);

        adapter.addOnPagesUpdatedListener(new ChatFragmentInvoker(this, lastPositionOfRV, 1));

        // Only these GUI types get row dividers, and only when a context is available.
        if (ViewConfig.getChatList() == GuiType.Vertex || ViewConfig.getChatList() == GuiType.TCell || ViewConfig.getChatList() == GuiType.TelePort) {
            if (getContext() != null)
                binding.list.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        binding.list.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops the adapter from receiving events once the view is
        // gone.
        adapter.unregisterListeners();
        super.onDestroyView();
    }

    // To handle empty state layout
    private void handleEmptyChatLayout(int itemCount) {
        this.itemCount = itemCount;
        if(this.itemCount == 0){
            binding.emptyChatLayout.setVisibility(View.VISIBLE);
        }else {
            binding.emptyChatLayout.setVisibility(View.GONE);
        }
    }

    void updateEmptyState() {
        handleEmptyChatLayout(adapter.getItemCount());
    }

    /**
     * The data is tied to the fragment lifecycle, not to the view lifecycle.
     */
    void submitPagingData(PagingData p) {
        adapter.submitData(getLifecycle(), p);

    }

    /**
     * When the list is non-empty, slot 0 takes the value from findFirstCompletelyVisibleItemPosition(). The empty-state check runs 500
     * ms later. The scroll task is scheduled only if the stored position lies within the current
     * snapshot size.
     */
    public void applyListPosition(int[] lastPositionOfRV) {
        if (adapter.getItemCount() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.list.getLayoutManager();
            if (layoutManager != null) {
                lastPositionOfRV[0] = layoutManager.findFirstCompletelyVisibleItemPosition();
            }
        }
        Delayer.get().runInGUIAfter(new DispatchRunnable(this, 0), 500);

        // Example: a stored position of 12 with 30 rows schedules the scroll task. When no row is
        // fully visible, findFirstCompletelyVisibleItemPosition returns -1 and the task is
        // skipped.
        if (lastPositionOfRV[0] >= 0 && lastPositionOfRV[0] < adapter.snapshot().getSize())
            Delayer.get().waitInBackGroundAndRunInGui(new ChatListFragmentIntTask(lastPositionOfRV[0], 1, this), 100);
        binding.progressBar.setVisibility(View.GONE);
    }

    public void scrollToItem(int position) {
        binding.list.smoothScrollToPosition(position);
    }

    @Override
    public void loadData() {
        // The model is created lazily here, and prepareViewModel also starts observing it.
        if (model == null) {
            prepareViewModel();
        }
        model.filter(currentSearchString);
        adapter.setSearchString(currentSearchString);
    }

    public void prepareViewModel() {
        model = new ViewModelProvider(this).get(ChatListViewModelPicker.class);
        watchViewModel();
    }

    public void watchViewModel() {
        // Each call adds a new observer tied to the view lifecycle, which removes it when the view
        // is destroyed.
        model.getPagedData().observe(getViewLifecycleOwner(), new DispatchObserver(this, 0));
    }

    public String getCount() {
        return String.valueOf(itemCount);
    }

    //to implement show hidden chat function
    public void showHiddenChat() {
        isShowingHiddenChat = true;
        model.setShowHiddenChat(this, isShowingHiddenChat);
        watchViewModel();
    }

    //to implement hide hidden chat function
    public void hideHiddenChat() {
        isShowingHiddenChat = false;
        model.setShowHiddenChat(this, isShowingHiddenChat);
        watchViewModel();
    }

    @Override
    public void performSearch(SearchEvent event, String searchString) {
        // oldSearchString is static, so all instances of this fragment share it. A repeated string
        // is ignored, and only CONTACT_SEARCH events update the search.
        if (!oldSearchString.equals(searchString)) {
            if (event == SearchEvent.CONTACT_SEARCH) {
                currentSearchString = searchString;
                oldSearchString = searchString;
                loadData();
                Timber.i("Foreword Search : Chat List perform search %s", currentSearchString);
            }
        }
    }

    private static String oldSearchString = "";

    public void onChangeContact(ContactListItem contactItem) {
        adapter.changeSelection(contactItem);
    }
}
