/*
 * Orders pairs of objects by one rule picked when the comparator is built: the int given to the
 * constructor selects a case in compare, and that case casts both arguments to its own type before
 * comparing them. The rules cover byte arrays, files, two kinds of multipart history entries,
 * contacts, media packets, read buffers, plain strings and, as a fallback, NameID names.
 */
package androidx.camera.camera2.internal;

import com.solnetro.base.data.api.processor.HistoryEntry;
import com.solnetro.base.data.api.topup.NameID;

import com.elvalio.itelmobiledialer.contact.list.ContactListItem;

import app.buffer.ReadBuffer;
import app.media.MediaPacket;

import java.io.File;
import java.util.Comparator;

/** Comparator whose ordering is chosen by {@link #a_3}. */
public final class a2_2 implements Comparator {
    /**
     * Fixed at construction and read on every compare. It also fixes which type both arguments
     * must have, because a mismatch fails the cast with ClassCastException; a value with no case
     * of its own, such as 0 or 15, uses the NameID rule.
     */
    public final int a_3;

    public a2_2(int i) {
        this.a_3 = i;
    }

    @Override
    public final int compare(Object o, Object o2) {
        int comparebyKind = this.a_3;
        switch (comparebyKind) {
            case 2:
                byte[] l = (byte[]) o;
                byte[] other = (byte[]) o2;
                // Length is checked first, so a shorter array always sorts first whatever its
                // bytes: {9} against {0,0} gives 1 - 2 = -1.
                if (l.length == other.length) {
                    for (int i = 0; i < l.length; i++) {
                        byte b = l[i];
                        byte b2 = other[i];
                        if (b != b2) {
                            // Java bytes are signed, so 0x80 (-128) sorts before 0x7F (127); {1,2}
                            // against {1,5} returns 2 - 5 = -3.
                            return b - b2;
                        }
                    }
                    return 0;
                }
                return l.length - other.length;
            case 3:
                File file = (File) o;
                File file2 = (File) o2;
                // The arguments are swapped so the larger lastModified sorts first, newest file
                // first; a missing file reports 0 and so sorts last.
                return Long.compare(file2.lastModified(), file.lastModified());
            case 7:
                // IMHistoryFetchingUtil's comparator: ascending by part number.
                return ((HistoryEntry) o).getMultipart() - ((HistoryEntry) o2).getMultipart();
            case 8:
                ContactListItem contact = (ContactListItem) o;
                ContactListItem contact2 = (ContactListItem) o2;
                // Both names are lowercased before comparing, so names that differ only in case
                // compare as equal.
                return contact.getDisplayName().toLowerCase().compareTo(contact2.getDisplayName().toLowerCase());
            case 9:
                com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model.HistoryEntry entry = (com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model.HistoryEntry) o;
                com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model.HistoryEntry entry2 = (com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model.HistoryEntry) o2;
                // The same ascending part-number rule as case 7, applied to the other HistoryEntry
                // type.
                return entry.getMultipart() - entry2.getMultipart();
            case 10:
                MediaPacket packet = (MediaPacket) o;
                MediaPacket packet2 = (MediaPacket) o2;
                // Ascending by sequence number; cases 13 and 14 apply the same rule.
                return packet.sequenceNumber - packet2.sequenceNumber;
            case 11:
                ReadBuffer buffer = (ReadBuffer) o;
                ReadBuffer buffer2 = (ReadBuffer) o2;
                return buffer.markIndex - buffer2.markIndex;
            case 12:
                ReadBuffer buffer3 = (ReadBuffer) o;
                ReadBuffer buffer4 = (ReadBuffer) o2;
                return buffer3.markIndex - buffer4.markIndex;
            case 13:
                MediaPacket packet3 = (MediaPacket) o;
                MediaPacket packet4 = (MediaPacket) o2;
                return packet3.sequenceNumber - packet4.sequenceNumber;
            case 14:
                MediaPacket packet5 = (MediaPacket) o;
                MediaPacket packet6 = (MediaPacket) o2;
                return packet5.sequenceNumber - packet6.sequenceNumber;
            case 16:
                String str1 = (String)o;
                String str2 = (String) o2;
                // Natural String order, which is case-sensitive, so "B" sorts before "a".
                return str1.compareTo(str2);
            default:
                NameID name1 = (NameID)o;
                NameID name2 = (NameID)o2;
                // Every selector without its own case lands here and compares NameID names with
                // case-sensitive String order.
                return name1.getName().compareTo(name2.getName());

        }
    }
}
