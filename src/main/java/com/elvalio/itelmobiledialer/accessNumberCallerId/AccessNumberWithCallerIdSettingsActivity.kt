/*
 * Lets the user manage the caller ids registered through AccessNumberRepository and choose which
 * access number is active. onResume rebuilds the access-number list from the raw strings held by
 * SIPProvider, restores the chosen number from PreferenceStore under the key "access", and starts
 * a caller-id fetch. Adding or deleting a caller id goes through a confirmation dialog, then a
 * repository call whose callback updates the list and reports the outcome in a Snackbar on root.
 * The chosen number lives in selectedAccessNumber; the list adapter and the free-text field both
 * compare against it to mark the active number, and every new choice is written back to
 * PreferenceStore.
 */
package com.elvalio.itelmobiledialer.accessNumberCallerId

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.alaap.app.R
import com.google.android.material.snackbar.Snackbar
import com.elvalio.app.databinding.AccessNumberItemBinding
import com.elvalio.app.databinding.CallerIdItemBinding
import com.elvalio.itelmobiledialer.Config.AppConfig2
import com.elvalio.itelmobiledialer.accessNumberCallerId.api.AccessNumberCallback
import com.elvalio.itelmobiledialer.accessNumberCallerId.api.AccessNumberRepository
import com.elvalio.itelmobiledialer.accessNumberCallerId.api.CallerIdsCallback
import com.solnetro.base.apputil.dialog.DialogFactory
import com.elvalio.itelmobiledialer.data.PreferenceStore
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.util.BaseActivity
import com.elvalio.itelmobiledialer.util.KeyboardUtil
import com.elvalio.itelmobiledialer.util.Logger
import com.elvalio.itelmobiledialer.util.ToolbarHelper
import kotlinx.android.synthetic.main.activity_fixed_access_number_with_caller_id_settings.*
import java.util.Locale

