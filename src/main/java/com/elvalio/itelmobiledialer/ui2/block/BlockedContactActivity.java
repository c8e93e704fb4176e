/*
 * Screen that lists blocked contacts. onCreate sets up the layout and a toolbar with a back
 * button, then places a ContactListFragment for blocked contacts in the holder view. The add
 * handler opens the contact picker, limited to contacts that are not blocked, with request value
 * 100.
 */
package com.elvalio.itelmobiledialer.ui2.block;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.contact.list.ContactListFragment;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.types.ContactType;

import toolbar.ToolbarHelper;

public class BlockedContactActivity extends BaseDialerActivity {
    public static final int defaultValue = 0;
    public ContactListFragment contactListFragment;


    public void add(View view) {

        ContactPickerActivity.startPicker(this, ContactType.NOT_BLOCKED,
                null, 100,
                false, false, new androidx.camera.camera2.internal.g_2(this, 7));

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_blocked_contact);

        ToolbarHelper.setup(this, getString(R.string.blockedContacts), true);

        contactListFragment = ContactListFragment.newInstance(ContactType.BLOCKED);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Using replace instead of add swaps out any fragment already in the holder, so a
        // recreated activity does not stack a second list.
        ft.replace(R.id.blockedContactHolder, contactListFragment, "ContactPickerListFragment");
        ft.commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The method returns true whatever the base class returns, so every menu item counts as
        // handled.
        super.onOptionsItemSelected(item);

        return true;
    }
}
