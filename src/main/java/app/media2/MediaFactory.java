package app.media2;

import util.StringUtil;

import android.media.ImageReader;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.g_2;
import androidx.camera.core.n1_2;
import androidx.databinding.f_2;
import androidx.datastore.preferences.protobuf.p0_2;
import androidx.emoji2.text.EmojiSpan;
import androidx.emoji2.text.l_2;
import androidx.room.RoomSQLiteQuery;

import com.bumptech.glide.load.engine.b0_2;
import com.bumptech.glide.load.resource.bitmap.e0_2;
import com.bumptech.glide.load.resource.bitmap.f0_2;
import com.bumptech.glide.manager.r_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import model.uri.CompressionConfig;
import model.uri.FileOpener;
import model.uri.LoaderFactory;
import model.uri.ModelLoader;
import model.uri.UriStreamLoader;

import selection.SelectionListener;

import pool.ObjectFactory;

import executor.ThrowableHandler;

import processing.ImagePacket;
import processing.Operation;

import quirk.DeviceQuirks;
import quirk.JpegQuirk;

/**
 * One class serving many unrelated interfaces; what apply does depends on the current value of
 * state.
 */
public final class MediaFactory implements Operation, f_2, p0_2, SelectionListener, ThrowableHandler, ObjectFactory, FileOpener, LoaderFactory, f0_2 {
    public static MediaFactory instance;
    /**
     * Read by apply as a branch selector (3 picks the JPEG path) and overwritten by addToHash as a
     * running hash.
     */
    public int state;

    public MediaFactory() {
        state = 1;
    }

    /**
     * Takes the smallest pooled query whose key is at least argumentCount and removes it under the
     * pool lock, so no two callers receive the same object. Example: with pooled keys 2 and 8, a
     * request for 5 returns the key-8 entry. With no fit, a new one is built outside the lock.
     */
    public static RoomSQLiteQuery acquire(int argumentCount, String query) {
        TreeMap treeMap = RoomSQLiteQuery.i;
        synchronized (treeMap) {
            Map.Entry ceilingEntry = treeMap.ceilingEntry(argumentCount);
            if (ceilingEntry != null) {
                treeMap.remove(ceilingEntry.getKey());
                RoomSQLiteQuery pooledQuery = (RoomSQLiteQuery) ceilingEntry.getValue();
                pooledQuery.b = query;
                pooledQuery.h = argumentCount;
                return pooledQuery;
            }
        }
        RoomSQLiteQuery newQuery = new RoomSQLiteQuery(argumentCount);
        newQuery.b = query;
        newQuery.h = argumentCount;
        return newQuery;
    }

    /**
     * Lazily creates the shared instance with state 0, unlike the no-arg constructor's 1. The
     * method and the block lock the same class monitor, so the instance is created only once.
     */
    public static synchronized MediaFactory getInstance() {
        MediaFactory mediaFactory;
        synchronized (MediaFactory.class) {
            if (instance == null) {
                instance = new MediaFactory(0);
            }
            mediaFactory = instance;
        }
        return mediaFactory;
    }

