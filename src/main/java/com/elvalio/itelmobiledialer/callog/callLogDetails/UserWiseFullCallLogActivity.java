/*
 * Shows one number's or one group's call history, along with call and chat actions. For the Amber
 * GUI type, start skips this screen and opens contact details instead. Otherwise, onCreate
 * normalizes the number, derives a plain and a formatted form of it, and tries four photo lookups.
 * It also observes the paged call logs for both forms. Subscriber status is read on a database
 * thread and applied to the views through AppDatabaseExecutors.
 */
package com.elvalio.itelmobiledialer.callog.callLogDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.appDatabase.AppDatabase;
import com.elvalio.itelmobiledialer.appDatabase.AppDatabaseExecutors;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.appDatabase.dao2.ContactDbWriter;
import com.elvalio.itelmobiledialer.chat.chatWindow.ChatWindowLauncher;
import com.elvalio.itelmobiledialer.chat.chatWindow.state.ChatPresence;
import com.elvalio.itelmobiledialer.contact.details.AmberContactDetailsActivity;
import com.elvalio.itelmobiledialer.data.ContactNameResolver;
import com.elvalio.itelmobiledialer.data.ContactPhotoResolver;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.CallLauncher;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

public class UserWiseFullCallLogActivity extends BaseActivity {

    private String number = null;
    private boolean isGroup = false;

    private String groupId = null;

    CallLogAdapter callLogAdapter;
    private TextView phoneText, paidCallText;
    String phoneNumber ;
    String formattedNumber ;

    public static void start(Context context, String keyNumber, String keyGroup) {

        // Amber never opens this activity: the number is resolved to a contact id off the main
        // thread and the details screen opens instead. keyGroup is dropped on that path.
        if (AppConfig3.getGuiType() == GuiType.Amber) {
            DatabaseExecutor.execute(() -> openAmberContact(keyNumber, context));
        } else {
            Intent intent = new Intent(context, UserWiseFullCallLogActivity.class);
            intent.putExtra("KEY_NUMBER", keyNumber);
            intent.putExtra("KEY_GROUP", keyGroup);
            Log.i("UserWiseFullCallLog", "KEY_NUMBER " + keyNumber);
            Log.i("UserWiseFullCallLog", "KEY_GROUP " + keyGroup);
            context.startActivity(intent);
        }

    }

    /**
     * Runs on the DatabaseExecutor thread. ContactDbWriter is initialized before the id lookup,
     * and the activity start is then handed to AppDatabaseExecutors.
     */
    private static void openAmberContact(String number, Context context) {
        ContactDbWriter.init();
        String contactId = ContactDbWriter.getContactId(number);
        AppDatabaseExecutors.getInstance().execute(
                () -> openAmberContactDetails(context, contactId, number)
        );

    }

    /**
     * This screen's extras are named contactId and keyNumber, not the KEY_NUMBER and KEY_GROUP
     * that this activity reads.
     */
    private static void openAmberContactDetails(Context context, String contactId, String number) {
        Intent intent = new Intent(context, AmberContactDetailsActivity.class);
        intent.putExtra("contactId", contactId);
        intent.putExtra("keyNumber", number);
        context.startActivity(intent);
    }


    @Override
    public void onPause() {
        // Clears the shared chat presence each time this screen leaves the foreground.
        ChatPresence.getInstance().clear();
        super.onPause();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        int layoutId = AppConfig3.getGuiType() == GuiType.Alaap ? R.layout.activity_user_wise_full_call_log_alaap : R.layout.activity_user_wise_full_call_log;
        setContentView(layoutId);


        // Both extras are optional. A missing or empty KEY_GROUP leaves isGroup false, so the
        // screen treats the number as a single user.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("KEY_NUMBER")) {
            number = getIntent().getExtras().getString("KEY_NUMBER");
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("KEY_GROUP")) {
            groupId = getIntent().getExtras().getString("KEY_GROUP");
            isGroup = !TextUtils.isEmpty(groupId);
        }

        // Without a number there is nothing to show. The screen closes, and the return stops
        // onCreate before any view or lookup uses a null number.
        if (number == null) {
            finish();
            return;
        }


        Log.i("UserWiseFullCallLog", "readData number before translate " + number);
        number = StringUtils.translateNumber(number);
        Log.i("UserWiseFullCallLog", "readData number after translate " + number);

        ToolbarHelper.setup(UserWiseFullCallLogActivity.this, getBaseContext().getResources().getString(R.string.call_info));

        TextView tvUserName = findViewById(R.id.tvUserName);
        TextView tvNumber = findViewById(R.id.tvNumber);
        ImageView imageView = findViewById(R.id.ivProfilePhoto);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        tvUserName.setText(ContactNameResolver.getDisplayName(number));

        // A number starting with 8809 is taken as the formatted form, and the plain number is
        // looked up from it. Any other number is taken as plain, and its formatted form is looked
        // up. Either lookup may return null, and the two checks below then fall back to the number
        // itself.
        if (number.startsWith("8809")) {
            formattedNumber = number;
            phoneNumber = ContactNameResolver.getPhoneNumber(formattedNumber);
        } else {
            phoneNumber = number;
            formattedNumber = ContactNameResolver.getFormattedNumber(phoneNumber);
        }

