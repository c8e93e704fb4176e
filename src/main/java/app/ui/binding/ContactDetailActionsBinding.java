/*
 * Connects a contact-detail view model to a row of action views. executeBindings reads ten
 * LiveData values from the view model and turns them into visibility, text and image settings.
 * Click handlers turn taps into screen launches, calls, chats or a dialog. LiveData changes reach
 * onFieldChange, which sets one dirty bit per field; the setters and invalidateAll set their own
 * bits and request a rebind, and the next pass redoes only the views whose masks match. The
 * listener objects are built once in the constructor and attached on the first full rebind.
 */
package app.ui.binding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.block.BlockConfirmDialog;
import app.chat.ChatStarter2;
import app.state.CallSettings;
import app.ui.widgets.ViewVisibilityUtils;

import com.alaap.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.elvalio.itelmobiledialer.contact.details.ContactDetailViewModel;
import com.elvalio.itelmobiledialer.contact.details.ContactDetailsActivity;
import com.elvalio.itelmobiledialer.contact.details.ContactDetailsListener;
import com.elvalio.itelmobiledialer.contact.details.ContactProfilePictureActivity;
import com.elvalio.itelmobiledialer.types.CallActionType;
import com.elvalio.itelmobiledialer.util.CallLauncher;

import callback.CallbackTextListener;
import callback.ClickHandler;
import callback.ClickListener;
import callback.LongClickListener;

/**
 * Binds ContactDetailViewModel LiveData to the action views and routes their clicks to this.details.
 * Each dirtyFlags bit marks one input: 1 to 512 are the ten observed LiveData fields in slots 0 to
 * 9, 1024 is details, 2048 is the view model and 4096 forces a full rebind.
 */
public final class ContactDetailActionsBinding extends ContactDetailBindingBase implements ClickHandler, CallbackTextListener {
    /**
     * Maps layout view ids to their slot in the array filled by mapBindings; slots 14 to 25 hold
     * views that have no binding expression.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public final TextView mboundView1;
    /**
     * Each click listener is built once with the case number that _internalCallbackOnClick
     * switches on, and is attached to its view only when a pass carries bit 4096.
     */
    public final ClickListener mCallback10;
    /**
     * Long-press handler for mboundView6; its id 2 has no case in _internalCallbackOnClick because
     * long presses are routed to onLongClick.
     */
    public final LongClickListener mCallback11;
    public final ClickListener mCallback12;
    public final ClickListener mCallback13;
    public final ClickListener mCallback14;
    public final ClickListener mCallback15;
    public final ClickListener mCallback16;
    public final ClickListener mCallback17;
    public final LinearLayout mboundView2;
    public final ImageView mboundView3;
    public final TextView mboundView4;
    public final ConstraintLayout mboundView6;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with 4096.
     * Every read and change of this field in this class happens under this object's lock.
     */
    public long dirtyFlags = -1L;

    // Views that are only looked up by id, without any binding expression
    static {
        sViewIds.put(R.id.label, 14);
        sViewIds.put(R.id.textView10, 15);
        sViewIds.put(R.id.callOptionView, 16);
        sViewIds.put(R.id.vNotification, 17);
        sViewIds.put(R.id.ivMute, 18);
        sViewIds.put(R.id.tvMute, 19);
        sViewIds.put(R.id.vMute, 20);
        sViewIds.put(R.id.vBlock, 21);
        sViewIds.put(R.id.ivBlock, 22);
        sViewIds.put(R.id.vUnBlock, 23);
        sViewIds.put(R.id.ivUnBlock, 24);
        sViewIds.put(R.id.tvUnBlock, 25);
    }

    public ContactDetailActionsBinding(View view) {
        // mapBindings fills a 26-entry array: the root and the tagged views by their index, and
        // the untagged views through the slots in sViewIds.
        this(view, ViewDataBinding.mapBindings(null, view, 26, null, sViewIds));
    }

