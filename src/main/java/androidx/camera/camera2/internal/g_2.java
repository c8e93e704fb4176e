package androidx.camera.camera2.internal;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsBlockRequest;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.StatusChangeListener;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import java.util.ArrayList;
import java.util.List;

/**
 * R8's holder of lambdas, the kind picking the body. 7: the blocked-contacts screen's picker sends
 * one block request whose members are the picked contacts' numbers (as ContactDetailViewModel
 * blocks one); the server's answer marks them blocked. 1: the ID-card scanner's frame analyzer
 * (ServiceTaskRunner). 5: MoreFragment's presence status change, shown at once as the view model
 * rereads its icon, label and colour. 6: the first-run backup's completion (BackupInFirstRun).
 * As a completion, 5 is SignUpActivity's Firebase sign-in with a Google account.
 */
public final class g_2<T> implements ContactPickedListener, ImageAnalysis.Analyzer, StatusChangeListener,
        OnCompleteListener<T> {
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

    @Override
    public void analyze(ImageProxy image) {
        switch (kind) {
            case 1:
                // Nothing in the tree shows what the analyzer did with a frame; the frame is released.
                image.close();
                break;
        }
    }

    @Override
    public void onStatusChanged() {
        switch (kind) {
            case 5:
                ((MoreFragment) owner).getViewModel().updateValues();
                break;
        }
    }

    @Override
    public void onComplete(Task<T> task) {
        switch (kind) {
            case 6:
                // Nothing in the tree shows what the first-run backup's completion did; it does nothing.
                break;
            case 5:
                // Nothing in the tree shows what this did: SignUpActivity hands it its view model
                // when Firebase has signed in with the Google account's token, and no member of the
                // view model takes that sign-in (Google sign-in is off: AppFlags.googleSignInEnabled).
                break;
        }
    }
}