        if(phoneNumber == null){
            phoneNumber = number;
        }
        if(formattedNumber == null){
            formattedNumber = number;
        }
        // The shown text gets a leading plus, and phoneNumber goes through translateNumber, just
        // as number did above.
        tvNumber.setText("+" + StringUtils.translateNumber(phoneNumber));

        // The photo is sought in a fixed order: resolver path for the formatted form, then for the
        // plain form, then the contact photo URI for each. The first non-null result wins. The
        // result, possibly still null, goes to ImageUtil with the number as the text source.
        String photoUri = ContactPhotoResolver.getPhotoPath(formattedNumber);
        if(photoUri== null){
            photoUri = ContactPhotoResolver.getPhotoPath(phoneNumber);
        }
        if (photoUri == null) {
            photoUri = ContactNameResolver.getPhotoUri(formattedNumber);
        }

        if(photoUri== null){
            photoUri = ContactNameResolver.getPhotoUri(phoneNumber);
        }

        ImageUtil.setImageButTextImageOnException(photoUri, imageView, number);

        imageView.setOnClickListener(this::openChatFromPhoto);

        callLogAdapter = new CallLogAdapter();

        recyclerView.setAdapter(callLogAdapter);

        phoneText = findViewById(R.id.phone_text);
        paidCallText = findViewById(R.id.paid_call_text);

        phoneText.setText(getBaseContext().getResources().getString(R.string.phone));
        paidCallText.setText(getBaseContext().getResources().getString(R.string.paid_call));

        // For a group, the paid-call option is hidden and the subscriber option shown.
        // checkSubscriber runs afterwards for every number and sets that option's visibility again
        // from its result.
        if (isGroup) {
            findViewById(R.id.paidCallOption).setVisibility(View.GONE);
            findViewById(R.id.subscriberCallOption).setVisibility(View.VISIBLE);
            phoneText.setText(getBaseContext().getResources().getString(R.string.group_chat));


        }

        if (AppConfig3.getGuiType() == GuiType.Alaap) {
            recyclerView.b(new androidx.recyclerview.widget.h(this));
        }

        // The DAO read runs on the database thread. The view change is then passed on through
        // AppDatabaseExecutors, not run on the lookup thread.
        DatabaseExecutor.execute(this::checkSubscriber);


        // The model is created for this activity but not kept. The call logs come from the static
        // getCallLogs.
        new ViewModelProvider(this).get(CallLogViewModel.class);

        // Both number forms go to the query. Each new list replaces the adapter's contents and
        // hides the progress view.
        CallLogViewModel.getCallLogs(formattedNumber, phoneNumber).observe(this, this::showCallLogs);


    }

    private void openChatFromPhoto(View clickedView) {
        // matches needs the whole string to be digits, so a number holding a plus or any other
        // sign opens no chat.
        if (number.matches("[0-9]+")) {
            ChatWindowLauncher.openChat(this, number);
        }
    }


    /**
     * Runs on the DatabaseExecutor thread because it queries the contact DAO. It only passes the
     * result on and touches no views itself.
     */
    private void checkSubscriber() {
        boolean isSubscriber = AppDatabase.getInstance().contactDao().isSubscriber(number);
        AppDatabaseExecutors.getInstance().execute(
                () -> showSubscriberOption(isSubscriber)
        );
    }

    private void showSubscriberOption(boolean isSubscriber) {
        if (isSubscriber) {
            findViewById(R.id.subscriberCallOption).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.subscriberCallOption).setVisibility(View.GONE);
        }
    }


    private void showCallLogs(androidx.h.g callLogs) {
        callLogAdapter.submitList(callLogs);
        findViewById(R.id.progressView).setVisibility(View.GONE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Only GUI types other than Alaap inflate call_log_menu, so Alaap shows no items of its
        // own here.
        if (AppConfig3.getGuiType() != GuiType.Alaap) {
            getMenuInflater().inflate(R.menu.call_log_menu, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The subscriber check needs the database, so the whole chat launch runs on the
     * DatabaseExecutor thread.
     */
    public void openChat(MenuItem item) {
        DatabaseExecutor.execute(this::openChatWithNumber);
    }

    private void openChatWithNumber() {

        boolean isSubscriber = AppDatabase.getInstance().contactDao().isSubscriber(number);

        // The third boolean is true only when the number is not a subscriber. The number is
        // translated again before it is passed.
        ChatWindowLauncher.openChat(this, StringUtils.translateNumber(number), false, false, !isSubscriber, false);
    }

    public void switchToChat(View view) {
        // A group chats by its group id with the group flag set, and a single user chats by the
        // translated number.
        ChatWindowLauncher.openChat(UserWiseFullCallLogActivity.this, isGroup ? groupId : StringUtils.translateNumber(number), isGroup, false, false, false);
    }

    public void makeVideoCall(View view) {
        if (!isGroup) {
            CallLauncher.startVideoCall(this, number);
        } else {
            // Group calls pass 1 for video and 0 for audio, with the same group id.
            CallLauncher.startGroupCall(groupId, 1);
        }
    }

    public void makeAudioCall(View view) {
        if (!isGroup) {
            CallLauncher.startAudioCall(this, number);
        } else {
            CallLauncher.startGroupCall(groupId, 0);
        }
    }

    public void makeOutCall(View view) {
        // Out calls use the number as it is, with no group check.
        CallLauncher.startOutCall(this, number);
    }


}
