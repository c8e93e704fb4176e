/*
 * Binds a call forwarding settings screen to the LiveData of a CallForwardingViewModel and sends
 * three row clicks to a CallForwardingActionsImpl listener. setListener, setViewModel and LiveData
 * change callbacks (through onFieldChange) set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, rereads only the LiveData the
 * bits name, and updates switch states, visibility and texts. The click listeners are attached
 * once, on a full invalidation, and call _internalCallbackOnClick with source ids 1 to 3. Each id
 * opens a dialog or drives the voice mail and GSM forwarding state. With no view model set, every
 * bound value falls back to false or null.
 */
package app.ui.binding;

import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners2.MultiActionClickListener;
import app.state.AppFlags;
import app.state.FeatureFlags2;
import app.ui.widgets.ViewVisibilityUtils;

import callback.ClickCallback;
import callback.ClickListener;

import com.alaap.app.R;
import com.hbb20.CountryCodePicker;
import com.solnetro.base.data.api.voicemail.VoiceMailApi;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.DataUtil;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.CallForwardingActionsImpl;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.CallForwardingCallbacks;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.CallForwardingFragment;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.CallForwardingOptionClickListener;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.CallForwardingViewModel;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.NavigationClickListener;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.PhoneNumberTextWatcher;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.VoiceMailCallbackListener;

import databinding.CallForwardingInputDialogBinding;

import java.util.Objects;

import timber.log.Timber;

/**
 * Dirty bits used by this class: 0x1 to 0x100 are the nine LiveData fields in the order of their
 * registration ids 0 to 8, 0x200 is the listener, 0x400 is the view model and 0x800 is a full
 * invalidation. 0x1000 and 0x2000 are added only inside executeBindings, to pick which text the
 * status line shows.
 */
