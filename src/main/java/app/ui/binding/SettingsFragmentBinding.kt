package app.ui.binding

import android.content.Intent
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alaap.app.R
import com.solnetro.base.apputil.Util
import com.elvalio.itelmobiledialer.setting.SpeedDialActivity
import com.elvalio.itelmobiledialer.setting.UserCredentialsActivity
import com.elvalio.itelmobiledialer.ui.activity.settings_account_options.AccountOptionsActivity
import com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy.AccountPrivacyActivity
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.CallForwardingActivity
import com.elvalio.itelmobiledialer.account.CallRecordingSettingsActivity
import com.elvalio.itelmobiledialer.ui.activity.settings_chats.ChatSettingsActivity
import com.elvalio.itelmobiledialer.ui.activity.settings_notification_tone.NotificationSettingsActivity
import com.elvalio.itelmobiledialer.ui.feature.custom_configs.CustomConfigActivity
import com.elvalio.itelmobiledialer.ui.feature.did.callerid.CallerIDSelectionActivity
import com.elvalio.itelmobiledialer.ui.fragment.settings.SettingsListenerHolder
import com.elvalio.itelmobiledialer.ui.fragment.settings.SettingsViewCallback
import com.elvalio.itelmobiledialer.ui.fragment.settings.SettingsViewModel
import com.elvalio.itelmobiledialer.ui.other.SettingsItemView
import com.elvalio.itelmobiledialer.ui2.block.BlockedContactActivity
import app.misc.AppHelper
import app.util.AutoStartHelper
import logging.LogManager
import app.listeners2.NotificationHelper
import app.ui.settings.AutoStartDialogListener
import app.calllog.CallLogTask
import options.OptionsDialogFragment
import app.resources.StringIds
import app.state.FeatureFlags
import support.SupportDialogFragment
import app.ui.widgets.ViewVisibilityUtils
import callback.AfterTextChangedCallback
import callback.CheckedChangeListener
import callback.ClickCallback
import callback.ClickListener
import java.util.Locale

/**
 * Builds on SettingsBindingBase by handing it views taken from the mapped array at fixed slots.
 * Each slot must hold the view type it is cast to, or construction fails with a
 * ClassCastException. The argument order has to follow the base constructor's parameter order,
 * which is why the slot numbers are not sequential.
 */
