/*
 * Builds and zeroes the working state of an adaptive filter from CoefficientTables or, when
 * constructed with 1, only starts a single-thread executor. With any other argument the
 * constructor creates a FilterState, FilterBuffers and a 90-float state array, and fills the
 * cosine table and matrix rows from the scale factors. It also writes the static ScratchBuffers
 * blocks, which all instances share, so each such construction overwrites whatever earlier
 * instances put there.
 */
package app.audio.filter;

import app.interop.CallbackHub;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.Executors;

public final class EchoCanceller {
    public Object coefficients;
    public Object model;
    public Object scratch;
    public Object frames;
    public Object cache;
    public Object buffers;
    public Object tables;
    public Serializable state;
    public Object executor;

    /**
     * The argument only selects the setup: 1 takes the executor path, any other value takes the
     * filter path, and the two never both run.
     */
    public EchoCanceller(int i) {
        if (i != 1) {
            FilterState filterState = new FilterState();

            buffers = new FilterBuffers();
            tables = new CallbackHub();
            state = new float[90];
            for (int k = 0; k < 10; k++) {
                filterState.weights[k] = 0.0f;
                filterState.history[k] = 0.0f;
            }
            for (int k = 10; k < 154; k++) {
                filterState.history[k] = 0.0f;
            }
            float[] scaleFactors = CoefficientTables.scaleFactors;
            CosineBuffer cosineBuffer = filterState.cosTable;
            for (int k = 0; k < 10; k++) {
                // Example: scale factor 0.285599 gives a cosine of about 0.9595.
                cosineBuffer.cosines[k] = (float) Math.cos(scaleFactors[k]);
            }
            float[][][] filterTaps = CoefficientTables.filterTaps;
            for (int row = 0; row < 4; row++) {
                System.arraycopy(filterTaps[0][row], 0, ScratchBuffers.scratch[0][row], 0, 10);
            }
            // Second scratch block is a 0.6/0.4 blend of the two tap tables
            for (int row = 0; row < 4; row++) {
                for (int col = 0; col < 10; col++) {
                    // Example for row 0, column 0: 0.236 × 0.4 + 0.257 × 0.6 = 0.0944 + 0.1542 =
                    // 0.2486.
                    ScratchBuffers.scratch[1][row][col] = (filterTaps[1][row][col] * 0.4f) + (filterTaps[0][row][col] * 0.6f);
                }
            }
            float[] output = filterState.output;
            output[0] = 0.0f;
            output[1] = 0.0f;
            for (int row = 0; row < 4; row++) {
                System.arraycopy(scaleFactors, 0, filterState.matrix[row], 0, 10);
            }
            filterState.window.number = 0;
            System.arraycopy(scaleFactors, 0, filterState.mask, 0, 10);
            FilterBuffers filterBuffers = (FilterBuffers) buffers;
            for (int k = 0; k < 152; k++) {
                filterBuffers.taps[k] = 0.0f;
            }
            for (int k = 0; k < 10; k++) {
                filterBuffers.error[k] = 0.0f;
                filterBuffers.reference[k] = 0.0f;
            }
            for (int k = 11; k < 20; k++) {
                filterBuffers.delayLine[k] = 0.0f;
            }
            for (int k = 0; k < 10; k++) {
                ((float[]) state)[k] = 0.0f;
            }
            // Returning here skips the executor setup below.
            return;
        }

        new LinkedHashMap<>();
        new HashMap<>();
        this.executor = Executors.newSingleThreadExecutor();
    }
}
