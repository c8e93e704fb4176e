/*
 * Holds ten floats that EchoCanceller fills with cosines of the scale factors.
 */
package app.audio.filter;

public final class CosineBuffer {
    public final float[] cosines = new float[10];
}
