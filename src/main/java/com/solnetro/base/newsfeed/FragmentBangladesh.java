/*
 * Builds a single-source tab: it reuses the same grid layout as the all-sources tab, records one
 * feed URL and shows a long toast when the device reports no connected network.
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
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FragmentBangladesh extends Fragment  {
    GridView gridView;
    ArrayList<String> addresses = new ArrayList<>();

    public FragmentBangladesh() {
    }

    /**
     * Reports a connection only if a ConnectivityManager is returned and its active NetworkInfo is
     * non-null and connected; getContext() requires the fragment to be attached here.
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
        addresses.add("https://www.thedailystar.net/top-news/rss.xml");

        // The warning does not stop the view from being returned.
        if (!isConnectedToInternet()){
            Toast.makeText(getContext(),"Please check your Internet Connection",Toast.LENGTH_LONG).show();
        }
        return view;
    }
}
