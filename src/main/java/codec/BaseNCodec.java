/*
 * Holds the shared block layout and output buffering for a block codec whose subclasses supply the
 * per-block encode and decode steps and the alphabet test. encode and decode each create a fresh
 * CodecContext and call the subclass step twice: once with the real length and once with -1. They
 * then copy everything the context buffered into an exact-size array. The static helpers are the
 * only code here that touches the context buffer: the ensure methods grow it, and the drain
 * methods copy out unread bytes and drop the buffer once it is empty.
 */
package codec;

public abstract class BaseNCodec {

    public final int unencodedBlockSize;
    public final int encodedBlockSize;
    public final int lineLength;
    public final int chunkSeparatorLength;
    public final byte pad;
    /**
     * Selects the path: 0 uses the plain block methods and drainBuffer, and every other value uses
     * the Variant block methods and drainBufferAlt.
     */
    public int variant;

    /**
     * Normalizes the variant so that exactly 1 stays 1 and every other value, such as 2 or -1,
     * becomes 0, then defers to the three-argument constructor.
     */
    public BaseNCodec(int lineLength, int chunkSeparatorLength, int variant, int unused) {
        this(lineLength, chunkSeparatorLength, variant != 1 ? 0 : 1);
    }

    /**
     * Returns a buffer with room for size more bytes after context.pos. A missing buffer becomes a
     * fresh 8192-byte array, with pos and readPos reset to 0. A buffer that is too small is
     * doubled once and its bytes copied, keeping pos and readPos. Example: length 8192, pos 8190
     * and size 4 need 8194, so a 16384-byte array is returned. Callers must write to the returned
     * array, because context.buffer may now be a new one.
     */
    public static byte[] ensureBufferCapacity(int size, CodecContext context) {
        byte[] buffer = context.buffer;
        if (buffer != null && buffer.length >= context.pos + size) {
            return buffer;
        }
        if (buffer == null) {
            context.buffer = new byte[8192];
            context.pos = 0;
            context.readPos = 0;
        } else {
            byte[] grown = new byte[buffer.length * 2];
            System.arraycopy(buffer, 0, grown, 0, buffer.length);
            context.buffer = grown;
        }
        return context.buffer;
    }

    /**
     * Same growth rules as ensureBufferCapacity, step for step.
     */
    public static byte[] ensureBufferSize(int size, CodecContext context) {
        byte[] buffer = context.buffer;
        if (buffer != null && buffer.length >= context.pos + size) {
            return buffer;
        }
        if (buffer == null) {
            context.buffer = new byte[8192];
            context.pos = 0;
            context.readPos = 0;
        } else {
            byte[] grown = new byte[buffer.length * 2];
            System.arraycopy(buffer, 0, grown, 0, buffer.length);
            context.buffer = grown;
        }
        return context.buffer;
    }

    /**
     * Copies up to available unread bytes, starting at readPos, into out from index 0, and
     * advances readPos by the count. Once readPos reaches pos the buffer is set to null, so the
     * next ensure call starts a fresh buffer at position 0. With no buffer nothing is copied and
     * out is left unchanged. Example: pos 10, readPos 4 and available 3 copy bytes 4 to 6 and
     * leave readPos at 7.
     */
    public static void drainBuffer(byte[] out, int available, CodecContext context) {
        if (context.buffer != null) {
            int min = Math.min(context.pos - context.readPos, available);
            System.arraycopy(context.buffer, context.readPos, out, 0, min);
            int readPos = context.readPos + min;
            context.readPos = readPos;
            if (readPos >= context.pos) {
                context.buffer = null;
            }
        }
    }

    /**
     * Identical to drainBuffer; only the variant paths of encode and decode call it.
     */
    public static void drainBufferAlt(byte[] out, int available, CodecContext context) {
        if (context.buffer != null) {
            int min = Math.min(context.pos - context.readPos, available);
            System.arraycopy(context.buffer, context.readPos, out, 0, min);
            int readPos = context.readPos + min;
            context.readPos = readPos;
            if (readPos >= context.pos) {
                context.buffer = null;
            }
        }
    }

    public abstract void decodeBlock(byte[] data, int length, CodecContext context);

    public abstract void decodeBlockVariant(byte[] data, int length, CodecContext context);

    public final byte[] decode(byte[] data) {
        switch (this.variant) {
            case 0:
                // Null or empty input is returned as the same reference, without running any block
                // step.
                if (data == null || data.length == 0) {
                    return data;
                }
                CodecContext context = new CodecContext(0);
                // The second call passes -1 instead of a length, with the same array and context;
                // the output size is read from pos only after both calls.
                decodeBlock(data, data.length, context);
                decodeBlock(data, -1, context);
                // Sized from pos alone, while encode subtracts readPos.
                byte[] result = new byte[context.pos];
                drainBuffer(result, result.length, context);
                return result;
            default:
                if (data == null || data.length == 0) {
                    return data;
                }
                CodecContext variantContext = new CodecContext(1);
                decodeBlockVariant(data, data.length, variantContext);
                decodeBlockVariant(data, -1, variantContext);
                byte[] variantResult = new byte[variantContext.pos];
                drainBufferAlt(variantResult, variantResult.length, variantContext);
                return variantResult;
        }
    }

