/*
 * Screen that shows the full call history with one number or one group, with actions to call, text
 * or chat. start passes the number and the group id as extras. onCreate reads them and closes the
 * screen at once if there is no number. It then shows the name, number and profile photo and
 * observes a paged call log, using the group query when a group id is present and the number query
 * otherwise. The call and chat handlers choose between group and one-to-one targets using the
 * isGroup flag that onCreate sets.
 */
package com.elvalio.itelmobiledialer.ui2.callog.callLogDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.DataSource;
import androidx.paging.PagingConfig;
import androidx.paging.Pager;
import androidx.paging.PagingLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.google.android.material.datepicker.t_2;
import com.solnetro.base.apputil.chat.media.ChatMediaPlayer;
import com.solnetro.base.apputil.config.ViewConfig;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.CallLogRepo;
import com.solnetro.base.util.DataUtil;
import com.solnetro.base.util.ImageUtil;
import com.solnetro.base.util.SpecialMessageCheckerCache;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.util.CallLauncher;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.CallbackHandler;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask;

import app.calllog2.CallLogAdapter;
import app.calllog2.CallLogItem;
import app.calllog2.CallLogViewModel;
import app.calllog2.UserCallLogObserver;
import app.chat.ChatStarter2;
import app.dialpad.DialpadLongClickListener;
import app.firebase.core.TaskDispatcher;
import app.startup.AppSpecificChecks;
import app.state.FeatureFlags2;
import toolbar.ToolbarHelper;
import app.chat.ui.DefaultStateModel;

import timber.log.Timber;

public class UserWiseFullCallLogActivity extends BaseDialerActivity {
    public static final int defaultType = 0;
    /**
     * These are the numbers used for the call log query and the photo lookup. onCreate sets each
     * one to number if it is still null.
     */
    public String lookupNumber;
    public String fallbackNumber;
    public String number = null;
    /**
     * This is true only when the intent carried a non-empty group id. It decides the call type,
     * the chat target and which call log query is observed.
     */
    public boolean isGroup = false;
    public String groupId = null;
    public CallLogAdapter adapter;
    public TextView phoneText, paidCallText;


    /**
     * Both extras are always put, even when id is null. A null or empty group id then leaves
     * isGroup false in onCreate.
     */
    public static void start(Context context, String number, String id) {
        Intent intent = new Intent(context, UserWiseFullCallLogActivity.class);
        intent.putExtra("KEY_NUMBER", number);
        intent.putExtra("KEY_GROUP", id);
        Timber.d("KEY_NUMBER %s", number);
        Timber.d("KEY_GROUP %s", id);
        context.startActivity(intent);
    }

    /**
     * A group call passes 0 as the call type, where makeVideoCall passes 1.
     */
    public void makeAudioCall(View view) {
        if (!isGroup) {
            CallLauncher.makeAudioCall(this, number);
        } else
            CallLauncher.makeGroupCall(this, 0, groupId);

    }

    public void makeOutCall(View view) {
        // A plus sign is added only when DataUtil says the number needs one, so a number that
        // already has one is not given a second.
        String number1 = (DataUtil.shouldAddPlusBeforeNumber(number) ? "+" : "") + number;
        CallLauncher.makeOutCall(this, number1);
    }

