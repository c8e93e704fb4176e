/*
 * Shows a paged list of chats for one list type, with search, an empty state and a pull-to-refresh
 * that fetches message history. getInstance stores the type in the arguments, onCreate reads it,
 * and onCreateView builds the adapter and views. loadData creates the matching view model on first
 * use, hands its flow to the adapter through submitPaging, and applies the current search string.
 * Every page update restores the scroll position and rechecks the empty state. The retry time
 * pairs are copied into the shared ImSyncState.retryItems list, which the pull-to-refresh sync
 * reads on the executor.
 */
package com.solnetro.base.im.chatList;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.state.FeatureFlags2;

import com.alaap.app.R;
import com.solnetro.base.apputil.config.ViewConfig;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.ImTimePair;
import com.solnetro.base.data.db.repo.ImTimePairRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.PagedChatListAdapter;
import com.solnetro.base.im.databinding.ChatListFragmentBinding;
import com.solnetro.base.util.Delayer;
import com.elvalio.itelmobiledialer.base.BaseApplication;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.dashboard.search.SearchEvent;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryFetchManager;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryFetchType;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryFetcher;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import java.util.List;

import kotlin.Unit;

import search.SearchFragment;

import sync.ImSyncState;

import timber.log.Timber;

public class ChatListFragment extends SearchFragment {
    private static String LIST_TYPE_KEY = "list_type_key";
    private ChatListFragmentBinding binding;
    private ChatListViewModel model;
    private PagedChatListAdapter adapter;
    private int listType;

    /**
     * onCreate reads the type back and uses 0 when it is absent; prepareViewModel maps 0 to
     * ChatListViewModelAll.
     */
    public static Fragment getInstance(int listType) {
        ChatListFragment fragment = new ChatListFragment();
        Bundle args = new Bundle();
        args.putInt(LIST_TYPE_KEY, listType);
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshEmptyState() {
        handleEmptyChatLayout(adapter.getItemCount());
    }

    /**
     * With no items the empty layout is shown. While a search string is set, its text switches to
     * the empty-search message; otherwise it keeps the description it already has.
     */
    private void handleEmptyChatLayout(int size) {
        if (size == 0) {
            binding.emptyChatLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(currentSearchString)) {
                binding.emptyChatLayout.setEmptyDesc(getString(R.string.empty_search_list));
            }
        } else {
            binding.emptyChatLayout.setVisibility(View.GONE);
        }
    }

    private void scrollToPosition(int positionStart) {
        binding.list.scrollToPosition(positionStart);
    }

    /**
     * Runs after every page update. scrollState is the one-slot array created in onCreateView, so
     * the last visible position carries over between updates and stays 0 until a page with items
     * has been laid out.
     */
    private Unit restoreScrollState(int[] scrollState) {
        Timber.d(model.totalCount.getValue() + " chat watchViewModel: " + adapter.getItemCount());
        if (adapter.getItemCount() > 0) {
            LinearLayoutManager chatListLayoutManager = (LinearLayoutManager) binding.list.getLayoutManager();
            if (chatListLayoutManager != null) {
                // findLastVisibleItemPosition returns -1 when no row is visible, and the check on
                // the stored position below then skips the scroll.
                scrollState[0] = chatListLayoutManager.findLastVisibleItemPosition();
            }
        }
        // The empty-state check runs on the GUI thread 500 ms after this update, and the scroll
        // runs after 100 ms.
        Delayer.get().runInGUIAfter(this::refreshEmptyState, 500);

        int position = scrollState[0];
        if (position >= 0) {
            Delayer.get().waitInBackGroundAndRunInGui(() -> scrollToPosition(position), 100);
        }
        // The progress bar is hidden on every page update, the first one included.
        binding.progressBar.setVisibility(View.GONE);

        // The pages-updated listener expects a Kotlin Unit, so null is returned.
        return null;
    }

    /**
     * This runs on the background executor. With sync enabled, each retry pair with a positive
     * from-time asks the server for the chats' messages from then. An empty retry list falls back to the adjusted time.
     */
    private void startRefreshTimer() {
        if (ImSyncState.enabled) {
            List<ImTimePair> timePairsForGroup = ImSyncState.retryItems;
            for (ImTimePair pair : timePairsForGroup) {
                long time = pair.getFromTime().getTime();
                if (time > 0) {
                    new IMHistoryFetcher("-1", false, new IMHistoryFetchManager(IMHistoryFetchType.IM_HISTORY_REFRESH_MANUAL_CHAT_LIST, true)).fetchHistoryFrom(pair.getFromTime().getTime());
                }
            }
            if (timePairsForGroup.size() == 0) {
                new IMHistoryFetcher("-1", false, new IMHistoryFetchManager(IMHistoryFetchType.IM_HISTORY_REFRESH_MANUAL_CHAT_LIST, true)).fetchHistoryFrom(PreferenceDataManager.getAdjustedTime());
            }
        }
        // The refresh spinner is stopped after 2000 ms whatever the sync above did.
        // This runs on the executor, so the view change is posted to the main thread through Gui.
        Gui.get().run(() -> binding.rvMessagesSwipeToRefresh.setRefreshing(false), SystemClock.uptimeMillis() + 2000);
    }


