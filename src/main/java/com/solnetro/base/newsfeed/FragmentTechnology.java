/*
 * Builds the technology tab on the shared grid layout, adds two feed URLs to its list and shows a
 * long toast if no network is connected.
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

public class FragmentTechnology extends Fragment {
    GridView gridView;

    public FragmentTechnology() {
    }

    ArrayList<String> addresses = new ArrayList<>();
    /**
     * Checks the active network through ConnectivityManager; a missing service, a null NetworkInfo
     * or a disconnected network all return false. Relies on getContext(), so the fragment must be
     * attached.
     */
    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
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
        addresses.add("https://www.wired.com/feed/rss");

        addresses.add("https://www.firstpost.com/rss/tech-news-feed.xml");
        // Only a toast is shown offline; onCreateView still returns the view.
        if (!isConnectedToInternet()) {
            Toast.makeText(getContext(), "Please check your Internet Connection", Toast.LENGTH_LONG).show();
        }

        return view;
    }
}
