/*
 * Builds the tab that covers every news source: inflates the shared grid layout, gathers the full
 * set of feed URLs and, when no network is connected, warns the user with a long toast while still
 * returning the view.
 */
package com.solnetro.base.newsfeed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.elvalio.itelmobiledialer.base.BaseFragment;

import java.util.ArrayList;

public class FragmentAll extends BaseFragment {
    GridView gridView;
    ArrayList<String> addresses = new ArrayList<>();

    public FragmentAll() {
    }

    /**
     * True only when the connectivity service exists and its active network is present and
     * connected; no service or no active network gives false. Needs an attached fragment, since it
     * reads getContext().
     */
    public boolean isConnectedToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected())
            {
                return true;
            }
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        gridView = view.findViewById(R.id.gridView);
        addresses.add("https://www.theguardian.com/international/rss");
        addresses.add("https://www.thedailystar.net/top-news/rss.xml");
        addresses.add("https://www.wired.com/feed/rss");
        addresses.add("https://rss.nytimes.com/services/xml/rss/nyt/HomePage.xml");
        addresses.add("https://www.firstpost.com/rss/tech-news-feed.xml");

        // Being offline only adds the toast; the inflated view is returned either way.
        if (!isConnectedToInternet()){
            Toast.makeText(getContext(),"Please check your Internet Connection",Toast.LENGTH_LONG).show();
        }
        return view;
    }
}
