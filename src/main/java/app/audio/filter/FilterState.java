/*
 * Holds the per-filter arrays that EchoCanceller initialises: history, weights, a two-value
 * output, and a 4-by-10 matrix and ten-entry mask, both seeded from the scale factors. It also
 * carries a cosine table created with each instance.
 */
package app.audio.filter;

import androidx.camera.core.p1_2;

import com.elvalio.api.fileApi.ApiClient;

import java.lang.reflect.Array;

public final class FilterState {
    public final float[] history = new float[234];
    public final float[] weights = new float[10];
    public final p1_2 window = new p1_2(10);
    public final float[] output = new float[2];
    public final ApiClient stats = new ApiClient(0);
    public final CosineBuffer cosTable;
    public final ApiClient gain;
    public final float[][] matrix;
    public final float[] mask;

    public FilterState() {
        Array.newInstance(float.class, 4, 10);
        cosTable = new CosineBuffer();
        gain = new ApiClient(0);
        matrix = (float[][]) Array.newInstance(float.class, 4, 10);
        mask = new float[10];
    }
}
