package app.tls;


import com.elvalio.itelmobiledialer.protocol.builder.FrameBuilder;

import java.util.ArrayList;
import java.util.Random;

public abstract class ClientHelloBuilder {
    public static final byte[] recordVersion = FrameBuilder.hexToBytes("0301");

    // Writes a ClientHello record for the host into the buffer and returns the end offset
    public static int buildClientHello(String host, byte[] buffer){
        buffer[0] = 22;
        int recordLengthPos = 1;
        for (int i = 0; i < recordVersion.length; i = i + 1) {
            buffer[recordLengthPos] = recordVersion[i];
            recordLengthPos = recordLengthPos + 1;
        }
        int handshakeTypePos = recordLengthPos + 2;
        buffer[handshakeTypePos] = 1;
        buffer[recordLengthPos + 3] = 0;
        int p = recordLengthPos + 6;
        for (int i2 = 0; i2 < 2; i2 = i2 + 1) {
            buffer[p] = 3;
            p = p + 1;
        }
        FrameBuilder.fillBytes(p, 32, buffer);
        buffer[p + 32] = 32;
        FrameBuilder.fillBytes(p + 33, 32, buffer);
        int cipherSuitesPos = p + 65;
        int cipherCount = new Random().nextInt(89);
        if (cipherCount == 0) {
            cipherCount = 7;
        }
        int[] ids = GreaseExtensionIds.ids;
        FrameBuilder.shuffle(ids);
        p += 67;
        for (int i3 = 0; i3 < cipherCount; i3 = i3 + 1) {
            FrameBuilder.putUint16(p, ids[i3], buffer);
            p += 2;
        }
        FrameBuilder.putUint16(cipherSuitesPos, (p - cipherSuitesPos) - 2, buffer);
        buffer[p] = 1;
        int extensionsLengthPos = p + 2;
        buffer[p + 1] = 0;
        ArrayList<TlsExtension> extensions;
        GreaseExtension e = new GreaseExtension();
        int count = new Random().nextInt(15) + 3;
        e.data = new byte[(count * 2)];
        int[] greaseIds = GreaseExtension.greaseIds;
        FrameBuilder.shuffle(greaseIds);
        for (int n = 0; n < count; n = n + 1) {
            FrameBuilder.putUint16(n * 2, greaseIds[n], e.data);
        }
        extensions = new ArrayList<>();
        extensions.add(new TlsExtension(65281, 1));
        int hostLength = host.length();
        TlsExtension sniExt = new TlsExtension(0, hostLength + 5);
        FrameBuilder.putUint16(0, hostLength + 3, sniExt.bytes);
        sniExt.bytes[2] = (byte) 0;
        FrameBuilder.putUint16(3, host.length(), sniExt.bytes);
        for (int i3 = 0; i3 < host.length(); i3 = i3 + 1) {
            sniExt.bytes[i3 + 5] = (byte) host.charAt(i3);
        }
        extensions.add(sniExt);
        extensions.add(new TlsExtension(23, 0));
        extensions.add(new TlsExtension(11, 2, FrameBuilder.hexToBytes("0100")));
        TlsExtension sigExt = new TlsExtension(13, e.data.length + 2);
        FrameBuilder.putUint16(0, e.data.length, sigExt.bytes);
        System.arraycopy(e.data, 0, sigExt.bytes, 2, e.data.length);
        extensions.add(sigExt);
        extensions.add(new TlsExtension(5, 5, FrameBuilder.hexToBytes("")));
        extensions.add(new TlsExtension(11, 2, FrameBuilder.hexToBytes("0100")));
        byte[] keyShareData = GreaseKeyShare.keyShareData;
        int n = keyShareData.length + 2;
        TlsExtension keyShareExt = new TlsExtension(10, n);
        FrameBuilder.putUint16(0, keyShareData.length, keyShareExt.bytes);
        System.arraycopy(keyShareData, 0, keyShareExt.bytes, 2, keyShareData.length);
        extensions.add(keyShareExt);
        Random random = FrameBuilder.random;
        if (random.nextBoolean()) {
            n = random.nextInt(200) + 100;
            extensions.add(new TlsExtension(35, n, FrameBuilder.randomBytes(n)));
        }
        if (random.nextBoolean()) {
            n = 2;
            for (String protocolName : AlpnProtocols.shuffledProtocolNames) {
                n = n + (protocolName.length() + 1);
            }
            TlsExtension ext4 = new TlsExtension(16, n);
            n = 2;
            for (String protocolName : AlpnProtocols.shuffledProtocolNames) {
                int n2 = n + 1;
                ext4.bytes[n] = (byte) (protocolName.length() & 255);
                n = n2;
                for (int j = 0; j < protocolName.length(); j = j + 1) {
                    ext4.bytes[n] = (byte) protocolName.charAt(j);
                    n = n + 1;
                }
            }
            FrameBuilder.putUint16(0, n - 2, ext4.bytes);
            extensions.add(ext4);
        }
        random = FrameBuilder.random;
        if (random.nextBoolean()) {
            extensions.add(new TlsExtension(21, random.nextInt(200) + 100));
        }
        p += 4;
        for (TlsExtension ext : extensions) {
            p = FrameBuilder.writeExtension(buffer, p, ext.type, ext.bytes, ext.length);
        }
        FrameBuilder.putUint16(extensionsLengthPos, (p - extensionsLengthPos) - 2, buffer);
        FrameBuilder.putUint16(recordLengthPos + 4, (p - handshakeTypePos) - 4, buffer);
        FrameBuilder.putUint16(recordLengthPos, (p - recordLengthPos) - 2, buffer);
        return p;
    }
}
