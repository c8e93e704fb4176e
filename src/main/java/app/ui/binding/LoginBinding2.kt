/*
 * Binds a login screen layout to a LoginViewModel and a LoginButtonStateHandler presenter. It
 * turns view events into view-model updates, and view-model LiveData into view state. Text, click
 * and checkbox events come in through numbered callback objects and are dispatched by source id in
 * afterTextChanged, _internalCallbackOnClick and onCheckedChanged. The login click validates the
 * input and then starts a login request. Pending updates are tracked as bits in mDirtyFlags:
 * LiveData changes, the setters and invalidateAll set bits, and executeBindings clears them and
 * reapplies only the view properties whose masks match.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.method.MovementMethod
import android.text.method.PasswordTransformationMethod
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.camera2.internal.g2_2
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import callback.CheckedChangeHandler
import callback.CheckedChangeListener
import callback.ClickHandler
import callback.ClickListener
import callback.PostCallback
import callback.TextChangedHandler
import com.alaap.app.R
import com.google.android.material.button.MaterialButton
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.data.api.login.LoginApi
import com.solnetro.base.data.api.login.LoginCallback
import com.solnetro.base.data.api.rcell.RCellApi
import com.solnetro.base.util.KeyBoard
import com.elvalio.api.fileApi.FileApiConfig
import com.solnetro.base.data.db.Executor
import com.elvalio.itelmobiledialer.service.DialerService
import com.elvalio.itelmobiledialer.types.CallActionType
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.AutoLoginWithNumberListener
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginButtonStateHandler
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginRequestListener
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginViewModel
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.PinDetailsTask
import androidx.core.content.ContextCompat
import app.startup.AppSpecificChecks
import app.helper.AppUtils
import kotlin.jvm.internal.Ref
import app.state.AppFlags
import app.state.CallSettings
import app.dialer.task.ServiceTaskRunner
import timber.log.Timber
import app.ui.widgets.ViewVisibilityUtils

/**
 * Views come from the bindings array filled by mapBindings, and each index is cast to the type the
 * parent constructor expects. The layout must put the matching view at each slot or the cast
 * throws.
 */