    private ContactDetailActionsBinding(View view, Object[] objArr) {
        super(null, view, (ImageView) objArr[8], (ImageView) objArr[10], (ImageView) objArr[11], (ImageView) objArr[12], (ImageView) objArr[1], (ImageView) objArr[13], (ImageView) objArr[9], (TextView) objArr[7]);
        // Unbound views are still checked against their expected types
        LinearLayout callOptionView = (LinearLayout) objArr[16];
        FloatingActionButton ivBlock = (FloatingActionButton) objArr[22];
        FloatingActionButton ivMute = (FloatingActionButton) objArr[18];
        FloatingActionButton ivUnBlock = (FloatingActionButton) objArr[24];
        TextView label = (TextView) objArr[14];
        TextView textView10 = (TextView) objArr[15];
        TextView tvMute = (TextView) objArr[19];
        TextView tvUnBlock = (TextView) objArr[25];
        LinearLayout vBlock = (LinearLayout) objArr[21];
        LinearLayout vMute = (LinearLayout) objArr[20];
        LinearLayout vNotification = (LinearLayout) objArr[17];
        LinearLayout vUnBlock = (LinearLayout) objArr[23];
        // Clears the tag each bound view carries from the layout, once its binding slot has been
        // taken.
        this.callImage.setTag(null);
        this.messageImage.setTag(null);
        this.videoImage.setTag(null);
        this.favoriteImage.setTag(null);
        this.shareImage.setTag(null);
        this.blockImage.setTag(null);
        this.editImage.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        this.mboundView1 = (TextView) objArr[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) objArr[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) objArr[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) objArr[5];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ConstraintLayout) objArr[6];
        this.mboundView6.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        // The id in each listener picks the case it runs: 1 is shareImage, 3 callImage, 4
        // editImage, 5 messageImage, 6 videoImage, 7 favoriteImage and 8 blockImage, as attached
        // in executeBindings.
        this.mCallback10 = new ClickListener(this, 1);
        this.mCallback13 = new ClickListener(this, 7);
        this.mCallback17 = new ClickListener(this, 5);
        this.mCallback15 = new ClickListener(this, 8);
        this.mCallback11 = new LongClickListener(this, 2);
        this.mCallback14 = new ClickListener(this, 4);
        this.mCallback16 = new ClickListener(this, 6);
        this.mCallback12 = new ClickListener(this, 3);
        // The block button takes the Blocked list's path: the block/unblock confirmation (9).
        ivBlock.setOnClickListener(new ClickListener(this, 9));
        // Sets bit 4096, so the first pass attaches every click listener and reads all ten
        // LiveData fields.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        switch (i) {
            case 1: {
                // shareImage opens the profile picture screen, with the activity's contactName and
                // phoneNumber passed as the title and number extras.
                ContactDetailsListener listener = this.details;
                if (listener != null) {
                    ContactDetailsActivity activity = (ContactDetailsActivity) listener;
                    Intent intent = new Intent(activity, ContactProfilePictureActivity.class);
                    intent.putExtra("title", activity.contactName);
                    intent.putExtra("number", activity.phoneNumber);
                    activity.startActivity(intent);
                }
                break;
            }
            case 3: {
                ContactDetailsListener listener = this.details;
                if (listener != null) {
                    ContactDetailsActivity activity = (ContactDetailsActivity) listener;
                    // callImage starts a call on the activity's raw phoneNumber.
                    CallLauncher.startCall(activity, activity.phoneNumber);
                }
                break;
            }
            case 4: {
                ContactDetailsListener listener = this.details;
                if (listener != null) {
                    ContactDetailsActivity activity = (ContactDetailsActivity) listener;
                    // editImage places a call through callDefault with the same raw phoneNumber.
                    CallLauncher.callDefault(activity, activity.phoneNumber);
                }
                break;
            }
            case 5: {
                ContactDetailsListener listener = this.details;
                if (listener != null) {
                    ContactDetailsActivity activity = (ContactDetailsActivity) listener;
                    // messageImage opens a chat on the translated phoneNumber, with all four flags
                    // false.
                    ChatStarter2.openChat(activity, PhoneNumberUtil.translateNumber(activity.phoneNumber), false, false, false, false);
                }
                break;
            }
            case 6: {
                ContactDetailsListener listener = this.details;
                if (listener != null) {
                    ((ContactDetailsActivity) listener).toastShort("coming soon");
                }
                break;
            }
            case 7: {
                ContactDetailsListener listener = this.details;
                if (listener != null) {
                    ContactDetailsActivity activity = (ContactDetailsActivity) listener;
                    // favoriteImage: under the single-button call setting, subscribers are dialled
                    // on processedNumber and others on phoneNumber. Any other setting makes a paid
                    // call on the view model's number. String.valueOf turns that number into the
                    // text "null" when its LiveData holds no value.
                    if (CallSettings.callActionType == CallActionType.BOTH_SINGLE_BUTTON) {
                        if (activity.isSubscriber) {
                            CallLauncher.dial(activity, activity.processedNumber, false);
                            break;
                        }
                        CallLauncher.dial(activity, activity.phoneNumber, false);
                        break;
                    }
                    CallLauncher.paidCall(activity, PhoneNumberUtil.getTranslateNumberForPaidCall(String.valueOf(activity.getViewModel().number.getValue())));
                }
                break;
            }
            case 8: {
                ContactDetailsListener listener = this.details;
                if (listener != null) {
                    ContactDetailsActivity activity = (ContactDetailsActivity) listener;
                    // blockImage opens a chat like case 5, but with the fifth argument true. It
                    // takes the number from the view model's LiveData rather than from
                    // phoneNumber.
                    ChatStarter2.openChat(activity, PhoneNumberUtil.translateNumber(String.valueOf(activity.getViewModel().number.getValue())), false, false, true, false);
                }
                break;
            }
            case 9: {
                ContactDetailsListener listener = this.details;
                if (listener != null) {
                    ContactDetailsActivity activity = (ContactDetailsActivity) listener;
                    // ivBlock passes processedNumber to the shared block confirmation dialog.
                    BlockConfirmDialog.instance.show2(activity, activity.processedNumber);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean onLongClick(int i) {
        ContactDetailsListener details = this.details;
        boolean z = true;
        if (details == null) {
            z = false;
        } else {
            ContactDetailsActivity activity = (ContactDetailsActivity) details;
            Util.copyToClipboardAndVibrate(activity, activity.processedNumber);
        }
        return z;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock. A change that arrives during the pass
        // therefore sets its bit again and is picked up by the next pass, not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactDetailViewModel contactDetailsViewModel = this.viewModel;
        boolean isSubscriber;
        boolean isHeld;
        boolean isOnHold;
        String number;
        Drawable presence;
        boolean showCallData;
        String status;
        String name;
        boolean showAddCallData;
        boolean showAddVideoButton;
        // 7167 is 4096 + 2048 + 1023: a full rebind, a new view model or any LiveData bit. Bit
        // 1024 is left out because clicks read this.details directly.
        if ((dirtyFlags & 7167) != 0) {
            // Each block below tests one LiveData bit together with 2048 and 4096; here 6145 is
            // 4096 + 2048 + 1. The block re-registers its slot to the current view model's field,
            // so swapping view models moves the observer. safeUnbox turns a null Boolean into
            // false.
            if ((dirtyFlags & 6145) != 0) {
                LiveData<?> liveData;
                // With no view model, null is registered in the slot, which replaces the old
                // observer, and the value falls back to false.
                if (contactDetailsViewModel != null) {
                    liveData = contactDetailsViewModel.isSubscriberLiveData;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(0, liveData);
                isSubscriber = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                // Values whose bit is clear keep these defaults. Each view write at the end is
                // guarded by the same mask, so a default never reaches a view.
                isSubscriber = false;
            }
            if ((dirtyFlags & 6146) != 0) {
                LiveData<?> liveData1;
                if (contactDetailsViewModel != null) {
                    liveData1 = contactDetailsViewModel.showAddCallDataByteLDesign;
                } else {
                    liveData1 = null;
                }
                updateLiveDataRegistration(1, liveData1);
                showAddCallData = ViewDataBinding.safeUnbox(liveData1 != null ? (Boolean) liveData1.getValue() : null);
            } else {
                showAddCallData = false;
            }
            if ((dirtyFlags & 6148) != 0) {
                LiveData<?> liveData2;
                if (contactDetailsViewModel != null) {
                    liveData2 = contactDetailsViewModel.messageable;
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(2, liveData2);
                isHeld = ViewDataBinding.safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
            } else {
                isHeld = false;
            }
            if ((dirtyFlags & 6152) != 0) {
                LiveData<?> liveData3;
                if (contactDetailsViewModel != null) {
                    liveData3 = contactDetailsViewModel.favorite;
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(3, liveData3);
                isOnHold = ViewDataBinding.safeUnbox(liveData3 != null ? (Boolean) liveData3.getValue() : null);
            } else {
                isOnHold = false;
            }
            if ((dirtyFlags & 6160) != 0) {
                LiveData<?> liveData4;
                if (contactDetailsViewModel != null) {
                    liveData4 = contactDetailsViewModel.callable;
                } else {
                    liveData4 = null;
                }
                updateLiveDataRegistration(4, liveData4);
                showAddVideoButton = ViewDataBinding.safeUnbox(liveData4 != null ? (Boolean) liveData4.getValue() : null);
            } else {
                showAddVideoButton = false;
            }
            if ((dirtyFlags & 6176) != 0) {
                LiveData<?> liveData5;
                if (contactDetailsViewModel != null) {
                    liveData5 = contactDetailsViewModel.number;
                } else {
                    liveData5 = null;
                }
                updateLiveDataRegistration(5, liveData5);
                if (liveData5 != null) {
                    // The number, presence, presenceText and displayName fields are passed on as
                    // they are, so a null value reaches the view as null text or no image.
                    number = (String) liveData5.getValue();
                } else {
                    number = null;
                }
            } else {
                number = null;
            }
            if ((dirtyFlags & 6208) != 0) {
                LiveData<?> liveData6;
                if (contactDetailsViewModel != null) {
                    liveData6 = contactDetailsViewModel.presence;
                } else {
                    liveData6 = null;
                }
                updateLiveDataRegistration(6, liveData6);
                if (liveData6 != null) {
                    presence = (Drawable) liveData6.getValue();
                } else {
                    presence = null;
                }
            } else {
                presence = null;
            }
            if ((dirtyFlags & 6272) != 0) {
                LiveData<?> liveData7;
                if (contactDetailsViewModel != null) {
                    liveData7 = contactDetailsViewModel.blocked;
                } else {
                    liveData7 = null;
                }
                updateLiveDataRegistration(7, liveData7);
                showCallData = ViewDataBinding.safeUnbox(liveData7 != null ? (Boolean) liveData7.getValue() : null);
            } else {
                showCallData = false;
            }
            if ((dirtyFlags & 6400) != 0) {
                LiveData<?> liveData8;
                if (contactDetailsViewModel != null) {
                    liveData8 = contactDetailsViewModel.presenceText;
                } else {
                    liveData8 = null;
                }
                updateLiveDataRegistration(8, liveData8);
                if (liveData8 != null) {
                    status = (String) liveData8.getValue();
                } else {
                    status = null;
                }
            } else {
                status = null;
            }
            if ((dirtyFlags & 6656) != 0) {
                LiveData<?> liveData9;
                if (contactDetailsViewModel != null) {
                    liveData9 = contactDetailsViewModel.displayName;
                } else {
                    liveData9 = null;
                }
                updateLiveDataRegistration(9, liveData9);
                if (liveData9 != null) {
                    name = (String) liveData9.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
        } else {
            showAddCallData = false;
            isSubscriber = false;
            showAddVideoButton = false;
            isHeld = false;
            isOnHold = false;
            name = null;
            number = null;
            presence = null;
            showCallData = false;
            status = null;
        }
        // Listeners are attached only on a full rebind. The same objects are reused for the life
        // of the binding, so attaching them once after invalidateAll is enough.
        if ((dirtyFlags & 4096) != 0) {
            this.callImage.setOnClickListener(this.mCallback12);
            this.messageImage.setOnClickListener(this.mCallback17);
            this.videoImage.setOnClickListener(this.mCallback16);
            this.favoriteImage.setOnClickListener(this.mCallback13);
            this.shareImage.setOnClickListener(this.mCallback10);
            this.blockImage.setOnClickListener(this.mCallback15);
            this.editImage.setOnClickListener(this.mCallback14);
            this.mboundView6.setOnLongClickListener(this.mCallback11);
        }
        // Example: a change to favorite sets only bit 8. 8 & 7167 is nonzero, so the reads run,
        // but only the 6152 test below passes, so favoriteImage alone is updated.
        if ((dirtyFlags & 6160) != 0) {
            // callImage follows callable and keeps its space when hidden. The other action views
            // are switched with setVisibleOrGone instead.
            ViewVisibilityUtils.setVisibleOrInvisible(this.callImage, showAddVideoButton);
        }
        // Views follow the field read, not the local name: messageable drives messageImage,
        // favorite drives favoriteImage, blocked drives blockImage and isSubscriberLiveData drives
        // editImage.
        if ((dirtyFlags & 6148) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.messageImage, isHeld);
        }
        if ((dirtyFlags & 6152) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.favoriteImage, isOnHold);
        }
        if ((6272 & dirtyFlags) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.blockImage, showCallData);
        }
        if ((dirtyFlags & 6145) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.editImage, isSubscriber);
        }
        if ((6656 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 6146) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.mboundView2, showAddCallData);
        }
        if ((6208 & dirtyFlags) != 0) {
            // A null presence drawable is set as is, which leaves the image view empty.
            this.mboundView3.setImageDrawable(presence);
        }
        if ((6400 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, status);
        }
        if ((dirtyFlags & 6176) != 0) {
            // nameText shows the number LiveData; displayName goes to mboundView1 above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, number);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelIsSubscriberLiveData((MutableLiveData<?>) obj, i2);
            case 1:
                return onChangeViewModelShowAddCallDataByteLDesign((MutableLiveData<?>) obj, i2);
            case 2:
                return onChangeViewModelIsHeldLiveData((MutableLiveData<?>) obj, i2);
            case 3:
                return onChangeViewModelIsOnHoldLiveData((MutableLiveData<?>) obj, i2);
            case 4:
                return onChangeViewModelShowAddVideoButton((MutableLiveData<?>) obj, i2);
            case 5:
                return onChangeViewModelNumber((MutableLiveData<?>) obj, i2);
            case 6:
                return onChangeViewModelPresence((MutableLiveData<?>) obj, i2);
            case 7:
                return onChangeViewModelShowCallData((MutableLiveData<?>) obj, i2);
            case 8:
                return onChangeViewModelStatus((MutableLiveData<?>) obj, i2);
            case 9:
                return onChangeViewModelName((MutableLiveData<?>) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Marks bit 1 only when the change id i is 0, meaning the whole value changed. Any other id
     * returns false and marks nothing. The nine handlers below follow the same pattern, using bits
     * 2 to 512 for slots 1 to 9.
     */
    private boolean onChangeViewModelIsSubscriberLiveData(MutableLiveData<?> liveData, int i) {
        boolean z = true;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return z;
    }

    private boolean onChangeViewModelShowAddCallDataByteLDesign(MutableLiveData<?> liveData, int i) {
        boolean z = true;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return z;
    }

    private boolean onChangeViewModelIsHeldLiveData(MutableLiveData<?> liveData, int i) {
        boolean z = true;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return z;
    }

    private boolean onChangeViewModelIsOnHoldLiveData(MutableLiveData<?> liveData, int i) {
        boolean z = true;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return z;
    }

    private boolean onChangeViewModelShowAddVideoButton(MutableLiveData<?> liveData, int i) {
        boolean z = true;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return z;
    }

    private boolean onChangeViewModelNumber(MutableLiveData<?> liveData, int i) {
        boolean z = true;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return z;
    }

    private boolean onChangeViewModelPresence(MutableLiveData<?> liveData, int i) {
        boolean z = true;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return z;
    }

    private boolean onChangeViewModelShowCallData(MutableLiveData<?> liveData, int i) {
        boolean z = true;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return z;
    }

    private boolean onChangeViewModelStatus(MutableLiveData<?> liveData, int i) {
        boolean z = true;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return z;
    }

    private boolean onChangeViewModelName(MutableLiveData<?> liveData, int i) {
        boolean z = true;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return z;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (32 == i) {
            setDetails((ContactDetailsListener) obj);
        } else {
            if (39 != i) {
                return false;
            }
            setViewModel((ContactDetailViewModel) obj);
        }
        return true;
    }

    @Override
    public final void setDetails(ContactDetailsListener contactDetailsListener) {
        this.details = contactDetailsListener;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(ContactDetailViewModel contactDetailsViewModel) {
        this.viewModel = contactDetailsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
