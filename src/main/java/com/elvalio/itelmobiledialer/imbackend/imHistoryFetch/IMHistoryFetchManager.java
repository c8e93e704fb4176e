/*
 * Drives IM history fetching in one of four IMHistoryFetchType modes fixed at construction.
 * fetch() picks the path: sign-up and inactivity fetch across all conversations with target "-1",
 * the manual chat-list refresh asks for new threads through messageNewThreadFetchListener, and the
 * user-wise mode queues a fetch on Executor for the conversation set through setTarget and
 * setGroup. Every IMHistoryFetcher it builds gets this manager as its callback, so fetchUserWise
 * and onEmptyResponseFound land here. alreadyFetchingUserMap records conversations whose user-wise
 * fetch has started, and the last fetch time is read once from UserDataManager.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch;

import kotlin.jvm.internal.Intrinsics;
import app.util6.StackTraceLogger;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners.IMHistoryFetchUserWiseFetchCommandListener;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners.MessageNewThreadFetchListener;
import com.elvalio.itelmobiledialer.imbackend.listeners.HistoryFetchListeners;

import java.util.HashMap;

import timber.log.Timber;

import util.StringUtil;

public final class IMHistoryFetchManager implements IMHistoryFetchUserWiseFetchCommandListener {

    private final IMHistoryFetchType imHistoryFetchType;
    /**
     * When false, fetch(), fetch(long), fetchUserWise and every private fetch method return at
     * once.
     */
    private final boolean shouldFetch;
    /**
     * Conversation id for the user-wise paths; it starts empty, so setTarget and setGroup must be
     * called before fetch() or fetch(long) in IM_HISTORY_FETCH_USER_WISE mode.
     */
    private String target;
    private boolean isGroup;
    /**
     * Keys follow the string form of the boolean, such as "alice-false" or "team-true";
     * runFetchForUser and runFetchForUserAtTime put the key, and fetchUserWise skips a key already
     * present.
     */
    private HashMap<String, Boolean> alreadyFetchingUserMap;
    private IMFetchChatWindowListener imFetchChatWindowListener;
    /**
     * Read once in the constructor, so later fetches by the same manager keep this lower bound
     * even after a newer time has been stored.
     */
    private final long longLastHistoryFetchTime;
    /**
     * Public, but getMessageNewThreadFetchListener throws while it is still null, so it must be
     * set before a chat-list refresh.
     */
    public MessageNewThreadFetchListener messageNewThreadFetchListener;

    public IMHistoryFetchManager(IMHistoryFetchType imHistoryFetchType, boolean shouldFetch) {
        Intrinsics.checkNotNullParameter(imHistoryFetchType, "imHistoryFetchType");
        this.imHistoryFetchType = imHistoryFetchType;
        this.shouldFetch = shouldFetch;
        target = "";
        isGroup = false;
        alreadyFetchingUserMap = new HashMap<>();
        longLastHistoryFetchTime = UserDataManager.Companion.getLastIMHistoryFetchTime();
        StackTraceLogger.logStackTrace();
    }

    private final void fetchAtDashboard() {
        if (!shouldFetch) return;
        Timber.Forest.i("hfw fetching at dashBoard ");
        // Fetches the range between now and the stored last fetch time for target "-1" without a
        // group, then stores now as soon as this call returns.
        new IMHistoryFetcher("-1", false, this).fetchHistoryForRange(System.currentTimeMillis(), longLastHistoryFetchTime);
        UserDataManager.Companion.setLastIMHistoryFetchTime(System.currentTimeMillis());
    }

    private final void fetchAtSignUp() {
        if (!shouldFetch) return;
        Timber.Forest.i("hfw Fetching at signup");
        IMHistoryFetcher imHistoryFetcher = new IMHistoryFetcher("-1", false, this);
        Timber.Forest.i("hfw time: %s", System.currentTimeMillis());
        // Starts from now with a count of 10 for all conversations and then records now as the
        // last fetch time.
        imHistoryFetcher.fetchHistoryFromForTimes(System.currentTimeMillis(), 10);
        UserDataManager.Companion.setLastIMHistoryFetchTime(System.currentTimeMillis());
    }

    private final void fetchForUser() {
        if (!shouldFetch) return;
        Timber.Forest.i("hfw fetching for user ");
        // Action 1 makes the task run runFetchForUser, which reads target and isGroup when it
        // runs.
        Executor.ex(new IMHistoryFetchManagerTask(this, 1));
    }

    private final void fetchFromChatList() {
        if (!shouldFetch) return;
        Timber.Forest.i("hfw fetching at chatList ");
        IMHistoryFetcher imHistoryFetcher = new IMHistoryFetcher("-1", false, this);
        // Throws UninitializedPropertyAccessException here if no MessageNewThreadFetchListener was
        // set.
        imHistoryFetcher.fetchHistoryForNewThread(getMessageNewThreadFetchListener());
    }

    private final void fetchUserWiseAtDashboard(String toUser, boolean isGroup) {
        if (!shouldFetch) return;
        Timber.Forest.i("hfw fetching userWise at dashBoard ");
        IMHistoryFetcher imHistoryFetcher = new IMHistoryFetcher(toUser, isGroup, this);
        // Same range as fetchAtDashboard but limited to one conversation, and it also moves the
        // stored last fetch time forward.
        imHistoryFetcher.fetchHistoryForRange(System.currentTimeMillis(), longLastHistoryFetchTime);
        UserDataManager.Companion.setLastIMHistoryFetchTime(System.currentTimeMillis());
    }

    private final void fetchUserWiseAtSignUp(String toUser, boolean isGroup) {
        if (!shouldFetch) return;
        Timber.Forest.i("hfw fetching UserWise at signUp");
        IMHistoryFetcher imHistoryFetcher = new IMHistoryFetcher(toUser, isGroup, this);
        // Unlike the dashboard variant, this starts from now with a count of 1 and leaves the
        // stored last fetch time unchanged.
        imHistoryFetcher.fetchHistoryFromForTimes(System.currentTimeMillis(), 1);
    }

    public final void fetch() {
        if (!shouldFetch) return;
        Timber.Forest.i(StringUtil.concat("IM_HISTORY_time ", longLastHistoryFetchTime));
        switch (imHistoryFetchType) {
            case IM_HISTORY_FETCH_ALL_AFTER_SIGN_UP:
                fetchAtSignUp();
                break;
            case IM_HISTORY_FETCH_INACTIVITY:
                fetchAtDashboard();
                break;
            case IM_HISTORY_FETCH_USER_WISE:
                fetchForUser();
                break;
            case IM_HISTORY_REFRESH_MANUAL_CHAT_LIST:
                fetchFromChatList();
                break;
        }
    }

    @Override
    public void fetchUserWise(String toUser, boolean isGroup) {
        Intrinsics.checkNotNullParameter(toUser, "target");
        if (!shouldFetch) return;
        // Uses the same key format runFetchForUser builds, so toUser "alice" with isGroup false
        // gives "alice-false".
        String userKey = isGroup ? toUser + "-true" : toUser + "-false";
        if (alreadyFetchingUserMap.containsKey(userKey)) return;
        // Only the sign-up and inactivity modes start a per-conversation fetch; the user-wise and
        // chat-list modes ignore the request.
        switch (imHistoryFetchType) {
            case IM_HISTORY_FETCH_USER_WISE:
                break;
            case IM_HISTORY_FETCH_ALL_AFTER_SIGN_UP:
                fetchUserWiseAtSignUp(toUser, isGroup);
                break;
            case IM_HISTORY_FETCH_INACTIVITY:
                fetchUserWiseAtDashboard(toUser, isGroup);
                break;
            case IM_HISTORY_REFRESH_MANUAL_CHAT_LIST:
                break;
        }
    }

    @Override
    public void onEmptyResponseFound() {
        // Only the user-wise mode reacts, and the key comes from the manager's own target and
        // isGroup, not from the response.
        if (imHistoryFetchType == IMHistoryFetchType.IM_HISTORY_FETCH_USER_WISE) {
            String userKey = this.target + "-" + this.isGroup;
            UserDataManager.Companion.setImHistoryFetchFinished(userKey);
            // Action 0 runs runStopSwipeUpOnEmpty through Gui, which tells the chat window to stop
            // swipe-up fetching.
            Gui.get().run(new IMHistoryFetchManagerTask(this, 0));
        }
    }

    private final void fetchForUser(long timestamp) {
        if (!shouldFetch) return;
        Timber.Forest.i("hfw fetching for user ");
        // Long.MAX_VALUE is dropped here and 0 in fetch(long), so neither value is queued on the
        // Executor.
        if (timestamp == Long.MAX_VALUE) return;
        Executor.ex(() -> runFetchForUserAtTime(this, timestamp));
    }

    public final void fetch(long timestamp) {
        if (!shouldFetch) return;
        if (timestamp == 0L) return;
        Timber.Forest.i(StringUtil.concat("IM_HISTORY_time ", timestamp));
        fetchForUser(timestamp);
    }

    public static void runFetchForUser(IMHistoryFetchManager manager) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // The key is stored before the oldest date is looked up, so later fetchUserWise calls for
        // this conversation return early.
        manager.alreadyFetchingUserMap.put(manager.target + "-" + manager.isGroup, Boolean.TRUE);
        if (manager.isGroup) {
            HistoryFetchListeners imHistoryFetchListener = WebSocketManager.Companion.getImHistoryFetchListener();
            // Intrinsics.checkNotNull throws a NullPointerException if WebSocketManager has no
            // history listener, and the later check does the same if no oldest date is found.
            Intrinsics.checkNotNull(imHistoryFetchListener);
            Long oldestMessageDateForGroup = imHistoryFetchListener.getOldestMessageDateForGroup(manager.target);

            IMHistoryFetcher imHistoryFetcher = new IMHistoryFetcher(manager.target, true, manager);
            Intrinsics.checkNotNull(oldestMessageDateForGroup);
            // Fetches from the group's oldest stored message time with a count of 1; the user
            // branch does the same with the user's oldest time.
            imHistoryFetcher.fetchHistoryFromForTimes(oldestMessageDateForGroup, 1);

        } else {
            HistoryFetchListeners imHistoryFetchListener = WebSocketManager.Companion.getImHistoryFetchListener();
            Intrinsics.checkNotNull(imHistoryFetchListener);
            Long oldestMessageDateForUser = imHistoryFetchListener.getOldestMessageDateForUser(manager.target);

            IMHistoryFetcher imHistoryFetcher = new IMHistoryFetcher(manager.target, false, manager);
            Intrinsics.checkNotNull(oldestMessageDateForUser);
            imHistoryFetcher.fetchHistoryFromForTimes(oldestMessageDateForUser, 1);
        }
    }

    public static void runFetchForUserAtTime(IMHistoryFetchManager manager, long timestamp) {
        Intrinsics.checkNotNullParameter(manager, "this$0");

        HistoryFetchListeners imHistoryFetchListener = WebSocketManager.Companion.getImHistoryFetchListener();

        Intrinsics.checkNotNull(imHistoryFetchListener);
        Long oldestMessageDateForGroup = imHistoryFetchListener.getOldestMessageDateForGroup(manager.target);
        // Nothing to fetch when the requested time is already the oldest stored one.
        if (oldestMessageDateForGroup != null && timestamp == oldestMessageDateForGroup.longValue()) return;

        // The key is stored only after the early return, so a request at the oldest stored time
        // leaves the map unchanged.
        manager.alreadyFetchingUserMap.put(manager.target + "-" + manager.isGroup, Boolean.TRUE);
        if (manager.isGroup) {
            // Starts from the caller's timestamp with a count of 1 instead of the stored oldest
            // date.
            new IMHistoryFetcher(manager.target, true, manager).fetchHistoryFromForTimes(timestamp, 1);
        } else {
            new IMHistoryFetcher(manager.target, false, manager).fetchHistoryFromForTimes(timestamp, 1);
        }
    }

    public static void runStopSwipeUpOnEmpty(IMHistoryFetchManager manager) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        IMFetchChatWindowListener imFetchChatWindowListener = manager.imFetchChatWindowListener;
        // With no chat window listener set, nobody is notified.
        if (imFetchChatWindowListener != null) imFetchChatWindowListener.stopSwipeUpToFetch();
    }

    public final String getTarget() { return target; }
    public final void setTarget(String str) { Intrinsics.checkNotNullParameter(str, "<set-?>"); target = str; }

    public final boolean isGroup() { return isGroup; }

    public final void setGroup(boolean isGroup) { this.isGroup = isGroup; }

    public final HashMap<String, Boolean> getAlreadyFetchingUserMap() { return alreadyFetchingUserMap; }
    public final void setAlreadyFetchingUserMap(HashMap<String, Boolean> hashMap) { Intrinsics.checkNotNullParameter(hashMap, "<set-?>"); alreadyFetchingUserMap = hashMap; }

    public final IMFetchChatWindowListener getImFetchChatWindowListener() { return imFetchChatWindowListener; }
    public final void setImFetchChatWindowListener(IMFetchChatWindowListener iMFetchChatWindowListener) { imFetchChatWindowListener = iMFetchChatWindowListener; }

    public final MessageNewThreadFetchListener getMessageNewThreadFetchListener() {
        MessageNewThreadFetchListener messageNewThreadFetchListener = this.messageNewThreadFetchListener;
        if (messageNewThreadFetchListener != null) {
            return messageNewThreadFetchListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("messageNewThreadFetchListener");
        return null;
    }
    public final void setMessageNewThreadFetchListener(MessageNewThreadFetchListener messageNewThreadFetchListener) {
        Intrinsics.checkNotNullParameter(messageNewThreadFetchListener, "<set-?>");
        this.messageNewThreadFetchListener = messageNewThreadFetchListener;
    }

}