public final class CallForwardingBinding extends CallForwardingBindingBase
    implements ClickCallback {
  /**
   * Tells mapBindings which views to find by id rather than by binding tag, placing clGsmCall and
   * tvGsmForward at slots 12 and 13 of the 14-slot views array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Source id 1 in _internalCallbackOnClick; executeBindings attaches it to numberLayout.
   */
  public final ClickListener btclSwitchListener;

  /**
   * Source id 2; attached to forwardLayout2, so a tap there opens the number dialog or turns GSM
   * forwarding off.
   */
  public final ClickListener numberListener;

  /**
   * Held here rather than in the base class; slot 5 of the mapped views, the one slot the super
   * call skips.
   */
  public final LinearLayout forwardLayout2;

  /**
   * Source id 3; attached to forwardLayout, which is visible only while the voice mail feature
   * flag is on.
   */
  public final ClickListener voiceMailListener;

  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x800
   * before any binding runs. Always read and written inside synchronized(this), because change
   * callbacks and executeBindings can run on different threads.
   */
  public long mDirtyFlags = -1L;

  static {
    // Slots 12 and 13 are filled, but the constructor only passes slots 0 to 11 on.
    sViewsWithIds.put(R.id.clGsmCall, 12);
    sViewsWithIds.put(R.id.tvGsmForward, 13);
  }

  /**
   * Maps the inflated tree into 14 slots and hands the array to the private constructor, which
   * casts each slot to its expected view type; a layout that doesn't match fails with
   * ClassCastException.
   */
  public CallForwardingBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
  }

  private CallForwardingBinding(View root, Object[] views) {
    super(null, root, (SwitchCompat) views[2], (LinearLayout) views[9], (RelativeLayout) views[11], (LinearLayout) views[1], (LinearLayout) views[3], (TextView) views[4], (SwitchCompat) views[6], (SwitchCompat) views[10], (TextView) views[8], (LinearLayout) views[7]);
    // Clears the binding tags that mapBindings used to locate each view, so the tags are free for
    // other uses.
    this.enableSwitch.setTag(null);
    this.forwardLayout.setTag(null);
    ((RelativeLayout) views[0]).setTag(null);
    this.forwardLayout2 = (LinearLayout) views[5];
    forwardLayout2.setTag(null);
    this.detailsLayout.setTag(null);
    this.numberLayout.setTag(null);
    this.optionsLayout.setTag(null);
    this.numberText.setTag(null);
    this.activeSwitch.setTag(null);
    this.busySwitch.setTag(null);
    this.statusText.setTag(null);
    this.footerLayout.setTag(null);
    // Lets the root view be traced back to this binding object.
    setRootTag(root);
    // listeners
    btclSwitchListener = new ClickListener(this, 1);
    // The int passed to each ClickListener is the sourceId that later reaches
    // _internalCallbackOnClick; the three values must stay distinct.
    voiceMailListener = new ClickListener(this, 3);
    numberListener = new ClickListener(this, 2);
    // Ends construction with only the 0x800 bit set, so the first executeBindings reads every
    // value and attaches the click listeners.
    invalidateAll();
  }

  /**
   * Sets bit 0x200 only. That bit is outside every mask in executeBindings, so a new listener
   * changes no view; the click handlers read this.listener at the moment of the click.
   */
  @Override
  public final void setListener(CallForwardingCallbacks listener) {
    this.listener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    // 32 is the variable id that setVariable maps to the listener.
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  /**
   * Sets bit 0x400, which is part of every data mask in executeBindings, so a new view model
   * rereads and re-registers all nine LiveData fields.
   */
  @Override
  public final void setViewModel(CallForwardingViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    // 39 is the variable id that setVariable maps to the view model.
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  /**
   * Returns false for any id other than 32 or 39. A value of the wrong type for a known id fails
   * with ClassCastException.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (32 == variableId) {
      setListener((CallForwardingCallbacks) variable);
    } else if (39 == variableId) {
      setViewModel((CallForwardingViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Reports true whenever any bit is still set, including the listener bit that leads to no view
   * update.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * Overwrites rather than ORs, leaving only 0x800. That bit appears in every mask, so the next
   * pass refreshes all values and re-attaches the listeners.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2048L;
    }
    requestRebind();
  }

  /**
   * localFieldId is the id given to updateLiveDataRegistration in executeBindings (0 to 8). A true
   * result marks that a rebind is needed; an unknown id returns false.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCallForwardingChangeStatus((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelForwardToGsmEnabled((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelVoiceMailEnabledStatus((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeViewModelForwardToGsmStatus((MutableLiveData) object, fieldId);
      case 4 :
        return onChangeViewModelVoiceMailEnabled((MutableLiveData) object, fieldId);
      case 5 :
        return onChangeViewModelForwardingChangeStatus((MutableLiveData) object, fieldId);
      case 6 :
        return onChangeViewModelCallForwardingNumber((MutableLiveData) object, fieldId);
      case 7 :
        return onChangeViewModelForwardToGsmChangeStatus((MutableLiveData) object, fieldId);
      case 8 :
        return onChangeViewModelForwardingTypeLabel((MutableLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks the value dirty. The eight handlers below follow the same pattern, each
   * setting its own bit from 0x2 up to 0x100.
   */
  private boolean onChangeViewModelCallForwardingChangeStatus(MutableLiveData<Boolean> ViewModelCallForwardingChangeStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelForwardToGsmEnabled(MutableLiveData<Boolean> ViewModelForwardToGsmEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVoiceMailEnabledStatus(MutableLiveData<Boolean> ViewModelVoiceMailEnabledStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelForwardToGsmStatus(MutableLiveData<Boolean> ViewModelForwardToGsmStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVoiceMailEnabled(MutableLiveData<Boolean> ViewModelVoiceMailEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelForwardingChangeStatus(MutableLiveData<Boolean> ViewModelForwardingChangeStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCallForwardingNumber(MutableLiveData<String> ViewModelCallForwardingNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelForwardToGsmChangeStatus(MutableLiveData<Boolean> ViewModelForwardToGsmChangeStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelForwardingTypeLabel(MutableLiveData<String> ViewModelForwardingTypeLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Each block below first tests the field's own bit together with 0x800 and 0x400. For example,
   * mask 0xc01 refreshes the options layout when field 0 changed, after a full invalidation or
   * when a new view model was set.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Takes a snapshot of the bits and clears them in one locked step, so a change that arrives
    // during this pass sets a fresh bit for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    CallForwardingViewModel viewModel = this.viewModel;
    boolean voiceMailFeatureEnabled;
    boolean voiceMailEnabledStatusValue;
    boolean forwardingChangeStatusValue;
    String forwardingTypeLabelValue;
    boolean voiceMailEnabledValue;
    boolean callForwardingChangeStatusValue;
    boolean forwardToGsmChangeStatusValue;
    boolean forwardToGsmEnabledValue;
    boolean forwardToGsmStatusValue;
    // 0xdff covers every data bit except the listener's 0x200; a pass caused only by setListener
    // skips all reads.
    if ((dirtyFlags & 0xdffL) != 0L) {
      if ((dirtyFlags & 0xc01L) != 0L) {
        LiveData viewModelCallForwardingChangeStatus;
        if (viewModel != null) {
          viewModelCallForwardingChangeStatus = viewModel.getCallForwardingChangeStatus();
        } else {
          viewModelCallForwardingChangeStatus = null;
        }
        // Moves the observer for id 0 to the current LiveData (or drops it when null), so later
        // changes come back through onFieldChange case 0.
        updateLiveDataRegistration(0, viewModelCallForwardingChangeStatus);
        // safeUnbox turns a missing view model, a null LiveData or a null value into false, so the
        // layout is hidden rather than failing.
        callForwardingChangeStatusValue = ViewDataBinding.safeUnbox(viewModelCallForwardingChangeStatus != null ? (Boolean) viewModelCallForwardingChangeStatus.getValue() : null);
      } else {
        callForwardingChangeStatusValue = false;
      }
      if ((dirtyFlags & 0xc02L) != 0L) {
        LiveData viewModelForwardToGsmEnabled;
        if (viewModel != null) {
          viewModelForwardToGsmEnabled = viewModel.forwardToGsmEnabled;
        } else {
          viewModelForwardToGsmEnabled = null;
        }
        updateLiveDataRegistration(1, viewModelForwardToGsmEnabled);
        Boolean viewModelForwardToGsmEnabledGetValue;
        if (viewModelForwardToGsmEnabled != null) {
          viewModelForwardToGsmEnabledGetValue = (Boolean) viewModelForwardToGsmEnabled.getValue();
        } else {
          viewModelForwardToGsmEnabledGetValue = null;
        }
        if (viewModelForwardToGsmEnabledGetValue != null) {
          forwardToGsmEnabledValue = viewModelForwardToGsmEnabledGetValue;
        } else {
          forwardToGsmEnabledValue = false;
        }
      } else {
        forwardToGsmEnabledValue = false;
      }
      // The voice mail feature flag is a static value, not LiveData, so it is read only on a full
      // invalidation or a new view model; a later change to the flag won't show until one of those
      // happens.
      voiceMailFeatureEnabled = (dirtyFlags & 0xc00L) != 0L && viewModel != null ? FeatureFlags2.voiceMailEnabled : false;
      if ((dirtyFlags & 0xc04L) != 0L) {
        LiveData viewModelVoiceMailEnabledStatus;
        if (viewModel != null) {
          viewModelVoiceMailEnabledStatus = viewModel.getVoiceMailEnabledStatus();
        } else {
          viewModelVoiceMailEnabledStatus = null;
        }
        updateLiveDataRegistration(2, viewModelVoiceMailEnabledStatus);
        voiceMailEnabledStatusValue = ViewDataBinding.safeUnbox(viewModelVoiceMailEnabledStatus != null ? (Boolean) viewModelVoiceMailEnabledStatus.getValue() : null);
      } else {
        voiceMailEnabledStatusValue = false;
      }
      // 0xc48 includes the number's bit 0x40, so a change to the number also rereads the status
      // here. The status then decides which text source is used below.
      long forwardToGsmStatusDirty = dirtyFlags & 0xc48L;
      if (forwardToGsmStatusDirty != 0L) {
        LiveData viewModelForwardToGsmStatus;
        if (viewModel != null) {
          viewModelForwardToGsmStatus = viewModel.forwardToGsmStatus;
        } else {
          viewModelForwardToGsmStatus = null;
        }
        updateLiveDataRegistration(3, viewModelForwardToGsmStatus);
        forwardToGsmStatusValue = ViewDataBinding.safeUnbox(viewModelForwardToGsmStatus != null ? (Boolean) viewModelForwardToGsmStatus.getValue() : null);
        if (forwardToGsmStatusDirty != 0L) {
          // the status text shows the forwarded number or the fallback text
          if (forwardToGsmStatusValue) {
            // Status true: the number is read and becomes the status text.
            dirtyFlags |= 0x2000L;
          } else {
            // Status false: the view model's getEmpty text is used instead.
            dirtyFlags |= 0x1000L;
          }
        }
      } else {
        forwardToGsmStatusValue = false;
      }
      // Null values for the switches below leave the switch unchecked.
      if ((dirtyFlags & 0xc10L) != 0L) {
        LiveData viewModelVoiceMailEnabled;
        if (viewModel != null) {
          viewModelVoiceMailEnabled = viewModel.getVoiceMailEnabled();
        } else {
          viewModelVoiceMailEnabled = null;
        }
        updateLiveDataRegistration(4, viewModelVoiceMailEnabled);
        Boolean viewModelVoiceMailEnabledGetValue;
        if (viewModelVoiceMailEnabled != null) {
          viewModelVoiceMailEnabledGetValue = (Boolean) viewModelVoiceMailEnabled.getValue();
        } else {
          viewModelVoiceMailEnabledGetValue = null;
        }
        if (viewModelVoiceMailEnabledGetValue != null) {
          voiceMailEnabledValue = viewModelVoiceMailEnabledGetValue;
        } else {
          voiceMailEnabledValue = false;
        }
      } else {
        voiceMailEnabledValue = false;
      }
      if ((dirtyFlags & 0xc20L) != 0L) {
        LiveData viewModelForwardingChangeStatus;
        if (viewModel != null) {
          viewModelForwardingChangeStatus = viewModel.getForwardingChangeStatus();
        } else {
          viewModelForwardingChangeStatus = null;
        }
        updateLiveDataRegistration(5, viewModelForwardingChangeStatus);
        forwardingChangeStatusValue = ViewDataBinding.safeUnbox(viewModelForwardingChangeStatus != null ? (Boolean) viewModelForwardingChangeStatus.getValue() : null);
      } else {
        forwardingChangeStatusValue = false;
      }
      if ((dirtyFlags & 0xc80L) != 0L) {
        LiveData viewModelForwardToGsmChangeStatus;
        if (viewModel != null) {
          viewModelForwardToGsmChangeStatus = viewModel.getForwardToGsmChangeStatus();
        } else {
          viewModelForwardToGsmChangeStatus = null;
        }
        updateLiveDataRegistration(7, viewModelForwardToGsmChangeStatus);
        Boolean viewModelForwardToGsmChangeStatusGetValue;
        if (viewModelForwardToGsmChangeStatus != null) {
          viewModelForwardToGsmChangeStatusGetValue = (Boolean) viewModelForwardToGsmChangeStatus.getValue();
        } else {
          viewModelForwardToGsmChangeStatusGetValue = null;
        }
        if (viewModelForwardToGsmChangeStatusGetValue != null) {
          forwardToGsmChangeStatusValue = viewModelForwardToGsmChangeStatusGetValue;
        } else {
          forwardToGsmChangeStatusValue = false;
        }
      } else {
        forwardToGsmChangeStatusValue = false;
      }
      // Mask 0xd00 adds 0x100 to the common 0xc00, so only the type label's own change or a full
      // refresh updates numberText.
      if ((dirtyFlags & 0xd00L) != 0L) {
        LiveData viewModelForwardingTypeLabel;
        if (viewModel != null) {
          viewModelForwardingTypeLabel = viewModel.getForwardingTypeLabel();
        } else {
          viewModelForwardingTypeLabel = null;
        }
        updateLiveDataRegistration(8, viewModelForwardingTypeLabel);
        if (viewModelForwardingTypeLabel != null) {
          forwardingTypeLabelValue = (String) viewModelForwardingTypeLabel.getValue();
        } else {
          forwardingTypeLabelValue = null;
        }
      } else {
        forwardingTypeLabelValue = null;
      }
    } else {
      // Nothing data-related is dirty, for example after setListener alone, so every value gets a
      // default that no setter below applies.
      forwardToGsmChangeStatusValue = false;
      forwardToGsmStatusValue = false;
      voiceMailFeatureEnabled = false;
      voiceMailEnabledStatusValue = false;
      callForwardingChangeStatusValue = false;
      forwardToGsmEnabledValue = false;
      forwardingChangeStatusValue = false;
      voiceMailEnabledValue = false;
      forwardingTypeLabelValue = null;
    }
    // Uses the getEmpty text only when the status was false in this pass; otherwise the text
    // starts as null and may be replaced by the number.
    String statusTextValue = (dirtyFlags & 0x1000L) != 0L && viewModel != null ? viewModel.getEmpty() : null;
    String viewModelCallForwardingNumberJava;
    // The number is registered under id 6 only when the status is true, so number changes are
    // observed only while the status text is showing the number.
    if ((dirtyFlags & 0x2000L) != 0L) {
      LiveData viewModelCallForwardingNumber;
      if (viewModel != null) {
        viewModelCallForwardingNumber = viewModel.getCallForwardingNumber();
      } else {
        viewModelCallForwardingNumber = null;
      }
      updateLiveDataRegistration(6, viewModelCallForwardingNumber);
      if (viewModelCallForwardingNumber != null) {
        viewModelCallForwardingNumberJava = (String) viewModelCallForwardingNumber.getValue();
      } else {
        viewModelCallForwardingNumberJava = null;
      }
      if (viewModel != null) {
        // Prefixes the number when DataUtil says so; for example, "123" becomes "+123" if
        // shouldAddPlusBeforeNumber returns true for it.
        if (DataUtil.shouldAddPlusBeforeNumber(viewModelCallForwardingNumberJava)) {
          viewModelCallForwardingNumberJava = "+".concat(viewModelCallForwardingNumberJava);
        }
      } else {
        viewModelCallForwardingNumberJava = null;
      }
    } else {
      viewModelCallForwardingNumberJava = null;
    }
    // Same mask as the status read above, so the text is set only in a pass where the status was
    // reread and a 0x1000 or 0x2000 choice was made.
    long statusTextDirty = dirtyFlags & 0xc48L;
    if (statusTextDirty != 0L) {
      // Status true: the formatted number, or null if the LiveData holds none. Status false: the
      // getEmpty text kept from above.
      if (forwardToGsmStatusValue) {
        statusTextValue = viewModelCallForwardingNumberJava;
      }
    } else {
      statusTextValue = null;
    }
    // enableSwitch shows the GSM change status (field 7), while activeSwitch below shows the GSM
    // enabled value (field 1).
    if ((dirtyFlags & 0xc80L) != 0L) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, forwardToGsmChangeStatusValue);
    }
    // Attached only on a full invalidation; the listener objects are final and never need to be
    // replaced.
    if ((dirtyFlags & 0x800L) != 0L) {
      this.forwardLayout.setOnClickListener(voiceMailListener);
      this.forwardLayout2.setOnClickListener(numberListener);
      this.numberLayout.setOnClickListener(btclSwitchListener);
    }
    // Voice mail row: shown only if a view model is set and the feature flag is on.
    if ((dirtyFlags & 0xc00L) != 0L) {
      ViewVisibilityUtils.setVisibleOrGone(this.forwardLayout, voiceMailFeatureEnabled);
    }
    if ((dirtyFlags & 0xc04L) != 0L) {
      ViewVisibilityUtils.setVisibleOrGone(this.detailsLayout, voiceMailEnabledStatusValue);
    }
    if ((dirtyFlags & 0xc20L) != 0L) {
      ViewVisibilityUtils.setVisibleOrGone(this.numberLayout, forwardingChangeStatusValue);
    }
    if ((dirtyFlags & 0xc01L) != 0L) {
      ViewVisibilityUtils.setVisibleOrGone(this.optionsLayout, callForwardingChangeStatusValue);
    }
    if ((dirtyFlags & 0xd00L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, forwardingTypeLabelValue);
    }
    if ((dirtyFlags & 0xc02L) != 0L) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.activeSwitch, forwardToGsmEnabledValue);
    }
    if ((dirtyFlags & 0xc10L) != 0L) {
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.busySwitch, voiceMailEnabledValue);
    }
    if (statusTextDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextValue);
    }
    // The footer follows the same forward-to-GSM status that picks the status text.
    if ((dirtyFlags & 0xc08L) != 0L) {
      ViewVisibilityUtils.setVisibleOrGone(this.footerLayout, forwardToGsmStatusValue);
    }
  }

  /**
   * Both ids 2 and 3 cast the listener to CallForwardingActionsImpl and read its viewModel and
   * fragment, so any other CallForwardingCallbacks implementation fails here with
   * ClassCastException. Id 1 does the same cast. A null listener makes every click do nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    if (sourceId != 1) {
      if (sourceId != 2) {
        if (sourceId == 3) {
          CallForwardingCallbacks listener = this.listener;
          if (listener != null) {
            CallForwardingActionsImpl actions = (CallForwardingActionsImpl) listener;
            // Clears the fragment's static syncing flag before any voice mail request is made.
            CallForwardingFragment.isSyncing = false;
            CallForwardingViewModel viewModel = actions.viewModel;
            // Nothing happens when the feature flag is off, even though the row can still be
            // tapped if it was shown before the flag changed.
            if (viewModel != null && FeatureFlags2.voiceMailEnabled) {
              Timber.Forest log = Timber.Forest;
              LiveData voiceMailEnabled = viewModel.getVoiceMailEnabled();
              log.d("voiceMailAvailabilityRequest Requesting... isChecked: "
                  + voiceMailEnabled.getValue());
              MutableLiveData voiceMailEnabledStatus = viewModel.getVoiceMailEnabledStatus();
              Boolean trueValue = Boolean.TRUE;
              // Setting the status to true also makes the bound detailsLayout visible on the next
              // binding pass.
              voiceMailEnabledStatus.setValue(trueValue);
              Object voiceMailEnabledValue = voiceMailEnabled.getValue();
              Boolean falseValue = Boolean.FALSE;
              // Objects.equals with Boolean.FALSE is false for a null value, so a voice mail value
              // that is unset is handled like "on" and falls to the last branch.
              boolean voiceMailOff = Objects.equals(voiceMailEnabledValue, falseValue);
              LiveData forwardToGsmEnabled = viewModel.forwardToGsmEnabled;
              // Voice mail off with GSM forwarding on: GSM forwarding is turned off first (true is
              // passed). Voice mail off with GSM forwarding off: the unreachable request is sent
              // instead.
              if (voiceMailOff && Objects.equals(forwardToGsmEnabled.getValue(), trueValue)) {
                if (Objects.equals(trueValue, forwardToGsmEnabled.getValue())) {
                  actions.disableForwardToGsmCall(true);
                }
              } else if (Objects.equals(voiceMailEnabled.getValue(), falseValue) && Objects.equals(forwardToGsmEnabled.getValue(), falseValue)) {
                // The result comes back through VoiceMailCallbackListener, which holds the view
                // model, with mode 1.
                VoiceMailApi.getInstance()
                    .setVoiceMailUnreachable(new VoiceMailCallbackListener(viewModel, 1));
              } else {
                // Reached when voice mail is on or unset, or GSM forwarding is unset.
                viewModel.disableVoiceMail2(false);
              }
            }
          }
        }
      } else {
        CallForwardingCallbacks listener = this.listener;
        if (listener != null) {
          CallForwardingActionsImpl actions = (CallForwardingActionsImpl) listener;
          CallForwardingFragment.isSyncing = false;
          CallForwardingViewModel viewModel = actions.viewModel;
          if (viewModel != null) {
            CallForwardingFragment fragment = actions.fragment;
            // ask for a number only when forwarding to GSM is not on yet
            if (!Objects.equals(fragment.getViewModel().forwardToGsmEnabled.getValue(), Boolean.TRUE)) {
              // Marks a change as waiting while the number dialog is open; the direct disable path
              // below clears it.
              CallForwardingFragment.pendingChange = true;
              AlertDialog.Builder dialogBuilder = fragment.getDialogBuilder();
              View dialogView = fragment.getLayoutInflater()
                  .inflate(R.layout.dialog_call_forwarding_input_number, null, false);
              // missingId always holds the id of the view being looked up next, so when a lookup
              // returns null it names that view. For example, if btnCancel is found but
              // btnContinue is not, the exception names btnContinue.
              int missingId = R.id.btnCancel;
              Button btnCancel = (Button) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.btnCancel);
              if (btnCancel != null) {
                missingId = R.id.btnContinue;
                Button btnContinue = (Button) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.btnContinue);
                if (btnContinue != null) {
                  missingId = R.id.ccpNewNumber;
                  CountryCodePicker countryCodePicker = (CountryCodePicker) androidx.viewbinding.ViewBindings.findChildViewById(dialogView,
                      R.id.ccpNewNumber);
                  if (countryCodePicker != null) {
                    missingId = R.id.etNewPhone;
                    EditText etNewPhone = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.etNewPhone);
                    if (etNewPhone != null) {
                      missingId = R.id.etNumber;
                      EditText etNumber = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.etNumber);
                      if (etNumber != null) {
                        // Reached only when all five child views exist; the root is cast to
                        // LinearLayout, so the layout's root must be one.
                        CallForwardingInputDialogBinding dialogBinding = new CallForwardingInputDialogBinding((LinearLayout) dialogView,
                            btnCancel, btnContinue, countryCodePicker, etNewPhone, etNumber);
                        // Without the picker the arrow is hidden and, below, the country is fixed
                        // to the first entry of AppFlags.countryCodes with clicks taken over by
                        // NavigationClickListener.
                        boolean countryPickerEnabled = AppFlags.countryPickerEnabled;
                        if (countryPickerEnabled) {
                          countryCodePicker.showArrow(true);
                        } else {
                          countryCodePicker.showArrow(false);
                        }
                        ((CountryCodePicker) dialogBinding.ccpNewNumber)
                            .showFlag(com.google.android.play.core.appupdate.c_2.f);
                        // The dialog starts on the user's country, as the other number pickers do.
                        ((CountryCodePicker) dialogBinding.ccpNewNumber).setCountryForPhoneCode(PreferenceDataManager.getUserCountryCode());
                        // Runs after the phone-code country is set, so when the picker is disabled
                        // the fixed country wins.
                        if (!AppFlags.countryPickerEnabled) {
                          ((CountryCodePicker) dialogBinding.ccpNewNumber)
                              .setCountryForNameCode((String) AppFlags.countryCodes.get(0));
                          ((CountryCodePicker) dialogBinding.ccpNewNumber).overrideClickListener(new NavigationClickListener(0));
                        }
                        dialogBuilder.setView((LinearLayout) dialogBinding.root);
                        // The dialog can't be dismissed by back or outside taps; it closes only
                        // through Cancel (code 4) or Continue (code 2).
                        dialogBuilder.setCancelable(false);
                        // Created before the button listeners because both listeners hold the
                        // dialog instance so they can close it.
                        AlertDialog dialog = dialogBuilder.create();
                        ((EditText) dialogBinding.etNumber)
                            .addTextChangedListener(new PhoneNumberTextWatcher(fragment, dialogBinding));
                        ((Button) dialogBinding.btnCancel)
                            .setOnClickListener(new CallForwardingOptionClickListener(fragment, dialog, 4));
                        ((Button) dialogBinding.btnContinue)
                            .setOnClickListener(new MultiActionClickListener(fragment, dialog, viewModel, actions, 2));
                        // The background is changed only when the dialog has a window.
                        Window window = dialog.getWindow();
                        if (window != null) {
                          window.setBackgroundDrawableResource(R.drawable.alert_dialog_gray_round_corner_bg);
                        }
                        dialog.show();
                        return;
                      }
                    }
                  }
                }
              }
              // Reached only when one of the five lookups returned null.
              String resourceName = dialogView.getResources().getResourceName(missingId);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // GSM forwarding is already on, so no number is asked for and it is turned off
            // directly (false is passed).
            CallForwardingFragment.pendingChange = false;
            actions.disableForwardToGsmCall(false);
          }
        }
      }
    } else {
      // Id 1: when the GSM change status is TRUE, a dialog offers the conditions always, busy, no
      // reply and cancel (codes 0 to 3). Otherwise the call forward request is sent at once.
      CallForwardingCallbacks listener = this.listener;
      if (listener != null) {
        CallForwardingActionsImpl actions = (CallForwardingActionsImpl) listener;
        Timber.Forest log = Timber.Forest;
        CallForwardingViewModel viewModel = actions.viewModel;
        LiveData forwardToGsmChangeStatusData;
        Boolean forwardToGsmChangeStatus;
        // This value is read only so it can be logged; the decision below reads the LiveData
        // again.
        if (viewModel != null && (forwardToGsmChangeStatusData = viewModel.getForwardToGsmChangeStatus()) != null) {
          forwardToGsmChangeStatus = (Boolean) forwardToGsmChangeStatusData.getValue();
        } else {
          forwardToGsmChangeStatus = null;
        }
        log.d("onBtclSwitchClick " + forwardToGsmChangeStatus);
        CallForwardingFragment fragment = actions.fragment;
        if (viewModel != null) {
          LiveData changeStatus = viewModel.getForwardToGsmChangeStatus();
          // A null or FALSE change status skips the dialog and falls through to the direct
          // request.
          if (changeStatus != null && Objects.equals(changeStatus.getValue(), Boolean.TRUE)) {
            AlertDialog.Builder dialogBuilder = fragment.getDialogBuilder();
            View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_call_forwarding_btcl, null);
            TextView always = (TextView) dialogView.findViewById(R.id.always);
            TextView busy = (TextView) dialogView.findViewById(R.id.busy);
            TextView noReply = (TextView) dialogView.findViewById(R.id.no_reply);
            TextView cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
            dialogBuilder.setView(dialogView);
            AlertDialog dialog = dialogBuilder.create();
            // Back can still close this dialog; only taps outside it are ignored.
            dialog.setCanceledOnTouchOutside(false);
            // Each option closes the dialog itself through the dialog instance passed in, with its
            // code picking the condition.
            always.setOnClickListener(new CallForwardingOptionClickListener(fragment, dialog, 0));
            busy.setOnClickListener(new CallForwardingOptionClickListener(fragment, dialog, 1));
            noReply.setOnClickListener(new CallForwardingOptionClickListener(fragment, dialog, 2));
            cancel.setOnClickListener(new CallForwardingOptionClickListener(fragment, dialog, 3));
            // The size is set after show, once the dialog's window is set up, so it takes effect.
            dialog.show();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            params.copyFrom(window.getAttributes());
            // -2 is WRAP_CONTENT, so the height fits the content.
            params.height = -2;
            DisplayMetrics metrics = new DisplayMetrics();
            fragment.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // dialog takes 60% of the screen width
            int dialogWidth = (int) (metrics.widthPixels * 0.6);
            // Example: a 1080-pixel-wide display gives (int)(1080 * 0.6) = 648 pixels.
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
              dialogWindow.setLayout(dialogWidth, params.height);
            }
            return;
          }
        }
        // The condition comes from preferences; with no view model an empty string is sent.
        String btclCallForwardingCondition;
        if (viewModel != null) {
          btclCallForwardingCondition = PreferenceDataManager.getBTCLCallForwardingCondition();
        } else {
          btclCallForwardingCondition = "";
        }
        // Sends "0" with the condition through the fragment. This path also runs when the view
        // model is null.
        fragment.requestCallForward("0", btclCallForwardingCondition);
      }
    }
  }
}
