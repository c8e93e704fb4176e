/*
 * Hashes byte arrays and character sequences: c, d and f all end in hashBytes, which passes the
 * whole array from offset 0 to g, and text is first encoded with the caller's charset.
 */
package app.util;

import com.google.common.hash.i_2;
import com.google.common.hash.w_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public abstract class AbstractByteHasher implements i_2
{
    @Override
    public w_2 c(byte[] input)
    {
        return hashBytes(input);
    }

    @Override
    public i_2 d(CharSequence input, Charset charset)
    {
        return f(input, charset);
    }

    @Override
    public i_2 f(CharSequence input, Charset charset) {
        return hashBytes(input.toString().getBytes(charset));
    }

    public i_2 hashBytes(byte[] b) {
        return g(0, b.length, b);
    }

    public abstract i_2 hashCharacter(char input);

    /**
     * Reads 4096-byte chunks until read returns a negative count, so the whole remaining stream is
     * held in memory; an empty stream yields an empty array.
     */
    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        do {
            int r = in.read(buffer, 0, 4096);
            if (r  < 0) {
                break;
            }
            out.write(buffer, 0,  r);
        } while (true);
        return out.toByteArray();
    }

    /**
     * Returns how many bytes landed in buffer, which is below n only if the stream ended first.
     */
    public static int readFully(InputStream in, byte[] buffer, int n) throws IOException {
        int offset = 0;
        while (offset < n) {
            int r = in.read(buffer, offset, n - offset);
            if (r < 0) {
                break;
            }
            offset += r;
        }
        return offset;
    }
}
