/*
 * Screen that shows a contact list fragment created for the FAVORITE contact type inside the
 * blocked-contact layout. It also offers an add action that opens the contact picker over all
 * contacts.
 */
package com.elvalio.itelmobiledialer.contact;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.contact.list.ContactListFragment;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.types.ContactType;

import app.firebase.core.TaskDispatcher;

import toolbar.ToolbarHelper;

public class FavoriteContactsActivity extends BaseDialerActivity {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Has the public void name(View) shape used by click handlers, and opens the picker for all
     * contact types, passing this activity and a new TaskDispatcher built with its own argument.
     */
    public void add(View view) {
        ContactPickerActivity.startPicker(this, ContactType.ALL, null,
                100, false, false,
                new TaskDispatcher(27));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocked_contact);
        ToolbarHelper.setup(this, getString(R.string.favorites), true);
        // The fragment is added only on a fresh start, because after recreation the
        // FragmentManager restores the one added earlier, and adding it again would stack a second
        // list in the same holder.
        if (savedInstanceState == null) {
            ContactListFragment fragment = ContactListFragment.newInstance(ContactType.FAVORITE);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.blockedContactHolder, fragment, null);
            transaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button only closes this screen; every other menu item is left alone.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns false even after finishing, which lets normal menu processing go on.
        return false;
    }
}
