package app.tls;

import com.elvalio.itelmobiledialer.protocol.builder.FrameBuilder;

public abstract class AlpnProtocols {

    public static final String[] protocols = {"http/1.1", ""};

    // A random-length prefix of the protocols, in reverse order
    public static final String[] shuffledProtocolNames;

    static {
        int random = FrameBuilder.random.nextInt(protocols.length);
        int length = random + 1;
        String[] strArr = new String[length];
        int i = 0;
        while (i < length) {
            strArr[random - i] = protocols[i];
            i++;
        }
        shuffledProtocolNames = strArr;
    }
}