class AccessNumberWithCallerIdSettingsActivity : BaseActivity() {
    /**
     * Local copy of the server's caller ids: replaced on each successful fetch and shrunk on
     * deletion. Its size is what the add button checks against the configured limit.
     */
    private val callerIds = ArrayList<String>()
    /**
     * Holds either a number from the list or one the user typed; onResume overwrites it from
     * PreferenceStore each time the screen returns.
     */
    private var selectedAccessNumber = ""
    private val accessNumbers = ArrayList<AccessNumber>()
    /**
     * Only used to delay the refetch after a caller id is added.
     */
    val handler = Handler()
    /**
     * Assigned in onResume, so the add-access-number click handler, which dereferences it, relies
     * on onResume having run first.
     */
    lateinit var accessNumberAdapter: AccessNumberAdapter

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(
                context,
                AccessNumberWithCallerIdSettingsActivity::class.java
            ))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fixed_access_number_with_caller_id_settings)
        ToolbarHelper.setUpToolbar(this, getString(R.string.zipDial))

        ivAdd.setOnClickListener { view ->
            // Caller ids can only be added once the current list has been loaded
            if (lvCallerId.adapter != null) {
                // With a limit of 3 and 3 ids already loaded, the dialog is shown and no request
                // is sent.
                if (callerIds.size >= AppConfig2.maxPinLessSetupCount()) {
                    val builder = DialogFactory.getDialogBuilder(this)
                    builder.setTitle(getString(R.string.voip))
                    builder.setMessage(getString(R.string.accountHasExceededTheMaxNumberOfPinLessSetup))
                    builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    builder.create().show()
                    return@setOnClickListener
                }
                // Empty or null input falls through without any dialog or message.
                val callerId = etCallerId.text?.toString()
                if (!TextUtils.isEmpty(callerId)) {
                    val builder = DialogFactory.getDialogBuilder(this)
                    builder.setTitle(getString(R.string.addCallerId))
                    builder.setMessage(
                        String.format(Locale.ENGLISH, getString(R.string.areYouSureToAddCallerId), callerId)
                    )
                    builder.setPositiveButton(R.string.yes) { dialog, _ ->
                        KeyboardUtil.hideKeyBoard(view)
                        // The field is cleared before the request is made, so on failure the typed
                        // id has to be entered again.
                        etCallerId.setText("")
                        etCallerId.setSelection(etCallerId.length())
                        showLoading()
                        AccessNumberRepository.getInstance().addCallerId(
                            callerId,
                            object : AccessNumberCallback {
                                override fun onComplete(e: Exception?) {
                                    if (e == null) {
                                        Snackbar.make(
                                            root,
                                            getString(R.string.successful),
                                            Snackbar.LENGTH_LONG
                                        ).show()
                                        // The spinner is left showing on success; the delayed
                                        // fetch calls showLoading again and hides it when the
                                        // server's list arrives, so the new id appears from the
                                        // server rather than being added locally.
                                        handler.postDelayed({ fetchCallerIds() }, 1000)
                                        return
                                    }
                                    // Only the failure path restores the add button here.
                                    hideLoading()
                                    Snackbar.make(
                                        root,
                                        e.localizedMessage,
                                        Snackbar.LENGTH_LONG
                                    ).show()
                                }
                            })
                        dialog.dismiss()
                    }
                    builder.setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                    builder.create().show()
                }
                return@setOnClickListener
            }
            Snackbar.make(
                root,
                getString(R.string.waitingToLoadCurrentCallerIds),
                Snackbar.LENGTH_LONG
            ).show()
        }

        ivClear.setOnClickListener {
            etCallerId.setText("")
            etCallerId.setSelection(etCallerId.length())
        }

        // AccessNumber

        ivAddUserEnteredAccessNumber.setOnClickListener { view ->
            KeyboardUtil.hideKeyBoard(view)
            val accessNumber = etUserEnteredAccessNumber.text.toString()

            if (TextUtils.isEmpty(accessNumber)) {
                showSnackbar(getString(R.string.invalidAccessNumber))
                return@setOnClickListener
            }

            // The typed number becomes the selection and is persisted even when it equals a number
            // already in the list.
            selectedAccessNumber = accessNumber
            PreferenceStore.put("access", accessNumber)

            // After 200 ms a matching list number only produces a notice; the selection stays.
            // Redrawing the list moves the indicator, and bindUserEnteredNumber then empties the
            // field, so typing the second list number selects that row and clears the text.
            view.postDelayed({
                if (containsAccessNumber(accessNumber)) {
                    showSnackbar(getString(R.string.youEnteredOneOfTheNumberFromListAbove))
                }
                accessNumberAdapter.notifyDataSetChanged()
                bindUserEnteredNumber()
            }, 200)
        }

        ivClearAccessNumber.setOnClickListener {
            etUserEnteredAccessNumber.setText("")
            etUserEnteredAccessNumber.setSelection(etUserEnteredAccessNumber.length())
        }
    }


    override fun onResume() {
        super.onResume()

        val accessNumber = PreferenceStore.get("access", "")
        selectedAccessNumber = accessNumber

        // Cleared first because onResume runs on every return to the screen and would otherwise
        // append the same numbers again.
        accessNumbers.clear()
        for (raw in SIPProvider.getInstance().rawAccessNumber){
            Logger.e(raw)
            val accessNumberItem = AccessNumber.parse(raw)
            accessNumbers.add(accessNumberItem)
        }

        // A fresh adapter on each resume, so rows reflect the just-restored selectedAccessNumber.
        accessNumberAdapter = AccessNumberAdapter(this, accessNumbers)
        lvAccessNumber.adapter = accessNumberAdapter

        bindUserEnteredNumber()
        // Fetching on every resume keeps the caller-id list current after leaving and returning.
        fetchCallerIds()
    }


    private fun fetchCallerIds() {
        showLoading()
        AccessNumberRepository.getInstance().getCallerIds(object : CallerIdsCallback {
            override fun onResult(
                e: Exception?, callerIds: ArrayList<String>?) {
                // Hidden on both success and error, before either is handled.
                hideLoading()
                if (e != null) {
                    // Indefinite, so the error stays visible until replaced; no adapter is set on
                    // this path, which keeps the add button refusing input.
                    val snackbar =
                        Snackbar.make(root, e.localizedMessage, Snackbar.LENGTH_INDEFINITE)
                    snackbar.show()
                    return
                }
                // A null list without an error keeps the previous contents but still installs an
                // adapter, which unlocks adding.
                if (callerIds != null) {
                    this@AccessNumberWithCallerIdSettingsActivity.callerIds.clear()
                    this@AccessNumberWithCallerIdSettingsActivity.callerIds.addAll(callerIds)
                }
                showCallerIds(this@AccessNumberWithCallerIdSettingsActivity.callerIds)
            }

        })

    }

    /**
     * The field shows the selected number only when it matches no list entry; the check icon means
     * the field holds the active selection, the plus icon that submitting would change it.
     */
    private fun bindUserEnteredNumber() {

        if (isNewAccessNumber()) {
            etUserEnteredAccessNumber.setText(selectedAccessNumber)
            etUserEnteredAccessNumber.setSelection(selectedAccessNumber.length)
            ivAddUserEnteredAccessNumber.setImageResource(R.drawable.ic_check)
        } else {
            etUserEnteredAccessNumber.setText("")
            etUserEnteredAccessNumber.setSelection(0)
            ivAddUserEnteredAccessNumber.setImageResource(R.drawable.ic_add)
        }

        // While typing, the icon flips to the check as soon as the text equals the current
        // selection, e.g. retyping a saved custom number exactly.
        etUserEnteredAccessNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                if (selectedAccessNumber == charSequence?.toString()) {
                    ivAddUserEnteredAccessNumber.setImageResource(R.drawable.ic_check)
                } else {
                    ivAddUserEnteredAccessNumber.setImageResource(R.drawable.ic_add)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * True when the selection matches no list entry; the inverse of
     * containsAccessNumber(selectedAccessNumber).
     */
    private fun isNewAccessNumber(): Boolean {
        accessNumbers.forEach { if (selectedAccessNumber == it.number) return false }
        return true
    }

    /**
     * Swaps the add button for the spinner and disables clear, so no second add can be started
     * while a request is in flight.
     */
    private fun showLoading() {
        ivAdd.visibility = View.GONE
        progress.visibility = View.VISIBLE
        ivClear.isEnabled = false
    }

    private fun hideLoading() {
        ivAdd.visibility = View.VISIBLE
        progress.visibility = View.GONE
        ivClear.isEnabled = true
    }

    /**
     * On success the id is removed from the adapter and from callerIds without a refetch, so the
     * limit check sees the lower count at once.
     */
    private fun confirmDeleteCallerId(
        callerId: String,
        adapter: CallerIdAdapter
    ) {
        val builder = AlertDialog
            .Builder(this)
        builder.setTitle(getString(R.string.delete))
        // The id is appended directly after the prompt string, with no separator added here.
        builder.setMessage(getString(R.string.areYouSureToRemoveCallerId) + callerId)
        builder.setPositiveButton(
            R.string.yes
        ) { dialog, _ ->
            showLoading()
            AccessNumberRepository.getInstance().removeCallerId(
                callerId,
                object : AccessNumberCallback {
                    override fun onComplete(e: Exception?) {

                        // Hidden before the outcome is known, so the buttons return on both
                        // success and failure.
                        hideLoading()
                        if (e == null) {
                            Snackbar.make(
                                root,
                                getString(R.string.successful),
                                Snackbar.LENGTH_LONG
                            ).show()
                            adapter.remove(callerId)
                            callerIds.remove(callerId)
                            return
                        }

                        Snackbar.make(
                            root,
                            e.localizedMessage,
                            Snackbar.LENGTH_LONG
                        ).show()

                    }

                })
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.no
        ) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    private fun showCallerIds(callerIds: List<String>) {
        // A new adapter for every result rather than updating the old one; its non-null adapter is
        // what the add button checks.
        lvCallerId.adapter = CallerIdAdapter(this, callerIds)
    }

    private fun showSnackbar(content: String) {
        val snackbar =
            Snackbar.make(root, content, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

    private fun containsAccessNumber(accessNumber: String): Boolean {
        accessNumbers.forEach {
            if (accessNumber == it.number) return true
        }
        return false
    }

    /**
     * Passes 0 as the layout resource because getView inflates the row binding itself.
     */
    inner class CallerIdAdapter (context: Context, objects: List<String>) :
        ArrayAdapter<String?>(context, 0, objects) {

        private val handler = Handler()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView

            val holder: CallerIdItemHolder
            // Inflates a binding only when there is no recycled row; the holder is kept in the
            // view's tag so recycled rows reuse their binding.
            if (view == null) {
                val binding: CallerIdItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.caller_id_list_single_item,
                    parent, false
                )
                holder =
                    CallerIdItemHolder(binding)
                view = binding.root
                view.tag = holder
            } else {

                holder = convertView!!.tag as CallerIdItemHolder
            }

            val callerId = getItem(position)
            holder.binding.tvCallerId.text = callerId

            // Set again on every bind so a recycled row acts on its current position; the item is
            // looked up when clicked, not when bound.
            holder.binding.ivDelete.setOnClickListener {
                getItem(position)?.let { callerId ->
                    confirmDeleteCallerId(
                        callerId,
                        this@CallerIdAdapter
                    )
                }
            }

            return view
        }
    }


    /**
     * Lists access numbers by position, marking the one equal to selectedAccessNumber; tapping a
     * row makes it the selection.
     */
    inner class AccessNumberAdapter(context: Context, objects: List<AccessNumber>) :
        ArrayAdapter<AccessNumber>(context, 0, objects) {

        private val handler = Handler()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var view = convertView

            val holder: AccessNumberItemHolder
            if (view == null) {
                val binding: AccessNumberItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.access_number_list_single_item,
                    parent, false
                )
                holder = AccessNumberItemHolder(binding)
                view = binding.root
                view.tag = holder
            } else {

                holder = convertView!!.tag as AccessNumberItemHolder
            }

            val accessNumber = getItem(position)

            // Shows a label with the 1-based position, e.g. the third entry reads as the
            // access-number label followed by 3, not the number itself.
            holder.binding.tvAccessNumber.text = getString(R.string.accessNumber) + " " + (position + 1)

            // INVISIBLE rather than GONE keeps the indicator's space, so rows stay aligned whether
            // marked or not.
            if (selectedAccessNumber == accessNumber?.number) {
                holder.binding.ivSelectedIndicator.visibility = View.VISIBLE
            } else {
                holder.binding.ivSelectedIndicator.visibility = View.INVISIBLE
            }

            // Selecting a row persists its number, redraws every row so only it is marked, and
            // rebinds the field, which empties because the number is now in the list.
            view!!.setOnClickListener {
                val number = accessNumber?.number
                selectedAccessNumber = number.toString()
                PreferenceStore.put("access", number)
                notifyDataSetChanged()
                bindUserEnteredNumber()
            }

            return view
        }
    }

    /**
     * Holder stored in a row's tag so getView can reach the existing binding when the row is
     * recycled.
     */
    class AccessNumberItemHolder (val binding: AccessNumberItemBinding)

    /**
     * Same tag-based reuse for caller-id rows.
     */
    class CallerIdItemHolder (val binding: CallerIdItemBinding)


}
