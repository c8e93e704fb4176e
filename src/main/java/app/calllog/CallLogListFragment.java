/*
 * Shows one paged call-log list, either all calls or only missed calls, chosen by the
 * list_type_key argument that onCreate reads. onCreateView builds the adapter and the
 * RecyclerView. loadData then creates the matching view model once, observes its paged data and
 * pushes currentSearchString into the model's filter on every load or search. The empty view is
 * toggled from the adapter's item count.
 */
package app.calllog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.b0_2;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.ui.binding.EmptyRecyclerBinding;

import com.alaap.app.R;
import com.solnetro.base.apputil.config.ViewConfig;
import com.solnetro.base.other.MissedCallCounter;
import com.elvalio.itelmobiledialer.contact.list.ScrollTask;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.dashboard.search.SearchEvent;

import search.SearchFragment;

import timber.log.Timber;

public class CallLogListFragment extends SearchFragment {
    public CallLogAdapter adapter;
    public EmptyRecyclerBinding binding;
    public int listType;
    public CallLogViewModel viewModel;

    /**
     * With an active search the empty view shows the
     * no-results text; otherwise its description is left unchanged.
     */
    public static void updateEmptyView(CallLogListFragment callLogListFragment) {
        // adapter and binding must already be set by onCreateView. A nonzero count hides the empty
        // view.
        if (callLogListFragment.adapter.getItemCount() == 0) {
            callLogListFragment.binding.emptyView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(callLogListFragment.currentSearchString)) {
                callLogListFragment.binding.emptyView.setEmptyDesc(callLogListFragment.getString(R.string.empty_search_list));
                return;
            }
            return;
        }
        callLogListFragment.binding.emptyView.setVisibility(View.GONE);
    }

    /**
     * The type travels in the fragment arguments so that it is read again when the fragment is
     * recreated. 0 selects all calls, and any other value selects missed calls.
     */
    public static CallLogListFragment newInstance(int i) {
        CallLogListFragment callLogListFragment = new CallLogListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("list_type_key", i);
        callLogListFragment.setArguments(bundle);
        return callLogListFragment;
    }

    @Override
    public final void loadData() {
        // The view model is created once, and opening either list clears the missed-call count.
        // Later calls only reapply the search filter.
        if (this.viewModel == null) {
            MissedCallCounter.clearCount();
            MissedCallCounter.sendSignalToDashBoard();
            ViewModelProvider provider = new ViewModelProvider(this);
            // List type 0 shows all calls, any other value only missed calls
            if (this.listType == 0) {
                this.viewModel = (CallLogViewModel) provider.get(AllCallLogViewModel.class);
            } else {
                this.viewModel = (CallLogViewModel) provider.get(MissedCallLogViewModel.class);
            }
            // getViewLifecycleOwner requires the view to exist, so the first loadData must come
            // after onCreateView.
            this.viewModel.getPagedData().observe(getViewLifecycleOwner(), new b0_2(this, 5));
        }
        // Runs on every call, including the first, so the model always filters by the latest
        // search string.
        this.viewModel.filter(this.currentSearchString);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // Without arguments, listType keeps its default of 0, which is the all-calls list.
            this.listType = getArguments().getInt("list_type_key", 0);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.binding = (EmptyRecyclerBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_call_log_list, viewGroup, false);
        // The adapter receives listType, and the dialog click listener reads it to choose the
        // action code for a grouped delete.
        CallLogAdapter callLogAdapter = this.adapter = new CallLogAdapter(getActivity(), this.listType);
        callLogAdapter.addOnPagesUpdatedListener(new ScrollTask(this, new int[]{0}, 1));
        this.binding.recyclerView.setAdapter(this.adapter);
        // A divider is added only for the Vertex list style, and only while the fragment has a
        // context.
        if (ViewConfig.getCallLogList() == GuiType.Vertex && getContext() != null) {
            this.binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
        // When the view is recreated but the view model already exists, the observer is registered
        // again on the new view lifecycle, because the old one ended with the old view.
        if (this.viewModel != null) {
            this.viewModel.getPagedData().observe(getViewLifecycleOwner(), new b0_2(this, 5));
        }
        return this.binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        PagingDataAdapter pagingDataAdapter = this.adapter;
        // Reloads only while the list is empty, as on the first resume after the view is created.
        // A filled list keeps its data.
        if (pagingDataAdapter != null && pagingDataAdapter.getItemCount() == 0) {
            loadData();
        }
    }

    @Override
    public final void performSearch(SearchEvent searchEvent, String str) {
        // Ignores a repeat of the same string and ignores search events that are not call
        // searches. oldSearchString must not be null.
        if (!this.oldSearchString.equals(str) && searchEvent == SearchEvent.CALL_SEARCH) {
            this.currentSearchString = str;
            this.oldSearchString = str;
            loadData();
            Timber.i("Dashboard Search : Chat List perform search %s", this.currentSearchString);
        }
    }
}
