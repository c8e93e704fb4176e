/*
 * Parses block, unblock and block-list messages, each a byte array whose bytes 2 and 3 give,
 * big-endian, the offset where the entry list ends, with entries starting at byte 4. The request
 * tasks create the state these handlers read: BlockRequestTask sets blockState or unblockState
 * with the contact, and BlockListRequestTask sets a fresh pageState, so each handler needs its
 * request task to have run first. Block and unblock outcomes can submit a CallIdActionTask through
 * Executor.
 */
package block.task;

import androidx.appcompat.app.m0_2;
import androidx.paging.c0_2;

import com.android.billingclient.api.a;
import com.solnetro.base.data.api.did.api.CallIdActionTask;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import io.MediaExtensionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.TreeSet;

import timber.log.Timber;

import util.StringUtil;

public final class BlockListManager {
    public static BlockListManager instance = null;
    public a blockState = null;
    public a unblockState = null;
    public c0_2 pageState = null;

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static BlockListManager getInstance() {
        if (instance == null) {
            BlockListManager blockListManager = new BlockListManager();
            new m0_2(blockListManager, 16);
            instance = blockListManager;
        }
        return instance;
    }

    public final void handleBlockResponse(byte[] data) {
        String str = null;
        // Fewer than 4 bytes means there is no header, so nothing is parsed.
        if (data.length < 4) {
            return;
        }
        // End offset for the entry loop, not the array length; the bounds checks below stop early
        // if it exceeds data.length.
        int lengthOffset = ((data[2] & 255) << 8) | (data[3] & 255);
        int status = -1;
        int dataOffset = 4;
        // entries: 2-byte type, 2-byte length, then the value
        while (dataOffset < lengthOffset) {
            if (dataOffset + 4 > data.length) {
                break;
            }
            int start = dataOffset;
            int dataLength2 = ((data[dataOffset] & 255) << 8) | (data[dataOffset + 1] & 255);
            int byte2 = ((data[dataOffset + 2] & 255) << 8) | (data[dataOffset + 3] & 255);
            int dataOffset2 = dataOffset + 4;
            // The value is counted as at least 2 bytes, so the 2-byte status reads below stay in
            // bounds even when the declared length is 1.
            if (dataOffset2 + Math.max(byte2, 2) > data.length) {
                break;
            }
            // Type 5 with a nonzero length: the value is kept as a string in str.
            if (dataLength2 == 5 && byte2 > 0) {
                ByteArray byteArray = new ByteArray(data, dataOffset2, byte2);
                dataOffset = dataOffset2 + byte2;
                Timber.v(MediaExtensionUtil.describe(byteArray, new StringBuilder("PASSWORD_NONCE: ")));
                str = byteArray.toString();
            } else {
                if (dataLength2 == 3 && byte2 > 0) {
                    // Type 3: status is the first two value bytes, big-endian, and the offset
                    // moves by exactly 6 whatever the declared length. Example: 00 03 00 02 00 01
                    // gives status 1. The status is also stored on blockState, so blockState must
                    // be set before such an entry.
                    status = ((data[dataOffset2] & 255) << 8) | (data[dataOffset2 + 1] & 255);
                    dataOffset = start + 6;
                    blockState.b = status;
                    Timber.v(StringUtil.concatInt("Block STATUS: ", status));
                } else {
                    // Any other type, or a zero-length type 3 or 5 entry, is skipped by its
                    // declared length, so a zero-length entry advances by 4 and the loop always
                    // makes progress.
                    dataOffset = dataOffset2 + byte2;
                }
            }
        }
        if (str != null && status == -1) {
            String contactNumber = blockState.c;
            throw null;
        } else if (str == null && (status == 1 || status == 0)) {
            String contactNumber = blockState.c;
            // Status 0 or 1 with no type 5 entry: if ContactRepo does not already list the contact
            // as blocked, a CallIdActionTask with code 22 is submitted; a submission exception is
            // only printed.
            if (!ContactRepo.get().isBlockedContact(contactNumber)) {
                try {
                    Executor.ex(new CallIdActionTask(blockState.c, 22));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            throw null;
        }
    }

    /**
     * Same header and entry layout as handleBlockResponse; the types handled here are 5, 24, 32
     * and 23.
     */
    public final void handleBlockListResponse(byte[] data) {
        String str = null;
        ArrayList<String> arrayList = new ArrayList<>();
        if (data.length < 4) {
            return;
        }
        int dataLength = ((data[2] & 255) << 8) | (data[3] & 255);
        int status = -1;
        int currentPacket = 0;
        int dataOffset = 4;
        // entries: 2-byte type, 2-byte length, then the value
        while (dataOffset < dataLength) {
            if (dataOffset + 4 > data.length) {
                break;
            }
            int start = dataOffset;
            int dataLength2 = ((data[dataOffset] & 255) << 8) | (data[dataOffset + 1] & 255);
            int byte2 = ((data[dataOffset + 2] & 255) << 8) | (data[dataOffset + 3] & 255);
            int dataOffset2 = dataOffset + 4;
            if (dataOffset2 + Math.max(byte2, 2) > data.length) {
                break;
            }
            if (dataLength2 == 5 && byte2 > 0) {
                ByteArray byteArray = new ByteArray(data, dataOffset2, byte2);
                dataOffset = dataOffset2 + byte2;
                Timber.v(MediaExtensionUtil.describe(byteArray, new StringBuilder("PASSWORD_NONCE: ")));
                str = byteArray.toString();
                // The type 5 value is also stored on pageState.
                pageState.d = str;
            } else {
                if (dataLength2 == 24 && byte2 > 0) {
                    // Type 24: a 2-byte big-endian sequence number, with the offset moving by
                    // exactly 6; pageState's value is raised only when this is larger, so reading
                    // 2 after 5 leaves 5.
                    currentPacket = ((data[dataOffset2] & 255) << 8) | (data[dataOffset2 + 1] & 255);
                    dataOffset = start + 6;
                    c0_2 state = pageState;
                    if (currentPacket > state.b) state.b = currentPacket;
                    Timber.v(StringUtil.concatInt("CURRENT_PACKET_SEQ: ", currentPacket));
                    continue;
                } else if (dataLength2 == 32 && byte2 > 0) {
                    ByteArray byteArray2 = new ByteArray(data, dataOffset2, byte2);
                    dataOffset = dataOffset2 + byte2;
                    String trim = byteArray2.toString().trim();
                    // Type 32: a trimmed contact; pageState's HashSet persists across calls, so a
                    // contact already seen on an earlier page is not appended to arrayList again.
                    if (((HashSet) pageState.f).add(trim)) {
                        arrayList.add(trim);
                    }
                    Timber.v(StringUtil.concat("BLOCK_CONTACT: ", trim));
                } else {
                    if (dataLength2 == 23 && byte2 > 0) {
                        // Type 23: big-endian status, with the offset moving by exactly 6.
                        status = ((data[dataOffset2] & 255) << 8) | (data[dataOffset2 + 1] & 255);
                        dataOffset = start + 6;
                    } else {
                        dataOffset = dataOffset2 + byte2;
                    }
                }
            }
        }
        if (str != null) {
            // When a type 5 entry was present, a status that was found is copied to pageState.
            if (status != -1) {
                pageState.c = status;
            }
            throw null;
        }
        c0_2 state = pageState;
        // Without a type 5 entry, pageState's flag is set and the last sequence number read, or 0
        // if none, is added to its TreeSet.
        if (!state.a_3) {
            state.a_3 = true;
        }
        if (((TreeSet) state.e).add(currentPacket)) {
            throw null;
        }
    }

    /**
     * Mirrors handleBlockResponse against unblockState; the difference is at the end, where task
     * code 23 is submitted only if ContactRepo does list the contact as blocked.
     */
    public final void handleUnblockResponse(byte[] data) {
        String str = null;
        if (data.length < 4) {
            return;
        }
        int lengthOffset = ((data[2] & 255) << 8) | (data[3] & 255);
        int status = -1;
        int dataOffset = 4;
        // entries: 2-byte type, 2-byte length, then the value
        while (dataOffset < lengthOffset) {
            if (dataOffset + 4 > data.length) {
                break;
            }
            int start = dataOffset;
            int dataLength2 = ((data[dataOffset] & 255) << 8) | (data[dataOffset + 1] & 255);
            int byte2 = ((data[dataOffset + 2] & 255) << 8) | (data[dataOffset + 3] & 255);
            int dataOffset2 = dataOffset + 4;
            if (dataOffset2 + Math.max(byte2, 2) > data.length) {
                break;
            }
            if (dataLength2 == 5 && byte2 > 0) {
                ByteArray byteArray = new ByteArray(data, dataOffset2, byte2);
                dataOffset = dataOffset2 + byte2;
                Timber.v(MediaExtensionUtil.describe(byteArray, new StringBuilder("PASSWORD_NONCE: ")));
                str = byteArray.toString();
            } else {
                if (dataLength2 == 3 && byte2 > 0) {
                    status = ((data[dataOffset2] & 255) << 8) | (data[dataOffset2 + 1] & 255);
                    dataOffset = start + 6;
                    // Stored on unblockState, which must be set before a type 3 entry arrives.
                    unblockState.b = status;
                    Timber.v(StringUtil.concatInt("Unblock STATUS: ", status));
                } else {
                    dataOffset = dataOffset2 + byte2;
                }
            }
        }
        if (str != null && status == -1) {
            String contactNumber = unblockState.c;
            throw null;
        } else if (str == null && (status == 1 || status == 0)) {
            String contactNumber = unblockState.c;
            if (ContactRepo.get().isBlockedContact(contactNumber)) {
                try {
                    Executor.ex(new CallIdActionTask(unblockState.c, 23));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            throw null;
        }
    }
}
