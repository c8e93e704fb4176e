package app.firebase.core;

import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.components.ComponentRegistrar;
import com.koushikdutta.async.future.l_2;
import com.koushikdutta.async.m_2;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.callLog.CallLog;
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity;
import com.elvalio.itelmobiledialer.base.BaseConstants;
import com.elvalio.itelmobiledialer.contact.FavoriteContactsActivity;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;
import com.elvalio.itelmobiledialer.contact.sync.SingleContactFetchListener;

import app.dialer.task.ContactUpdateRunnable;

import app.calllog2.CallLogItem;

import favorites.ContactListTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import k9.k_2;
import k9.q_2;

import q8.g2_2;

import timber.log.Timber;

/** Shared callback implementation; {@code kind} selects the behaviour of the multi-purpose callbacks. */
public final class TaskDispatcher implements m9.d_2, Continuation, SuccessContinuation, k8.f_2, e9.a,
        q4.e_2, l_2, ActivityResultCallback, ContactPickedListener, p.a,
        SingleContactFetchListener {

    public final int kind;

    public TaskDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply_2(Object obj) {
        // Kinds 19 and 22 serialize a message to bytes; any other kind converts a CallLog list.
        switch (this.kind) {
            case 19:
                g2_2 message2 = (g2_2) obj;
                t8.a.b.getClass();
                // The text from u() is encoded as UTF-8 bytes.
                return r8.a.a.u(message2).getBytes(Charset.forName("UTF-8"));
            case 22:
                l9.c_2 payload = (l9.c_2) obj;
                payload.getClass();
                o5.a encoder = q_2.a;
                encoder.getClass();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // If encoding throws IOException, the bytes written so far are returned.
                try {
                    encoder.o(payload, out);
                } catch (IOException unused) {
                }
                return out.toByteArray();
            default:
                List list = (List) obj;
                // Clears seenKeys first, so state from an earlier list does not carry over.
                CallLogItem.seenKeys.clear();
                ArrayList arrayList = new ArrayList();
                // One item per CallLog, in input order; an empty list gives an empty result.
                for (int i2 = 0; i2 < list.size(); i2++) {
                    arrayList.add(CallLogItem.fromCallLog((CallLog) list.get(i2)));
                }
                return arrayList;
        }
    }

    @Override
    public final void b(e9.c_2 c_2) {
    }

    @Override
    public final List c(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public final void onActivityResult(Object obj) {
        Map map = (Map) obj;
        BaseConstants companion = BaseWithoutCredentialActivity.Companion;
        Boolean bool = Boolean.FALSE;
        // Fine location is checked first, so when both are granted only the precise message is
        // logged; a missing key counts as not granted.
        if (((Boolean) map.getOrDefault("android.permission.ACCESS_FINE_LOCATION", bool)).booleanValue()) {
            Timber.Forest.d("BaseWithoutCredentialActivity Precise location access granted called", new Object[0]);
        } else if (((Boolean) map.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", bool)).booleanValue()) {
            Timber.Forest.d("BaseWithoutCredentialActivity approximate location access granted called", new Object[0]);
        } else {
            Timber.Forest.d("BaseWithoutCredentialActivity No location access granted called", new Object[0]);
        }
    }

    @Override
    public final void onContactPicked(List selectedContacts, List unIdentifiedSelectedContacts) {
        int position = FavoriteContactsActivity.DEFAULT_POSITION;
        // Passes unIdentifiedSelectedContacts to a ContactListTask with 6 on the shared executor.
        Executor.ex(new ContactListTask(unIdentifiedSelectedContacts, 6));
    }

    @Override
    public final void onContactFetched(Exception exception, Contact contact) {
        // An error takes precedence over a contact; the chat update runs only when both seed and
        // publicKey are non-empty.
        if (exception != null) {
            Timber.e("api returned error " + exception.getLocalizedMessage());
        } else if (contact != null) {
            Timber.i("api returned data");
            if (!TextUtils.isEmpty(contact.seed) && !TextUtils.isEmpty(contact.publicKey)) {
                Timber.i("api returned data for e2e. enabling chat");
                Executor.ex(new ContactUpdateRunnable(contact, 0));
                return;
            }
            Timber.e("api returned data but nothing about e2e");
        } else {
            Timber.e("api returned nothing");
        }
    }

    /**
     * Turns an App Check response into a token carrying a lifetime in milliseconds.
     */
    @Override
    public final Task then(Object obj) {
        com.google.firebase.appcheck.internal.a response = (com.google.firebase.appcheck.internal.a) obj;
        zh.c_2.i(response);
        long expiresInMillis;
        // Example: "3600s" gives 3600.0 seconds, which is 3,600,000 ms, and "0.5s" gives 500 ms.
        try {
            // The TTL is sent as seconds with an "s" suffix.
            expiresInMillis = (long) (Double.parseDouble(response.b.replace("s", "")) * 1000.0);
        } catch (NumberFormatException unused) {
            // If the TTL does not parse, the lifetime is exp minus iat from the token, in seconds;
            // iat 1000 and exp 4600 give 3,600,000 ms.
            Map decodedTokenPayload = zh.c_2.D(response.a);
            long issuedAt = com.google.firebase.appcheck.internal.b_2.c("iat", decodedTokenPayload);
            expiresInMillis = 1000L * (com.google.firebase.appcheck.internal.b_2.c("exp", decodedTokenPayload) - issuedAt);
        }
        // The lifetime is relative, so the current wall-clock time is stored as its starting
        // point.
        return Tasks.forResult(new com.google.firebase.appcheck.internal.b_2(response.a, expiresInMillis, System.currentTimeMillis()));
    }

    @Override
    public final Object then(Task task) {
        // Kind 4 converts a token task into a result, kind 20 returns 403, and any other kind
        // returns -1.
        switch (this.kind) {
            case 4:
                Task forResult;
                if (task.isSuccessful()) {
                    d8.b_2 token = (d8.b_2) task.getResult();
                    zh.c_2.i(token);
                    forResult = Tasks.forResult(new com.google.firebase.appcheck.internal.c_2(
                            ((com.google.firebase.appcheck.internal.b_2) token).a, null));
                } else {
                    // A failed task still yields a successful Task; the error travels inside the
                    // result with a fixed token string.
                    FirebaseException firebaseException = new FirebaseException(task.getException().getMessage(), task.getException());
                    forResult = Tasks.forResult(new com.google.firebase.appcheck.internal.c_2("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", firebaseException));
                }
                return forResult;
            case 20:
                Object obj = k_2.c;
                return 403;
            default:
                Object obj2 = k_2.c;
                return -1;
        }
    }

    @Override
    public final Object then_2(Object obj) {
        InetAddress[] addresses = (InetAddress[]) obj;
        m_2 server = m_2.f;
        // Returns only the first address; the array must be non-empty.
        return addresses[0];
    }
}
