package androidx.camera.camera2.internal.compat;

import com.elvalio.itelmobiledialer.imbackend.wsdto.WsPrivacyBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsPrivacyUpdate;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

/**
 * R8's holder of lambdas, the kind picking the body. 7: the account-privacy choice just saved
 * under its preference key goes to the IM server as a privacy update (type 19), the key as its
 * subject and the chosen index (0 everyone, 1 my contacts, 2 nobody) as its restriction.
 */
public final class f_2 implements Runnable {
    public final Object owner;
    public final Object value;
    public final int index;
    public final int kind;

    public f_2(Object owner, Object value, int index, int kind) {
        this.owner = owner;
        this.value = value;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                WsPrivacyUpdate update = new WsPrivacyUpdate();
                update.setSubject((String) value);
                WsPrivacyBody body = new WsPrivacyBody();
                body.setRestriction(index);
                update.setBody(body);
                ((BurnNoticeSender) owner).send(update);
                break;
            }
        }
    }
}