class LoginBinding2 private constructor(view: View, bindings: Array<out Any?>) : LoginBinding(
    null,
    view,
    bindings[9] as MaterialButton,
    bindings[7] as AppCompatCheckBox,
    bindings[6] as LinearLayout,
    bindings[0] as LinearLayout,
    bindings[4] as EditText,
    bindings[2] as EditText,
    bindings[3] as ConstraintLayout,
    bindings[13] as ProgressBar,
    bindings[5] as AppCompatImageView,
    bindings[8] as TextView,
    bindings[1] as LinearLayout
), ClickHandler, TextChangedHandler, CheckedChangeHandler {
    /**
     * Bitmask of pending work. Bits 0x1 to 0x20 mark the six LiveData values by registration id,
     * 0x40 the presenter, 0x80 the view model and 0x100 a full rebind. The -1 start value is
     * replaced by invalidateAll during construction.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Clears the layout tags that mapBindings used to find these views, then ties the root view to
     * this binding.
     */
    init {
        loginButton.setTag(null)
        rememberMeCheckBox.setTag(null)
        phoneLayout.setTag(null)
        passwordLayout.setTag(null)
        passwordInput.setTag(null)
        phoneInput.setTag(null)
        formLayout.setTag(null)
        showPasswordIcon.setTag(null)
        signUpText.setTag(null)
        rootLayout.setTag(null)
        setRootTag(view)
    }

    /**
     * The source ids given here are what the dispatch methods switch on: 1 phone text, 2 password
     * text, 3 show-password click, 4 checkbox, 5 login click.
     */
    val mCheckBoxListener = CheckedChangeListener(this, 4)
    val mPasswordCallback = PostCallback(this, 2)
    val mLoginClickListener = ClickListener(this, 5)
    val mVisibilityClickListener = ClickListener(this, 3)
    val mPhoneCallback = PostCallback(this, 1)

    /**
     * Kotlin runs initializers in text order, so this runs after the listener fields above. The
     * 0x100 pass of executeBindings that attaches the listeners therefore finds them set.
     */
    init {
        invalidateAll()
    }

    /**
     * Maps up to 14 views from the layout. Views with ids listed in sViewsWithIds land at the slot
     * given there, for example R.id.progress at 13.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 14, null, sViewsWithIds))

    /**
     * The source id is ignored, since only the checkbox (id 4) uses this handler. Checking the box
     * both records acceptance and enables the login button. With no view model nothing happens.
     */
    override fun onCheckedChanged(sourceId: Int, isChecked: Boolean) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.acceptTermsAndConditions.value = isChecked
            viewModel.enableButtonLogin.value = isChecked
        }
    }

    /**
     * Does nothing until a presenter is set, and ids other than 3 and 5 are ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val localPresenter3 = presenter
        if (localPresenter3 != null) {
            when (sourceId) {
                // A null transformation means the password is shown, so this branch hides it and
                // switches the icon; otherwise it shows it. The icon goes through the view model's
                // LiveData, and executeBindings then applies it to showPasswordIcon.
                3 -> {
                    val activity1 = localPresenter3.activity
                    if (activity1.binding.passwordInput.transformationMethod == null) {
                        activity1.binding.passwordInput.transformationMethod = PasswordTransformationMethod()
                        activity1.viewModel.passwordVisibilityIcon.value = ContextCompat.getDrawable(AppContext.getAccess().getContext(), R.drawable.ic_hide_password)
                    } else {
                        activity1.viewModel.passwordVisibilityIcon.value = ContextCompat.getDrawable(AppContext.getAccess().getContext(), R.drawable.ic_show_password)
                        activity1.binding.passwordInput.transformationMethod = null
                    }
                    // Puts the cursor back at the end of the text after the transformation change.
                    activity1.binding.passwordInput.setSelection(activity1.binding.passwordInput.text.length)
                }
                5 -> {
                    val activity2 = localPresenter3.activity
                    // The checks run in this order, and the first failure shows an alert and
                    // returns. Only one message appears, and neither the loading state nor a
                    // request starts.
                    KeyBoard.hideKeyBoard(activity2.binding.root)
                    if (!AppUtils.isNetworkAvailable(activity2)) {
                        activity2.alert(activity2.getString(R.string.network_dialog_content))
                        return
                    } else if (AppFlags.avoidBeBlockByCarrier && !AppFlags.accepted_t_c && activity2.viewModel.acceptTermsAndConditions.value == false) {
                        activity2.alert(activity2.getString(R.string.accept_terms_dialog_content))
                        return
                    } else if (!activity2.viewModel.isValidPhone(localPresenter3.phoneNumber)) {
                        activity2.alert(activity2.getString(R.string.invalidUserName))
                        return
                    } else if (!LoginViewModel.isValidPassword(localPresenter3.password)) {
                        activity2.alert(activity2.getString(R.string.passwordLengthInvalid))
                        return
                    }
                    // From here a loading state is shown and one login request is started. The
                    // path is chosen first by callActionType and then by dialer variant, and the
                    // result is left to the callback or listener each path is given.
                    activity2.showLoading(true)
                    AppUtils.sendStunRequestIfNoBillingUrl()
                    val model = activity2.viewModel
                    val userName = activity2.binding.phoneInput.text?.toString()
                    val password = activity2.binding.passwordInput.text?.toString()
                    val b_login = activity2.binding.loginButton
                    val pd = activity2.binding.progressBar
                    val authUser = localPresenter3.placeholder
                    // The user name goes into a Ref.ObjectRef, so LoginCallback gets the holder
                    // rather than the string itself.
                    val userNameRef = Ref.ObjectRef<String?>()
                    userNameRef.element = userName
                    if (CallSettings.callActionType == CallActionType.BOTH_SINGLE_BUTTON) {
                        val net_op_code = PinDetailsTask(
                                userNameRef.element, password,
                                LoginCallback(userNameRef, b_login, pd, password, model, authUser)
                        )
                        // The task runs through Executor.ex wrapped in ServiceTaskRunner, and its
                        // outcome goes to the LoginCallback built above.
                        Executor.ex(ServiceTaskRunner(net_op_code, 26))
                    } else if (AppSpecificChecks.dialerVariant == DialerService.DialerVariant.RCELL) {
                        // For the RCELL variant, numberVerificationEnabled picks between a plain
                        // login request and a login with number. A null value counts as disabled.
                        if (model.numberVerificationEnabled.value == true) {
                            RCellApi.getInstance().loginRequest(userName,
                                    password, "2.2.7", LoginRequestListener(model))
                        } else {
                            RCellApi.getInstance().autoLoginRequestWithNumber(userName, password,
                                    "2.2.7", AutoLoginWithNumberListener(model))
                        }
                    } else {
                        LoginApi.getInstance().login("2.2.7", userName, password,
                                g2_2(model, password, userName, authUser, 5))
                    }
                }
            }
        }
    }

    /**
     * Both branches store the new text on the presenter, set a valid or invalid background through
     * the view model, and let the presenter re-evaluate the login button. A null presenter skips
     * the update.
     */
    override fun afterTextChanged(sourceId: Int, s: Editable) {
        val vm: LoginButtonStateHandler?
        when (sourceId) {
            1 -> {
                vm = presenter
                if (vm != null) {
                    val userName = s.toString()
                    vm.phoneNumber = userName
                    Timber.d("etPhoneNumberAfterChangedListener $userName")
                    val activity = vm.activity
                    // executeBindings binds this drawable to rootLayout under flag 0x1, not to the
                    // phone field itself.
                    activity.viewModel.backgroundUserNameContainer.value = if (activity.viewModel.isValidPhone(vm.phoneNumber)) activity.getDrawable(R.drawable.input_area_background_design) else activity.getDrawable(R.drawable.invalid_input_area_background_design)
                    vm.handleButtonEnabled()
                }
            }
            2 -> {
                vm = presenter
                if (vm != null) {
                    vm.password = s.toString()
                    Timber.d("etPasswordAfterChangedListener")
                    val activity2 = vm.activity
                    // executeBindings binds this drawable to formLayout under flag 0x20.
                    activity2.viewModel.backgroundInputPasswordContainer.value = if (LoginViewModel.isValidPassword(vm.password)) activity2.getDrawable(R.drawable.input_area_background_design) else activity2.getDrawable(R.drawable.invalid_input_area_background_design)
                    vm.handleButtonEnabled()
                }
            }
        }
    }

    /**
     * Flags are read and reset under the lock. A change that arrives while views are being updated
     * sets a new bit and triggers a later pass instead of being lost.
     */
    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val localDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            localDirtyFlags
        }
        val localViewModel = viewModel
        var backgroundPhoneNumberContainer: Drawable? = null
        var backgroundInputPasswordContainer: Drawable? = null
        var passwordVisibilityIcon: Drawable? = null
        var signUpMovementMethod: MovementMethod? = null
        var acceptTermsAndConditions = false
        var enableButtonLogin = false
        var signupEnabled = false
        // 0x1bf is every bit except 0x40, so a presenter change alone reads no LiveData. Each
        // block below re-registers its LiveData at the local id that onFieldChange maps back to a
        // bit. Example: acceptTermsAndConditions changes, onFieldChange sets 0x2, and since 0x2 &
        // 0x182 is nonzero the next pass reads the value and updates the checkbox.
        if (dirtyFlags and 0x1bfL != 0L) {
            if (dirtyFlags and 0x181L != 0L) {
                val phoneContainerLiveData = localViewModel?.backgroundUserNameContainer
                updateLiveDataRegistration(0, phoneContainerLiveData)
                backgroundPhoneNumberContainer = phoneContainerLiveData?.value as Drawable?
            }
            if (dirtyFlags and 0x182L != 0L) {
                val acceptTermsLiveData = localViewModel?.acceptTermsAndConditions
                updateLiveDataRegistration(1, acceptTermsLiveData)
                // safeUnbox turns a null value into false, so a missing view model leaves the
                // checkbox unchecked.
                acceptTermsAndConditions = ViewDataBinding.safeUnbox(acceptTermsLiveData?.value as Boolean?)
            }
            if (dirtyFlags and 0x184L != 0L) {
                val enableButtonLoginLiveData = localViewModel?.enableButtonLogin
                updateLiveDataRegistration(2, enableButtonLoginLiveData)
                enableButtonLogin = ViewDataBinding.safeUnbox(enableButtonLoginLiveData?.value as Boolean?)
            }
            if (dirtyFlags and 0x188L != 0L) {
                val signupEnabledLiveData = localViewModel?.signupEnabled
                updateLiveDataRegistration(3, signupEnabledLiveData)
                signupEnabled = ViewDataBinding.safeUnbox(signupEnabledLiveData?.value as Boolean?)
            }
            // The movement method is not observed, so it is recomputed only on a view-model change
            // or a full rebind (0x180).
            signUpMovementMethod = if (dirtyFlags and 0x180L != 0L && localViewModel != null) localViewModel.movementMethod() else null
            if (dirtyFlags and 0x190L != 0L) {
                val passwordIconLiveData = localViewModel?.passwordVisibilityIcon
                updateLiveDataRegistration(4, passwordIconLiveData)
                passwordVisibilityIcon = passwordIconLiveData?.value as Drawable?
            }
            if (dirtyFlags and 0x1a0L != 0L) {
                val passwordContainerLiveData = localViewModel?.backgroundInputPasswordContainer
                updateLiveDataRegistration(5, passwordContainerLiveData)
                backgroundInputPasswordContainer = passwordContainerLiveData?.value as Drawable?
            }
        }
        if (dirtyFlags and 0x184L != 0L) {
            loginButton.isEnabled = enableButtonLogin
        }
        // Only a full rebind (0x100) attaches the listeners and sets the show-password icon
        // visibility from FileApiConfig. invalidateAll sets that bit.
        if (dirtyFlags and 0x100L != 0L) {
            loginButton.setOnClickListener(mLoginClickListener)
            rememberMeCheckBox.setOnCheckedChangeListener(mCheckBoxListener)
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, mPasswordCallback, null)
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, mPhoneCallback, null)
            showPasswordIcon.setOnClickListener(mVisibilityClickListener)
            ViewVisibilityUtils.setVisibleOrGone(showPasswordIcon, FileApiConfig.showPasswordIcon)
        }
        if (dirtyFlags and 0x182L != 0L) {
            CompoundButtonBindingAdapter.setChecked(rememberMeCheckBox, acceptTermsAndConditions)
        }
        if (dirtyFlags and 0x188L != 0L) {
            // phoneLayout follows signupEnabled, and a null value reaches this call as false.
            ViewVisibilityUtils.setVisibleOrGone(phoneLayout, signupEnabled)
        }
        if (dirtyFlags and 0x1a0L != 0L) {
            formLayout.setBackground(backgroundInputPasswordContainer)
        }
        if (dirtyFlags and 0x190L != 0L) {
            showPasswordIcon.setImageDrawable(passwordVisibilityIcon)
        }
        if (dirtyFlags and 0x180L != 0L) {
            signUpText.movementMethod = signUpMovementMethod
        }
        if (dirtyFlags and 0x181L != 0L) {
            rootLayout.setBackground(backgroundPhoneNumberContainer)
        }
    }

    /**
     * Assigns 0x100 rather than ORing it in. Every mask in executeBindings includes 0x100, so the
     * next pass updates every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        requestRebind()
    }

    /**
     * True while any bit is set, including the -1 start value before invalidateAll runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Ids 32 and 39 select the presenter and the view model. Any other id is reported as not set
     * by returning false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (32 == variableId) {
            setPresenter(variable as LoginButtonStateHandler?)
        } else if (39 == variableId) {
            setViewModel(variable as LoginViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks 0x40, notifies observers of property 32 and schedules a rebind. The event handlers
     * read the presenter when events arrive.
     */
    override fun setPresenter(loginButtonStateHandler: LoginButtonStateHandler?) {
        presenter = loginButtonStateHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    /**
     * Marks 0x80, which is in every view-model mask. The next pass therefore rereads all six
     * LiveData values from the new model and re-registers them.
     */
    override fun setViewModel(loginViewModel: LoginViewModel?) {
        viewModel = loginViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(39)
        super.requestRebind()
    }

    /**
     * localFieldId is the id that executeBindings passes to updateLiveDataRegistration. Returning
     * true tells the binding that a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelBackgroundPhoneNumberContainer(sender as MutableLiveData<*>, fieldId)
            1 -> return onChangeViewModelAcceptTermsAndConditions(sender as MutableLiveData<*>, fieldId)
            2 -> return onChangeViewModelEnableButtonLogin(sender as MutableLiveData<*>, fieldId)
            3 -> return onChangeViewModelSignupEnabled(sender as MutableLiveData<*>, fieldId)
            4 -> return onChangeViewModelPasswordVisibilityIcon(sender as MutableLiveData<*>, fieldId)
            5 -> return onChangeViewModelBackgroundInputPasswordContainer(sender as MutableLiveData<*>, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 counts as a change, and it sets bit 0x1, which drives rootLayout's
     * background. The five handlers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10
     * and 0x20.
     */
    private fun onChangeViewModelBackgroundPhoneNumberContainer(viewModelBackgroundPhoneNumberContainer: MutableLiveData<*>, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewModelAcceptTermsAndConditions(viewModelAcceptTermsAndConditions: MutableLiveData<*>, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewModelEnableButtonLogin(viewModelEnableButtonLogin: MutableLiveData<*>, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewModelSignupEnabled(viewModelSignupEnabled: MutableLiveData<*>, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewModelPasswordVisibilityIcon(viewModelPasswordVisibilityIcon: MutableLiveData<*>, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            true
        } else {
            false
        }
    }

    private fun onChangeViewModelBackgroundInputPasswordContainer(viewModelBackgroundInputPasswordContainer: MutableLiveData<*>, fieldId: Int): Boolean {
        return if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            true
        } else {
            false
        }
    }

    /**
     * Lists views that have ids but no bound expressions, each with its slot in the bindings
     * array. Only slot 13 is passed to the parent constructor, as the progress bar.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.ivBanner, 10)
            sViewsWithIds.put(R.id.ccp, 11)
            sViewsWithIds.put(R.id.tvCountryCode, 12)
            sViewsWithIds.put(R.id.progress, 13)
        }
    }
}
