/*
 * Binds a roaming-details layout of eleven views to a RoamingDetailsViewModel and a
 * RoamingDetailsViewListener. Each of nine LiveData slots owns one bit (1 shl slot) in
 * mDirtyFlags. onFieldChange, the two setters and invalidateAll set bits under a lock, and
 * executeBindings takes and clears them. It then re-reads and writes to the views only the values
 * whose masks match, where bit 1024 marks a new view model, 2048 a full refresh, and every value
 * mask contains both. Button clicks go through three ClickListener callbacks into
 * _internalCallbackOnClick, which reads the current listener at click time.
 */
package app.ui.binding

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import callback.ClickHandler
import callback.ClickListener
import com.alaap.app.R
import com.google.android.material.button.MaterialButton
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details.ForwardDialogClickListener
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details.RoamingDetailsViewListener
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details.RoamingDetailsViewListenerImpl
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details.RoamingDetailsViewModel
import app.permission.DismissDialogClickListener
import app.ui.widgets.ViewVisibilityUtils

import timber.log.Timber

// The views found by mapBindings, indexed by their binding position
class RoamingDetailsBinding2 private constructor(view: View, bindings: Array<out Any?>) : RoamingDetailsBinding(
    null,
    view,
    bindings[7] as TextView,
    bindings[8] as MaterialButton,
    bindings[9] as MaterialButton,
    bindings[1] as TextView,
    bindings[3] as TextView,
    bindings[5] as ImageView,
    bindings[2] as TextView,
    bindings[4] as TextView,
    bindings[6] as ImageView,
    bindings[10] as MaterialButton
), ClickHandler {

    /**
     * Starts at -1, with every bit set, until init runs invalidateAll and narrows it to 2048; zero
     * means nothing is pending.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * The number given to each callback is the id passed back to _internalCallbackOnClick.
     * executeBindings wires 1 to the change-forwarding button, 2 to renew and 3 to unsubscribe.
     */
    @JvmField
    val mCallback3: ClickListener

    @JvmField
    val mCallback1: ClickListener

    @JvmField
    val mCallback2: ClickListener

    /**
     * mapBindings fills 11 slots: slot 0 is the root LinearLayout, and slots 1 to 10 are the views
     * handed to the superclass constructor.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 11, null, null))

    init {
        forwardingText.tag = null
        changeForwardingButton.tag = null
        renewButton.tag = null
        (bindings[0] as LinearLayout).tag = null
        renewalText.tag = null
        errorText.tag = null
        forwardingIcon.tag = null
        countryName.tag = null
        roamingDidInfo.tag = null
        countryFlag.tag = null
        unsubscribeButton.tag = null
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(view)
        mCallback3 = ClickListener(this, 3)
        mCallback1 = ClickListener(this, 1)
        mCallback2 = ClickListener(this, 2)
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click callbacks.
        invalidateAll()
    }

    /**
     * For every id, nothing happens while no listener is set. A set listener must be a
     * RoamingDetailsViewListenerImpl, because each branch casts to that type.
     */
    override fun _internalCallbackOnClick(i: Int, view: View?) {
        when (i) {
            1 -> {
                val listener = roamingDetails
                if (listener != null) {
                    val listenerImpl = listener as RoamingDetailsViewListenerImpl
                    Timber.d("onClickChangeForwardingLocalNumber clicked")
                    // A new dialog is built on every click from the fragment's activity, and
                    // requireActivity throws if the fragment is not attached.
                    val forwardNumberDialog = Dialog(listenerImpl.fragment.requireActivity(), R.style.DialogSlideAnim)
                    forwardNumberDialog.setContentView(R.layout.dialog_updateglobalnumber)

                    // Full width, wrap-content height and bottom gravity pin the dialog to the
                    // lower edge of the screen.
                    forwardNumberDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    forwardNumberDialog.window!!.setGravity(Gravity.BOTTOM)

                    val listItem1: TextView = forwardNumberDialog.findViewById<View>(R.id.listItem1) as TextView
                    val listItem2 = forwardNumberDialog.findViewById<View>(R.id.listItem2) as TextView
                    val listItem3 = forwardNumberDialog.findViewById<View>(R.id.listItem3) as TextView
                    val cancel = forwardNumberDialog.findViewById<View>(R.id.buttonNo) as Button
                    // Only rows 1 and 3 get text here; row 2 keeps whatever text the layout gives
                    // it.
                    listItem1.text = listenerImpl.fragment.getString(
                        R.string.forward_to_my_number
                    )

                    listItem3.text = listenerImpl.fragment.getString(R.string.btnfowardto)

                    // Back presses and touches outside the dialog do not close it.
                    forwardNumberDialog.setCancelable(false)

                    // The two forward rows pass 0 (row 1) and 1 (row 3) to
                    // ForwardDialogClickListener. Row 2 and the cancel button pass 1 and 2 to
                    // DismissDialogClickListener.
                    listItem1.setOnClickListener(
                        ForwardDialogClickListener(
                            listenerImpl.fragment,
                            forwardNumberDialog,
                            0
                        )
                    )
                    listItem2.setOnClickListener(
                        DismissDialogClickListener(
                            forwardNumberDialog,
                            1
                        )
                    )

                    listItem3.setOnClickListener(
                        ForwardDialogClickListener(
                            listenerImpl.fragment,
                            forwardNumberDialog,
                            1
                        )
                    )
                    cancel.setOnClickListener(DismissDialogClickListener(forwardNumberDialog, 2))

                    forwardNumberDialog.show()
                }
            }
            2 -> {
                val listener = roamingDetails
                if (listener != null) {
                    (listener as RoamingDetailsViewListenerImpl).onClickDisableRoaming()
                }
            }
            3 -> {
                val listener = roamingDetails
                if (listener != null) {
                    (listener as RoamingDetailsViewListenerImpl).onClickUnsubscribeAjura()
                }
            }
        }
    }

    /**
     * The flags are read and zeroed inside the lock. A change that lands while the views are being
     * written then sets fresh bits for the next pass instead of being lost.
     */
    public override fun executeBindings() {
        val p: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // With a null model every read below falls back: strings to null, ints to 0 through
        // safeUnbox, and booleans to false.
        val model: RoamingDetailsViewModel? = viewModel
        val flagImageResource: Int
        val forwardingStatus: String?
        val statusIconResource: Int
        val forwardingNumber: String?
        val statusIconVisible: Boolean
        val countryName: String?
        val renewalText: String?
        val flagImageVisible: Boolean
        val forwardingTextValue: String?
        if (p and 3583L != 0L) {
            // Each mask is 3072 (1024 plus 2048) plus one slot bit, e.g. 3073 = 3072 + 1 for slot
            // 0. updateLiveDataRegistration observes the LiveData in that slot, so its later
            // changes reach onFieldChange with the same index.
            if (p and 3073L != 0L) {
                val flagImageData = model?.flagResId
                updateLiveDataRegistration(0, flagImageData)
                flagImageResource = ViewDataBinding.safeUnbox(flagImageData?.getValue() as Int?)
            } else {
                flagImageResource = 0
            }
            if (p and 3074L != 0L) {
                val forwardingStatusData = model?.forwardingStatus
                updateLiveDataRegistration(1, forwardingStatusData)
                forwardingStatus = forwardingStatusData?.getValue() as String?
            } else {
                forwardingStatus = null
            }
            if (p and 3076L != 0L) {
                // errorMessage supplies an Int image resource, which is later set on
                // forwardingIcon.
                val statusIconData = model?.errorMessage
                updateLiveDataRegistration(2, statusIconData)
                statusIconResource = ViewDataBinding.safeUnbox(statusIconData?.getValue() as Int?)
            } else {
                statusIconResource = 0
            }
            if (p and 3080L != 0L) {
                val forwardingNumberData = model?.forwardingNumber
                updateLiveDataRegistration(3, forwardingNumberData)
                forwardingNumber = forwardingNumberData?.getValue() as String?
            } else {
                forwardingNumber = null
            }
            if (p and 3088L != 0L) {
                // isLoading drives the visibility of forwardingIcon.
                val statusIconVisibleData = model?.isLoading
                updateLiveDataRegistration(4, statusIconVisibleData)
                statusIconVisible = ViewDataBinding.safeUnbox(statusIconVisibleData?.getValue() as Boolean?)
            } else {
                statusIconVisible = false
            }
            if (p and 3104L != 0L) {
                val countryNameData = model?.countryName
                updateLiveDataRegistration(5, countryNameData)
                countryName = countryNameData?.getValue() as String?
            } else {
                countryName = null
            }
            if (p and 3136L != 0L) {
                val renewalTextData = model?.renewalText
                updateLiveDataRegistration(6, renewalTextData)
                renewalText = renewalTextData?.getValue() as String?
            } else {
                renewalText = null
            }
            if (p and 3200L != 0L) {
                // isForwardingVisible drives the visibility of countryFlag.
                val flagImageVisibleData = model?.isForwardingVisible
                updateLiveDataRegistration(7, flagImageVisibleData)
                flagImageVisible = ViewDataBinding.safeUnbox(flagImageVisibleData?.getValue() as Boolean?)
            } else {
                flagImageVisible = false
            }
            if (p and 3328L != 0L) {
                val forwardingTextData = model?.forwardingText
                updateLiveDataRegistration(8, forwardingTextData)
                forwardingTextValue = forwardingTextData?.getValue() as String?
            } else {
                forwardingTextValue = null
            }
        } else {
            // No slot bit, 1024 or 2048 is set, so every value keeps its empty default; each view
            // write below is skipped by its own mask anyway.
            forwardingStatus = null
            flagImageResource = 0
            statusIconResource = 0
            forwardingTextValue = null
            forwardingNumber = null
            statusIconVisible = false
            flagImageVisible = false
            countryName = null
            renewalText = null
        }
        if (p and 3328L != 0L) {
            TextViewBindingAdapter.setText(forwardingText, forwardingTextValue)
        }
        // Click callbacks are attached only on a full refresh, since the callback objects never
        // change after init.
        if (p and 2048L != 0L) {
            changeForwardingButton.setOnClickListener(mCallback1)
            renewButton.setOnClickListener(mCallback2)
            unsubscribeButton.setOnClickListener(mCallback3)
        }
        if (p and 3136L != 0L) {
            // this.renewalText is the TextView, while the bare renewalText is the string read
            // above; countryName below follows the same pattern.
            TextViewBindingAdapter.setText(this.renewalText, renewalText)
        }
        if (p and 3074L != 0L) {
            TextViewBindingAdapter.setText(errorText, forwardingStatus)
        }
        if (p and 3076L != 0L) {
            forwardingIcon.setImageResource(statusIconResource)
        }
        if (p and 3088L != 0L) {
            ViewVisibilityUtils.setVisibleOrGone(forwardingIcon, statusIconVisible)
        }
        if (p and 3104L != 0L) {
            TextViewBindingAdapter.setText(this.countryName, countryName)
        }
        if (p and 3080L != 0L) {
            TextViewBindingAdapter.setText(roamingDidInfo, forwardingNumber)
        }
        if (p and 3073L != 0L) {
            countryFlag.setImageResource(flagImageResource)
        }
        if (p and 3200L != 0L) {
            ViewVisibilityUtils.setVisibleOrGone(countryFlag, flagImageVisible)
        }
    }

    /**
     * Any nonzero bit counts as pending, including 512 from setRoamingDetails, which changes no
     * view.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 2048 alone is enough because every mask in executeBindings includes it. Assigning
            // instead of OR-ing drops the narrower bits, which it already covers.
            mDirtyFlags = 2048
        }
        requestRebind()
    }

    /**
     * index is the slot given to updateLiveDataRegistration and maps to bit 1 shl index, e.g. slot
     * 4 (isLoading) sets 16. Only fieldId 0 marks a bit; any other field or index returns false
     * and leaves the flags unchanged.
     */
    public override fun onFieldChange(index: Int, obj: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> {
                obj as MutableLiveData<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
            1 -> {
                obj as MutableLiveData<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                return true
            }
            2 -> {
                obj as MutableLiveData<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4
                }
                return true
            }
            3 -> {
                obj as MutableLiveData<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8
                }
                return true
            }
            4 -> {
                obj as MutableLiveData<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16
                }
                return true
            }
            5 -> {
                obj as MutableLiveData<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32
                }
                return true
            }
            6 -> {
                obj as MutableLiveData<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 64
                }
                return true
            }
            7 -> {
                obj as MutableLiveData<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 128
                }
                return true
            }
            8 -> {
                obj as MutableLiveData<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 256
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 512 is tested by no mask in executeBindings, so the rebind writes no views. The new
     * listener is read only when a button is clicked.
     */
    override fun setRoamingDetails(listener: RoamingDetailsViewListener?) {
        this.roamingDetails = listener
        synchronized(this) {
            mDirtyFlags =
                mDirtyFlags or 512
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    /**
     * Id 32 routes to setRoamingDetails. Id 39 stores the view model and sets bit 1024, which is
     * in every value mask, so all nine LiveData slots are re-read and re-registered. Any other id
     * returns false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (32 == i) {
            setRoamingDetails(obj as RoamingDetailsViewListener?)
        } else {
            if (39 != i) {
                return false
            }
            this.viewModel = obj as RoamingDetailsViewModel?
            synchronized(this) {
                mDirtyFlags =
                    mDirtyFlags or 1024
            }
            notifyPropertyChanged(39)
            super.requestRebind()
        }
        return true
    }
}
