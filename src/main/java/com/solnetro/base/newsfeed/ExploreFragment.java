/*
 * Shows the "explore" feed as a list of RSS items and opens a tapped item's link in
 * NewsfeedWebviewActivity. Each onResume refreshes the type table from NewsCategories and calls
 * loadData. If a network is connected, loadData clears the list and runs ReadRssExplore on the
 * thread pool, with this fragment as listener; otherwise it shows a toast. Batches arrive at
 * onDataReceived, replace equal items already held, and the adapter is notified 100 ms later on
 * the main looper.
 */
package com.solnetro.base.newsfeed;

import android.content.Context;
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
import android.widget.ListView;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class ExploreFragment extends BaseFragment implements NewsFeedDataListener {
    List<String> categories = new ArrayList<>();
    HashMap<String, String[]> types = NewsCategories.getTypes();
    Handler handler;
    private ArrayList<FeedItem> feedItems = new ArrayList<>();
    ListView listView;
    RssAdapter rssAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_explore, container, false);

        // The handler is bound to the main looper, so notifies posted from onDataReceived run on
        // the UI thread whichever thread calls back.
        handler = new Handler(Looper.getMainLooper());
        listView = view.findViewById(R.id.listView);
        rssAdapter = new RssAdapter(getActivity(), feedItems);
        listView.setAdapter(rssAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                handleItemClick(adapterView, view, i, l);
            }
        });

        categories.add("explore");

        return view;

    }


    /**
     * The row index i picks the item from feedItems, the same list the adapter shows.
     */
    void handleItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        NewsfeedWebviewActivity.start(
                getActivity(),
                feedItems.get(i).getLink(),
                getString(R.string.news_feed),
                true
        );
    }

    private void loadData(){
        if(this.isConnectedToInternet()){
            feedItems.clear();
            rssAdapter.notifyDataSetChanged();

            ReadRssExplore readRss = new ReadRssExplore(getContext(), categories, types, this);
            readRss.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            Toast.makeText(getContext(), "Please check your Internet Connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when a ConnectivityManager exists and its active network reports
     * connected. Having no active network counts as offline.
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
        // A null batch is ignored; an empty one still schedules a notify.
        if (items == null) {
            return;
        }

        Timber.d("onDataReceived items.size() " + items.size() + " category " + category);
        Timber.d("onDataReceived before feedItems.size() " + feedItems.size());
        // removeAll then addAll moves items equal under FeedItem.equals to the end. Receiving the
        // same 5 items twice therefore leaves the count unchanged instead of adding 5.
        feedItems.removeAll(items);
        feedItems.addAll(items);
        Timber.d("onDataReceived after feedItems.size() " + feedItems.size());

        // The notify is not done here; it is posted to the main looper with a 100 ms delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rssAdapter.notifyDataSetChanged();
            }
        }, 100);

        Timber.d("onDataReceived feedItems.size() " + feedItems.size());
    }

    @Override
    public void onResume() {
        super.onResume();

        Timber.d("onResume");

        // Types are refreshed before loadData, so the reader gets the current table.
        types = NewsCategories.getTypes();
        loadData();
    }

}
