/*
 * Binds the notification settings layout and turns its row clicks and switch changes into actions
 * on the settings activity. The constructor maps the views into a 27-slot array, clears their tags
 * and creates ten listeners, each carrying a number that matches a case in
 * _internalCallbackOnClick or onCheckedChanged. executeBindings attaches those listeners only on a
 * full invalidation and shows or hides cardOne from value. Both handlers cast the model item to
 * NotificationSettingsActivity, so setModel must receive that activity, and while item is null
 * every click and toggle is ignored.
 */
package app.ui.binding;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.CustomNotificationParam;
import com.elvalio.itelmobiledialer.imbackend.ImBackendTask;
import com.elvalio.itelmobiledialer.ui.activity.settings_notification_tone.NotificationSettingsActivity;
import com.elvalio.itelmobiledialer.util.AppConstants;

import callback.CheckedChangeCallback;
import callback.CheckedChangeListener;
import callback.ClickCallback;
import callback.ClickListener;
import app.notification.NotificationHelper;
import ui.settings.notification.GenericDismissListener;
import ui.settings.notification.NotificationClickListener;
import ui.settings.notification.NotificationSettingsViewModel;
import ui.settings.notification.ToggleItem;
import viewbinding.IncludedLayoutBinding;
import app.ui.widgets.ViewVisibilityUtils;

public final class NotificationSettingsBinding extends SettingsBinding2 implements ClickCallback, CheckedChangeCallback {

  /**
   * Gives the slots 13 to 26 of the bindings array to views found by layout id; the constructor
   * also reads slots 0 to 12, which this map does not cover.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Dirty bits: 0x1 is set when the model is set, 0x2 when value is set and 0x4 on a full
   * invalidation. Starting at -1 marks every bit dirty until the constructor's invalidateAll
   * replaces it with exactly 0x4.
   */
  public long mDirtyFlags = -1L;

  public final ClickListener mOnClickListener;

  public final ClickListener mOnClickListener1;

  public final CheckedChangeListener mCallback9;

  public final ClickListener mCallback4;

  public final ClickListener mCallback2;

  public final CheckedChangeListener mCallback6;

  public final CheckedChangeListener mCallback8;

  public final ClickListener mCallback5;

  public final CheckedChangeListener mCallback7;

  public final ClickListener mCallback3;

  static {
    viewIdMap.put(R.id.custom_notification_change_setting_view, 13);
    viewIdMap.put(R.id.tvNotificationTone, 14);
    viewIdMap.put(R.id.notification_vibrate, 15);
    viewIdMap.put(R.id.tvVibrateTypeForChat, 16);
    viewIdMap.put(R.id.tvPopupNotificationType, 17);
    viewIdMap.put(R.id.groupNotificationLayout, 18);
    viewIdMap.put(R.id.tvVibrateTypeForChatGroup, 19);
    viewIdMap.put(R.id.llCallNotification, 20);
    viewIdMap.put(R.id.sound_text3, 21);
    viewIdMap.put(R.id.tvRingTone, 22);
    viewIdMap.put(R.id.ring_tone, 23);
    viewIdMap.put(R.id.tvVibrateTypeForCall, 24);
    viewIdMap.put(R.id.disable_mask, 25);
    viewIdMap.put(R.id.tv_reset_notification, 26);
  }

  public NotificationSettingsBinding(View root) {
    // 27 is the array size, which covers indices 0 to 26 as read by the constructor below.
    this(root, mapBindings(null, root, 27, null, viewIdMap));
  }

