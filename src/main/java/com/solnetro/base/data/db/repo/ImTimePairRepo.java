/*
 * Records time ranges as ImTimePair rows in AppDatabase, each tied to either one user or one
 * group, and exposes them to observers as LiveData. insertNewPair builds a range from a start
 * timestamp and an end timestamp, or the adjusted current time when no end is given. It then asks
 * the DAO for stored pairs of the same user or group that match the range, widens the new range to
 * cover each match, deletes every matched row, and inserts the combined range. The static date
 * formats are used here only to build log text and are also handed out through getters.
 */
package com.solnetro.base.data.db.repo;

import androidx.lifecycle.LiveData;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.ImTimePair;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public final class ImTimePairRepo {

    public static final ImTimePairRepo INSTANCE = new ImTimePairRepo();

    /**
     * Holds the same object as INSTANCE; because get() is an instance method, callers reach the
     * singleton through INSTANCE.
     */
    private final static ImTimePairRepo ourInstance = INSTANCE;



    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS a");
    private static final SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss.SSS");
    private static final SimpleDateFormat format3 = new SimpleDateFormat("ss.SSS");

    public final ImTimePairRepo get() {
        return ourInstance;
    }

    public final SimpleDateFormat getFormat() {
        return format;
    }

    public final SimpleDateFormat getFormat2() {
        return format2;
    }

    public final SimpleDateFormat getFormat3() {
        return format3;
    }

    public final LiveData getAllLiveTimePairsForChatList() {
        return AppDatabase.get().getImTimePairDao().getAllLiveTimePairsForChatList();
    }

    /**
     * The same target string is read as a user id when isGroup is false and as a group id when it
     * is true.
     */
    public final LiveData getAllLiveTimePairsForThisUser(String target, boolean isGroup) {
        return !isGroup ? AppDatabase.get().getImTimePairDao().getAllLiveTimePairsForThisUser(target) : AppDatabase.get().getImTimePairDao().getAllLiveTimePairsForThisGroup(target);
    }

    private ImTimePairRepo() {
    }

    public final void deleteAllPairs() {
        AppDatabase.get().getImTimePairDao().deleteAllPairs();
    }


    public final void insertNewPair(long fromTimestampInMillis, Long groupId, String onlyThisUserId, long toTimestamp) {

        ImTimePair imTimePairFetchedNow;
        ImTimePair DBImTimePair;

        // A toTimestamp of 0 or below means "until now". For example, passing 0 makes the range
        // end at PreferenceDataManager.getAdjustedTime().
        long toTimeStamp = toTimestamp > 0 ? toTimestamp : PreferenceDataManager.getAdjustedTime();

        Timber.Forest.d("Im Fetched from " + format.format(fromTimestampInMillis) + " to toTimeStamp " + format.format(toTimeStamp) + " diff " + (toTimeStamp - fromTimestampInMillis) + "}");

        boolean isGroup = false;
        // Only a non-null, non-negative groupId is handled as a group. A negative groupId takes
        // the user path below, yet is still written as the pair's group id.
        if(groupId != null && groupId >= 0){
            isGroup = true;
        }

        imTimePairFetchedNow = new ImTimePair();
        imTimePairFetchedNow.setFromTime(new Date(fromTimestampInMillis));
        imTimePairFetchedNow.setToTime(new Date(toTimeStamp));

        // This id is provisional; it is rebuilt once the range has been widened over the stored
        // pairs.
        imTimePairFetchedNow.setPairId(fromTimestampInMillis+"_|^|_"+toTimeStamp+"_"+onlyThisUserId);

        if(groupId != null) {
            imTimePairFetchedNow.setGroupId(String.valueOf(groupId.longValue()));
        }
        imTimePairFetchedNow.setUserId(onlyThisUserId);
        if(!isGroup){

            // For a non-group pair with a null user id, no stored pairs are searched or deleted,
            // and the new pair is inserted unchanged.
            if(onlyThisUserId != null){

                // The DAO receives the end time before the start time; which stored rows count as
                // matching is decided by that query.
                List<ImTimePair> matchedPairs = INSTANCE.getMatchedUserPairs(onlyThisUserId, toTimeStamp, fromTimestampInMillis);

                Iterator<ImTimePair> iterator = matchedPairs.iterator();

                while(iterator.hasNext()) {
                    DBImTimePair = iterator.next();

                    Timber.Forest.e("Overlapped " + format2.format(fromTimestampInMillis) + " to " + format2.format(toTimeStamp) +
                            " in " + format2.format(DBImTimePair.getFromTime()) +  " to " + format2.format(DBImTimePair.getToTime()));

                    // widen the fetched pair to cover the overlapping stored pair
                    Date dbTime = DBImTimePair.getFromTime();
                    Date fetchedTime = imTimePairFetchedNow.getFromTime();

                    // Keeps the earlier start and the later end. For example, a stored 100..300
                    // and a new 200..500 give a start of 100 and an end of 500, so the result is
                    // 100..500.
                    if (dbTime.compareTo(fetchedTime) > 0) {
                        dbTime = fetchedTime;
                    }

                    imTimePairFetchedNow.setFromTime(dbTime);

                    dbTime = DBImTimePair.getToTime();
                    fetchedTime = imTimePairFetchedNow.getToTime();

                    if (dbTime.compareTo(fetchedTime) < 0) {
                        dbTime = fetchedTime;
                    }

                    imTimePairFetchedNow.setToTime(dbTime);
                    Timber.Forest.w("Deleting "+DBImTimePair);
                    // Each absorbed row is removed so that only the combined range remains once
                    // the insert below runs.
                    AppDatabase.get().getImTimePairDao().delete(DBImTimePair);
                }

            }

        }else {
            // groupId is non-null here, because isGroup is set only after that check passed.
            List<ImTimePair> matchedPairs = INSTANCE.getMatchedGroupPairs(String.valueOf(groupId.longValue()), toTimeStamp, fromTimestampInMillis);

            Iterator<ImTimePair> iterator = matchedPairs.iterator();

            while(iterator.hasNext()) {
                DBImTimePair = iterator.next();

                Timber.Forest.e("Overlapped " + format2.format(fromTimestampInMillis) + " to " + format2.format(toTimeStamp) +
                        " in " + format2.format(DBImTimePair.getFromTime()) +  " to " + format2.format(DBImTimePair.getToTime()));

                // widen the fetched pair to cover the overlapping stored pair
                Date dbTime = DBImTimePair.getFromTime();
                Date fetchedTime = imTimePairFetchedNow.getFromTime();

                if (dbTime.compareTo(fetchedTime) > 0) {
                    dbTime = fetchedTime;
                }

                imTimePairFetchedNow.setFromTime(dbTime);

                dbTime = DBImTimePair.getToTime();
                fetchedTime = imTimePairFetchedNow.getToTime();

                if (dbTime.compareTo(fetchedTime) < 0) {
                    dbTime = fetchedTime;
                }

                imTimePairFetchedNow.setToTime(dbTime);
                Timber.Forest.w("Deleting "+DBImTimePair);
                AppDatabase.get().getImTimePairDao().delete(DBImTimePair);
            }
        }

        // The final id joins the widened bounds, the user id and the group id. For example, bounds
        // 100 and 500, user "u1" and a null groupId give "100_|^|_500_u1_null".
        imTimePairFetchedNow.setPairId(imTimePairFetchedNow.getFromTime().getTime()+"_|^|_"+imTimePairFetchedNow.getToTime().getTime()+"_"+onlyThisUserId+"_"+groupId);

        Timber.Forest.w("Inserting "+imTimePairFetchedNow);
        AppDatabase.get().getImTimePairDao().insert(imTimePairFetchedNow);
    }

    private List<ImTimePair> getMatchedUserPairs(String onlyThisUserId, long toTimeStampInMillis, long fromTimestampInMillis){
        return AppDatabase.get().getImTimePairDao().getMatchedUserPairs(onlyThisUserId, toTimeStampInMillis, fromTimestampInMillis);
    }

    private List<ImTimePair> getAllTimePairsForThisUser(String onlyThisUserId){
        return AppDatabase.get().getImTimePairDao().getAllTimePairsForThisUser(onlyThisUserId);
    }

    /**
     * The group id arrives as the decimal string of the Long, in the same form that insertNewPair
     * stores with setGroupId.
     */
    private List<ImTimePair> getMatchedGroupPairs(String groupId, long toTimeStampInMillis, long fromTimestampInMillis){
        return AppDatabase.get().getImTimePairDao().getMatchedGroupPairs(groupId, toTimeStampInMillis, fromTimestampInMillis);
    }

    /**
     * The start of the range comes from last.getTime(); everything else is passed unchanged to the
     * timestamp-based insertNewPair.
     */
    public final void insertNewPair(Message first, Message last, Long groupId, String onlyThisUserId, long toTimeStamp) {
        long dbMessageFirstTime = last.getTime();

        insertNewPair(dbMessageFirstTime, groupId, onlyThisUserId, toTimeStamp);
    }

    public final void mergePairsForUser(String userId) {
        List<ImTimePair> allTimePairsForThisUser = getAllTimePairsForThisUser(userId);
        ArrayList<ImTimePair> newImTimePairList = new ArrayList<>();
        int index = 1;
        int size = allTimePairsForThisUser.size();

        if (index <= size) {
            for (; index != size; ++index) {
                // pairs are not merged here
            }
        }

    }

}
