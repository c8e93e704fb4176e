/*
 * Turns a stored CallLog into a display row for the call-log list: icon, status and call labels,
 * duration, date and time texts, recording fields and a header visibility. Everything is computed
 * once in fromCallLog. The only shared state is the static seenKeys map, which makes the header
 * visibility depend on the order in which items are built.
 */
package app.calllog2;

import android.view.View;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.TimeFormat;
import com.solnetro.base.data.db.entities.callLog.CallLog;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.itelmobiledialer.util.DateFormats;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import timber.log.Timber;

public final class CallLogItem {

    public String callId;
    public String callLabel;
    public String statusLabel;
    public String timeText;
    public int callType;
    public int logId;
    public int iconRes;
    public String durationText;
    public String dateText;
    public String dateKey;
    public String recordingPath;
    public int duplicateVisibility;
    public int recordingVisibility;

    public int playIconRes;

    /**
     * A raw map used as a set of date-plus-number keys; it is static and nothing here clears it,
     * so keys from every earlier fromCallLog call count.
     */
    public static final HashMap seenKeys = new HashMap();

    public static CallLogItem fromCallLog(CallLog callLog) {
        CallLogItem callLogItem = new CallLogItem();
        callLogItem.callType = 0;
        callLogItem.logId = callLog._id;
        callLogItem.callId=callLog.callId;

        // callLogType drives icon and status and is copied to the item's callType at the end, so
        // item.callType reflects callLogType, not callLog.callType.
        int callType = callLog.callLogType;
        if (callType == 0) {
            callLogItem.iconRes = R.drawable.audio_outgoing_paid_flow;
        } else if (callType == 1) {
            callLogItem.iconRes = R.drawable.audio_incoming_flow;
        } else if (callType == 2) {
            callLogItem.iconRes = R.drawable.audio_missed_flow;
        } else if (callType == 4) {
            callLogItem.iconRes = R.drawable.ic_calls_group;
        }
        if (callLog.isVideoCall && callType == 0) {
            callLogItem.iconRes = R.drawable.video_outgoing_flow;
        }
        if (callLog.isVideoCall && callType == 1) {
            callLogItem.iconRes = R.drawable.video_incoming_flow;
        }
        if (callLog.isVideoCall && callType == 2) {
            callLogItem.iconRes = R.drawable.video_missed_flow;
        }
        // Every callLogType gets an icon and status here: 0 outgoing, 1 incoming, 4 group, and
        // anything else, including 3, missed.
        if (callType == 0) {
            callLogItem.iconRes = R.drawable.audio_outgoing_paid_flow;
            callLogItem.statusLabel = Supplier.getString(R.string.outgoing);
        } else {
            if (callType == 1) {
                callLogItem.iconRes = R.drawable.audio_incoming_flow;
                callLogItem.statusLabel = Supplier.getString(R.string.incoming);
            } else if (callType == 4) {
                callLogItem.iconRes = R.drawable.ic_calls_group;
                callLogItem.statusLabel = Supplier.getString(R.string.group_call);
            } else {
                callLogItem.iconRes = R.drawable.audio_missed_flow;
                callLogItem.statusLabel = Supplier.getString(R.string.missed);
            }
        }
        // callLog.callType, a separate field, picks the call label, and the video icons are
        // applied only in the video branch, so a video call with callType 1 keeps the audio icon.
        // Example: a video call with callLogType 2 and callType 0 gives video_missed_flow,
        // video_call and missed.
        if (callLog.callType == 1) {
            callLogItem.callLabel = Supplier.getString(R.string.appOutCall);
        } else if (callLog.isVideoCall) {
            callLogItem.callLabel = Supplier.getString(R.string.video_call);
            if (callLog.isVideoCall && callType == 0) {
                callLogItem.iconRes = R.drawable.video_outgoing_flow;
            }
            if (callLog.isVideoCall && callType == 1) {
                callLogItem.iconRes = R.drawable.video_incoming_flow;
            }
            if (callLog.isVideoCall && callType == 2) {
                callLogItem.iconRes = R.drawable.video_missed_flow;
            }
        } else {
            callLogItem.callLabel = Supplier.getString(R.string.free_call);
        }
        callLogItem.callType = callType;
        String recorderFilePath = callLog.recorderFilePath;
        // playIconRes stays 0 when there is no recorder path.
        if (recorderFilePath != null && recorderFilePath.length() > 0) {
            callLogItem.playIconRes = R.drawable.ic_audio_play;
        }
        String textAmount = TimeFormat.formatDuration(callLog.duration);
        // Only the suffix depends on the threshold: a duration of 3599999 gets min and 3600000
        // gets hr, appended after formatDuration's text.
        if (callLog.duration < 3600000) {
            callLogItem.durationText = textAmount + " " + Supplier.getString(R.string.min);
        } else {
            callLogItem.durationText = textAmount + " " + Supplier.getString(R.string.hr);
        }
        Timber.d("CallDateDetails %s  -- > %s ", callLogItem.durationText, callLog.duration);
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
        // Every displayed date uses the stored date minus the preference time adjustment; dateText
        // and dateKey both come from formatDate on that value, so they are equal.
        Long longValue = callLog.date.getTime() - PreferenceDataManager.getTimeAdjustment();
        SimpleDateFormat dateFormat = DateFormats.dateFormat;
        callLogItem.dateText = ApiClient.formatDate(longValue);
        callLogItem.recordingPath = callLog.recorderFilePath;
        // 0 and 8 are View.VISIBLE and View.GONE.
        if (callLogItem.recordingPath != null && callLogItem.recordingPath.length() > 0) {
            callLogItem.recordingVisibility = 0;
        } else {
            callLogItem.recordingVisibility = 8;
        }


        callLogItem.dateKey = ApiClient.formatDate(callLog.date.getTime() - PreferenceDataManager.getTimeAdjustment());
        callLogItem.timeText = ApiClient.formatDateAndTime(callLog.date.getTime() - PreferenceDataManager.getTimeAdjustment());

        // only the first entry per day and number is shown with its header
        callLogItem.duplicateVisibility = seenKeys.containsKey(callLogItem.dateKey + callLog.processedNumber) ? View.GONE : View.VISIBLE;
        // The key is dateKey followed directly by processedNumber; the first item built for a key
        // is VISIBLE and any later one is GONE, even if it is the same log built again.
        seenKeys.put(callLogItem.dateKey + callLog.processedNumber, Boolean.TRUE);

        return callLogItem;
    }
}
