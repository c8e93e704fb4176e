/*
 * Gives Paging and DiffUtil identity and content checks for three row types, chosen by kind. Kind
 * 0 handles QueryContactListItem, 1 handles CallLogItem and any other value handles
 * QueryItemCallLogListAsGroup. Passing rows of another type throws ClassCastException.
 * areItemsTheSame decides whether two rows are the same entry, and areContentsTheSame decides
 * whether that entry needs rebinding.
 */
package com.elvalio.itelmobiledialer.contact.picker;

import androidx.recyclerview.widget.DiffUtil;

import app.calllog2.CallLogItem;

import com.solnetro.base.data.db.entities.callLog.QueryContactListItem;
import com.solnetro.base.data.db.entities.callLog.QueryItemCallLogList;
import com.solnetro.base.data.db.entities.callLog.QueryItemCallLogListAsGroup;

import java.util.Objects;

public final class PickerDiffCallback extends DiffUtil.ItemCallback{
    public final int kind;

    public PickerDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch(this.kind) {
            case 0: {
                QueryContactListItem oldContact = (QueryContactListItem)oldItem;
                QueryContactListItem newContact = (QueryContactListItem)newItem;
                // Name, number and processed number count as equal only when both sides are
                // non-null. Two rows that both have a null name are therefore reported as changed
                // and rebound.
                boolean sameName = oldContact.getName() != null && newContact.getName() != null
                        && oldContact.getName().equals(newContact.getName());
                boolean sameNumber = oldContact.getNumber() != null && newContact.getNumber() != null
                        && oldContact.getNumber().equals(newContact.getNumber());
                boolean sameProcessedNumber = oldContact.getProcessedNumber() != null
                        && newContact.getProcessedNumber() != null
                        && oldContact.getProcessedNumber().equals(newContact.getProcessedNumber());
                boolean sameHeader = oldContact.isHeader == newContact.isHeader;
                String profilePicture = oldContact.profilePicture;
                // The picture check is null-safe: two null pictures match, and null against a set
                // path does not.
                boolean samePicture = profilePicture == null && newContact.profilePicture == null
                        || profilePicture != null && profilePicture.equals(newContact.profilePicture);
                return sameName && sameNumber && sameProcessedNumber && sameHeader && samePicture
                        && oldContact.onlineStatus == newContact.onlineStatus;
            }
            case 1: {
                CallLogItem oldCall = (CallLogItem)oldItem;
                CallLogItem newCall = (CallLogItem)newItem;
                // callId must be non-null on the old item, or equals throws.
                return oldCall.callId.equals(newCall.callId)
                        && oldCall.duplicateVisibility == newCall.duplicateVisibility;
            }
            default: {
                QueryItemCallLogListAsGroup oldGroup = (QueryItemCallLogListAsGroup)oldItem;
                QueryItemCallLogListAsGroup newGroup = (QueryItemCallLogListAsGroup)newItem;
                String callId = oldGroup.callId;
                // An old group without a callId never matches, so it is always treated as changed.
                // All listed fields must agree, including count and onlineStatus.
                return callId != null && Objects.equals(callId, newGroup.callId)
                        && oldGroup.isVideoCall == newGroup.isVideoCall
                        && oldGroup.callLogType == newGroup.callLogType
                        && Objects.equals(oldGroup.number, newGroup.number)
                        && Objects.equals(oldGroup.profilePath, newGroup.profilePath)
                        && oldGroup.isBlocked == newGroup.isBlocked
                        && oldGroup.count == newGroup.count
                        && oldGroup.onlineStatus == newGroup.onlineStatus
                        && Objects.equals(oldGroup.name, newGroup.name);
            }
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch(this.kind) {
            case 0: {
                QueryContactListItem oldContact = (QueryContactListItem)oldItem;
                QueryContactListItem newContact = (QueryContactListItem)newItem;
                // Contacts are identified by processed number alone, which must be non-null on the
                // old row.
                return oldContact.getProcessedNumber().equals(newContact.getProcessedNumber());
            }
            case 1: {
                CallLogItem oldCall = (CallLogItem)oldItem;
                CallLogItem newCall = (CallLogItem)newItem;
                return oldCall.callId.equals(newCall.callId);
            }
            default: {
                // The variables are typed as QueryItemCallLogList, but the casts still require
                // QueryItemCallLogListAsGroup instances.
                QueryItemCallLogList oldList = (QueryItemCallLogListAsGroup)oldItem;
                QueryItemCallLogList newList = (QueryItemCallLogListAsGroup)newItem;
                String callId = oldList.callId;
                // As in the contents check, a null callId never matches, so such rows are treated
                // as new items.
                return callId != null && Objects.equals(callId, newList.callId);
            }
        }
    }
}
