/*
 * Wraps an output stream and writes ints and shorts as bytes in the byte order held in c, sending
 * each byte straight to the wrapped stream b. Both f and g narrow their argument and hand it to c
 * or e, so all multi-byte output goes through those two methods. The scenario value in a picks a
 * branch in each method, and the branches shown write the same bytes. Raw byte arrays are passed
 * to b whole rather than through FilterOutputStream's per-byte path.
 */
package androidx.camera.core.impl.utils;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class c_2 extends FilterOutputStream {
    /**
     * Not final, so the order can change between writes; if it is null, c and e write nothing at
     * all.
     */
    public ByteOrder c;
    public final OutputStream b;
    public final int a;

    public c_2(OutputStream outputStream, ByteOrder byteOrder_, int scenario) {
        super(outputStream);
        this.a=scenario;
        this.b=outputStream;
        this.c=byteOrder_;
    }

    /**
     * OutputStream.write keeps only the low eight bits, so 0x1FF goes out as the single byte 0xFF.
     */
    public final void a(int x) throws IOException {
        switch(this.a) {
            case 0:
                ((OutputStream)this.b).write(x);
                break;
            default:
                ((OutputStream)this.b).write(x);
                break;
        }

    }

    public final void c(int x) throws IOException {
        switch(this.a) {
            case 0:
            // Little-endian puts the least significant byte first: 0x11223344 goes out as 44 33 22
            // 11, and big-endian as 11 22 33 44. Each unsigned shift and 255 mask yields one byte
            // in 0..255.
            if(this.c == ByteOrder.LITTLE_ENDIAN) {
                ((OutputStream)this.b).write(x & 255);
                ((OutputStream)this.b).write(x >>> 8 & 255);
                ((OutputStream)this.b).write(x >>> 16 & 255);
                ((OutputStream)this.b).write(x >>> 24 & 255);
            } else if(this.c == ByteOrder.BIG_ENDIAN) {
                ((OutputStream)this.b).write(x >>> 24 & 255);
                ((OutputStream)this.b).write(x >>> 16 & 255);
                ((OutputStream)this.b).write(x >>> 8 & 255);
                ((OutputStream)this.b).write(x & 255);
            }
                break;
            default:
                if(this.c == ByteOrder.LITTLE_ENDIAN) {
                    ((OutputStream)this.b).write(x & 255);
                    ((OutputStream)this.b).write(x >>> 8 & 255);
                    ((OutputStream)this.b).write(x >>> 16 & 255);
                    ((OutputStream)this.b).write(x >>> 24 & 255);
                } else if(this.c == ByteOrder.BIG_ENDIAN) {
                    ((OutputStream)this.b).write(x >>> 24 & 255);
                    ((OutputStream)this.b).write(x >>> 16 & 255);
                    ((OutputStream)this.b).write(x >>> 8 & 255);
                    ((OutputStream)this.b).write(x & 255);
                }
            break;
        }

    }

    public final void e(short x) throws IOException {
        switch(this.a) {
            case 0:
                // The short is sign-extended to an int before shifting, but the masks drop the
                // extra bits: (short)0xFF80 goes out as 80 FF in little-endian order.
                if(this.c == ByteOrder.LITTLE_ENDIAN) {
                    ((OutputStream)this.b).write(x & 255);
                    ((OutputStream)this.b).write(x >>> 8 & 255);
                } else if(this.c == ByteOrder.BIG_ENDIAN) {
                    ((OutputStream)this.b).write(x >>> 8 & 255);
                    ((OutputStream)this.b).write(x & 255);
                }
                break;
            default:
                if(this.c == ByteOrder.LITTLE_ENDIAN) {
                    ((OutputStream)this.b).write(x & 255);
                    ((OutputStream)this.b).write(x >>> 8 & 255);
                } else if(this.c == ByteOrder.BIG_ENDIAN) {
                    ((OutputStream)this.b).write(x >>> 8 & 255);
                    ((OutputStream)this.b).write(x & 255);
                }
                break;
        }

    }

    public final void f(long l) throws IOException {
        switch(this.a) {
            case 0:
                // Only the low 32 bits survive the cast, so 0x100000005 is written as the int 5.
                this.c((int)l);
                break;
            default:
                this.c((int)l);
                break;
        }

    }

    public final void g(int x) throws IOException {
        switch(this.a) {
            case 0:
                // The cast keeps the low 16 bits, so 0x12345 is written as 0x2345.
                this.e((short)x);
                break;
            default:
                this.e((short)x);
                break;
        }

    }

    /**
     * FilterOutputStream would split an array into per-byte writes; going to b directly writes it
     * in one call.
     */
    @Override
    public final void write(byte[] bytes) throws IOException {
        switch(this.a) {
            case 0:
                ((OutputStream)this.b).write(bytes);
                break;
            default:
                ((OutputStream)this.b).write(bytes);

        }

    }

    /**
     * The offset i1 and the length i2 are passed to b unchanged.
     */
    @Override
    public final void write(byte[] bytes, int i1, int i2) throws IOException {
        switch(this.a) {
            case 0:
                ((OutputStream)this.b).write(bytes, i1, i2);
                return;
            default:
                ((OutputStream)this.b).write(bytes, i1, i2);
        }
    }
}
