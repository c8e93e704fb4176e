/*
 * Holds two constant tables that EchoCanceller reads while it initialises: ten scale factors, used
 * both as cosine arguments and as starting matrix and mask values, and two 4-by-10 tap tables that
 * seed the shared scratch blocks.
 */
package app.audio.filter;

public abstract class CoefficientTables {
    /**
     * Entries rise in steps of about 0.2856, from 0.2856 to 2.856, all below pi, so their cosines
     * fall steadily from about 0.96 to about -0.96.
     */
    public static final float[] scaleFactors = {0.285599f, 0.571199f, 0.856798f, 1.142397f, 1.427997f, 1.713596f, 1.999195f, 2.284795f, 2.570394f, 2.855993f};

    public static final float[][][] filterTaps = {
        {
            {0.257f, 0.278f, 0.28f, 0.2736f, 0.2757f, 0.2764f, 0.2675f, 0.2678f, 0.2779f, 0.2647f},
            {0.2142f, 0.2194f, 0.2331f, 0.223f, 0.2272f, 0.2252f, 0.2148f, 0.2123f, 0.2115f, 0.2096f},
            {0.167f, 0.1523f, 0.1567f, 0.158f, 0.1601f, 0.1569f, 0.1589f, 0.1555f, 0.1474f, 0.1571f},
            {0.1238f, 0.0925f, 0.0798f, 0.0923f, 0.089f, 0.0828f, 0.101f, 0.0988f, 0.0872f, 0.106f}
        },
        {
            {0.236f, 0.2405f, 0.2499f, 0.2495f, 0.2517f, 0.2591f, 0.2636f, 0.2625f, 0.2551f, 0.231f},
            {0.1285f, 0.0925f, 0.0779f, 0.106f, 0.1183f, 0.1176f, 0.1277f, 0.1268f, 0.1193f, 0.1211f},
            {0.0981f, 0.0589f, 0.0401f, 0.0654f, 0.0761f, 0.0728f, 0.0841f, 0.0826f, 0.0776f, 0.0891f},
            {0.0923f, 0.0486f, 0.0287f, 0.0498f, 0.0526f, 0.0482f, 0.0621f, 0.0636f, 0.0584f, 0.0794f}
        }
    };
}
