/*
 * Lets the user pick contacts for a chat and acts on the pick. onCreate reads the launch extras,
 * builds a contact list adapter and starts a cursor loader keyed 0 with this activity as its
 * callbacks. The loader's query reads the shared searchText field, which the search watcher
 * rewrites on each keystroke. The results are handed to the adapter. The done button reads the
 * adapter's selected map: one pick opens that chat and records it on the database executor, more
 * than one just closes, and none shows a prompt.
 */
package com.elvalio.itelmobiledialer.chat.groupcreation;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.loader.content.c_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.appDatabase.AppDatabase;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.appDatabase.dao2.ContactDao;
import com.elvalio.itelmobiledialer.appDatabase.dao2.GroupDao;
import com.elvalio.itelmobiledialer.appDatabase.dao2.GroupDao2;
import com.elvalio.itelmobiledialer.chat.chatWindow.ChatWindowLauncher;
import com.elvalio.itelmobiledialer.config.AppConstants;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.customview.AsyncCursorLoader;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.Logger;

import java.util.ArrayList;
import java.util.Set;

public class CreateGroupActivity extends BaseActivity implements androidx.loader.a.a_2.a_3<Cursor> {
    public boolean isSmsChat;
    public boolean isSecretChat;
    private String groupName = "";
    /**
     * Defaults to 1 when the CREATE extra is absent.
     */
    private int createMode = 1;
    /**
     * Only the initial value; when extras exist, a missing GROUP_ID extra turns this into null.
     */
    private String groupId = "-1";
    private ArrayList<String> selectedContacts;
    private ArrayList<String> previousContacts;
    private RecyclerView recyclerView;
    private ContactListAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private Button doneButton, cancelButton;
    private EditText searchField;
    private String searchText = "";
    private ImageView secretChatIcon;
    private boolean isGroupChatCreator;
    private int groupType;
    /**
     * Compared against 1 only; any other value counts as not encrypted, both for the icon and the
     * loader branch.
     */
    private int isEncrypted = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_add_contacts_activity);

        // With no extras at all, selectedContacts and previousContacts stay null and the field
        // defaults above are kept.
        if (getIntent().getExtras() != null) {
            // Unchecked cast of the serialized extra; null when SELECTED_LIST is absent, which is
            // why addCurrentUserIfNeeded null-checks it.
            selectedContacts = (ArrayList<String>) getIntent().getSerializableExtra("SELECTED_LIST");
            previousContacts = (ArrayList<String>) getIntent().getSerializableExtra("PREVIOUS_LIST");
            groupName = getIntent().getStringExtra("GROUP_NAME");
            createMode = getIntent().getIntExtra("CREATE", 1);
            groupId = getIntent().getStringExtra("GROUP_ID");
            isSecretChat = getIntent().getBooleanExtra("SECRET_CHAT", false);
            isGroupChatCreator = getIntent().getBooleanExtra("IS_GROUP_CHAT_CREATOR", true);
            groupType = getIntent().getIntExtra("group_type", 1);
            isSmsChat = getIntent().getBooleanExtra("IS_SMS_CHAT", false);
            isEncrypted=getIntent().getIntExtra("is_encrypted",0);
            // TextUtils.isEmpty is true for null, so the database lookup is skipped when GROUP_ID
            // was not passed.
            if (!TextUtils.isEmpty(groupId)) {
                // Runs on the database executor, so the adapter below may already exist when the
                // current user is appended.
                DatabaseExecutor.execute(this::addCurrentUserIfNeeded);
            }
        }

        secretChatIcon = this.findViewById(R.id.iv_secret_chat);
        if (isEncrypted==1)
            secretChatIcon.setVisibility(View.VISIBLE);
        else
            secretChatIcon.setVisibility(View.GONE);
        recyclerView = this.findViewById(R.id.group_recyclerView);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // Created after the extras are read, so it receives the selectedContacts list (possibly
        // null), the SMS flag and the creator flag.
        adapter = new ContactListAdapter(this, selectedContacts, isSmsChat,isGroupChatCreator);
        recyclerView.setAdapter(adapter);

        getSupportLoaderManager().a(0, this);
        searchField = (EditText) this.findViewById(R.id.group_search_field);
        searchField.addTextChangedListener(new SearchTextWatcher());
        doneButton = (Button) this.findViewById(R.id.group_done_field);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selected is a map whose String keys are the picked contact ids; only its size
                // and keys are used here.
                if (adapter.selected.size() > 0) {
                    if (adapter.selected.size() == 1) {
                        Intent intent = new Intent();
                        // Broadcast with the bare action "finish" before the chat window opens.
                        intent.setAction("finish");
                        sendBroadcast(intent);

                        Set<String> treeSet = adapter.selected.keySet();
                        final ArrayList<String> groupList = new ArrayList<>(treeSet);
                        // With exactly one key, the first list element is the only selected id,
                        // e.g. keys {"42"} gives "42".
                        String groupIds = groupList.get(0);
                        ChatWindowLauncher.open(CreateGroupActivity.this, groupIds, false, false, isSmsChat, isSecretChat);
                        // The database writes run off the UI thread and use the copied groupList,
                        // so clearing selected just after does not affect them.
                        DatabaseExecutor.execute(() -> saveGroupCreationRecord(groupList));

                        adapter.selected.clear();
                        CreateGroupActivity.this.finish();
                    } else {
                        Set<String> treeSet = adapter.selected.keySet();
                        final ArrayList<String> groupList = new ArrayList<>(treeSet);

                        // Passing 0, 0 disables the exit animation for the multi-select path.
                        CreateGroupActivity.this.overridePendingTransition(0, 0);
                        adapter.selected.clear();
                        CreateGroupActivity.this.finish();
                    }
                } else {
                    // An empty selection keeps the activity open.
                    Logger.showMessage(AppContext.context.getString(R.string.please_select_at_least_one_contact));
                }
            }

            // Called only from the executor thread started in the single-selection branch.
            private void saveGroupCreationRecord(ArrayList<String> groupList) {
                // prepare is called before insertGroup, as every DAO use in this class does before
                // its query.
                GroupDao2.prepare();
                String groupId = groupList.get(0);
                GroupDao2.insertGroup(groupId);

                long currentTime = System.currentTimeMillis();
                // Stores a fixed marker string as the message body, timestamped with the current
                // wall-clock millis.
                AppDatabase.getInstance().getDao2().insertMessage(groupId, currentTime, "sendFILE:{{{%");
            }
        });

        cancelButton = (Button) this.findViewById(R.id.group_cancel_field);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateGroupActivity.this.onBackPressed();
            }
        });
    }

    /**
     * A group status of 1 is treated as this user being the creator; only then is the user's own
     * id appended, and only once because of the contains check.
     */
    private void addCurrentUserIfNeeded() {
        GroupDao.prepare();
        boolean isCreator = GroupDao.getGroupStatus(groupId) == 1;
        if (isCreator && selectedContacts != null && !selectedContacts.contains(UserSession.getUserId())) {
            // The add is posted to the UI thread so the list is not modified from the executor
            // thread while the UI may be reading it.
            runOnUiThread(() -> selectedContacts.add(UserSession.getUserId()));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Selection is cleared here as on done, so selected is empty after either exit path.
        adapter.selected.clear();
    }

    /**
     * The id argument is ignored; the same loader is built for every id.
     */
    @Override
    public final c_2<Cursor> a(int id) {
        return new AsyncCursorLoader(this) {
            @Override
            public final Object d() {
                // Delegates so both entry points return the same cursor.
                return loadInBackground();
            }

            @Override
            public final Cursor loadInBackground() {
                Cursor cursor = null;
                // SMS chats skip the database entirely and the method returns null.
                if (!isSmsChat) {
                    if (isEncrypted==1) {
                        try {
                            if (searchText == null || searchText.length() == 0) {
                                ContactDao.prepare();
                            } else {
                                if (searchText != null) {
                                    ContactDao.prepare();
                                }
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    } else {
                                try {
                                    // Search text is trimmed by the watcher, so whitespace-only
                                    // input counts as empty here.
                                    if (searchText == null || searchText.length() == 0) {
                                        ContactDao.prepare();
                                        // The only branch that assigns a cursor: non-SMS, not
                                        // encrypted, and empty search text.
                                        cursor = ContactDao.getAllContacts();
                                    } else {
                                        if (searchText != null) {
                                            ContactDao.prepare();
                                        }
                                    }
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                    }
                }
                // processCursor runs on the background thread before the cursor is returned, and
                // is applied with MATCH_CASE.
                if (cursor != null) {
                    processCursor(cursor, AppConstants.MATCH_CASE);
                }
                return cursor;
            }
        };
    }

    @Override
    public final void a(c_2<Cursor> loader, Cursor cursor) {
        // The adapter receives whatever the loader returned, including null.
        adapter.swapCursor(cursor);
    }

    @Override
    public final void a(c_2<Cursor> loader) {
        // Dropping the cursor on reset leaves the adapter holding no cursor once the loader is
        // reset.
        adapter.swapCursor(null);
    }

    final class SearchTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Reads the field's full current text rather than the callback arguments, and trims it
            // before the loader reads searchText.
            searchText = searchField.getText().toString().trim();
            getSupportLoaderManager().b(0, CreateGroupActivity.this);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
