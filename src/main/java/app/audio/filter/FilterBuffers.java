/*
 * Groups the delay line, reference, error and tap arrays that EchoCanceller zeroes.
 */
package app.audio.filter;

public final class FilterBuffers {
    public final float[] delayLine = new float[20];
    public final float[] reference = new float[10];
    public final float[] error = new float[10];
    public final float[] taps = new float[192];
}
