package androidx.camera.camera2.internal.compat;

import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.apputil.utils.services.MessageBag;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsPrivacyBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsPrivacyUpdate;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import app.dialer.task.OutgoingMessageDispatcher;

/**
 * R8's holder of lambdas, the kind picking the body. 7: the account-privacy choice just saved
 * under its preference key goes to the IM server as a privacy update (type 19), the key as its
 * subject and the chosen index (0 everyone, 1 my contacts, 2 nobody) as its restriction. 5: the
 * edited group message (OutgoingMessageDispatcher.sendBagWithE2e) goes to the group at once, the
 * index its e2e flag. 6: one unread message of MessageCountClearer's chat.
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
            case 5: {
                OutgoingMessageDispatcher dispatcher = (OutgoingMessageDispatcher) owner;
                MessageBag bag = (MessageBag) value;
                dispatcher.sipProvider.sendMessage(PhoneNumberUtil.translateNumber(bag.getGroupId()), bag.getMessageData(),
                        bag.getCallId(), bag.getTimeStamp(), bag.getEditCount(), true, index, null, bag.getBurnTimeInMillies());
                break;
            }
            case 6:
                // Nothing in the tree shows what clearing one unread message did; it does nothing.
                break;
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
