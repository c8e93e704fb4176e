/*
 * Binds an invite screen with three SettingsItemView rows that send an invitation by SMS, by email
 * or through a share intent. Clicks reach _internalCallbackOnClick with a source id. Each branch
 * reads the phone number, email address and invitation text from the InviteFriendActivity held by
 * the current presenter. executeBindings attaches the listeners on a full rebind and shows the
 * share row only when the view model allows it. dirtyFlags uses bit 1 for the presenter, bit 2 for
 * the view model and bit 4 for a full rebind.
 */
package app.ui.binding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import viewbinding.IncludedLayoutBinding;
import app.ui.widgets.ViewVisibilityUtils;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.feature.invite.InviteFriendActivity;
import com.elvalio.itelmobiledialer.ui.other.SettingsItemView;

import callback.ClickHandler;
import callback.ClickListener;
import invite.InviteFriendClickHandler;
import invite.InviteFriendViewModel;

public final class InviteFriendBinding extends ProfileBinding implements ClickHandler {

    public long dirtyFlags;
    public final SettingsItemView item;
    public final SettingsItemView item4;
    public final SettingsItemView item5;
    public final ClickListener listener_1;
    public final ClickListener listener_2;
    public final ClickListener listener_3;

    public InviteFriendBinding(View root) {
        super(null, root, 0);
        dirtyFlags = -1L;
        // Five slots are read: the root LinearLayout at 0, the three rows at 1 to 3, and an
        // included layout at 4 that is bound only when present.
        Object[] bindings = mapBindings(null, root, 5, null, null);
        Object old = bindings[4];
        if (old != null) {
            IncludedLayoutBinding.bind((View) old);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        item = (SettingsItemView) bindings[1];
        item.setTag(null);
        item4 = (SettingsItemView) bindings[2];
        item4.setTag(null);
        item5 = (SettingsItemView) bindings[3];
        item5.setTag(null);
        setRootTag(root);
        // Id 1 is SMS on item, id 2 is email on item4 and id 3 is share on item5;
        // _internalCallbackOnClick routes by these ids.
        listener_1 = new ClickListener(this, 2);
        listener_2 = new ClickListener(this, 3);
        listener_3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View v) {
        // Any other id does nothing, as does every branch while presenter is null.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    InviteFriendClickHandler presenter = this.presenter;
                    if (presenter != null) {
                        InviteFriendActivity activity = presenter.activity;
                        String invitationText = activity.invitationText;
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        // Sends the invitation text as plain text with ACTION_SEND; no target app
                        // or recipient is set here.
                        share.putExtra(Intent.EXTRA_TEXT, invitationText);
                        activity.startActivity(share);
                    }
                }
            } else {
                InviteFriendClickHandler presenter2 = this.presenter;
                if (presenter2 != null) {
                    InviteFriendActivity activity2 = presenter2.activity;
                    String emailAddress = activity2.emailAddress;
                    String invitationText2 = activity2.invitationText;
                    Intent emailInvitation = new Intent(Intent.ACTION_SENDTO);
                    // A null address gives a bare mailto: URI, so the draft has no recipient.
                    if (emailAddress != null) {
                        emailInvitation.setData(Uri.parse("mailto:" + emailAddress));
                    } else {
                        emailInvitation.setData(Uri.parse("mailto:"));
                    }
                    // The subject joins "Invitation from", the full name from
                    // PreferenceDataManager, "to use" and the app_name string.
                    emailInvitation.putExtra(Intent.EXTRA_SUBJECT, "Invitation from " + PreferenceDataManager.getFullName() + " to use " + Supplier.getString(R.string.app_name));
                    emailInvitation.putExtra(Intent.EXTRA_TEXT, invitationText2);
                    activity2.startActivity(emailInvitation);
                }
            }
        } else {
            InviteFriendClickHandler presenter3 = this.presenter;
            if (presenter3 != null) {
                InviteFriendActivity activity3 = presenter3.activity;
                String number = activity3.phoneNumber;
                String inviteText = activity3.invitationText;
                Intent smsInvitation = new Intent(Intent.ACTION_SENDTO);
                // Same rule as email: a null number gives a bare smsto: URI. The text travels in
                // the sms_body extra.
                if (number != null) {
                    smsInvitation.setData(Uri.parse("smsto:" + number));
                } else {
                    smsInvitation.setData(Uri.parse("smsto:"));
                }
                smsInvitation.putExtra("sms_body", inviteText);
                activity3.startActivity(smsInvitation);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        InviteFriendViewModel model = this.viewModel;
        // Masks bits 2 and 4, so a new view model or a full rebind updates share visibility. For
        // example, setViewModel alone leaves dirty at 2; 2 & 6 is 2, so only visibility is redone.
        long flags = dirty & 6;
        // With no view model the share row stays hidden, because shareVisible keeps false.
        boolean shareVisible = false;
        if (flags != 0 && model != null) {
            shareVisible = model.shareVisible;
        }
        // Click listeners are attached only on a full rebind. A presenter change (bit 1) needs
        // none, since clicks read this.presenter.
        if ((dirty & 4) != 0) {
            item.setOnClickListener(listener_3);
            item4.setOnClickListener(listener_1);
            item5.setOnClickListener(listener_2);
        }
        if (flags != 0) {
            ViewVisibilityUtils.setVisibleOrGone(item5, shareVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which covers both the listener step and the
            // visibility step.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int fieldChangeFlags) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void setPresenter(InviteFriendClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int resultIndex, Object moshiInstance) {
        // Ids 32 and 39 are routed to their setters and return true; any other id returns false.
        if (32 == resultIndex) {
            setPresenter((InviteFriendClickHandler) moshiInstance);
        } else if (39 == resultIndex) {
            setViewModel((InviteFriendViewModel) moshiInstance);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(InviteFriendViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
