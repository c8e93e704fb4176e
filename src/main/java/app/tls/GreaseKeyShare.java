package app.tls;

import com.elvalio.itelmobiledialer.protocol.builder.FrameBuilder;

import java.util.Random;

public abstract class GreaseKeyShare {
    public static final int[] ids = {};
    public static final byte[] keyShareData;

    static {
        Random rnd = new Random();
        int n = rnd.nextInt(ids.length - 3) + 3;
        keyShareData = new byte[n * 2];
        FrameBuilder.shuffle(ids);
        for (int i = 0; i < n; i++) {
            FrameBuilder.putUint16(i * 2, ids[i], keyShareData);
        }
    }
}
