/*
 * Binds one call-log row. It copies display strings and visibility values from a CallLogItem into
 * the row's views, and it turns taps on eight views into actions on a CallLogOpener: opening
 * details, starting calls or chats, or showing a block dialog. setItem marks bit 0x1, setProfile
 * marks 0x2 and invalidateAll marks 0x4, and each then requests a rebind. executeBindings
 * refreshes the views for 0x1 or 0x4 and attaches listeners only for 0x4, and the profile is read
 * only inside the click handler.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.block.BlockConfirmDialog;
import callback.ClickCallback;
import callback.ClickListener;
import app.calllog.CallLogItem;
import app.calllog.CallLogOpener;
import app.chat.ChatStarter2;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.data.db.SubscriberStatusProvider;
import com.solnetro.base.util.DataUtil;
import com.elvalio.itelmobiledialer.types.CallActionType;
import com.elvalio.itelmobiledialer.util.CallLauncher;
import app.state.CallSettings;

public final class CallLogItemBinding3 extends ProfileImageBinding implements ClickCallback {
    /**
     * The initial -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final ImageView callActionIcon;
    public final ImageView messageIcon;
    public final ImageView removeIcon;
    public final ImageView blockIcon;
    public final ImageView favoriteIcon;
    public final ImageView avatarImage;
    public final ImageView avatarBadge;
    public final TextView nameText2;
    public final TextView numberText;
    /**
     * Source ids by view, as wired in executeBindings: rootLayout 1, avatarView 2, detailText 3,
     * callActionIcon 4, messageIcon 5, removeIcon 6, blockIcon 7, favoriteIcon 8. The action each
     * view triggers comes from its id, not from the listener field's name.
     */
    public final ClickListener onNumberClick;
    public final ClickListener onMessageClick;
    public final ClickListener onRemoveClick;
    public final ClickListener onBlockClick;
    public final ClickListener onFavoriteClick;
    public final ClickListener onInfoClick;
    public final ClickListener onCallLogClick;
    public final ClickListener onAvatarClick;

    public CallLogItemBinding3(View root) {
        // Maps 15 view slots with no include table and no id table, so every slot is located by
        // tag.
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, null));
    }

    // Receives the views resolved by mapBindings, indexed by binding slot.
    private CallLogItemBinding3(View root, Object[] bindings) {
        super(root, (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[9],
                (ShapeableImageView) bindings[2], null);
        this.imageView.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.callActionIcon = (ImageView) bindings[10];
        this.callActionIcon.setTag(null);
        this.messageIcon = (ImageView) bindings[11];
        this.messageIcon.setTag(null);
        this.removeIcon = (ImageView) bindings[12];
        this.removeIcon.setTag(null);
        this.blockIcon = (ImageView) bindings[13];
        this.blockIcon.setTag(null);
        this.favoriteIcon = (ImageView) bindings[14];
        this.favoriteIcon.setTag(null);
        this.avatarImage = (ImageView) bindings[5];
        this.avatarImage.setTag(null);
        this.avatarBadge = (ImageView) bindings[6];
        this.avatarBadge.setTag(null);
        this.nameText2 = (TextView) bindings[7];
        this.nameText2.setTag(null);
        this.numberText = (TextView) bindings[8];
        this.numberText.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        this.onNumberClick = new ClickListener(this, 4);
        this.onMessageClick = new ClickListener(this, 2);
        this.onRemoveClick = new ClickListener(this, 8);
        this.onBlockClick = new ClickListener(this, 6);
        this.onFavoriteClick = new ClickListener(this, 5);
        this.onInfoClick = new ClickListener(this, 3);
        this.onCallLogClick = new ClickListener(this, 1);
        this.onAvatarClick = new ClickListener(this, 7);
        // Sets the full-refresh bit, so the first executeBindings fills the views and attaches all
        // listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending item and profile bits are replaced; 0x4 is
            // inside the 0x5 mask, so the views still refresh.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            // Variable id 7 is the item and 8 is the profile; any other id returns false.
            case 7:
                setItem((CallLogItem) variable);
                break;
            case 8:
                setProfile((CallLogOpener) variable);
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    public final void setItem(CallLogItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is inside the 0x5 mask, so a new item refreshes every view value on the next
            // pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setProfile(CallLogOpener profile) {
        this.profile = profile;
        synchronized (this) {
            // Bit 0x2 lies outside both masks in executeBindings, so a profile change alone
            // updates no view; the new profile takes effect at the next click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        CallLogItem item = this.item;
        // Mask 0x5 covers a new item (0x1) or a full refresh (0x4). Example: flags 0x2 give 0x2 &
        // 0x5 = 0, so nothing below runs, while flags 0x5 set both the values and the listeners.
        long bindMask = dirty & 0x5L;
        String date;
        String name;
        String subtitle;
        int callButtonVisibility;
        int statusIconVisibility;
        int chatOptionVisibility;
        int callRecordIndicatorVisibility;
        int paidCallVisibility;
        int freeCallVisibility;
        int videoCallVisibility;
        int headerDateVisibility;
        int imVisibility;
        int callTypeResourceId;

        // When the mask is set but there is no item, every value falls back to null or 0.
        // Visibility 0 is View.VISIBLE, so the views are shown empty rather than hidden.
        if (bindMask != 0 && item != null) {
            date = item.date;
            name = item.name;
            callRecordIndicatorVisibility = item.callRecordIndicatorVisibility;
            callTypeResourceId = item.callTypeResourceId;
            imVisibility = item.imVisibility;
            subtitle = item.callTime;
            headerDateVisibility = item.headerDateVisibility;
            videoCallVisibility = item.videoCallVisibility;
            freeCallVisibility = item.freeCallVisibility;
            paidCallVisibility = item.paidCallVisibility;
            callButtonVisibility = item.unblockVisibility;
            statusIconVisibility = item.onlineStatusVisibility;
            chatOptionVisibility = item.smsVisibility;
        } else {
            date = null;
            paidCallVisibility = 0;
            name = null;
            subtitle = null;
            chatOptionVisibility = 0;
            freeCallVisibility = 0;
            statusIconVisibility = 0;
            callButtonVisibility = 0;
            callRecordIndicatorVisibility = 0;
            callTypeResourceId = 0;
            imVisibility = 0;
            headerDateVisibility = 0;
            videoCallVisibility = 0;
        }

        if (bindMask != 0) {
            this.imageView.setVisibility(statusIconVisibility);
            // The date string goes to both titleText and nameText2, and callTime goes to
            // numberText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, date);
            this.titleText.setVisibility(videoCallVisibility);
            this.callActionIcon.setVisibility(freeCallVisibility);
            this.messageIcon.setVisibility(imVisibility);
            this.removeIcon.setVisibility(chatOptionVisibility);
            this.blockIcon.setVisibility(paidCallVisibility);
            this.favoriteIcon.setVisibility(callButtonVisibility);
            this.avatarImage.setVisibility(callRecordIndicatorVisibility);
            // With no item the resource id is 0, which leaves the badge without an image.
            this.avatarBadge.setImageResource(callTypeResourceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText2, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            this.detailText.setVisibility(headerDateVisibility);
        }

        // Listeners are attached only on a full refresh. They read item and profile at click time,
        // so they need no rewiring when either changes.
        if ((dirty & 0x4L) != 0) {
            this.avatarView.setOnClickListener(this.onMessageClick);
            this.rootLayout.setOnClickListener(this.onCallLogClick);
            this.callActionIcon.setOnClickListener(this.onNumberClick);
            this.messageIcon.setOnClickListener(this.onFavoriteClick);
            this.removeIcon.setOnClickListener(this.onBlockClick);
            this.blockIcon.setOnClickListener(this.onAvatarClick);
            this.favoriteIcon.setOnClickListener(this.onRemoveClick);
            this.detailText.setOnClickListener(this.onInfoClick);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CallLogItem callLog;
        CallLogOpener profile;

        switch (sourceId) {
            case 1:
                // Only profile is tested here, so a null item makes checkNotNullParameter throw
                // before openDetails is reached.
                callLog = this.item;
                profile = this.profile;
                if (profile != null) {
                    Intrinsics.checkNotNullParameter(callLog, "callLog");
                    profile.openDetails();
                }
                break;

            case 2:
                callLog = this.item;
                profile = this.profile;
                // Cases 2 to 8 act only when both profile and item are set; otherwise the tap is
                // ignored.
                if (profile != null && callLog != null) {
                    Intrinsics.checkNotNullParameter(callLog.number, "number");
                    profile.openDetails();
                }
                break;

            case 3:
                callLog = this.item;
                profile = this.profile;
                if (profile != null && callLog != null) {
                    // Shows the block confirmation dialog from the profile owner's activity.
                    Intrinsics.checkNotNullParameter(callLog.number, "number");
                    // The number given to the dialog comes from profile.item, not from this
                    // binding's item.
                    BlockConfirmDialog.instance.show2(profile.owner.activity, profile.item.number);
                }
                break;

            case 4:
                callLog = this.item;
                profile = this.profile;
                if (profile != null && callLog != null) {
                    String number = callLog.number;
                    Intrinsics.checkNotNullParameter(number, "number");
                    CallLogItem entry = profile.item;

                    // TextUtils.isEmpty treats null and "" alike, and either one starts a
                    // one-to-one video call to the item's number. Otherwise a group call of type 1
                    // starts for the profile item's group.
                    if (TextUtils.isEmpty(entry.groupId)) {
                        CallLauncher.startVideoCall(profile.owner.activity, number);
                    } else {
                        CallLauncher.startGroupCall(profile.owner.activity, 1, entry.groupId);
                    }
                }
                break;

            case 5:
                callLog = this.item;
                profile = this.profile;
                if (profile != null && callLog != null) {
                    String number = callLog.number;
                    Intrinsics.checkNotNullParameter(number, "number");
                    // Cases 5 and 6 open the same chat window for the item's number and differ
                    // only in the fourth argument, which is false here and true in case 6.
                    ChatStarter2.openChatWindow(profile.owner.activity, number,
                            null, false, false, false, null);
                }
                break;

            case 6:
                callLog = this.item;
                profile = this.profile;
                if (profile != null && callLog != null) {
                    String number = callLog.number;
                    Intrinsics.checkNotNullParameter(number, "number");
                    ChatStarter2.openChatWindow(profile.owner.activity, number,
                            null, true, false, false, null);
                }
                break;

            case 7:
                callLog = this.item;
                profile = this.profile;
                if (profile != null && callLog != null) {
                    String number = callLog.number;
                    Intrinsics.checkNotNullParameter(number, "number");
                    CallLogItem entry = profile.item;

                    // Same choice as case 4, but for audio: a one-to-one audio call, or a group
                    // call of type 0.
                    if (TextUtils.isEmpty(entry.groupId)) {
                        CallLauncher.startAudioCall(profile.owner.activity, number);
                    } else {
                        CallLauncher.startGroupCall(profile.owner.activity, 0, entry.groupId);
                    }
                }
                break;

            case 8:
                callLog = this.item;
                profile = this.profile;
                if (profile != null && callLog != null) {
                    String number = callLog.number;
                    Intrinsics.checkNotNullParameter(number, "number");

                    // Any call action type other than BOTH_SINGLE_BUTTON dials out directly; that
                    // one type chooses an app call instead.
                    CallActionType callType = CallSettings.callActionType;

                    CallActionType singleButton = CallActionType.BOTH_SINGLE_BUTTON;

                    if (callType != singleButton) {
                        String prefix = "";

                        // Example: if DataUtil returns true for 5551234, startOutCall receives
                        // +5551234; otherwise it receives the number unchanged.
                        if (DataUtil.shouldAddPlusBeforeNumber(number)) {
                            prefix = "+";
                        }

                        CallLauncher.startOutCall(
                                profile.owner.activity,
                                prefix + number
                        );
                    } else if (SubscriberStatusProvider.isSubscriber(
                            profile.item.number)) {
                        // The subscriber check above uses profile.item.number, while both app
                        // calls dial item's number.
                        CallLauncher.startAppCall(
                                profile.owner.activity, number, true
                        );
                    } else {
                        // Non-subscribers get the same app call with the flag false.
                        CallLauncher.startAppCall(
                                profile.owner.activity, number, false
                        );
                    }
                }
                break;

            default:
                break;
        }
    }
}