    public void makeVideoCall(View view) {
        if (!isGroup)
            CallLauncher.makeVideoCall(this, number);
        else
            CallLauncher.makeGroupCall(this, 1, groupId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_wise_full_call_log);


        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("KEY_NUMBER"))
            number = getIntent().getExtras().getString("KEY_NUMBER");


        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("KEY_GROUP")) {
            groupId = getIntent().getExtras().getString("KEY_GROUP");
            isGroup = !TextUtils.isEmpty(groupId);
        }

        // The number extra is required even for group screens. Without it the activity closes
        // before any view is looked up.
        if (number == null) {
            finish();
            return;
        }


        TextView tvUserName = (TextView) findViewById(R.id.tvUserName);
        ImageView ivProfilePhoto = (ImageView) findViewById(R.id.ivProfilePhoto);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);


        String userName = NameResolver.getContactNameFromNumberOrEmail(number);
        // A special number always shows the support label, even when a contact name exists.
        // Otherwise an empty name falls back to the number, with a plus added when needed.
        if (SpecialMessageCheckerCache.INSTANCE.isSpecialNumber(number)) {
            userName = getString(R.string.support);
        } else if (TextUtils.isEmpty(userName)) {
            userName = (DataUtil.shouldAddPlusBeforeNumber(number)) ? "+" + number : number;
        }
        tvUserName.setText(userName);


        ToolbarHelper.setup(this, userName, true);

        // Both fields start out null, so here both normally become number. The photo lookup below
        // still tries them in order.
        if (fallbackNumber == null)
            fallbackNumber = number;
        if (lookupNumber == null)
            lookupNumber = number;


        TextView tvMobile = (TextView) findViewById(R.id.tvNumber);
        String numberWithPlus = (DataUtil.shouldAddPlusBeforeNumber(number)) ? "+" + number : number;
        tvMobile.setText(numberWithPlus);
        tvMobile.setOnLongClickListener(new DialpadLongClickListener(3, this, numberWithPlus));


        // The photo is searched in four steps, and the first non-null result wins: the stored
        // profile picture for lookupNumber, then for fallbackNumber, then the NameResolver photo
        // for each of them in the same order.
        String profilePhoto = ProfilePictureDataProvider.getProfilePicturePath(lookupNumber);

        if (profilePhoto == null)
            profilePhoto = ProfilePictureDataProvider.getProfilePicturePath(fallbackNumber);

        if (profilePhoto == null)
            profilePhoto = NameResolver.getProfilePhoto(lookupNumber);

        if (profilePhoto == null)
            profilePhoto = NameResolver.getProfilePhoto(fallbackNumber);


        ImageUtil.setImageButTextImageOnException(profilePhoto, ivProfilePhoto, number);

        ivProfilePhoto.setOnClickListener(new t_2(this, 12));

        adapter = new CallLogAdapter();

        recyclerView.setAdapter(adapter);

        phoneText = (TextView) findViewById(R.id.phone_text);
        paidCallText = (TextView) findViewById(R.id.paid_call_text);

        phoneText.setText(getBaseContext().getResources().getString(R.string.phone));
        paidCallText.setText(getBaseContext().getResources().getString(R.string.paid_call));

        // For groups the phone label becomes the group chat label. The subscriber option is hidden
        // again at the end of onCreate.
        if (isGroup) {
            findViewById(R.id.paidCallOption).setVisibility(View.GONE);
            findViewById(R.id.subscriberCallOption).setVisibility(View.VISIBLE);
            phoneText.setText(getBaseContext().getResources().getString(R.string.group_chat));
        }

        if (AppSpecificChecks.dialerVariant == DialerService.DialerVariant.RUSSIAN_CHAT) {
            findViewById(R.id.paidCallOption).setVisibility(View.GONE);
        }


        // INVISIBLE keeps the icon's space in the layout, so the remaining icons do not shift.
        if (!FeatureFlags2.outCallEnabled) findViewById(R.id.ivOutCall).setVisibility(View.INVISIBLE);
        if (!FeatureFlags2.isSmsEnabled()) findViewById(R.id.ivSMS).setVisibility(View.INVISIBLE);

        // Each ViewModel comes from ViewModelProvider, so the same instance is returned after a
        // configuration change, and its scope holds the cached paging flow.
        if (isGroup) {
            DefaultStateModel callController = new ViewModelProvider(this).get(DefaultStateModel.class);
            groupObserver(callController);
        } else {
            CallLogViewModel callLogViewModel = new ViewModelProvider(this).get(CallLogViewModel.class);
            callLogObserver(callLogViewModel);
        }

        // These run last, so both options end up hidden in every case, whatever the group and
        // variant checks above decided.
        findViewById(R.id.subscriberCallOption).setVisibility(View.GONE);
        findViewById(R.id.paidCallOption).setVisibility(View.GONE);
    }

    private void callLogObserver(CallLogViewModel callLogViewModel) {

        // seenKeys is shared static state, so it is cleared under its own lock before the new list
        // loads. Without this, keys left from an earlier screen would still be present.
        synchronized (CallLogItem.seenKeys) { CallLogItem.seenKeys.clear(); }
        DataSource.Factory callLogs = CallLogRepo.get().getAllLiveByNumber(lookupNumber, fallbackNumber);
        DataSource.Factory factory = callLogs.mapByPage(new CallbackHandler(7));

        // Page the call log ten items at a time and observe it for this screen
        PagingLiveData.cachedIn(
                FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig(10), factory.asPagingSourceFactory()).getFlow()),
                ViewModelKt.getViewModelScope(callLogViewModel)
        ).observe(this, new UserCallLogObserver(this, 0));
    }

    /**
     * This is the same paging chain as callLogObserver, but over the group's call log. Pages are
     * mapped by TaskDispatcher(28) and observed in mode 1, and seenKeys is not cleared here.
     */
    private void groupObserver(DefaultStateModel callController) {

        DataSource.Factory callLogs = CallLogRepo.get().getCallLogByGroupId(groupId);
        DataSource.Factory factory = callLogs.mapByPage(new TaskDispatcher(28));

        PagingLiveData.cachedIn(
                FlowLiveDataConversions.asLiveData(new Pager(new PagingConfig(10), factory.asPagingSourceFactory()).getFlow()),
                ViewModelKt.getViewModelScope(callController)
        ).observe(this, new UserCallLogObserver(this, 1));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Every GUI type except the one tested here inflates the call log menu before the base
        // class result is returned.
        if (ViewConfig.getUserWiseFullCallLogType() != GuiType.Alaap)
            getMenuInflater().inflate(R.menu.call_log_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Compared with switchToChat's call for a one-to-one screen, this differs only in the third
     * boolean, which is true here.
     */
    public void sendSMS(View view) {

        ChatStarter2.openChat(this,
                PhoneNumberUtil.translateNumber(number),
                false, false,
                true, false);
    }

    /**
     * A group screen opens the group chat by its id. Any other screen opens the chat for the
     * translated number.
     */
    public void switchToChat(View view) {
        String callItem = isGroup ? groupId : PhoneNumberUtil.translateNumber(number);

        ChatStarter2.openChat(this,
                callItem,
                isGroup,
                false,
                false, false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the item is still passed to the base class, whose result is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The shared player is finished before the pause, so playback does not continue while this
        // screen is in the background.
        ChatMediaPlayer.getInstance().finish();
        super.onPause();
    }

    /**
     * This menu handler passes an ActionTask with code 6 for this activity to Executor.ex.
     */
    public void openChat(MenuItem item) {
        Executor.ex(new ActionTask(this, 6));
    }
}
