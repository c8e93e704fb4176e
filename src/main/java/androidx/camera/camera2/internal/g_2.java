package androidx.camera.camera2.internal;

import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsBlockRequest;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import java.util.ArrayList;
import java.util.List;

/**
 * R8's holder of lambdas, the kind picking the body. 7: the blocked-contacts screen's picker sends
 * one block request whose members are the picked contacts' numbers (as ContactDetailViewModel
 * blocks one); the server's answer marks them blocked.
 */
public final class g_2 implements ContactPickedListener {
    public final Object owner;
    public final int kind;

    public g_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onContactPicked(List<String> numbers, List<ContactListItem> contacts) {
        switch (kind) {
            case 7: {
                ArrayList<String> members = new ArrayList<>();
                for (ContactListItem contact : contacts) {
                    members.add(contact.processedNumber);
                }
                if (!members.isEmpty()) {
                    WsBlockRequest request = new WsBlockRequest();
                    request.getBody().setMembers(members);
                    BurnNoticeSender.getInstance().send(request);
                }
                break;
            }
        }
    }
}
