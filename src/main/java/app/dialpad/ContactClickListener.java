/*
 * Handles the two clicks on a contact row. Kind 0 unblocks the contact by sending an unblock
 * request with its processed number through BurnNoticeSender. Any other kind either calls the
 * contact's number or hands it to the dial pad, depending on DialpadOptions.callOnContactClick.
 * Both branches reach the fragment through the holder's adapter.
 */
package app.dialpad;

import android.text.TextUtils;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;
import app.history.ViewHelper;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsBlockedMembersBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsUnBlockRequest;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.util.CallLauncher;

import java.util.ArrayList;
import java.util.Objects;

public final class ContactClickListener implements View.OnClickListener {
    public final int kind;
    public final ContactViewHolder holder;
    public final ViewHelper item;

    public ContactClickListener(ContactViewHolder contactViewHolder, ViewHelper viewHelper, int i) {
        this.kind = i;
        this.holder = contactViewHolder;
        item = viewHelper;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                // The view model is only null-checked; the request is built and sent directly from
                // here.
                DialpadViewModel dialpadViewModel = holder.adapter.activity.viewModel;
                String str = (String) item.processedNumber;
                Objects.requireNonNull(dialpadViewModel);
                Intrinsics.checkNotNullParameter(str, "processedNumber");
                BurnNoticeSender sender = BurnNoticeSender.getInstance();
                Objects.requireNonNull(sender);
                // An empty processed number sends nothing. Otherwise the request body carries a
                // one-element member list.
                if (!TextUtils.isEmpty(str)) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(str);
                    WsUnBlockRequest wsUnBlockRequest = new WsUnBlockRequest();
                    wsUnBlockRequest.setBody(new WsBlockedMembersBody());
                    wsUnBlockRequest.getBody().setMembers(arrayList);
                    sender.send(wsUnBlockRequest);
                }
                return;
            default:
                DialpadFragment activityHolder = holder.adapter.activity;
                // Uses the displayed raw number, not processedNumber as the unblock branch does.
                String str2 = (String) item.number;
                if (DialpadOptions.callOnContactClick) {
                    // requireActivity throws if the fragment is no longer attached.
                    CallLauncher.makeCall(activityHolder.requireActivity(), str2);
                    return;
                } else {
                    DialpadFragment.onDialpadContactClicked(activityHolder, str2);
                    return;
                }
        }
    }
}
