/*
 * Data-binding glue for the contact-details screen. It maps the inflated view tree into typed
 * fields and keeps visibility, text, switch state and RecyclerView adapters in step with a
 * ContactDetailViewModel's LiveData. It also routes clicks and switch toggles back to the hosting
 * ContactDetailsActivity. Setters and LiveData changes only set bits in mDirtyFlags and request a
 * rebind; executeBindings later snapshots those bits, re-reads just the affected sources and
 * writes the matching views. Listeners carry small integer ids that _internalCallbackOnClick and
 * onCheckedChanged switch on. An included top-view binding gets the same view model, callback and
 * lifecycle owner and is executed at the end of each pass.
 */
package app.ui.binding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.block.BlockConfirmDialog;
import callback.AfterTextChangedCallback;
import callback.CheckedChangeListener;
import callback.ClickCallback;
import callback.ClickListener;
import app.calllog2.CallLogAdapter;
import app.chat.ChatStarter2;
import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.values.ChatConstants;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.contact.details.ContactDetailDismissListener;
import com.elvalio.itelmobiledialer.contact.details.ContactDetailViewModel;
import com.elvalio.itelmobiledialer.contact.details.ContactDetailsActivity;
import com.elvalio.itelmobiledialer.contact.details.ContactDetailsAdapter;
import com.elvalio.itelmobiledialer.contact.details.SharedMediaAdapter;
import com.elvalio.itelmobiledialer.contact.details.ContactDetailsListener;
import com.elvalio.itelmobiledialer.ui.activity.settings_notification_tone.NotificationSettingsActivity;
import com.elvalio.itelmobiledialer.ui2.callog.callLogDetails.UserWiseFullCallLogActivity;
import dialog.MuteNotificationDialog;
import viewbinding.IncludedLayoutBinding;
import util.StringUtil;
import app.ui.widgets.ViewVisibilityUtils;

import timber.log.Timber;

public final class ContactDetailsBinding extends ContactDetailBinding implements ClickCallback, AfterTextChangedCallback {
   /**
    * Describes the 32 binding slots; only slot 1 holds an include, the contact_details_top_view
    * layout, whose root is placed at index 30 of the mapped array.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(32);
   /**
    * Views that have ids but no binding expressions; ivArrow is mapped to index 31 so mapBindings
    * can place it in the array.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Pending-work bitmask, read and written under synchronized(this). Bits 0–23 mirror the
    * LiveData registration slots marked by onFieldChange, bit 24 the details callback, 25 the
    * call-log adapter, 26 the shared-media adapter, 27 the view model and 28 a full invalidation.
    * Bits 29–36 are only added inside executeBindings to carry derived branches. The -1 start
    * value is replaced by invalidateAll at the end of the constructor.
    */
   public long mDirtyFlags = -1L;
   /**
    * Views held only by this class rather than the parent binding; each of these four gets a click
    * listener in executeBindings.
    */
   public final RelativeLayout rootLayout;
   public final TextView titleText;
   public final TextView subtitleText;
   public final LinearLayout webMsgLayout;
   /**
    * Created once in the constructor; the int each receives matches a case of
    * _internalCallbackOnClick, or of onCheckedChanged for the two checked-change listeners (5 and
    * 6). What each one triggers is decided by the case with its id.
    */
   public final ClickListener onBlockClick;
   public final ClickListener onCloseClick;
   public final CheckedChangeListener onMuteChange;
   public final ClickListener onGroupClick;
   public final ClickListener onCallLogClick;
   public final ClickListener onCallLogListClick;
   public final ClickListener onEditClick;
   public final ClickListener onInviteClick;
   public final ClickListener onSharePhotoClick;
   public final ClickListener onNotificationClick;
   public final CheckedChangeListener onRingMuteChange;
   public final ClickListener onDeleteClick;
   public final ClickListener onSettingsClick;

