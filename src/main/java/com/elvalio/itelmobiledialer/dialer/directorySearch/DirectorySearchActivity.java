/*
 * Hosts a directory search screen whose results come from a contact-selection fragment. onCreate
 * reads the query from the launching intent, sets the toolbar title and either adds a new fragment
 * or retrieves the one the fragment manager restored. onResume re-submits whatever the fragment's
 * search view holds so the results are refreshed.
 */
package com.elvalio.itelmobiledialer.dialer.directorySearch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.dialer.ContactSelectionFragment;
import com.elvalio.itelmobiledialer.util.BaseActivity;

public class DirectorySearchActivity extends BaseActivity {
    Fragment contactFragment;
    boolean addMemberMode = false;
    Toolbar toolbar;
    String queryText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_search);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getDelegate().getSupportActionBar() != null) {
            getDelegate().getSupportActionBar().setHomeButtonEnabled(true);
            // addMemberMode is read here before anything in this class assigns it, so its field
            // initializer decides the title.
            if (addMemberMode) {
                getDelegate().getSupportActionBar().setTitle("Add a Member");
            } else {
                getDelegate().getSupportActionBar().setTitle(R.string.salam_directory_search);
            }
        }

        // The extra may be absent, in which case null is handed to newInstance.
        queryText = getIntent().getStringExtra("query_text");
        // A null bundle means a first launch; after recreation the fragment manager restores the
        // fragment itself, so adding another would stack two copies in the holder.
        if (savedInstanceState == null) {
            contactFragment = DirectorySearchContactSelectionFragment.newInstance(queryText);

            // The same tag is used for the lookup in the else branch, so both must stay in step.
            getSupportFragmentManager().beginTransaction().add(R.id.contactListHolder, contactFragment, ContactSelectionFragment.fragmentTag()).commit();
        } else {
            contactFragment = getSupportFragmentManager().findFragmentByTag(ContactSelectionFragment.fragmentTag());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stays null if the tag lookup found nothing.
        if (contactFragment != null) {
            // The cast relies on onCreate having stored a fragment created by
            // DirectorySearchContactSelectionFragment.newInstance; the search is re-run only when
            // that fragment holds query text.
            if (((DirectorySearchContactSelectionFragment) contactFragment).queryText != null) {
                Log.d("DebugTag", " called");
                // Re-run the current search so the results are refreshed
                if (((DirectorySearchContactSelectionFragment) contactFragment).searchView != null)
                    ((DirectorySearchContactSelectionFragment) contactFragment).searchView.submitQuery(
                            ((DirectorySearchContactSelectionFragment) contactFragment).searchView.getQuery().toString(), true);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button behaves like Back; returning false for other items leaves them
        // unhandled here.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        Log.d("DebugTag", "directorysearch: onactivityresult");
        // The superclass call forwards results to fragments that started activities.
        super.onActivityResult(i, i1, intent);
    }

}
