/*
 * Shows a full-screen spinning image while the dialer gets ready after sign-up. It starts the
 * dialer service, prepares the local database on a background executor and announces that
 * registration should start. For a Pbx dialer it then pulls contacts from the server one page at a
 * time, writing each page before requesting the next, until a page comes back empty, null or
 * failed. Ending the paging sends the contacts-loaded broadcast, and the receiver registered in
 * onCreate answers it by marking contacts loaded and, two seconds later, opening the dashboard.
 * For a Regular dialer the contacts permission is requested instead.
 */
package com.elvalio.itelmobiledialer.signup;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.types.DialerType;
import com.elvalio.itelmobiledialer.Config.AppConfig;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.elvalio.itelmobiledialer.Config.DialerConfig;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.appDatabase.AppDatabaseExecutors;
import com.elvalio.itelmobiledialer.appDatabase.dao.ContactDao;
import com.elvalio.itelmobiledialer.appDatabase.dao.ContactTableUtil;
import com.elvalio.itelmobiledialer.appDatabase.dao.ContactDbWriter;
import com.elvalio.itelmobiledialer.appDatabase.dao.SubscriberTableUtil;
import com.elvalio.itelmobiledialer.appDatabase.dao.NewsfeedRepository;
import com.elvalio.itelmobiledialer.appDatabase.dao.NewsfeedDao;
import com.elvalio.itelmobiledialer.appDatabase.entities.Contact;
import com.elvalio.itelmobiledialer.appDatabase.entities.Newsfeed;
import com.elvalio.itelmobiledialer.appDatabase.entities.Subscriber;
import com.elvalio.itelmobiledialer.chat.historyFetch.IMHistoryFetchType;
import com.elvalio.itelmobiledialer.chat.historyFetch.HistoryFetchTask;
import com.elvalio.itelmobiledialer.contact.api.ContactApiClient;
import com.elvalio.itelmobiledialer.contact.api.ContactLoadListener;
import com.elvalio.itelmobiledialer.contact.api.ContactPage;
import com.elvalio.itelmobiledialer.callog.sync.CallLogSync;
import com.elvalio.itelmobiledialer.pbx.PbxInitializer;
import com.elvalio.itelmobiledialer.dashboard.DashboardRouter;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.ims.ImsInitializer;
import com.elvalio.itelmobiledialer.notification.NotificationHelper;
import com.elvalio.itelmobiledialer.privacy.PrivacyInitializer;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.service.contact.ContactManagerService;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.DebugLog;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.MainHandler;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PrepareDialerActivity extends BaseActivity {

    private static final DebugLog logger = new DebugLog("ContactSyncApi");
    ImageView progressBar;
    /**
     * Taken from the KEY_IS_BACK_UP_RESTORED extra when the intent carries it, and false
     * otherwise.
     */
    boolean isBackUpRestored = false;
    private TextView infoText;
    /**
     * Server page to request next. It starts at 0 and rises by one after each page is written, so
     * pages are fetched strictly in the order 0, 1, 2 and so on.
     */
    private int pageNumber = 0;
    /**
     * Delays the dashboard launch. It is kept in a field so that a repeated broadcast or onDestroy
     * can cancel a launch that is still pending.
     */
    private Timer timer;
    /**
     * Shared paging callback: onNoInternet ends the run and onMorePagesAvailable asks for the next
     * page. The page counter lives in the activity, not here.
     */
    private ContactLoadListener contactLoadListener = new ContactLoadListener() {
        @Override
        public void onNoInternet() {
            // The client is reset and the contacts-loaded broadcast is sent. An empty page, a null
            // contact list and a failed request all end paging here.
            ContactApiClient.getInstance().reset();
            // Sent with sendBroadcast rather than the local manager, which matches the
            // registerReceiver call that contactStatusReceiver uses in onCreate.
            Intent intent = new Intent("com.elvalio.itelmobiledialer.contactloadedtolocaldb");
            sendBroadcast(intent);
        }

        @Override
        public void onMorePagesAvailable() {
            // For example, after page 0 is saved this becomes 1, and the request that follows asks
            // for page 1.
            pageNumber = pageNumber + 1;
            loadContactPage(contactLoadListener);
        }
    };
    /**
     * Ends the screen whenever the contacts-loaded broadcast arrives, whichever code sent it.
     */
    private BroadcastReceiver contactStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("contact_status", "received");
            UserSession.setContactsLoaded(true);

            // Registration start is announced again here, in addition to the delayed announcement
            // from onCreate.
            Intent intent1 = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
            intent1.putExtra("start_registration", "");
            LocalBroadcastManager.getInstance(PrepareDialerActivity.this).sendBroadcast(intent1);


            // Cancelling first means a second broadcast restarts the two-second wait instead of
            // scheduling a second dashboard launch.
            if (timer != null) timer.cancel();
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, not the UI thread, and records the
                    // completion flags before the dashboard is opened.
                    PreferenceStore.putBoolean("prepare_dialer_activity_done", true);
                    PreferenceStore.putBoolean("SHOW_NOTIFICATION", true);
                    Intent i = new Intent(PrepareDialerActivity.this, DashboardRouter.getDashboardActivityClass());
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }
            };

            // 2000 ms: the dashboard opens two seconds after the broadcast, unless a later
            // broadcast or onDestroy cancels the timer first.
            timer.schedule(task, 2000);

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this step and the fullscreen
        // flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.time_waste_activity_layout);
        if (infoText == null)
            infoText = (TextView) findViewById(R.id.tvInfo);

        startService(new Intent(this, DialerService.class));

        if (getIntent().hasExtra("KEY_IS_BACK_UP_RESTORED"))
            isBackUpRestored = getIntent().getBooleanExtra("KEY_IS_BACK_UP_RESTORED", false);

        IntentFilter filter = new IntentFilter("com.elvalio.itelmobiledialer.contactloadedtolocaldb");
        // Registered before any contact loading is queued so that the end-of-paging broadcast
        // cannot arrive unheard. It is unregistered in onDestroy.
        registerReceiver(contactStatusReceiver, filter);

        PreferenceStore.init();

        final PrepareDialerActivity activity = this;

        // The NewsfeedDao is obtained on the UI thread through ViewModelProvider and handed to the
        // background task, which reads only its repository.
        final NewsfeedDao newsfeedDao = new ViewModelProvider(this).get(NewsfeedDao.class);
        // prepareDatabase runs on DatabaseExecutor, off the UI thread.
        DatabaseExecutor.execute(() -> activity.prepareDatabase(newsfeedDao));

        PrivacyInitializer.init(getApplicationContext());
        ImsInitializer.init(getApplicationContext());


        UserSession.onDialerPrepared();


        // Registration start is broadcast 300 ms after creation, and the receiver sends it once
        // more after contacts are loaded.
        MainHandler.getDefaultHandler().postDelayed(() -> activity.sendStartRegistrationIntent(), 300);

        progressBar = (ImageView) findViewById(R.id.progressBar);

        // The pivot is at the centre (0.5, 0.5), so the image spins in place. At 1000 ms per turn,
        // 500 repeats give 501 turns, about 8 minutes 21 seconds of spinning.
        final RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(500);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        progressBar.startAnimation(rotateAnimation);

        // Only the Pbx dialer pages contacts from the server. PBX setup runs first, and the first
        // page is requested 3000 ms later.
        if (DialerConfig.getDialerType() == DialerType.Pbx) {
            PbxInitializer.initialize();
            MainHandler.getDefaultHandler().postDelayed(() ->  {
                activity.fetchContactsFromServer();
                }, 3000);
        }
    }

    /**
     * Runs on DatabaseExecutor. Contact tables are initialised and prepared before cleanUp, then
     * the subscriber table is prepared, and each getInstance call comes before the static call
     * that follows it.
     */
    private void prepareDatabase(NewsfeedDao newsfeedDao) {
        ContactDao.getInstance();
        ContactDao.initialize();
        ContactTableUtil.getInstance();
        ContactTableUtil.prepareTable();

        ContactDao.getInstance();
        ContactDao.cleanUp();

        SubscriberTableUtil.getInstance();
        SubscriberTableUtil.prepareTable();

        NotificationHelper.getInstance().cancelAll();

        NewsfeedRepository repository = newsfeedDao.repository;
        // Seed the default newsfeed categories when none are stored yet
        if (repository.dao.getAll().length <= 0) {
            // Nine categories with ids 1 through 9, each given 0 as its third value.
            Newsfeed newsfeed = new Newsfeed(1, "Bangladesh", 0);
            Newsfeed newsfeed1 = new Newsfeed(2, "International", 0);
            Newsfeed newsfeed2 = new Newsfeed(3, "Sports", 0);
            Newsfeed newsfeed3 = new Newsfeed(4, "Technology", 0);
            Newsfeed newsfeed4 = new Newsfeed(5, "Entertainment", 0);
            Newsfeed newsfeed5 = new Newsfeed(6, "LifeStyle", 0);
            Newsfeed newsfeed6 = new Newsfeed(7, "Health", 0);
            Newsfeed newsfeed7 = new Newsfeed(8, "Business", 0);
            Newsfeed newsfeed8 = new Newsfeed(9, "Science", 0);
            repository.dao.insertAll(newsfeed, newsfeed1, newsfeed2, newsfeed3, newsfeed4, newsfeed5, newsfeed6,
                    newsfeed7, newsfeed8);
        }

        PrepareDialerActivity activity = this;

        // Queued on a separate executor, so the permission request does not wait for the history
        // fetch or the call log sync below.
        AppDatabaseExecutors.getInstance().execute(() -> activity.requestPermissionsIfRegular());

        new HistoryFetchTask(IMHistoryFetchType.IM_HISTORY_FETCH_ALL_AFTER_SIGN_UP)
                .start();

        // Call log sync runs only when its feature flag is on.
        if (FeatureFlags.isCallLogSyncEnabled()) {
            CallLogSync.sync();
        }
    }

    /**
     * A Regular dialer gets its contacts by way of this permission request, which on grant starts
     * ContactManagerService with reload_contacts set, rather than through server paging.
     */
    private void requestPermissionsIfRegular() {
        if (DialerConfig.getDialerType() == DialerType.Regular) {
            requestContactPermission();
        }
    }

    /**
     * Starts server paging: it shows a status line and requests the page held in pageNumber, which
     * is 0 on the first call.
     */
    private void fetchContactsFromServer() {
        postStatus(getString(R.string.requestingContactFromServer));
        loadContactPage(contactLoadListener);
    }

    private void loadContactPage(ContactLoadListener listener) {

        logger.log("loadAndSave pageNumber = " + pageNumber);
        // The client is reset before every request, so each page starts from a reset client.
        ContactApiClient.getInstance().reset();
        PrepareDialerActivity activity = this;
        ContactApiClient.getInstance().loadContacts(pageNumber, (exception, page) ->
                activity.onContactPageLoaded(listener, exception, page));
    }

    /**
     * Decides whether paging goes on. A non-empty list is written on DatabaseExecutor, and that
     * task requests the next page; an empty or null list ends paging. For example, if pages 0 and
     * 1 hold contacts and page 2 is empty, three requests are made and the broadcast follows the
     * third.
     */
    private void onContactPageLoaded(ContactLoadListener listener, Exception exception, ContactPage page) {
        // On an exception the message is shown and paging ends through onNoInternet, which sends
        // the broadcast.
        if (exception == null) {
            List<Contact> contacts = page.contacts;

            // This status appears before the code knows whether the list is empty.
            postStatus(getString(R.string.savingContactsFromServer));

            if (contacts != null) {
                logger.log("loadAndSave got " + contacts.size() + " contacts");
                if (contacts.size() == 0) {
                    long totalPages = page.totalPages;
                    listener.onNoInternet();
                } else {
                    PrepareDialerActivity activity = this;
                    // Saving runs off the callback thread, and the next page is requested only
                    // after this write finishes.
                    DatabaseExecutor.execute(() -> activity.saveSubscribers(contacts));
                }
            } else {
                contactLoadListener.onNoInternet();
            }
        } else {
            logger.log(exception);
            postStatus(exception.getLocalizedMessage());
            listener.onNoInternet();
        }
    }

    /**
     * Writes one page in two passes: the whole list goes to the contact table in one call, then
     * each contact becomes a Subscriber row. A failure on one contact is logged and skipped, so
     * the rest of the page and the paging carry on.
     */
    private void saveSubscribers(List<Contact> contacts) {
        ContactDbWriter.getInstance();
        List<Long> l = ContactDbWriter.insertContacts(contacts);
        logger.log("loadAndSave saved " + l.size() + " contacts");
        for (Contact contact : contacts) {
            try {
                // sanity runs before any field is copied into the builder, and if it throws, that
                // contact gets no subscriber row.
                contact.sanity();

                Subscriber subscriber = Subscriber.newBuilder()
                        .number(contact.processedNumber)
                        .name(contact.name)
                        .presenceNote("")
                        .buddyPublicKey(contact.publicKey)
                        .buddySeed(contact.seed)
                        .lookUpKey(contact.lookupKey)
                        .build();

                long id = 0;
                ContactDao.getInstance();
                id = ContactDao.insertSubscriber(subscriber);
                logger.log(subscriber.number + " subscriber inserted at " + id);
            } catch (Exception e) {
                e.printStackTrace();
                logger.log(e);
            }
        }
        // Reached even when every contact failed, so a page of bad contacts does not stop paging;
        // only an empty, null or failed page does.
        contactLoadListener.onMorePagesAvailable();
    }

    /**
     * Status changes come from callback and executor threads, so the text is set through the UI
     * handler.
     */
    private void postStatus(String status) {
        PrepareDialerActivity activity = this;
        MainHandler.getUiHandler().post(() -> activity.setInfoText(status));
    }

    private void setInfoText(String status) {
        // If the tvInfo view was not found, infoText stays null and the update is dropped.
        if (infoText != null)
            infoText.setText(status);
    }

    /**
     * Called from the delayed post in onCreate, while the receiver sends the same broadcast by its
     * own code.
     */
    private synchronized void sendStartRegistrationIntent() {
        Logger.e("sending startRegistration");
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("start_registration", "");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also set here, so the flag is on even when the activity ends before the timer task runs.
        PreferenceStore.putBoolean("SHOW_NOTIFICATION", true);
        // Stops a pending dashboard launch from an activity that has already been destroyed.
        if (timer != null) timer.cancel();
        unregisterReceiver(contactStatusReceiver);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled while the dialer is being prepared
    }

    /**
     * On grant it starts ContactManagerService with reload_contacts and, when
     * AppConfig.needsExtraPermissions is set, asks for the further permissions. A refusal of
     * either request shows the denial dialog, and granting the extra permissions does nothing
     * more.
     */
    private void requestContactPermission() {
        com.iftalab.runtimepermission.PermissionManager.ContactsPermissionHelper.with(this).request(this, new com.iftalab.runtimepermission.PermissionCallback2() {
            @Override
            public void onGranted() {

                Intent contactListenerIntent = new Intent(getApplicationContext(), ContactManagerService.class);
                contactListenerIntent.putExtra("reload_contacts", true);
                startService(contactListenerIntent);
                if (AppConfig.needsExtraPermissions) {
                    com.iftalab.runtimepermission.PermissionManager.PermissionManagerProvider.with(PrepareDialerActivity.this).request(PrepareDialerActivity.this,
                            new com.iftalab.runtimepermission.PermissionCallback2() {
                        @Override
                        public void onDenied() {
                            showPermissionDeniedDialog();
                        }

                        @Override
                        public void onGranted() {
                        }


                    });
                }
            }

            @Override
            public void onDenied() {
                showPermissionDeniedDialog();
            }


        });

    }

    /**
     * The dialog cannot be cancelled, spans the full width and sits at the bottom, so the only way
     * out is one of its two buttons: Yes exits the app and No asks for the contacts permission
     * again.
     */
    public final void showPermissionDeniedDialog() {
        Dialog mDialog = new Dialog(this);
        mDialog.setContentView(R.layout.dialog_yes_no);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.setCancelable(false);
        TextView textTitle = (TextView) mDialog.findViewById(R.id.textTitleContent);
        TextView textMessage = (TextView) mDialog.findViewById(R.id.textMessageContent);
        Button buttonYes = (Button) mDialog.findViewById(R.id.buttonYes);
        Button buttonNo = (Button) mDialog.findViewById(R.id.buttonNo);
        buttonYes.setText(getString(R.string.yes));
        buttonNo.setText(getString(R.string.no_button));
        textTitle.setText(getString(R.string.exit));
        textMessage.setText(getResources().getString(R.string.ifYouDoNotGivePermission));
        buttonYes.setOnClickListener(v -> exitApp(mDialog, v));
        buttonNo.setOnClickListener(v -> retryPermissionRequest(mDialog, v));
        mDialog.show();
    }

    /**
     * Tells the splash screen to exit through a local broadcast, closes every activity in this
     * task and then ends the process. System.exit comes last so that the broadcast and
     * finishAffinity are issued first.
     */
    private void exitApp(Dialog dialogue, View view) {
        dialogue.dismiss();
        final Intent intent2 = new Intent("splash_intent");
        intent2.putExtra("exit", "");
        LocalBroadcastManager.getInstance(PrepareDialerActivity.this).sendBroadcast(intent2);
        finishAffinity();
        System.exit(0);
    }

    /**
     * The dialog is dismissed before asking again. Another refusal shows a new dialog, so the loop
     * lasts until the user grants or exits.
     */
    private void retryPermissionRequest(Dialog dialog, View view) {
        dialog.dismiss();
        requestContactPermission();
    }
}
