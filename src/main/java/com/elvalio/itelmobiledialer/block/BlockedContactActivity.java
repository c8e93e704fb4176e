/*
 * Shows the blocked contacts in a list fragment and lets the user block more. The toolbar action
 * or the add view opens a contact picker of contacts that are not blocked. The picked numbers are
 * queued on the fragment, which then processes them.
 */
package com.elvalio.itelmobiledialer.block;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.contact.list.ContactListFragment;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.util.BaseActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class BlockedContactActivity extends BaseActivity {

    Toolbar toolbar;

    ContactListFragment contactListFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, BlockedContactActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.blocked_contact_activity_layout);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getBaseContext().getResources().getString(R.string.blockedContacts));
        setupToolbar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The fragment is built for the BLOCKED type, and blockSelectedContacts later feeds new
        // numbers into this same instance.
        contactListFragment = ContactListFragment.newInstance(ContactType.BLOCKED);
        // The tag from ContactListTag lets the fragment be found again by tag later. Replace drops
        // the copy restored after a rotation, so only one list stands in the holder.
        getSupportFragmentManager().beginTransaction().replace(R.id.blockedContactHolder, contactListFragment, ContactListTag.getTag()).commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_add_to_block_list){
            // add never reads its View argument, so null works here and the toolbar path behaves
            // the same as a tap on the add view.
            add(null);
        }

        if (id == android.R.id.home) {
            finish();
        }
        return false;

    }

    /**
     * Hands the number to the ContactInfoHelper singleton, with this activity as the host.
     */
    public final void showContactInfo(String number) {
        ContactInfoHelper.getInstance().showInfo(this, number);
    }


    public void add(View view) {
        // 100 sits in the slot where the broadcast screens pass FeatureFlags.getMaxSelection().
        // The null list and the two false flags are passed on unchanged, and the picker's result
        // comes back in blockSelectedContacts.
        ContactPickerActivity.startPicker(this, ContactType.NOT_BLOCKED,
                null,
                100, false, false, this::blockSelectedContacts);
    }

    private void blockSelectedContacts(List selectedNumbers, List selected) {
        // The picked numbers are copied into a new LinkedList so the fragment gets its own FIFO
        // queue. The second list from the picker is not used.
        Queue contactList = new LinkedList<>(selectedNumbers);

        // An empty pick leaves the fragment's pending queue and state untouched, so no processing
        // starts.
        if (!contactList.isEmpty()) {
            contactListFragment.pendingContacts = contactList;
            contactListFragment.processPending();
        }
    }

}
