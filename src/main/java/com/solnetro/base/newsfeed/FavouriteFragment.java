/*
 * Shows RSS items for the user's saved favourite categories, with an empty-state panel and a
 * button that opens AddToFavouriteActivity. Each onResume refreshes the type table, gets a
 * NewsfeedViewModel, and reloads saved category names through Executor.ex. Then, inside
 * Gui.get().run, it either shows the empty panel or clears the list and runs ReadRss on the thread
 * pool. Batches come back through onDataReceived, which merges them and notifies the adapter 100
 * ms later on the main looper.
 */
package com.solnetro.base.newsfeed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.elvalio.itelmobiledialer.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class FavouriteFragment extends BaseFragment implements NewsFeedDataListener {
    /**
     * Refilled with the saved favourite names on each reload. When empty, the empty panel shows
     * and nothing is fetched.
     */
    List<String> categories = new ArrayList<>();
    HashMap<String, String[]> types = NewsCategories.getTypes();
    Handler handler;
    FloatingActionButton fab;
    private ArrayList<FeedItem> feedItems = new ArrayList<>();

    LinearLayout empty_layout;
    Button addContent;

    ListView listView;
    RssAdapter rssAdapter;

    NewsfeedViewModel ViewModel;

    /**
     * Registered as a field initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires. onResume runs again on return, so favourites are reloaded
     * there rather than in this callback.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The result itself is not used
                }
            });

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragment_favourite, container, false);

        types = NewsCategories.getTypes();
        Timber.d("types "+types.size());

        // Main-looper handler, so delayed notifies from onDataReceived run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        listView =  view.findViewById(R.id.listView);
        rssAdapter = new RssAdapter(getActivity(), feedItems);

        listView.setAdapter(rssAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                handleItemClick(adapterView, view, i, l);
            }
        });


        //for manage UI if favourite is null
        empty_layout = view.findViewById(R.id.empty_layout);
        addContent = view.findViewById(R.id.add_content);
        addContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToFavourite();
            }
        });

        return view;
    }

    void notifyAdapterChanged(){
        rssAdapter.notifyDataSetChanged();
    }

    /**
     * The row index i picks the item from feedItems, the same list the adapter shows.
     */
    void handleItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        NewsfeedWebviewActivity.start(
                getActivity(),
                feedItems.get(i).getLink(),
                getActivity().getResources().getString(R.string.news_feed),
                true
        );
    }

    /**
     * Changes view visibility, so it must run on the UI thread; reloadCategories calls it through
     * Gui.get().run.
     */
    void refreshContent(){
        if(categories.size() == 0){
            empty_layout.setVisibility(View.VISIBLE);
        }else{
            empty_layout.setVisibility(View.GONE);
            loadData();
        }
    }

    /**
     * Edits the categories list and reads saved names on the calling thread, which is the
     * Executor.ex task from onResume. Only the view work moves to Gui.get().run.
     */
    void reloadCategories(){
        categories.clear();
        categories.addAll(ViewModel.getAllSavedCategories());

        Gui.get().run(new Runnable() {
            @Override
            public void run() {
                refreshContent();
            }
        });
    }

    private void loadData(){
        if(this.isConnectedToInternet()){
            Timber.d("load Data for categories "+categories.toString());
            // The adapter is told of the clear at once. Each arriving batch also posts its own
            // 100 ms notify.
            feedItems.clear();
            notifyAdapterChanged();

            // Passing this fragment as the NewsFeedDataListener is how batches reach
            // onDataReceived.
            ReadRss readRss = new ReadRss(getContext(), categories, types, this);
            readRss.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            Toast.makeText(getContext(), "Please check your Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    public void addToFavourite(){
        openAddToFavoriteActivityForResult();
    }

    /**
     * Returns true only when a ConnectivityManager exists and its active network reports
     * connected.
     */
    public boolean isConnectedToInternet()
    {
        ConnectivityManager connectivity = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected())
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDataReceived(ArrayList<FeedItem> items, String category) {
        if (items == null) {
            return;
        }

        // removeAll then addAll replaces items equal under FeedItem.equals. A repeated batch of 5
        // items leaves the count unchanged.
        feedItems.removeAll(items);
        feedItems.addAll(items);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rssAdapter.notifyDataSetChanged();
            }
        }, 100);
    }

    @Override
    public void onResume(){
        super.onResume();
        Timber.d("onResume");

        types = NewsCategories.getTypes();
        Timber.d("types "+types.size());

        // A new ViewModelProvider on each resume still returns the same fragment-scoped
        // NewsfeedViewModel, because instances are kept in the owner's ViewModelStore.
        ViewModel = new ViewModelProvider(this).get(NewsfeedViewModel.class);

        Executor.ex(new Runnable() {
            @Override
            public void run() {
                reloadCategories();
            }
        });

    }

    /**
     * The launch result is ignored; the list refreshes because onResume runs on return.
     */
    public void openAddToFavoriteActivityForResult() {
        Intent intent = new Intent(getActivity(), AddToFavouriteActivity.class);
        someActivityResultLauncher.launch(intent);
    }


}