    /**
     * Deletes around a collapsed cursor only when an EmojiSpan touches the range, widening the
     * delete to whole spans so no emoji is left half removed. It returns false and changes nothing
     * for null arguments, negative lengths, a missing or non-empty selection, unpaired surrogates,
     * or no span in range.
     */
    public static boolean handleDeleteSurroundingText(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        int selectionStart;
        Object lock = l_2.i;
        if (editable == null || inputConnection == null || beforeLength < 0 || afterLength < 0 || (selectionStart = Selection.getSelectionStart(editable)) == -1) {
            return false;
        }
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionEnd == -1) {
            return false;
        }
        if (selectionStart != selectionEnd) {
            return false;
        }
        int end;
        if (inCodePoints) {
            // Walk back over the requested code points, keeping surrogate pairs together.
            int remaining = Math.max(beforeLength, 0);
            int length = editable.length();
            findStart:
            {
                // An out-of-range cursor skips the walk and marks the start invalid.
                if (selectionStart >= 0 && length >= selectionStart && remaining >= 0) {
                    invalidStart:
                    while (true) {
                        boolean expectHighSurrogate = false;
                        while (true) {
                            if (remaining == 0) {
                                break findStart;
                            }
                            // Reaching the text start clamps to 0, unless a low surrogate is still
                            // waiting for its high half.
                            if (--selectionStart < 0) {
                                if (expectHighSurrogate) {
                                    break invalidStart;
                                }
                                selectionStart = 0;
                                break findStart;
                            }
                            char charAt = editable.charAt(selectionStart);
                            if (expectHighSurrogate) {
                                if (!Character.isHighSurrogate(charAt)) {
                                    break invalidStart;
                                }
                                remaining--;
                                break;
                            }
                            if (!Character.isSurrogate(charAt)) {
                                remaining--;
                                continue;
                            }
                            // A high surrogate met before its low half is unpaired, so the request
                            // is rejected.
                            if (Character.isHighSurrogate(charAt)) {
                                break invalidStart;
                            }
                            // A low surrogate was seen, so the next char back must be its high
                            // half, and the pair counts as one. Example: with 'a' plus one emoji
                            // pair, cursor 3 and beforeLength 1, the start becomes 1.
                            expectHighSurrogate = true;
                        }
                    }
                }
                // -1 marks the start invalid; it is checked after both walks.
                selectionStart = -1;
            }
            // Walk forward over the requested code points; end first holds the text length.
            int remainingAfter = Math.max(afterLength, 0);
            end = editable.length();
            findEnd:
            {
                if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                    invalidEnd:
                    while (true) {
                        boolean expectLowSurrogate = false;
                        while (true) {
                            if (remainingAfter == 0) {
                                end = selectionEnd;
                                break findEnd;
                            }
                            // At the text end, end keeps the text length unless a pair is half
                            // crossed.
                            if (selectionEnd >= end) {
                                if (expectLowSurrogate) {
                                    break invalidEnd;
                                }
                                break findEnd;
                            }
                            char charAt = editable.charAt(selectionEnd);
                            if (expectLowSurrogate) {
                                if (!Character.isLowSurrogate(charAt)) {
                                    break invalidEnd;
                                }
                                remainingAfter--;
                                selectionEnd++;
                                break;
                            }
                            if (!Character.isSurrogate(charAt)) {
                                remainingAfter--;
                                selectionEnd++;
                                continue;
                            }
                            // A low surrogate without a preceding high half is unpaired.
                            if (Character.isLowSurrogate(charAt)) {
                                break invalidEnd;
                            }
                            // A high surrogate is stepped over, and its low half must come next.
                            selectionEnd++;
                            expectLowSurrogate = true;
                        }
                    }
                }
                end = -1;
            }
            if (selectionStart == -1 || end == -1) {
                return false;
            }
        } else {
            // Code-unit mode only clamps to the text bounds; start 2 with beforeLength 5 gives 0.
            selectionStart = Math.max(selectionStart - beforeLength, 0);
            end = Math.min(selectionEnd + afterLength, editable.length());
        }
        EmojiSpan[] spans = editable.getSpans(selectionStart, end, EmojiSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        int rangeStart = selectionStart;
        int rangeEnd = end;
        // Widen to each span's full extent, since spans may start before or end after the walked
        // range.
        for (EmojiSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            rangeStart = Math.min(spanStart, rangeStart);
            rangeEnd = Math.max(spanEnd, rangeEnd);
        }
        // These clamps keep the delete inside the text even if a span reports positions outside
        // it.
        int deleteEnd = Math.min(rangeEnd, editable.length());
        // The batch edit groups the delete into one change for the input connection.
        inputConnection.beginBatchEdit();
        editable.delete(Math.max(rangeStart, 0), deleteEnd);
        inputConnection.endBatchEdit();
        return true;
    }

    /**
     * True only when DeviceQuirks has no JpegQuirk registered.
     */
    public static boolean isQuirkAbsent() {
        if ((JpegQuirk) DeviceQuirks.quirks.get(JpegQuirk.class) != null) {
            androidx.camera.core.impl.c_2 option = androidx.camera.core.impl.u_2.h;
            return false;
        }
        return true;
    }

    /**
     * 256 is ImageFormat.JPEG, so this is true only for JPEG images on devices without the quirk.
     */
    public static boolean isJpegWithoutQuirk(ImageProxy image) {
        return isQuirkAbsent() && image.getFormat() == 256;
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    /**
     * State 3 rebuilds an ImageProxy from JPEG bytes. Any other state maps a list: null input
     * gives null, and an empty list gives a new empty list.
     */
    @Override
    public Object apply(Object obj) {
        ImagePacket packet;
        switch (this.state) {
            case 3:
                packet = (ImagePacket) obj;
                // The reader matches the packet size, uses JPEG format and holds at most two
                // images.
                ImageReader newInstance = ImageReader.newInstance(packet.size.getWidth(), packet.size.getHeight(), 256, 2);
                r_2 readerProxy = new r_2(newInstance);
                n1_2 safeReader = new n1_2(readerProxy);
                ImageProxy image = ImageProcessingUtil.convertJpegBytesToImage(safeReader, (byte[]) packet.data);
                safeReader.r();
                // Fails with NullPointerException rather than passing on a missing image or
                // metadata.
                Objects.requireNonNull(image);
                g_2 metadata = packet.metadata;
                Objects.requireNonNull(metadata);
                // Crop, rotation, transform and capture result are carried over unchanged; only
                // the image is replaced.
                return ImagePacket.of(image, metadata, packet.cropRect, packet.rotationDegrees, packet.transform, packet.captureResult);
            default:
                List list = (List) obj;
                List arrayList = list == null ? null : new ArrayList(list.size());
                if (list == null) {
                    return arrayList;
                }
                Iterator it = list.iterator();
                if (it.hasNext()) {
                    StringUtil.convert(it.next());
                    throw null;
                }
                return arrayList;
        }
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // 268435456 is 0x10000000, ParcelFileDescriptor.MODE_READ_ONLY. A missing file throws
        // FileNotFoundException.
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public void c(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        mediaMetadataRetriever.setDataSource(new e0_2((ByteBuffer) obj));
    }

    @Override
    public Object create() {
        return new b0_2();
    }

    @Override
    public void close(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    /**
     * Uses the usual 31-multiplier accumulation; null adds 0 and overflow wraps. Starting from 1,
     * hashing 5 gives 36, then 7 gives 1123. Because it writes state, it also changes the branch
     * apply takes.
     */
    public void addToHash(Object obj) {
        this.state = (this.state * 31) + (obj == null ? 0 : obj.hashCode());
    }

    // Decodes 80 mu-law bytes into one frame of 16-bit samples.
    public void decodeFrame(byte[] input, int offset, short[] output, int frameIndex) {
        // Reads input[offset..offset+79] and writes output[80*frameIndex..80*frameIndex+79];
        // shorter arrays throw ArrayIndexOutOfBoundsException.
        for (int sample = 0; sample < 80; sample++) {
            // Stored bytes are bit-inverted, so undo that first.
            byte value = (byte) ~(input[offset] & 0xff);
            offset++;
            // Bits 0-3 are the mantissa, bits 4-6 the shift and bit 7 the sign. 132 is the bias
            // encode adds, removed here. Byte 0xFF decodes to 0, 0x00 to -32124 and 0x80 to 32124.
            int magnitude = (((value & 0xf) << 3) + 132) << ((value & 0x70) >> 4);
            output[80 * frameIndex + sample] = (short) ((value & 0x80) > 0 ? 132 - magnitude : magnitude - 132);
        }
    }

    // Encodes 16-bit samples as mu-law bytes.
    public void encode(int offset, int count, byte[] output, short[] input) {
        // Writes output[offset..offset+count-1] but reads input from index 0, so input needs count
        // samples whatever the offset.
        int outIndex = offset;
        int inIndex = 0;
        while (outIndex < offset + count) {
            int sample = input[inIndex];
            int mask;
            // Bias the magnitude; -32768 becomes 32900, which still fits in int. After the XOR,
            // the mask leaves bit 7 clear for negative samples and set for positive ones, and
            // inverts the low bits.
            if (sample < 0) {
                sample = 132 - sample;
                mask = 127;
            } else {
                sample += 132;
                mask = 255;
            }
            int segment;
            // The segment is the first index whose MuLawTable.segmentEnds entry is not below the
            // biased sample.
            for (segment = 0; segment < 8 && sample > MuLawTable.segmentEnds[segment]; segment++) {}
            int encoded;
            // Above every segment the sample clips to the top code: 0x80 for positive and 0x00 for
            // negative, which decodeFrame turns into ±32124.
            if (segment >= 8) {
                encoded = mask ^ 0x7f;
            } else {
                // Keeps the four mantissa bits just above the segment's shift, puts the segment in
                // bits 4-6, then applies the mask.
                encoded = (((sample >> (segment + 3)) & 0xf) | (segment << 4)) ^ mask;
            }
            output[outIndex] = (byte) encoded;
            outIndex++;
            inIndex++;
        }
    }

    @Override
    public ModelLoader build(CompressionConfig compressionConfig) {
        return new UriStreamLoader(compressionConfig.build(Uri.class, InputStream.class), 0);
    }

    @Override
    public androidx.databinding.e0_2 t(androidx.databinding.b0_2 binding, int fieldId, ReferenceQueue referenceQueue) {
        return new androidx.databinding.y_2(binding, fieldId, referenceQueue).a;
    }

    @Override
    public void handle(Throwable throwable) {
        // Any throwable, checked or not, is rethrown unchecked so it is not dropped here.
        throw new RuntimeException("Request threw uncaught throwable", throwable);
    }

    /**
     * getInstance passes 0, the no-arg constructor sets 1, and 3 selects the JPEG path of apply.
     */
    public MediaFactory(int state) {
        this.state = state;
    }
}