class SettingsFragmentBinding private constructor(view: View, os: Array<Any?>) : SettingsBindingBase(null, view,
	os[2] as SettingsItemView,
	os[9] as SettingsItemView,
	os[14] as SettingsItemView,
	os[15] as SettingsItemView,
	os[13] as SettingsItemView,
	os[12] as SettingsItemView,
	os[20] as Switch,
	os[17] as SettingsItemView,
	os[16] as SettingsItemView,
	os[8] as SettingsItemView,
	os[19] as LinearLayout,
	os[11] as SettingsItemView,
	os[27] as ProgressBar,
	os[10] as SettingsItemView,
	os[23] as SwitchCompat,
	os[26] as SwitchCompat
), ClickCallback, AfterTextChangedCallback {
	/**
	 * This is the public entry point. mapBindings walks the inflated view tree into a 30-slot
	 * array and uses sViewsWithIds for views found by resource id. The private constructor then
	 * reads views out of that array by slot.
	 */
	constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 30, null, sViewsWithIds))
	
	/**
	 * The number passed with each listener is the sourceId that _internalCallbackOnClick switches
	 * on, so every id here must match a branch there. The ids are separate from the view slot
	 * numbers.
	 */
	val onSelectDeviceClick: ClickListener = ClickListener(this, 2)
	val onPrimaryActionClick: ClickListener = ClickListener(this, 14)
	val onNotificationClick: ClickListener = ClickListener(this, 9)
	val onUserCredentialsClick: ClickListener = ClickListener(this, 5)
	val onShareLogsClick: ClickListener = ClickListener(this, 17)
	val onCallerIdClick: ClickListener = ClickListener(this, 3)
	val onCallRecordingClick: ClickListener = ClickListener(this, 11)
	val onChatSettingsClick: ClickListener = ClickListener(this, 10)
	/**
	 * The id 18 is not used by onCheckedChanged, which handles every checked change the same way.
	 */
	val onNotificationSwitchChanged: CheckedChangeListener = CheckedChangeListener(this, 18)
	val onOptionsDialogClick: ClickListener = ClickListener(this, 6)
	val onSpeedDialClick: ClickListener = ClickListener(this, 4)
	val onBlockedContactsClick: ClickListener = ClickListener(this, 12)
	val onAccountOptionsClick: ClickListener = ClickListener(this, 7)
	val onAdditionalPermissionsClick: ClickListener = ClickListener(this, 15)
	val onCallForwardingClick: ClickListener = ClickListener(this, 13)
	val onSupportDialogClick: ClickListener = ClickListener(this, 1)
	val onAccountPrivacyClick: ClickListener = ClickListener(this, 8)
	val onCustomConfigClick: ClickListener = ClickListener(this, 16)
	/**
	 * The base class does not hold these views, so they are assigned from the mapped array in the
	 * init block at the end of the class.
	 */
	val itemCallerId: SettingsItemView
	val itemCustomConfig: SettingsItemView
	val itemDialog: SettingsItemView
	val itemSpeedDial: SettingsItemView
	val itemUserCredentials: SettingsItemView
	val layoutSection1: RelativeLayout
	val layoutSection2: RelativeLayout
	val textStatus: TextView
	/**
	 * Pending-change bits: 1, 2 and 4 mark the three observed LiveData values, 8 the listener, 16
	 * the view model and 32 a full rebind. The field starts at -1 (all bits set), but the init
	 * block overwrites it with 32 through invalidateAll. It is only touched inside
	 * synchronized(this), so a bit set during executeBindings is not lost between the read and the
	 * reset.
	 */
	var dirtyFlags: Long = -1
	
	/**
	 * Bit 8 is in none of the masks tested in executeBindings, so this setter updates no views.
	 * The listener is read only when a click arrives. The id 10 sent to notifyPropertyChanged is
	 * the same id setVariable accepts for the listener.
	 */
	override fun setListener(listener: SettingsViewCallback?) {
		this.listener = listener
		synchronized(this) {
			dirtyFlags = dirtyFlags or 8L
		}
		notifyPropertyChanged(10)
		super.requestRebind()
	}
	
	/**
	 * Bit 16 is in all three LiveData masks (49, 50, 52), so a new view model re-registers and
	 * re-reads every observed value on the next pass. It does not re-run the listener and
	 * visibility setup, which is guarded by bit 32.
	 */
	override fun setViewModel(viewModel: SettingsViewModel?) {
		this.viewModel = viewModel
		synchronized(this) {
			dirtyFlags = dirtyFlags or 16L
		}
		notifyPropertyChanged(39)
		super.requestRebind()
	}
	
	/**
	 * Generic setter keyed by variable id: 10 selects the listener and 39 the view model. Any
	 * other id returns false, telling the caller this binding has no such variable. A value of the
	 * wrong type throws at the cast.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		if (10 == variableId) {
			setListener(variable as SettingsViewCallback?)
		} else {
			if (39 != variableId) {
				return false
			}
			setViewModel(variable as SettingsViewModel?)
		}
		return true
	}
	
	/**
	 * Any set bit counts as pending work, including bit 8, which set by itself updates no views.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) { if (dirtyFlags != 0L) return true }
		return false
	}
	
	/**
	 * Replaces the flags with 32 instead of OR-ing it in. Because 32 is part of every mask in
	 * executeBindings, the next pass redoes everything.
	 */
	override fun invalidateAll() {
		synchronized(this) { dirtyFlags = 32 }
		requestRebind()
	}
	
	/**
	 * Runs when a LiveData registered in executeBindings changes. localFieldId is the registration
	 * slot (0, 1 or 2) passed to updateLiveDataRegistration. Returning true marks the binding
	 * dirty; an unknown slot returns false.
	 */
	public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
		when (localFieldId) {
			0 -> return onChangeViewModelEnableAdditionalSettings(obj as MutableLiveData<Boolean>?, fieldId)
			1 -> return onChangeViewModelEnablePushNotification(obj as MutableLiveData<Boolean>?, fieldId)
			2 -> return onChangeViewModelInputText(obj as MutableLiveData<String>?, fieldId)
		}
		return false
	}
	
	/**
	 * A fieldId of 0 means the LiveData value itself changed. Only then is bit 1 set, which the
	 * next pass turns into a visibility update of helpItem.
	 */
	private fun onChangeViewModelEnableAdditionalSettings(
		obj: MutableLiveData<Boolean>?,
		fieldId: Int
	): Boolean {
		if (fieldId == 0) {
			synchronized(this) { dirtyFlags = dirtyFlags or 1L }
			return true
		}
		return false
	}
	
	/**
	 * Sets bit 2, which on the next pass updates only aboutItem's visibility.
	 */
	private fun onChangeViewModelEnablePushNotification(
		obj: MutableLiveData<Boolean>?,
		fieldId: Int
	): Boolean {
		if (fieldId == 0) {
			synchronized(this) { dirtyFlags = dirtyFlags or 2L }
			return true
		}
		return false
	}
	
	/**
	 * Sets bit 4, which on the next pass updates only the text of textStatus.
	 */
	private fun onChangeViewModelInputText(obj: MutableLiveData<String>?, fieldId: Int): Boolean {
		if (fieldId == 0) {
			synchronized(this) { dirtyFlags = dirtyFlags or 4L }
			return true
		}
		return false
	}
	
	public override fun executeBindings() {
		var booleanVal1 = false
		var booleanVal2 = false
		var textStatusString: String? = null
		val currentDirtyFlags: Long
		// Snapshot and reset happen in one locked step. A change that arrives while views are
		// being updated sets fresh bits and causes another pass.
		synchronized(this) {
			currentDirtyFlags = dirtyFlags
			dirtyFlags = 0
		}
		val viewModel = this.viewModel;
		// 55 is 1|2|4|16|32, so all LiveData reads are skipped unless one of those bits is
		// pending. Example: if only bit 2 is set, 2&49 = 0, 2&50 = 2 and 2&52 = 0, so only the
		// push notification value is read and only aboutItem changes.
		if ((currentDirtyFlags and 55) != 0L) {
			if ((currentDirtyFlags and 49) != 0L) {
				val additionalSettings: LiveData<Boolean?>? = if (viewModel != null) viewModel.enableAdditionalSettings.value else null
				// Registering slot 0 moves observation to the current LiveData and drops the
				// previous one, so a replaced view model stops driving this view. A null argument
				// only unregisters.
				updateLiveDataRegistration(0, additionalSettings)
				// safeUnbox turns a null Boolean into false, so a missing view model or an unset
				// value hides helpItem.
				booleanVal1 = ViewDataBinding.safeUnbox(if (additionalSettings != null) additionalSettings.value else null)
			}
			if ((currentDirtyFlags and 50) != 0L) {
				val pushNotification: LiveData<Boolean?>? = if (viewModel != null) viewModel.enablePushNotification.value else null
				updateLiveDataRegistration(1, pushNotification)
				booleanVal2 = ViewDataBinding.safeUnbox(if (pushNotification != null) pushNotification.value else null)
			}
			if ((currentDirtyFlags and 52) != 0L) {
				val text: LiveData<String>? = if (viewModel != null) viewModel.inputText else null
				updateLiveDataRegistration(2, text)
				// A null LiveData or a null value leaves the text null, and textStatus then shows
				// no text.
				if (text != null) textStatusString = text.value else textStatusString = null
			}
		}
		// Only invalidateAll sets bit 32. Listeners and the visibility of flag-controlled rows are
		// therefore applied after construction and after each explicit invalidateAll. A later
		// change to the AppHelper or FeatureFlags values has no effect until then.
		if ((currentDirtyFlags and 32) != 0L) {
			this.profileItem.setOnClickListener(this.onSelectDeviceClick)
			ViewVisibilityUtils.setVisibleOrGone(this.profileItem, AppHelper.showSelectDevice)
			this.accountItem.setOnClickListener(this.onAccountOptionsClick)
			ViewVisibilityUtils.setVisibleOrGone(this.accountItem, AppHelper.showAccountOptions)
			this.languageItem.setOnClickListener(this.onBlockedContactsClick)
			ViewVisibilityUtils.setVisibleOrGone(this.languageItem, AppHelper.showBlockedContacts)
			this.themeItem.setOnClickListener(this.onCallForwardingClick)
			ViewVisibilityUtils.setVisibleOrGone(this.themeItem, AppHelper.showCallForwarding)
			this.notifyItem.setOnClickListener(this.onCallRecordingClick)
			ViewVisibilityUtils.setVisibleOrGone(this.notifyItem, AppHelper.showCallRecording)
			this.privacyItem.setOnClickListener(this.onChatSettingsClick)
			ViewVisibilityUtils.setVisibleOrGone(this.privacyItem, AppHelper.showChatSettings)
			// The switch gets no visibility rule here. Its checked changes go to onCheckedChanged.
			this.darkSwitch.setOnCheckedChangeListener(this.onNotificationSwitchChanged)
			// helpItem and aboutItem only get listeners in this block. Their visibility comes from
			// the LiveData values further down.
			this.helpItem.setOnClickListener(this.onAdditionalPermissionsClick)
			this.aboutItem.setOnClickListener(this.onPrimaryActionClick)
			this.logoutItem.setOnClickListener(this.onOptionsDialogClick)
			ViewVisibilityUtils.setVisibleOrGone(this.logoutItem, AppHelper.showOptionsDialog)
			this.headerLayout.setOnClickListener(this.onShareLogsClick)
			val shareLogsEnabled = FeatureFlags.shareLogsEnabled
			ViewVisibilityUtils.setVisibleOrGone(this.headerLayout, shareLogsEnabled)
			this.itemDialog.setOnClickListener(this.onSupportDialogClick)
			ViewVisibilityUtils.setVisibleOrGone(this.itemDialog, AppHelper.showSupportDialog)
			this.itemCustomConfig.setOnClickListener(this.onCustomConfigClick)
			ViewVisibilityUtils.setVisibleOrGone(this.itemCustomConfig, AppHelper.showCustomConfig)
			ViewVisibilityUtils.setVisibleOrGone(this.textStatus, AppHelper.showStatusText)
			this.itemCallerId.setOnClickListener(this.onCallerIdClick)
			ViewVisibilityUtils.setVisibleOrGone(this.itemCallerId, AppHelper.showCallerId)
			ViewVisibilityUtils.setVisibleOrGone(this.layoutSection1, AppHelper.showLayoutSection1)
			ViewVisibilityUtils.setVisibleOrGone(this.layoutSection2, AppHelper.showLayoutSection2)
			this.itemSpeedDial.setOnClickListener(this.onSpeedDialClick)
			ViewVisibilityUtils.setVisibleOrGone(this.itemSpeedDial, AppHelper.showSpeedDial)
			this.itemUserCredentials.setOnClickListener(this.onUserCredentialsClick)
			ViewVisibilityUtils.setVisibleOrGone(this.itemUserCredentials, AppHelper.showUserCredentials)
			this.supportItem.setOnClickListener(this.onNotificationClick)
			ViewVisibilityUtils.setVisibleOrGone(this.supportItem, AppHelper.showNotificationSettings)
			this.versionItem.setOnClickListener(this.onAccountPrivacyClick)
			ViewVisibilityUtils.setVisibleOrGone(this.versionItem, AppHelper.showAccountPrivacy)
		}
		// This runs after the bit-32 block, so on a full rebind the LiveData-driven visibility of
		// helpItem and aboutItem is applied last.
		if ((currentDirtyFlags and 49) != 0L) {
			ViewVisibilityUtils.setVisibleOrGone(this.helpItem, booleanVal1)
		}
		if ((currentDirtyFlags and 50) != 0L) {
			ViewVisibilityUtils.setVisibleOrGone(this.aboutItem, booleanVal2)
		}
		if ((currentDirtyFlags and 52) != 0L) {
			TextViewBindingAdapter.setText(this.textStatus, textStatusString)
		}
	}
	
	/**
	 * Every branch reads the listener at click time and does nothing when it is null, so clicks
	 * before setListener are dropped.
	 */
	override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
		var listener: SettingsViewCallback?
		when (sourceId) {
			1 -> {
				listener = this.listener
				if (listener != null) {
					val fragment = listener.fragment
					SupportDialogFragment().show(fragment.childFragmentManager, SupportDialogFragment::class.java.simpleName)
				}
			}
			2 -> {
				listener = this.listener
				// The target is given as a fully qualified class-name string, not a class
				// reference.
				if (listener != null) listener.fragment.startSpecificActivity("com.solnetro.base.im.ui.SelectDeviceActivity")
			}
			3 -> {
				listener = this.listener
				if (listener != null) {
					val fragment = listener.fragment
					val context = fragment.context
					fragment.startActivity(Intent(context, CallerIDSelectionActivity::class.java))
				}
			}
			4 -> {
				listener = this.listener
				if (listener != null) {
					val fragment = listener.fragment
					val context = fragment.context
					fragment.startActivity(Intent(context, SpeedDialActivity::class.java))
				}
			}
			5 -> {
				listener = this.listener
				if (listener != null) {
					val fragment = listener.fragment
					val context = fragment.context
					fragment.startActivity(Intent(context, UserCredentialsActivity::class.java))
				}
			}
			6 -> {
				listener = this.listener
				if (listener != null) {
					val fragment = listener.fragment
					// The dialog is shown on the fragment's child fragment manager, tagged with
					// its simple class name, which ties it to the settings fragment's lifecycle.
					OptionsDialogFragment(fragment).show(fragment.childFragmentManager, OptionsDialogFragment::class.java.simpleName)
				}
			}
			7 -> {
				listener = this.listener
				if (listener != null) listener.fragment.startSpecificActivity(AccountOptionsActivity::class.java)
			}
			8 -> {
				listener = this.listener
				if (listener != null) listener.fragment.startSpecificActivity(AccountPrivacyActivity::class.java)
			}
			9 -> {
				listener = this.listener
				if (listener != null) listener.fragment.startSpecificActivity(NotificationSettingsActivity::class.java)
			}
			10 -> {
				listener = this.listener
				if (listener != null) listener.fragment.startSpecificActivity(ChatSettingsActivity::class.java)
			}
			11 -> {
				listener = this.listener
				if (listener != null) listener.fragment.startSpecificActivity(CallRecordingSettingsActivity::class.java)
			}
			12 -> {
				listener = this.listener
				if (listener != null) listener.fragment.startSpecificActivity(BlockedContactActivity::class.java)
			}
			13 -> {
				listener = this.listener
				if (listener != null) {
					val fragment = listener.fragment
					val activity = fragment.requireActivity()
					// Checks connectivity first. When offline it shows a long toast and does not
					// navigate.
					if (!Util.isNetworkAvailable(activity)) {
						fragment.toastLong("Your internet connection appear to be offline")
					} else {
						fragment.startSpecificActivity(CallForwardingActivity::class.java)
					}
				}
			}
			14 -> {
				listener = this.listener
				// requireActivity throws IllegalStateException if the fragment is detached when
				// the click arrives. requireContext below behaves the same way.
				if (listener != null) NotificationHelper.openNotificationSettings(listener.fragment.requireActivity())
			}
			15 -> {
				listener = this.listener
				if (listener != null) {
					val context = listener.fragment.requireContext()
					// The brand is lowercased with the default locale before it is matched.
					val brand = Build.BRAND.lowercase(Locale.getDefault())
					// Only the four listed brands get the auto-start permission dialog. On any
					// other brand this click does nothing. The 8 given to AutoStartDialogListener
					// is passed on unchanged.
					when (brand) {
						"xiaomi", "mi", "poco", "redmi" -> AutoStartHelper.showPermissionDialog(
							context,
							context.getString(StringIds.additional_permissions_title),
							context.getString(StringIds.additional_permissions_msg),
							AutoStartDialogListener(context, 8)
						)
					}
				}
			}
			16 -> {
				listener = this.listener
				if (listener != null) listener.fragment.startSpecificActivity(CustomConfigActivity::class.java)
			}
			17 -> {
				listener = this.listener
				if (listener != null) {
					val fragment = listener.fragment
					// Progress is shown first. The log task is then handed to LogManager.executor
					// instead of running in the click handler.
					fragment.showProgress("Preparing logs for sharing...")
					val executor = LogManager.executor
					val context = fragment.requireContext()
					val emailAddresses = fragment.resources.getStringArray(R.array.share_log_email_addresses)
					val appName = fragment.resources.getString(R.string.app_name)
					// Reads the delete-on-share choice that onCheckedChanged writes. It expects a
					// non-null value; a null makes the Boolean cast throw.
					val deleteOnShare = listener.viewModel.checkedDeleteOnShare.value.value as Boolean
					val listenerHolder = SettingsListenerHolder(listener)
					// Wrapping the listener in SettingsListenerHolder lets the task reach the
					// fragment and view model after it runs on the executor.
					val task = CallLogTask(context, appName, true, listenerHolder, emailAddresses, deleteOnShare, 2)
					LogManager.executor.execute(task)
				}
			}
		}
	}
	
	/**
	 * Stores the switch state as the view model's delete-on-share value, the same value read when
	 * logs are shared. If no view model is set, the change is dropped.
	 */
	override fun onCheckedChanged(sourceId: Int, isChecked: Boolean) {
		val viewModel = this.viewModel
		if (viewModel != null) viewModel.checkedDeleteOnShare.value.setValue(isChecked)
	}
	
	companion object {
		/**
		 * Maps resource ids to slots 22 to 29 of the array built by mapBindings. Views found this
		 * way are located by id instead of by binding tag.
		 */
		val sViewsWithIds: SparseIntArray = SparseIntArray()
		
		init {
			sViewsWithIds.put(R.id.thumb_notification, 22)
			sViewsWithIds.put(R.id.swtNotification, 23)
			sViewsWithIds.put(R.id.pgbProgressNotification, 24)
			sViewsWithIds.put(R.id.Voice_mail, 25)
			sViewsWithIds.put(R.id.swtVoiceMailEnable, 26)
			sViewsWithIds.put(R.id.pgbProgress, 27)
			sViewsWithIds.put(R.id.mailAppLogText, 28)
			sViewsWithIds.put(R.id.tvMailAppLog, 29)
		}
	}
	
	/**
	 * Runs after the property initializers, so the listener fields already exist when
	 * invalidateAll schedules the first pass. It clears the binding tags on the bound views,
	 * assigns the views the base class does not hold and sets the root tag. Finally it calls
	 * invalidateAll so the first pass applies flag 32.
	 */
	init {
		this.profileItem.setTag(null)
		this.accountItem.setTag(null)
		this.languageItem.setTag(null)
		this.themeItem.setTag(null)
		this.notifyItem.setTag(null)
		this.privacyItem.setTag(null)
		this.darkSwitch.setTag(null)
		this.helpItem.setTag(null)
		this.aboutItem.setTag(null)
		this.logoutItem.setTag(null)
		this.headerLayout.setTag(null)
		(os[0] as ScrollView).tag = null
		this.itemDialog = os[1] as SettingsItemView
		this.itemDialog.tag = null
		this.itemCustomConfig = os[18] as SettingsItemView
		this.itemCustomConfig.tag = null
		this.textStatus = os[21] as TextView
		this.textStatus.tag = null
		this.itemCallerId = os[3] as SettingsItemView
		this.itemCallerId.tag = null
		this.layoutSection1 = os[4] as RelativeLayout
		this.layoutSection1.tag = null
		this.layoutSection2 = os[5] as RelativeLayout
		this.layoutSection2.tag = null
		this.itemSpeedDial = os[6] as SettingsItemView
		this.itemSpeedDial.tag = null
		this.itemUserCredentials = os[7] as SettingsItemView
		this.itemUserCredentials.tag = null
		this.supportItem.setTag(null)
		this.versionItem.setTag(null)
		// The root tag lets this binding be found again from its root view.
		setRootTag(view)
		invalidateAll()
	}
}