  private NotificationSettingsBinding(View root, Object[] bindings) {
    super(null, root
        , (LinearLayout) bindings[9]
        , (CardView) bindings[1]
        , (CardView) bindings[11]
        , (LinearLayout) bindings[20]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[10]
        , (SwitchCompat) bindings[2]
        , (SwitchCompat) bindings[8]
        , (SwitchCompat) bindings[6]
        , (SwitchCompat) bindings[3]
        , (TextView) bindings[14]
        , (TextView) bindings[17]
        , (TextView) bindings[26]
        , (TextView) bindings[22]
        , (TextView) bindings[24]
        , (TextView) bindings[16]
        );
    this.rootLayout.setTag(null);
    this.cardOne.setTag(null);
    this.cardTwo.setTag(null);
    // Slot 12 holds an included layout, and it is bound only when the layout provides it.
    Object includedView = bindings[12];
    if (includedView != null) {
      IncludedLayoutBinding.bind((View) includedView);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    this.rowTwo.setTag(null);
    this.rowFive.setTag(null);
    this.rowFour.setTag(null);
    this.rowThree.setTag(null);
    this.switchOne.setTag(null);
    this.switchTwo.setTag(null);
    this.switchThree.setTag(null);
    this.switchFour.setTag(null);
    setRootTag(root);
    // listeners
    mOnClickListener = new ClickListener(this, 6);
    mOnClickListener1 = new ClickListener(this, 4);
    mCallback9 = new CheckedChangeListener(this, 2);
    mCallback4 = new ClickListener(this, 10);
    mCallback2 = new ClickListener(this, 8);
    mCallback6 = new CheckedChangeListener(this, 7);
    mCallback8 = new CheckedChangeListener(this, 5);
    mCallback5 = new ClickListener(this, 3);
    mCallback7 = new CheckedChangeListener(this, 1);
    mCallback3 = new ClickListener(this, 9);
    // Sets the dirty bits to 0x4, so the first executeBindings attaches all of these listeners.
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Every case reads item at click time, so listeners attached once still reach a model set
    // later.
    switch (sourceId) {
      case 3: {
        ToggleItem item = this.item;
        if (item != null) {
          // Assumes the model is the settings activity; any other ToggleItem makes this cast throw
          // ClassCastException.
          NotificationSettingsActivity activity = (NotificationSettingsActivity) item;
          CustomNotificationParam customNotificationParam = activity.notificationParam;
          int state = AppConstants.state;
          final int RINGTONE_SELECT_TYPE_MESSAGE = 2;
          final int RINGTONE_PICKER_REQUEST_CODE = 18;
          // The picker starts from the current message tone, hides the silent entry and shows the
          // default one; request code 18 lets the activity tell this result apart.
          Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
          intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RINGTONE_SELECT_TYPE_MESSAGE);
          intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Notification Tone");
          intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(customNotificationParam.messageRingTone));
          intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
          intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
          activity.startActivityForResult(intent, RINGTONE_PICKER_REQUEST_CODE);
        }
        break;
      }
      case 4: {
        ToggleItem item = this.item;
        if (item != null) {
          NotificationSettingsActivity activity = (NotificationSettingsActivity) item;
          // Preselects entry 0 when popups are on and entry 1 when they are off; the choice goes
          // to NotificationClickListener with code 0.
          activity.getDialogBuilder()
              .setSingleChoiceItems(R.array.notificationPopupTypes,
                  !activity.notificationParam.popUpNotification ? 1 : 0, new NotificationClickListener(activity, 0))
              .setNegativeButton(R.string.cancel, null)
              .setTitle(R.string.popup_notification)
              .show();
        }
        break;
      }
      case 6: {
        ToggleItem item = this.item;
        if (item != null) {
          NotificationSettingsActivity activity = (NotificationSettingsActivity) item;
          // The stored messageVibrationMode is used directly as the checked index into
          // notificationVibrateTypes.
          activity.getDialogBuilder()
              .setSingleChoiceItems(R.array.notificationVibrateTypes, activity.notificationParam.messageVibrationMode,
                  new NotificationClickListener(activity, 4))
              .setNegativeButton(R.string.cancel, null)
              .setTitle(R.string.vibration)
              .show();
        }
        break;
      }
      case 8: {
        ToggleItem item = this.item;
        if (item != null) {
          NotificationSettingsActivity activity = (NotificationSettingsActivity) item;
          // With no keys in mediaIdMap, the system ringtone picker opens directly with request
          // code 12. Otherwise a list of selection types is shown first, and
          // NotificationClickListener code 3 handles it.
          if (activity.mediaIdMap.keySet().size() == 0) {
            final int RINGTONE_PICKER_REQUEST_CODE_CALL = 12;
            activity.startActivityForResult(AppConstants.getRingtonePickerIntent(activity.notificationParam),
                RINGTONE_PICKER_REQUEST_CODE_CALL);
          } else {
            activity.getDialogBuilder()
                .setItems(R.array.notificationRingtoneSelectionTypes, new NotificationClickListener(activity, 3))
                .show();
          }
        }
        break;
      }
      case 9: {
        ToggleItem item = this.item;
        if (item != null) {
          NotificationSettingsActivity activity = (NotificationSettingsActivity) item;
          // Same dialog as the message vibration case, but driven by callVibrationMode and
          // listener code 1.
          activity.getDialogBuilder()
              .setSingleChoiceItems(R.array.notificationVibrateTypes, activity.notificationParam.callVibrationMode,
                  new NotificationClickListener(activity, 1))
              .setNegativeButton(R.string.cancel, null)
              .setTitle(R.string.vibration)
              .show();
        }
        break;
      }
      case 10: {
        ToggleItem item = this.item;
        if (item != null) {
          NotificationSettingsActivity activity = (NotificationSettingsActivity) item;
          // Asks for confirmation before the reset: only the positive button runs
          // NotificationClickListener code 2, and the negative button gets a
          // GenericDismissListener.
          activity.getDialogBuilder()
              .setTitle(activity.getString(R.string.confirm_title))
              .setMessage(activity.getString(R.string.notification_reset_alert))
              .setPositiveButton(activity.getString(R.string.yes), new NotificationClickListener(activity, 2))
              .setNegativeButton(activity.getString(R.string.no), new GenericDismissListener(0))
              .create()
              .show();
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public final void onCheckedChanged(int sourceId, boolean callbackArg_1) {
    // Each case reads the switch state from activity.binding instead of callbackArg_1. The three
    // single-flag toggles save the whole notificationParam after changing one field.
    switch (sourceId) {
      case 1: {
        ToggleItem item = this.item;
        if (item != null) {
          NotificationSettingsActivity activity = (NotificationSettingsActivity) item;
          // Turning sound on passes the helper, both custom paths, the param and 14, wrapped in
          // t_2, to Executor.ex before updating the activity. Turning it off passes an
          // ImBackendTask with code 4 instead.
          if (activity.binding.switchOne.isChecked()) {
            NotificationHelper instance = NotificationHelper.instance;
            String customAlertNotificationPath = activity.notificationString;
            String customRingNotificationPath = activity.ringToneString;
            CustomNotificationParam customNotificationParam = activity.notificationParam;
            Executor.ex(new androidx.camera.camera2.internal.t_2(instance, customAlertNotificationPath,
                customNotificationParam, customRingNotificationPath, 14));
            activity.applyEnableSoundNotification(true);
          } else {
            NotificationHelper instance = NotificationHelper.instance;
            CustomNotificationParam customNotificationParam = activity.notificationParam;
            Executor.ex(new ImBackendTask(4, instance, customNotificationParam));
            activity.applyEnableSoundNotification(false);
          }
        }
        break;
      }
      case 2: {
        ToggleItem item = this.item;
        if (item != null) {
          NotificationSettingsActivity activity = (NotificationSettingsActivity) item;
          activity.notificationParam.popUpNotification = activity.binding.switchFour.isChecked();
          NotificationSettingsViewModel.saveParam(activity.notificationParam);
        }
        break;
      }
      case 5: {
        ToggleItem item = this.item;
        if (item != null) {
          NotificationSettingsActivity activity = (NotificationSettingsActivity) item;
          activity.notificationParam.isGroupNotificationEnabled = activity.binding.switchThree.isChecked();
          NotificationSettingsViewModel.saveParam(activity.notificationParam);
        }
        break;
      }
      case 7: {
        ToggleItem item = this.item;
        if (item != null) {
          NotificationSettingsActivity activity = (NotificationSettingsActivity) item;
          activity.notificationParam.isCallSoundEnable = activity.binding.switchTwo.isChecked();
          NotificationSettingsViewModel.saveParam(activity.notificationParam);
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The dirty bits are copied and cleared under the lock, so any change that arrives during this
    // pass marks the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean value = this.value;
    boolean androidDataBindingJavaLangBooleanBoolean = false;
    // Runs when value is set or on a full invalidation. cardOne is shown when value is false or
    // null, because safeUnbox turns null into false: value TRUE hides the card, and null shows it.
    if ((dirtyFlags & 0x6L) != 0) {
      androidDataBindingJavaLangBooleanBoolean =
          ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(value)));
    }
    // Only a full invalidation attaches the listeners. Bit 0x1 from setModel is tested nowhere in
    // this method, because the handlers read item themselves.
    if ((dirtyFlags & 0x4L) != 0) {
        this.rootLayout.setOnClickListener(mCallback2);
        this.cardTwo.setOnClickListener(mCallback4);
        this.rowTwo.setOnClickListener(mCallback5);
        this.rowFive.setOnClickListener(mOnClickListener);
        this.rowFour.setOnClickListener(mOnClickListener1);
        this.rowThree.setOnClickListener(mCallback3);
        this.switchOne.setOnCheckedChangeListener(mCallback7);
        this.switchTwo.setOnCheckedChangeListener(mCallback6);
        this.switchThree.setOnCheckedChangeListener(mCallback8);
        this.switchFour.setOnCheckedChangeListener(mCallback9);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ViewVisibilityUtils.setVisibleOrGone(this.cardOne, androidDataBindingJavaLangBooleanBoolean);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any dirty bit not yet handled by executeBindings counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This replaces the flags rather than OR-ing into them, and 0x4 alone already enables both
        // steps of executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to.
    return false;
  }

  @Override
  public final void setValue(Boolean Value) {
    // Sets bit 0x2, so the next pass recomputes only cardOne's visibility; 24 is the same id that
    // setVariable routes here.
    this.value = Value;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Id 32 goes to setModel and 24 to setValue; any other id returns false, which reports the
    // variable as unknown.
    if (32 == variableId) {
      setModel((ToggleItem) variable);
    } else {
      if (24 != variableId) {
        return false;
      }
      setValue((Boolean) variable);
    }
    return true;
  }

  @Override
  public final void setModel(ToggleItem Model) {
    // Sets bit 0x1 and notifies id 32, but the rebind changes no views, because executeBindings
    // does not test that bit.
    this.item = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
}