   static {
      // Index 1 of the mapped array is the container holding the include; the included root lands
      // at index 30 and is handed to super as the ContactDetailBindingBase.
      sIncludes.setIncludes(1, new String[]{"contact_details_top_view"}, new int[]{30}, new int[]{R.layout.contact_details_top_view});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.ivArrow, 31);
   }

   /**
    * mapBindings walks the view tree once and returns 32 slots, indexed as sIncludes and
    * sViewsWithIds describe, which the private constructor unpacks.
    */
   public ContactDetailsBinding(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 32, sIncludes, sViewsWithIds));
   }

   private ContactDetailsBinding(View view, Object[] bindings) {
      // The parent constructor takes views in its own parameter order, so the array indices here
      // are not sequential; changing the layout means changing these indices together with the
      // field assignments below.
      super(null, view, (LinearLayout) bindings[10], (LinearLayout) bindings[19], (TextView) bindings[21],
            (LinearLayout) bindings[22], (TextView) bindings[16], (LinearLayout) bindings[15], (LinearLayout) bindings[2],
            (TextView) bindings[12], (TextView) bindings[8], (LinearLayout) bindings[17], (LinearLayout) bindings[14],
            (RecyclerView) bindings[13], (RecyclerView) bindings[9], (SwitchCompat) bindings[20],
            (SwitchCompat) bindings[18], (TextView) bindings[4], (LinearLayout) bindings[5],
            (ContactDetailBindingBase) bindings[30], (TextView) bindings[25], (TextView) bindings[23],
            (TextView) bindings[28], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[27]);
      // Tags used by mapBindings to locate the views are cleared once each view has been assigned
      // to its field.
      this.contactHeader.setTag(null);
      this.phoneLayout.setTag(null);
      this.phoneLabel.setTag(null);
      this.emailLayout.setTag(null);
      this.emailLabel.setTag(null);
      this.blockLayout.setTag(null);
      this.muteLayout.setTag(null);
      // Slot 29 is optional: it is bound through IncludedLayoutBinding only when the mapped array
      // holds a view there.
      Object includedView = bindings[29];
      if (includedView != null) {
         IncludedLayoutBinding.bind((View) includedView);
      }

      ((LinearLayout) bindings[0]).setTag(null);
      ((LinearLayout) bindings[1]).setTag(null);
      this.rootLayout = (RelativeLayout) bindings[11];
      this.rootLayout.setTag(null);
      this.titleText = (TextView) bindings[24];
      this.titleText.setTag(null);
      this.subtitleText = (TextView) bindings[26];
      this.subtitleText.setTag(null);
      this.webMsgLayout = (LinearLayout) bindings[6];
      this.webMsgLayout.setTag(null);
      this.muteLabel.setTag(null);
      this.blockLabel.setTag(null);
      this.callOptionsLayout.setTag(null);
      this.shareLayout.setTag(null);
      this.callLogList.setTag(null);
      this.contactList.setTag(null);
      this.muteSwitch.setTag(null);
      this.blockSwitch.setTag(null);
      this.statusText.setTag(null);
      this.infoLayout.setTag(null);
      // Registers the included top-view binding as a child of this one, so its rebinds are tied to
      // this binding.
      this.setContainedBinding(this.includedBinding);
      this.nameText.setTag(null);
      this.numberText.setTag(null);
      this.emailText.setTag(null);
      this.addressText.setTag(null);
      this.companyText.setTag(null);
      this.noteText.setTag(null);
      this.setRootTag(view);
      // Listeners are built only after every view field is assigned; the ids given here are the
      // switch keys used by the two callback methods.
      this.onBlockClick = new ClickListener(this, 4);
      this.onCloseClick = new ClickListener(this, 1);
      this.onMuteChange = new CheckedChangeListener(this, 5);
      this.onGroupClick = new ClickListener(this, 10);
      this.onCallLogClick = new ClickListener(this, 11);
      this.onCallLogListClick = new ClickListener(this, 3);
      this.onEditClick = new ClickListener(this, 2);
      this.onInviteClick = new ClickListener(this, 13);
      this.onSharePhotoClick = new ClickListener(this, 8);
      this.onNotificationClick = new ClickListener(this, 9);
      this.onRingMuteChange = new CheckedChangeListener(this, 6);
      this.onDeleteClick = new ClickListener(this, 12);
      this.onSettingsClick = new ClickListener(this, 7);
      // Schedules the first full binding pass; it overwrites the initial -1 flags with bit 28
      // alone, which every mask in executeBindings includes.
      this.invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      // Read once before the switch; only cases 10 and 11 use it.
      BlockConfirmDialog blockConfirmDialog = BlockConfirmDialog.instance;
      // Every case first requires detailsCallback to be non-null and then casts it to
      // ContactDetailsActivity, so a listener of any other class throws ClassCastException on
      // click. A null callback makes the click a no-op.
      switch (sourceId) {
         // Id 1 belongs to the listener attached to statusText.
         case 1: {
            ContactDetailsListener listener = this.detailsCallback;
            if (listener != null) {
               ((ContactDetailsActivity) listener).openMediaDetails();
            }
            break;
         }
         // Id 2 comes from webMsgLayout and takes the same path as id 1.
         case 2: {
            ContactDetailsListener listener = this.detailsCallback;
            if (listener != null) {
               ((ContactDetailsActivity) listener).openMediaDetails();
            }
            break;
         }
         // Id 3, from rootLayout: opens the per-user call log for the activity's phone number,
         // with an empty string as the second argument.
         case 3: {
            ContactDetailsListener listener = this.detailsCallback;
            if (listener != null) {
               ContactDetailsActivity activity = (ContactDetailsActivity) listener;
               UserWiseFullCallLogActivity.start(activity, activity.phoneNumber, "");
            }
            break;
         }
         // Id 4, from blockLayout: opens important messages for this number and name, passing
         // false as the last flag.
         case 4: {
            ContactDetailsListener listener = this.detailsCallback;
            if (listener != null) {
               ContactDetailsActivity activity = (ContactDetailsActivity) listener;
               ChatStarter2.openImportantMessages(activity, activity.phoneNumber, activity.contactName, false);
            }
            break;
         }
         // Id 7, from phoneLabel: starts NotificationSettingsActivity with the number and name
         // under the target_key and target_name_key extras.
         case 7: {
            ContactDetailsListener listener = this.detailsCallback;
            if (listener != null) {
               ContactDetailsActivity activity = (ContactDetailsActivity) listener;
               String phoneNumber = activity.phoneNumber;
               String contactName = activity.contactName;
               Intent intent = new Intent(activity, NotificationSettingsActivity.class);
               intent.putExtra("target_key", phoneNumber);
               intent.putExtra("target_name_key", contactName);
               activity.startActivity(intent);
            }
            break;
         }
         // Id 8, from emailLayout: targets the group-in-common screen by a class-name string, so
         // the class is only resolved when the activity starts.
         case 8: {
            ContactDetailsListener listener = this.detailsCallback;
            if (listener != null) {
               ContactDetailsActivity activity = (ContactDetailsActivity) listener;
               Intent intent = (new Intent()).setClassName(activity, "com.solnetro.base.im.group.GroupInCommonActivity");
               intent.putExtra(ChatConstants.GROUP_IN_COMMON_KEY_NUMBER, activity.phoneNumber);
               activity.startActivity(intent);
            }
            break;
         }
         // Id 9, from titleText: the exception guard covers only building the intent;
         // startActivity runs whether or not anything was caught.
         case 9: {
            ContactDetailsListener listener = this.detailsCallback;
            if (listener != null) {
               ContactDetailsActivity activity = (ContactDetailsActivity) listener;
               String phoneNumber = activity.phoneNumber;
               Intent intent = new Intent();

               try {
                  intent.setClassName(activity, "com.solnetro.base.im.ui.SelectDeviceActivity");
                  intent.putExtra("KEY_NUMBER", phoneNumber);
               } catch (Exception e) {
                  Timber.e("Class error: %s", e.getMessage());
               }

               activity.startActivity(intent);
            }
            break;
         }
         // Ids 10 (nameText) and 11 (subtitleText) both open the block confirmation for the
         // current number.
         case 10: {
            ContactDetailsListener listener = this.detailsCallback;
            if (listener != null) {
               ContactDetailsActivity activity = (ContactDetailsActivity) listener;
               blockConfirmDialog.show2(activity, activity.phoneNumber);
            }
            break;
         }
         case 11: {
            ContactDetailsListener listener = this.detailsCallback;
            if (listener != null) {
               ContactDetailsActivity activity = (ContactDetailsActivity) listener;
               blockConfirmDialog.show2(activity, activity.phoneNumber);
            }
            break;
         }
         // Id 12, from noteText, delegates to the activity's spam-report confirmation.
         case 12: {
            ContactDetailsListener listener = this.detailsCallback;
            if (listener != null) {
               ((ContactDetailsActivity) listener).confirmReportSpam();
            }
            break;
         }
         // Id 13, from emailText: builds a plain-text ACTION_SEND with subject and body from
         // string resources and wraps it in a chooser titled Share via.
         case 13: {
            ContactDetailsListener listener = this.detailsCallback;
            if (listener != null) {
               Context context = (ContactDetailsActivity) listener;
               Intent intent = new Intent("android.intent.action.SEND");
               intent.setType("text/plain");
               String invitationText = Supplier.getString(R.string.invitationText);
               intent.putExtra("android.intent.extra.SUBJECT", Supplier.getString(R.string.email_subject));
               intent.putExtra("android.intent.extra.TEXT", invitationText);
               context.startActivity(Intent.createChooser(intent, "Share via"));
            }
            break;
         }
         // Unmatched ids do nothing here, including 5 and 6, which onCheckedChanged handles.
         default:
            break;
      }
   }

   @Override
   public final void onCheckedChanged(int sourceId, boolean isChecked) {
      // Id 5 (blockSwitch) is the else branch below and id 6 (muteSwitch) is handled here; other
      // ids are ignored. Both paths treat the stored RING_MUTE_STATUS value as an expiry time in
      // milliseconds: the contact counts as muted only while that time is still ahead of now. With
      // no stored value, the default -1 gives -1 minus now, which is negative, so an absent key
      // reads as unmuted.
      if (sourceId != 5) {
         if (sourceId == 6) {
            // phoneNumber must be non-null, since every preference key in this path is built by
            // concatenating onto it.
            ContactDetailsListener listener = this.detailsCallback;
            if (listener != null) {
               ContactDetailsActivity activity = (ContactDetailsActivity) listener;
               ContactDetailViewModel model = activity.getViewModel();
               String keyNumber = activity.phoneNumber;
               Timber.Forest forest = Timber.Forest;
               // Logs the current muted state and the requested switch state before acting on
               // them.
               forest.d(StringUtil.concat("MUTE_STATUS: ",
                     PreferenceDataManager.quickGet(keyNumber.concat("RING_MUTE_STATUS"), -1L)
                     - System.currentTimeMillis() > 0L));
               forest.d("isChecked: " + isChecked);
               // Turning the switch off while the expiry is still in the future clears both keys
               // and reloads the model. Turning it on while unmuted opens MuteNotificationDialog
               // with both key names instead of writing anything here. Example: expiry now+5000
               // and isChecked false takes the first branch; no stored expiry and isChecked true
               // takes the second. Matching states (on while muted, off while unmuted) skip both
               // branches.
               if (PreferenceDataManager.quickGet(keyNumber.concat("RING_MUTE_STATUS"), -1L) - System.currentTimeMillis() > 0L && !isChecked) {
                  PreferenceDataManager.quickRemove(keyNumber.concat("RING_MUTE_STATUS"));
                  PreferenceDataManager.quickRemove(keyNumber.concat("NOTIFICATION_MUTE_STATUS"));
                  model.loadMuteStatus(keyNumber);
               } else if (PreferenceDataManager.quickGet(keyNumber.concat("RING_MUTE_STATUS"), -1L) - System.currentTimeMillis() <= 0L && isChecked) {
                  Dialog dialog = new MuteNotificationDialog(activity, keyNumber.concat("RING_MUTE_STATUS"),
                        keyNumber.concat("NOTIFICATION_MUTE_STATUS"));
                  dialog.show();
                  // Unlike the first branch, this one does not call loadMuteStatus itself; the
                  // model and number are handed to the dismiss listener, which is attached after
                  // show.
                  dialog.setOnDismissListener(new ContactDetailDismissListener(model, keyNumber));
               }

               // The broadcast goes out on every id-6 toggle, including ones that changed nothing.
               // It carries the new checked state as a Boolean plus the number, and setPackage
               // limits delivery to this app's own package.
               Context context = AppContext.getAccess().getContext();
               Context packageContext = AppContext.getAccess().getContext();
               Boolean checked = isChecked;
               Intent intent = new Intent("com.elvalio.itelmobiledialer.messageintent");
               intent.putExtra("mute_unmute_change", checked);
               intent.putExtra("KEY_NUMBER", keyNumber);
               intent.setPackage(packageContext.getPackageName());
               context.sendBroadcast(intent);
            }
         }
      } else {
         // Id 5 path: same expiry test as id 6, but muting writes the preferences directly instead
         // of opening a dialog.
         ContactDetailsListener listener = this.detailsCallback;
         if (listener != null) {
            ContactDetailsActivity activity = (ContactDetailsActivity) listener;
            ContactDetailViewModel model = activity.getViewModel();
            String keyNumber = activity.phoneNumber;
            Timber.Forest forest = Timber.Forest;
            forest.d(StringUtil.concat("MUTE_STATUS: ",
                  PreferenceDataManager.quickGet(keyNumber.concat("RING_MUTE_STATUS"), -1L) - System.currentTimeMillis()
                  > 0L));
            forest.d("isChecked: " + isChecked);
            // Example: with no stored expiry and isChecked true, the else-if branch stores the
            // expiry below and sets NOTIFICATION_MUTE_STATUS to true; unchecking before that time
            // removes both keys.
            if (PreferenceDataManager.quickGet(keyNumber.concat("RING_MUTE_STATUS"), -1L) - System.currentTimeMillis() > 0L && !isChecked) {
               PreferenceDataManager.quickRemove(keyNumber.concat("RING_MUTE_STATUS"));
               PreferenceDataManager.quickRemove(keyNumber.concat("NOTIFICATION_MUTE_STATUS"));
            } else if (PreferenceDataManager.quickGet(keyNumber.concat("RING_MUTE_STATUS"), -1L) - System.currentTimeMillis() <= 0L && isChecked) {
               // mute for one year (365 days in milliseconds)
               PreferenceDataManager.quickPut(keyNumber.concat("RING_MUTE_STATUS"), System.currentTimeMillis() + 31536000000L);
               PreferenceDataManager.quickPut(keyNumber.concat("NOTIFICATION_MUTE_STATUS"), true);
            }

            // Called on every id-5 toggle, whichever branch ran or if neither did, so the model
            // re-reads mute status for this number.
            model.loadMuteStatus(keyNumber);
         }
      }
   }

   @Override
   public final void executeBindings() {
      // Flags are copied and cleared under the lock, so a change arriving while views are being
      // written sets fresh bits for the next pass instead of being lost.
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // The four bound variables are read once into locals, so a setter running during this pass
      // only affects the next one.
      ContactDetailsListener detailsCallback = this.detailsCallback;
      CallLogAdapter callLogAdapter = this.callLogAdapter;
      SharedMediaAdapter actionHandler = this.actionHandler;
      ContactDetailViewModel viewModel = this.viewModel;
      // Starts true and is only ever cleared, in the unread-count branch further down.
      boolean unreadPositive = true;
      // Always null, so a missing missedCount LiveData unboxes to 0.
      Integer missedCountFallback = null;
      boolean online;
      boolean locked;
      boolean synced;
      boolean trusted;
      boolean backedUp;
      String callCountText;
      String avatarUrl;
      String messageCountText;
      boolean ringMuted;
      boolean typing;
      String unreadCountText;
      boolean notificationMuted;
      boolean notIgnored;
      boolean messageable;
      boolean shared;
      boolean spam;
      boolean callable;
      boolean reported;
      boolean notSelected;
      boolean imported;
      boolean exported;
      Integer unreadCount;
      boolean selected;
      LiveData unreadCountLiveData;
      boolean videoCapable;
      // The mask covers LiveData bits 0 and 2–23 plus bits 27 (view model) and 28 (full
      // invalidation). Each block below has the same shape: pick the view-model LiveData or null,
      // register it in the slot equal to its bit number so its changes return through
      // onFieldChange, then unbox its value with safeUnbox, which maps null to false or 0. A block
      // whose bits are clean leaves its value at false or null.
      if ((0x18fffffdL & dirtyFlags) != 0L) {
         // Bits 0, 23, 27 and 28. The ignored flag gates both unread-count views, so an
         // unread-count change (slot 23) also reruns this block.
         long ignoredFlags = dirtyFlags & 0x18800001L;
         if (ignoredFlags != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.ignored;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(0, liveData);
            // notIgnored is true when the ignored value is false or null.
            notIgnored = !ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            if (ignoredFlags != 0L) {
               // Not ignored adds bits 30 and 34, which enable the unread-count read further down.
               // When ignored is true those bits stay clear and both unread views end up hidden.
               if (notIgnored) {
                  dirtyFlags |= 0x440000000L;
               } else {
                  dirtyFlags |= 0x220000000L;
               }
            }
         } else {
            notIgnored = false;
         }

         // Bits 2, 21, 27 and 28. The selected flag gates the two missed-count views, so a
         // missedCount change (slot 21) reruns this block too.
         long selectedFlags = dirtyFlags & 0x18200004L;
         if (selectedFlags != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.selected;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(2, liveData);
            selected = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            notSelected = !selected;
            if (selectedFlags != 0L) {
               // Not selected adds bits 32 and 36, which enable the missedCount read further down.
               // When selected, they stay clear and both missed-count views are hidden.
               if (notSelected) {
                  dirtyFlags |= 0x1100000000L;
               } else {
                  dirtyFlags |= 0x880000000L;
               }
            }
         } else {
            selected = false;
            notSelected = false;
         }

         if ((dirtyFlags & 0x18000008L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.videoCapable;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(3, liveData);
            videoCapable = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            videoCapable = false;
         }

         if ((dirtyFlags & 0x18000010L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.locked;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(4, liveData);
            locked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            locked = false;
         }

         if ((dirtyFlags & 0x18000020L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.messageable;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(5, liveData);
            messageable = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            messageable = false;
         }

         if ((dirtyFlags & 0x18000040L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.imported;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(6, liveData);
            imported = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            imported = false;
         }

         if ((dirtyFlags & 0x18000080L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.notificationMuted;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(7, liveData);
            notificationMuted = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            notificationMuted = false;
         }

         if ((dirtyFlags & 0x18000100L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.synced;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(8, liveData);
            synced = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            synced = false;
         }

         if ((dirtyFlags & 0x18000200L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.trusted;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(9, liveData);
            trusted = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            trusted = false;
         }

         if ((dirtyFlags & 0x18000400L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.backedUp;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(10, liveData);
            backedUp = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            backedUp = false;
         }

         if ((dirtyFlags & 0x18000800L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.callCount;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(11, liveData);
            // Example: a null callCount value unboxes to 0 and is shown as the text "0".
            callCountText = Integer.toString(ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null));
         } else {
            callCountText = null;
         }

         if ((dirtyFlags & 0x18001000L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.avatarUrl;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(12, liveData);
            // The avatar value is passed through as a String without conversion, so a null value
            // stays null.
            if (liveData != null) {
               avatarUrl = (String) liveData.getValue();
            } else {
               avatarUrl = null;
            }
         } else {
            avatarUrl = null;
         }

         if ((dirtyFlags & 0x18002000L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.messageCount;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(13, liveData);
            messageCountText = Integer.toString(ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null));
         } else {
            messageCountText = null;
         }

         if ((dirtyFlags & 0x18004000L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.shared;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(14, liveData);
            shared = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            shared = false;
         }

         if ((dirtyFlags & 0x18008000L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.ringMuted;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(15, liveData);
            ringMuted = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            ringMuted = false;
         }

         if ((dirtyFlags & 0x18010000L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.spam;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(16, liveData);
            spam = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            spam = false;
         }

         if ((dirtyFlags & 0x18020000L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.typing;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(17, liveData);
            typing = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            typing = false;
         }

         if ((dirtyFlags & 0x18040000L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.callable;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(18, liveData);
            callable = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            callable = false;
         }

         if ((dirtyFlags & 0x18080000L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.reported;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(19, liveData);
            reported = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            reported = false;
         }

         if ((dirtyFlags & 0x18100000L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.exported;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(20, liveData);
            exported = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            exported = false;
         }

         if ((dirtyFlags & 0x18400000L) != 0L) {
            LiveData liveData;
            if (viewModel != null) {
               liveData = viewModel.online;
            } else {
               liveData = null;
            }
            this.updateLiveDataRegistration(22, liveData);
            online = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
         } else {
            online = false;
         }

         // The LiveData and its raw Integer are both kept, not just the text, because the unread
         // zero/positive check below reuses them as a fallback.
         if ((dirtyFlags & 0x18800000L) != 0L) {
            if (viewModel != null) {
               unreadCountLiveData = viewModel.unreadCount;
            } else {
               unreadCountLiveData = null;
            }
            this.updateLiveDataRegistration(23, unreadCountLiveData);
            if (unreadCountLiveData != null) {
               unreadCount = (Integer) unreadCountLiveData.getValue();
            } else {
               unreadCount = null;
            }
            unreadCountText = Integer.toString(ViewDataBinding.safeUnbox(unreadCount));
         } else {
            unreadCountText = null;
            unreadCount = null;
            unreadCountLiveData = null;
         }
      } else {
         callCountText = null;
         unreadCount = null;
         unreadCountText = null;
         unreadCountLiveData = null;
         messageCountText = null;
         avatarUrl = null;
         selected = false;
         backedUp = false;
         videoCapable = false;
         messageable = false;
         reported = false;
         callable = false;
         shared = false;
         imported = false;
         spam = false;
         exported = false;
         typing = false;
         ringMuted = false;
         notificationMuted = false;
         notIgnored = false;
         notSelected = false;
         online = false;
         synced = false;
         trusted = false;
         locked = false;
      }

      boolean missedPositive;
      boolean missedZero;
      // Runs only when not selected (bits 32/36 set above); missedCount is registered in slot 21
      // here rather than in the main block. Example: count 0 sets missedZero and count 4 sets
      // missedPositive; a negative count sets neither.
      if ((dirtyFlags & 0x1100000000L) != 0L) {
         LiveData liveData;
         if (viewModel != null) {
            liveData = viewModel.missedCount;
         } else {
            liveData = null;
         }
         this.updateLiveDataRegistration(21, liveData);
         int missedCount = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : missedCountFallback);
         if ((dirtyFlags & 0x1000000000L) != 0L && missedCount == 0) {
            missedZero = true;
         } else {
            missedZero = false;
         }
         if ((dirtyFlags & 0x100000000L) != 0L && missedCount > 0) {
            missedPositive = true;
         } else {
            missedPositive = false;
         }
      } else {
         missedPositive = false;
         missedZero = false;
      }

      boolean unreadZero;
      // Runs only when not ignored (bits 30/34). Example: unread 3 leaves unreadPositive true and
      // unreadZero false, and unread 0 gives the reverse; a null value unboxes to 0.
      if ((dirtyFlags & 0x440000000L) != 0L) {
         if (viewModel != null) {
            unreadCountLiveData = viewModel.unreadCount;
         }
         this.updateLiveDataRegistration(23, unreadCountLiveData);
         int unreadCountValue = ViewDataBinding.safeUnbox(unreadCountLiveData != null ? (Integer) unreadCountLiveData.getValue() : unreadCount);
         if ((dirtyFlags & 0x40000000L) != 0L && unreadCountValue == 0) {
            unreadZero = true;
         } else {
            unreadZero = false;
         }
         if ((dirtyFlags & 0x400000000L) == 0L || unreadCountValue <= 0) {
            unreadPositive = false;
         }
      } else {
         unreadZero = false;
         unreadPositive = false;
      }

      // Recomputed with the same mask as above; the derived bits added since do not overlap it, so
      // the value matches the earlier one. When ignored is true, both unread flags are forced
      // false.
      long ignoredFlags = dirtyFlags & 0x18800001L;
      boolean showUnreadPositive;
      if (ignoredFlags != 0L) {
         if (!notIgnored) {
            unreadZero = false;
         }
         showUnreadPositive = !notIgnored ? false : unreadPositive;
      } else {
         unreadZero = false;
         showUnreadPositive = false;
      }

      // When selected, both missed-count flags are forced false, so neither missed-count view is
      // shown.
      long selectedFlags = dirtyFlags & 0x18200004L;
      boolean showMissedPositive;
      boolean showMissedZero;
      if (selectedFlags != 0L) {
         showMissedPositive = !notSelected ? false : missedPositive;
         showMissedZero = notSelected ? missedZero : false;
      } else {
         showMissedZero = false;
         showMissedPositive = false;
      }

      // From here on, each view is written only when one of its source bits is dirty;
      // setVisibleOrGone receives the flag computed above.
      if ((dirtyFlags & 0x18040000L) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.contactHeader, callable);
      }

      if ((dirtyFlags & 0x18004000L) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.phoneLayout, shared);
      }

      // Bit 28 alone: listeners are attached only on a full invalidation, such as the one the
      // constructor triggers, not on every model change. The view-to-listener pairing here fixes
      // which case of the two callback methods each view reaches.
      if ((0x10000000L & dirtyFlags) != 0L) {
         this.phoneLabel.setOnClickListener(this.onSettingsClick);
         this.emailLayout.setOnClickListener(this.onSharePhotoClick);
         this.blockLayout.setOnClickListener(this.onBlockClick);
         this.rootLayout.setOnClickListener(this.onCallLogListClick);
         this.titleText.setOnClickListener(this.onNotificationClick);
         this.subtitleText.setOnClickListener(this.onCallLogClick);
         this.webMsgLayout.setOnClickListener(this.onEditClick);
         this.muteSwitch.setOnCheckedChangeListener(this.onRingMuteChange);
         this.blockSwitch.setOnCheckedChangeListener(this.onMuteChange);
         this.statusText.setOnClickListener(this.onCloseClick);
         this.nameText.setOnClickListener(this.onGroupClick);
         this.emailText.setOnClickListener(this.onInviteClick);
         this.noteText.setOnClickListener(this.onDeleteClick);
      }

      if ((dirtyFlags & 0x18080000L) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.phoneLabel, reported);
      }

      if ((dirtyFlags & 0x18000040L) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.emailLayout, imported);
      }

      if ((dirtyFlags & 0x18000800L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailLabel, callCountText);
      }

      if ((dirtyFlags & 0x18000020L) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.blockLayout, messageable);
      }

      if ((dirtyFlags & 0x18010000L) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.muteLayout, spam);
      }

      if ((0x18100000L & dirtyFlags) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.titleText, exported);
      }

      if ((dirtyFlags & 0x18000400L) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.subtitleText, backedUp);
      }

      // muteLabel is tied to a zero missed count and callLogList to a positive one; both get false
      // when selected.
      if (selectedFlags != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.muteLabel, showMissedZero);
         ViewVisibilityUtils.setVisibleOrGone(this.callLogList, showMissedPositive);
      }

      // blockLabel is tied to a zero unread count and contactList to a positive one; both get
      // false when ignored.
      if (ignoredFlags != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.blockLabel, unreadZero);
         ViewVisibilityUtils.setVisibleOrGone(this.contactList, showUnreadPositive);
      }

      if ((dirtyFlags & 0x18000008L) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.callOptionsLayout, videoCapable);
      }

      if ((0x18000004L & dirtyFlags) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.shareLayout, selected);
      }

      // Bit 25 (setCallLogListAdapter) or a full invalidation reattaches the adapter.
      if ((0x12000000L & dirtyFlags) != 0L) {
         this.callLogList.setAdapter(callLogAdapter);
      }

      // Bit 26 (setActionHandler) or a full invalidation reattaches the adapter.
      if ((0x14000000L & dirtyFlags) != 0L) {
         this.contactList.setAdapter(actionHandler);
      }

      // muteSwitch is driven by notificationMuted and blockSwitch by ringMuted; their toggles go
      // to ids 6 and 5 respectively.
      if ((dirtyFlags & 0x18000080L) != 0L) {
         androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.muteSwitch, notificationMuted);
      }

      if ((dirtyFlags & 0x18008000L) != 0L) {
         androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.blockSwitch, ringMuted);
      }

      if ((dirtyFlags & 0x18020000L) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.statusText, typing);
      }

      if ((0x18400000L & dirtyFlags) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.infoLayout, online);
      }

      // Bit 24 (callback) or bit 28 forwards the callback to the included top view; below, bit 27
      // or 28 forwards the view model.
      if ((0x11000000L & dirtyFlags) != 0L) {
         this.includedBinding.setDetails(detailsCallback);
      }

      if ((0x18000000L & dirtyFlags) != 0L) {
         this.includedBinding.setViewModel(viewModel);
      }

      if ((dirtyFlags & 0x18000100L) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.nameText, synced);
      }

      if ((dirtyFlags & 0x18002000L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, messageCountText);
      }

      if ((dirtyFlags & 0x18000200L) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.emailText, trusted);
      }

      if ((dirtyFlags & 0x18001000L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, avatarUrl);
      }

      if ((0x18800000L & dirtyFlags) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, unreadCountText);
      }

      if ((dirtyFlags & 0x18000010L) != 0L) {
         ViewVisibilityUtils.setVisibleOrGone(this.noteText, locked);
      }

      // Runs the included binding's pending work in this same pass, after its variables were
      // updated above.
      ViewDataBinding.executeBindingsOn(this.includedBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.includedBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 268435456L;
      }

      this.includedBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean handled = true;
      switch (localFieldId) {
         case 0: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 1L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 1: {
            ContactDetailBindingBase topView = (ContactDetailBindingBase) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 2L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 2: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 4L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 3: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 8L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 4: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x10L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 5: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x20L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 6: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x40L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 7: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x80L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 8: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x100L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 9: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x200L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 10: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x400L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 11: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x800L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 12: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x1000L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 13: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x2000L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 14: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x4000L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 15: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x8000L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 16: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x10000L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 17: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x20000L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 18: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x40000L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 19: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x80000L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 20: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x100000L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 21: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x200000L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 22: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x400000L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         case 23: {
            if (fieldId == 0) {
               synchronized (this) {
                  this.mDirtyFlags |= 0x800000L;
               }
            } else {
               handled = false;
            }
            return handled;
         }
         default:
            return false;
      }
   }

   @Override
   public final void setDetailsCallback(ContactDetailsListener detailsCallback) {
      this.detailsCallback = detailsCallback;
      synchronized (this) {
         this.mDirtyFlags |= 16777216L;
      }

      this.notifyPropertyChanged(32);
      super.requestRebind();
   }

   @Override
   public final void setCallLogListAdapter(CallLogAdapter callLogAdapter) {
      this.callLogAdapter = callLogAdapter;
      synchronized (this) {
         this.mDirtyFlags |= 33554432L;
      }

      this.notifyPropertyChanged(9);
      super.requestRebind();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.includedBinding.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (32 == variableId) {
         this.setDetailsCallback((ContactDetailsListener) variable);
         handled = true;
      } else if (9 == variableId) {
         this.setCallLogListAdapter((CallLogAdapter) variable);
         handled = true;
      } else if (37 == variableId) {
         this.setActionHandler((SharedMediaAdapter) variable);
         handled = true;
      } else {
         if (39 != variableId) {
            handled = false;
         } else {
            this.setViewModel((ContactDetailViewModel) variable);
            handled = true;
         }
      }

      return handled;
   }

   @Override
   public final void setActionHandler(SharedMediaAdapter actionHandler) {
      this.actionHandler = actionHandler;
      synchronized (this) {
         this.mDirtyFlags |= 67108864L;
      }

      this.notifyPropertyChanged(37);
      super.requestRebind();
   }

   @Override
   public final void setViewModel(ContactDetailViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 134217728L;
      }

      this.notifyPropertyChanged(39);
      super.requestRebind();
   }
}