    public abstract void encodeBlock(byte[] data, int length, CodecContext context);

    public abstract void encodeBlockVariant(byte[] data, int length, CodecContext context);

    /**
     * length is passed to the block step as given and may be shorter than data. The empty check
     * looks only at data.length, so a non-empty array with length 0 still runs both steps.
     */
    public final byte[] encode(int length, byte[] data) {
        switch (this.variant) {
            case 0:
                if (data == null || data.length == 0) {
                    return data;
                }
                CodecContext context = new CodecContext(0);
                encodeBlock(data, length, context);
                encodeBlock(data, -1, context);
                // Sized to the bytes still unread in the context, pos minus readPos, so the drain
                // fills it exactly.
                byte[] result = new byte[context.pos - context.readPos];
                drainBuffer(result, result.length, context);
                return result;
            default:
                if (data == null || data.length == 0) {
                    return data;
                }
                CodecContext variantContext = new CodecContext(1);
                encodeBlockVariant(data, length, variantContext);
                encodeBlockVariant(data, -1, variantContext);
                byte[] variantResult = new byte[variantContext.pos - variantContext.readPos];
                drainBufferAlt(variantResult, variantResult.length, variantContext);
                return variantResult;
        }
    }

    /**
     * Encodes the whole array by passing data.length to encode, which does the variant dispatch;
     * both branches here are the same.
     */
    public final byte[] encodeAll(byte[] data) {
        switch (this.variant) {
            case 0:
                return (data == null || data.length == 0) ? data : encode(data.length, data);
            default:
                return (data == null || data.length == 0) ? data : encode(data.length, data);
        }
    }

    public abstract boolean isAlphabet(byte value);

    /**
     * Returns true at the first byte that equals pad or passes isAlphabet, and false for an empty
     * array; a null array throws NullPointerException in the loop.
     */
    public final boolean containsAlphabetOrPad(byte[] data) {
        switch (this.variant) {
            case 0:
                for (byte value : data) {
                    if (this.pad == value || isAlphabet(value)) {
                        return true;
                    }
                }
                return false;
            default:
                for (byte value : data) {
                    if (this.pad == value || isAlphabet(value)) {
                        return true;
                    }
                }
                return false;
        }
    }

    /**
     * Predicts the output size: the number of blocks, rounded up, times encodedBlockSize, plus one
     * separator for each started line when lines are split. Example: 10 bytes with block sizes 3
     * and 4 give 4 blocks, or 16 bytes. A lineLength of 8 with separator length 2 adds 2 lines
     * times 2, for a total of 20.
     */
    public final long getEncodedLength(byte[] data) {
        int variant = this.variant;
        int separatorLength = this.chunkSeparatorLength;
        int lineLength = this.lineLength;
        int encodedSize = this.encodedBlockSize;
        int blockSize = this.unencodedBlockSize;
        switch (variant) {
            case 0: {
                long length = (long) ((data.length + blockSize - 1) / blockSize) * encodedSize;
                if (lineLength > 0) {
                    long line = lineLength;
                    length += (length + line - 1L) / line * separatorLength;
                }
                return length;
            }
            default: {
                long length = (long) ((data.length + blockSize - 1) / blockSize) * encodedSize;
                if (lineLength > 0) {
                    long line = lineLength;
                    length += (length + line - 1L) / line * separatorLength;
                }
                return length;
            }
        }
    }

    /**
     * Both branches set the same fields: 3 input bytes map to 4 output bytes. lineLength is
     * rounded down to a multiple of 4, or set to 0 when lineLength or the separator length is not
     * positive. Examples: 76 stays 76, 10 becomes 8 and 3 becomes 0; a lineLength of 0 turns off
     * the separator count in getEncodedLength. The variant is stored exactly as passed.
     */
    public BaseNCodec(int lineLength, int chunkSeparatorLength, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.unencodedBlockSize = 3;
                this.encodedBlockSize = 4;
                this.lineLength = (lineLength <= 0 || chunkSeparatorLength <= 0) ? 0 : (lineLength / 4) * 4;
                this.chunkSeparatorLength = chunkSeparatorLength;
                this.pad = (byte) 61;
                return;
            default:
                this.unencodedBlockSize = 3;
                this.encodedBlockSize = 4;
                this.lineLength = (lineLength <= 0 || chunkSeparatorLength <= 0) ? 0 : (lineLength / 4) * 4;
                this.chunkSeparatorLength = chunkSeparatorLength;
                this.pad = (byte) 61;
                return;
        }
    }
}