    private void runBackgroundSyncTask() {
        // A swipe to refresh lands here on the main thread, and both the history fetch and the
        // delayed spinner stop then run on the executor.
        Executor.ex(this::startRefreshTimer);
    }

    private void submitPaging(PagingData pagingData) {
        adapter.submitData(getLifecycle(), pagingData);
    }

    // Static accessors that the R8 holders ChatListFragmentListener and ChatListFragmentTask call in
    // place of this fragment's method references and lambdas.
    static void runBackgroundSync(ChatListFragment fragment) {
        fragment.runBackgroundSyncTask();
    }

    static void submitPagingData(ChatListFragment fragment, PagingData pagingData) {
        fragment.submitPaging(pagingData);
    }

    static void scheduleRefreshStop(ChatListFragment fragment) {
        fragment.startRefreshTimer();
    }

    static void updateEmptyState(ChatListFragment fragment) {
        fragment.refreshEmptyState();
    }

    static void stopRefreshing(ChatListFragment fragment) {
        fragment.binding.rvMessagesSwipeToRefresh.setRefreshing(false);
    }

    @Override
    public void loadData() {
        // The view model and its observers are set up only on the first load, so later loads only
        // reapply the filter and do not run watchViewModel again.
        if (model == null) prepareViewModel();
        Timber.i("Dashboard Search : Chat List Fragment Load data");

        model.filter(currentSearchString);
        adapter.setSearchString(currentSearchString);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, listType stays 0.
        if (getArguments() != null) listType = getArguments().getInt(LIST_TYPE_KEY, 0);

        BurnNoticeSender.getInstance();
        Timber.d("sendBroadcastFetchRequest");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, com.solnetro.base.im.R.layout.chat_list_fragment, container, false);
        // listType 2 is the type that prepareViewModel maps to ChatListViewModelSMS, and the
        // adapter receives that as a boolean flag.
        adapter = new PagedChatListAdapter(requireActivity(), listType == 2, AbsCallStates.callStates, ((BaseApplication) requireActivity().getApplication()).getCallEventHook());
        // A one-slot array lets the listener lambda keep and update the last visible position
        // between page updates.
        int[] scrollState = new int[1];
        adapter.addOnPagesUpdatedListener(() -> restoreScrollState(scrollState));

        // Only these three GUI types get a divider between rows, and only while a context is
        // attached.
        if (ViewConfig.getChatList() == GuiType.Vertex || ViewConfig.getChatList() == GuiType.TCell || ViewConfig.getChatList() == GuiType.TelePort) {
            if (getContext() != null) binding.list.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }

        // Pull-to-refresh is disabled once the oldest thread has been fetched, or when fetching
        // old threads is turned off.
        if (PreferenceDataManager.isOldestThreadFetched() || !FeatureFlags2.isOldThreadFetchEnabled()) {
            binding.rvMessagesSwipeToRefresh.setEnabled(false);
        }

        binding.list.setItemAnimator(null);
        binding.list.setAdapter(adapter);

        binding.rvMessagesSwipeToRefresh.setOnRefreshListener(this::runBackgroundSyncTask);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty adapter on resume triggers a load. This covers the first resume after
        // onCreateView, because the view model is only built inside loadData.
        if (adapter != null && adapter.getItemCount() == 0)
            loadData();
    }

    @Override
    public void performSearch(SearchEvent event, String searchString) {
        // Repeated events carrying the same text are ignored. Only chat-search events update both
        // strings and reload.
        if (!oldSearchString.equals(searchString)) {
            if (event == SearchEvent.CHAT_SEARCH) {
                currentSearchString = searchString;
                oldSearchString = searchString;
                loadData();
                Timber.i("Dashboard Search : Chat List perform search %s", currentSearchString);
            }
        }
    }

    public void prepareViewModel() {
        ViewModelProvider provider = new ViewModelProvider(this);
        // Type mapping: 1 gives ChatListViewModelIMS, 3 gives Broadcast, 2 gives SMS, and any
        // other value, 0 included, gives All.
        if (listType == 1) {
            model = provider.get(ChatListViewModelIMS.class);
        } else if (listType == 3) {
            model = provider.get(ChatListViewModelBroadcast.class);
        } else if (listType == 2) {
            model = provider.get(ChatListViewModelSMS.class);
        } else {
            model = provider.get(ChatListViewModelAll.class);
        }
        watchViewModel();

    }

    public void watchViewModel() {
        // Paging data from the view model reaches the adapter through submitPaging, which submits
        // it against this fragment's lifecycle.
        DashBoardKTHelper.checkFlow(model, (BaseDialerActivity) getActivity(), this::submitPaging);
        ImTimePairRepo.INSTANCE.getAllLiveTimePairsForChatList().observe(this, imTimePairs -> {
            // The shared retry list is replaced rather than merged on every change. An empty
            // result therefore clears it, and the next refresh then fetches from the adjusted time
            // instead.
            ImSyncState.retryItems.clear();
            ImSyncState.retryItems.addAll((List<ImTimePair>) imTimePairs);
        });
    }
}
