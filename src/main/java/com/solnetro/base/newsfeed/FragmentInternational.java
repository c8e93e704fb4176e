/*
 * Builds the international tab on the shared grid layout, lists two feed URLs for it and alerts
 * the user with a toast when there is no connected network.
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

public class FragmentInternational extends Fragment {
    GridView gridView;

    public FragmentInternational() {
    }

    ArrayList<String> addresses = new ArrayList<>();
    /**
     * Same rule as the other tabs: false when the connectivity service is missing, when there is
     * no active network, or when that network is not connected; call only while attached so
     * getContext() is non-null.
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
        ArrayList<String> list = new ArrayList<>();
        list.add("https://rss.nytimes.com/services/xml/rss/nyt/HomePage.xml");
        list.add("https://www.theguardian.com/international/rss");
        // Runs after inflation, so an offline start still returns a usable view.
        if (!isConnectedToInternet()){
            Toast.makeText(getContext(),"Please check your Internet Connection",Toast.LENGTH_LONG).show();
        }

        return view;
    }
}
