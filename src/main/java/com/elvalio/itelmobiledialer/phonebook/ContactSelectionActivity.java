package com.elvalio.itelmobiledialer.phonebook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.dialer.ContactSelectionFragment;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.interfaces.ContactListRefreshable;
import com.elvalio.itelmobiledialer.interfaces.ContactSelectionListener;
import com.elvalio.itelmobiledialer.model.Contact;
import com.elvalio.itelmobiledialer.util.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects contacts picked in ContactSelectionFragment and returns them as "KEY_RESULT". With
 * singleSelection it returns right after the first pick.
 */
public class ContactSelectionActivity extends BaseActivity implements ContactSelectionListener {
  Toolbar toolbar;

  RecyclerView contactList;
  LinearLayoutManager layoutManager;
  ContactAdapter adapter;
  TextView chosenContactsText;
  Fragment contactFragment;
  FloatingActionButton fab;
  private String title;
  private ContactSelectionFragment.ContactType contactType = ContactSelectionFragment.ContactType.APP;
  private boolean singleSelection = false;
  private boolean hideCallIcons = true;
  private List<String> exceptionContacts = null;
  private int fabDrawableId = R.drawable.ic_check;

  /**
   * getSelectedContacts returns this list itself, not a copy.
   */
  ArrayList<Contact> selectedContacts = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contact_selection);
    Intent intent = getIntent();
    // Each extra is optional and keeps the field default when absent: APP type, multi-select, call
    // icons hidden, ic_check on the button, no exceptions.
    if (intent.hasExtra("KEY_CONTACT_TYPE")) {
      contactType = (ContactSelectionFragment.ContactType) intent.getSerializableExtra("KEY_CONTACT_TYPE");
    }
    if (intent.hasExtra("KEY_EXCEPTION_CONTACTS")) {
      // Arrays.asList gives a fixed-size list backed by the extra's array. The list stays null
      // when the extra is absent and is passed on as is.
      exceptionContacts = Arrays.asList(intent.getStringArrayExtra("KEY_EXCEPTION_CONTACTS"));
    }
    if (intent.hasExtra("KEY_FAB_DRAWABLE_ID")) {
      fabDrawableId = intent.getIntExtra("KEY_FAB_DRAWABLE_ID", R.drawable.ic_check);
    }
    if (intent.hasExtra("KEY_HIDE_CALL_ICONS")) {
      hideCallIcons = intent.getBooleanExtra("KEY_HIDE_CALL_ICONS", true);
    }
    if (intent.hasExtra("KEY_SINGLE_SELECTION")) {
      singleSelection = intent.getBooleanExtra("KEY_SINGLE_SELECTION", false);
    }
    if (intent.hasExtra("KEY_TITLE")) {
      title = intent.getStringExtra("KEY_TITLE");
    } else {
      title = AppContext.context.getString(R.string.selectContacts);
    }

      toolbar = findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);
      if (getSupportActionBar() != null) {
          getSupportActionBar().setDisplayHomeAsUpEnabled(true);
          getSupportActionBar().setTitle(title);
      }

    contactList = findViewById(R.id.rvSelectedPeople);
    fab = findViewById(R.id.fab);
    if (singleSelection) {
      fab.setVisibility(View.GONE);
    } else {
      fab.setVisibility(View.VISIBLE);
      fab.setImageResource(fabDrawableId);
      fab.setOnClickListener(this::onFabClicked);
    }

    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    contactList.setLayoutManager(layoutManager);
    adapter = new ContactAdapter(this);
    contactList.setAdapter(adapter);
    chosenContactsText = findViewById(R.id.tv_chosen_contacts);

    contactList.setVisibility(View.GONE);

    contactFragment = ContactSelectionFragment.newInstance(contactType, singleSelection, hideCallIcons, exceptionContacts);

    getSupportFragmentManager()
        .a()
        .a(R.id.contactListHolder, contactFragment, ContactSelectionFragment.getFragmentTag())
        .b();
    // This runs after the fab setup above, so the selection strip and button start hidden even in
    // multi-select until the first contact is added.
    hideSelectionViews();
  }

  private void onFabClicked(@SuppressWarnings("unused") View v) {
    finishWithResult();
  }

  private void hideSelectionViews() {
    contactList.setVisibility(View.GONE);
    chosenContactsText.setVisibility(View.GONE);
    fab.setVisibility(View.GONE);

    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.standard_48));
    layoutParams.setMargins(0, 0, 0, 0);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

  }

  @Override
  public void onPause() {
    super.onPause();
    // Leaving the foreground always ends the picker. With no result set, the caller gets
    // RESULT_CANCELED.
    finish();
  }

  @Override
  public final ArrayList<Contact> getSelectedContacts() {
    return selectedContacts;
  }

  @Override
  public final void onContactRemoved(Contact contact) {
    // Size is checked before removal, so 1 means this removal empties the selection and the strip
    // is hidden.
    if (selectedContacts.size() == 1) {
      hideSelectionViews();
    }

    selectedContacts.remove(contact);
    if (adapter != null) {
      adapter.updateContacts(selectedContacts);
    }

    ((ContactListRefreshable) contactFragment).refresh();
  }

  @Override
  public final void onContactAdded(Contact contact) {
    // Size is checked before adding, so 0 marks the first pick. In single selection the strip
    // stays hidden because the activity finishes below.
    if (selectedContacts.size() == 0) {
      if (!singleSelection) {
        contactList.setVisibility(View.VISIBLE);
        chosenContactsText.setVisibility(View.VISIBLE);
        fab.setVisibility(View.VISIBLE);
      }

      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.standard_48));
      layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.appButtonHeight));
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

    }

    selectedContacts.add(contact);
    if (adapter != null) {
      adapter.updateContacts(selectedContacts);
    }

    if (singleSelection) {
      finishWithResult();
    }
  }

  private void finishWithResult() {
    Intent intent = new Intent();
    // An empty selection cancels, and the result intent then carries no contacts.
    if (selectedContacts.size() > 0) {
      intent.putExtra("KEY_RESULT", selectedContacts);
      setResult(RESULT_OK, intent);
    } else {
      setResult(RESULT_CANCELED, intent);
    }
    finish();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow always cancels, discarding any selection.
    if (item.getItemId() == android.R.id.home) {
      //Listener that sets the result before the activity closes when the action bar's back button is clicked
      Intent intent = new Intent();
      setResult(RESULT_CANCELED, intent);
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  final class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Contact> contacts = new ArrayList<>();

    Context context;

    private ContactAdapter(Context context) {

      this.context = context;
    }

    /**
     * The adapter keeps its own copy, so later changes to selectedContacts show only after this is
     * called again.
     */
    final void updateContacts(ArrayList<Contact> contacts) {
      this.contacts.clear();
      this.contacts.addAll(contacts);
      b.b();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // getItemViewType always returns 5000, so this case is the only one reached; both must
      // change together.
      switch (viewType) {
        case 5000:
          return new ContactViewHolder(LayoutInflater.from(context).inflate(R.layout.selected_contact_single_item, parent, false));
      }
      return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ContactViewHolder cvh = (ContactViewHolder) holder;

      ((ImageView) cvh.itemView.findViewById(R.id.ivRemoveSelection)).setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          ContactSelectionActivity.this.onContactRemoved(contacts.get(position));
        }

      });

      Contact contact = ContactSelectionActivity.this.selectedContacts.get(cvh.e());
      String name = contact.name;
      // When the name is null or empty it falls back to the phone number, then to
      // R.string.unknown.
      if (TextUtils.isEmpty(name)) {
        name = contact.phoneNumber;
      }
      if (TextUtils.isEmpty(name)) {
        name = getString(R.string.unknown);
      }
      ImageUtil.setImageButTextImageOnException(
          ContactSelectionActivity.this,
          ContactSelectionActivity.this.selectedContacts.get(cvh.e()).imageUri,
          cvh.photoView,
          name
      );
    }

    @Override
    public final int getItemCount() {
      return this.contacts.size();
    }

    @Override
    public final int getItemViewType(int position) {
      return 5000;
    }

    final class ContactViewHolder extends RecyclerView.ViewHolder {
      ImageView photoView;

      private ContactViewHolder(View itemView) {
        super(itemView);
        photoView = itemView.findViewById(R.id.ivPhoneContactImage);
      }
    }
  }
}
