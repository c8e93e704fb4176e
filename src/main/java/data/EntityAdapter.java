package data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.history.MessageEntryAdapter;
import app.history.MessageHistoryTimelineAdapter;
import app.history.MessagingComponentFactory;
import app.history.MultipartMessageAdapter;
import app.model.TimedRecord;

import com.elvalio.itelmobiledialer.sdkdb.entities.SDKMessageEntry;

import model.MultipartMessage;

/**
 * Room insertion adapter of the SDK database. Kind 8 inserts a row of `messages` through the
 * column binding of the owner's update adapter, kind 9 a part of `multipartmessages`, and any
 * other kind a range of `messageHistoryTimeline`.
 */
public final class EntityAdapter extends EntityInsertionAdapter {
    public final int kind;
    public final Object owner;

    public EntityAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 8:
                return "INSERT OR REPLACE INTO `messages` (`callID`,`fromUser`,`user`,`branch`,`fromTag`,`toTag`,`msgContent`,`groupId`,`groupName`,`groupType`,`filePath`,`groupMembers`,`timeStamp`,`sendInFutureTimeStamp`,`oldTimeStamp`,`editCount`,`e2E`,`sequenceNumber`,`successful`,`msgType`,`msgStatus`,`multiPart`,`multiPartNumber`,`decrypted`,`ocid`,`orgmessage`,`qcid`,`qMIMEType`,`msgOriginator`,`lastSentTime`,`multicast`,`broadCastID`,`confideChat`,`confideFileName`,`sendOriginalTimestampFlag`,`retransmissionCount`,`burnTimerMillis`,`fullMessageAvailable`,`isMultipartLong`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `multipartmessages` (`_id`,`callerid`,`calleridlocal`,`number`,`groupid`,`from_tag`,`date`,`multipart_number`,`is_decrypted`,`total_parts`,`is_outgoing`,`messagecontent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `messageHistoryTimeline` (`id`,`group_or_user`,`from_date`,`to_date`,`is_group_chat`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 8:
                ((MessageEntryAdapter) ((MessagingComponentFactory) this.owner).workDatabase).bindColumns(statement, (SDKMessageEntry) entity);
                return;
            case 9:
                MultipartMessageAdapter.bindColumns(statement, (MultipartMessage) entity);
                return;
            default:
                MessageHistoryTimelineAdapter.bindColumns(statement, (TimedRecord) entity);
                return;
        }
    }
}
