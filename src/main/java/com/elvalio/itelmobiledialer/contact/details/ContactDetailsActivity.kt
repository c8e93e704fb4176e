/*
 * Shows one contact's details: a number passed in the launching intent is normalised, then a live
 * contact record from ContactRepo fills ContactDetailViewModel with name, number, presence and
 * feature-gated action flags. On the first usable record it also attaches observers for message
 * counts, shared media and a paged call log, and stores the record's numbers in fields. The
 * options menu, spam confirmation and media screen read those fields, so they work on empty
 * strings until the first record arrives. A spam report started here ends through the
 * spamMessageDeleted observer, which closes the screen on success.
 */
package com.elvalio.itelmobiledialer.contact.details

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.calllog2.CallLogAdapter
import app.calllog2.CallLogItem
import app.calllog2.CallLogViewModel
import com.alaap.app.R
import com.google.gson.Gson
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.Gui
import com.solnetro.base.data.db.repo.CallLogRepo
import com.solnetro.base.data.db.repo.ContactRepo
import com.solnetro.base.data.db.repo.MessageRepo
import com.solnetro.base.data.util.NativeContactUtil
import com.solnetro.base.util.DataUtil
import com.solnetro.base.util.ImageUtil
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.signalling.data.PresenceState
import com.elvalio.itelmobiledialer.util.AppConstants
import app.state.AppGlobals
import app.state.FeatureFlags2
import app.ui.binding.ContactDetailBinding
import features.FeatureFlags
import timber.log.Timber
import toolbar.ToolbarHelper

class ContactDetailsActivity : BaseDialerActivity(), ContactDetailsListener {
    lateinit var binding: ContactDetailBinding
    lateinit var viewModel: ContactDetailViewModel

    lateinit var favoriteMenuItem: MenuItem
    /**
     * Raw "keyNumber" extra from the launching intent, kept only for logging and translation.
     */
    var keyNumber: String? = null
    /**
     * Local toggle state for the star menu item; it is not loaded from the contact record.
     */
    var isFavorite: Boolean = false
    @JvmField
    var isSubscriber: Boolean = false
    /**
     * Number passed to contact editing and to makeFav; stays empty until the first record arrives.
     */
    @JvmField
    var processedNumber: String = ""
    /**
     * Empty until the first record is stored; the emptiness checks in the contact observer rely on
     * that.
     */
    @JvmField
    var phoneNumber: String = ""
    @JvmField
    var contactName: String = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_details)
        viewModel = ViewModelProvider(this).get(ContactDetailViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.setDetailsCallback(this)
        binding.setLifecycleOwner(this)

        ToolbarHelper.setupToolbar(this, getString(R.string.details), true)

        keyNumber = intent.getStringExtra("keyNumber")
        Timber.d("keyNumber %s", keyNumber)

        // keyNumber.toString() turns a missing extra into the text "null" before translation.
        // Because also is inline, the return below leaves onCreate itself, so no observers are
        // attached when translation yields an empty string.
        val number = PhoneNumberUtil.translateNumber(keyNumber.toString()).also {
            Timber.d("processedNumber %s", it)
            if (TextUtils.isEmpty(it)) {
                toastLong(R.string.no_contact_information_available)
                finish()
                return
            }
            AppConstants.requestBuddyInfo(this, it)
        }

        ContactRepo.get().getContactDetailsByNumber(number).observe(this, {
            // A null emission leaves every view value as it was.
            if (it == null) {
                return@observe
            }
            Timber.d("getContactDetails: %s", Gson().toJson(it))

            contactName = it.name

            viewModel.displayName.postValue(it.name)
            // A "+" is prefixed only when DataUtil says the stored number needs one, so the field
            // is never given two plus signs by this line.
            viewModel.number.postValue("${if (DataUtil.shouldAddPlusBeforeNumber(it.contactNumber)) "+" else ""}${it.contactNumber}")
            viewModel.avatarUrl.postValue(it.presencenote)

            // Presence indicator and status text
            val state = PresenceState.getState(it.presencestate)
            val lastOnlineTime = it.last_online_time
            Timber.d("PresenceState: $state")
            // Presence is set with value, so it updates at once, while the other fields use
            // postValue and are delivered later on the main thread.
            viewModel.presence.value = ContactDetailViewModel.presenceIcon(state)
            viewModel.presenceText.value = when (state) {
                PresenceState.DoNotDisturb -> Supplier.getString(R.string.do_not_disturb)
                PresenceState.Sleep -> Supplier.getString(R.string.sleeping)
                PresenceState.Busy -> Supplier.getString(R.string.busy)
                PresenceState.VoiceMail -> Supplier.getString(R.string.voicemail_only)
                // Invisible, Offline and Away all show the last-seen text built from
                // last_online_time; any state not listed shows online.
                PresenceState.Invisible -> ContactDetailViewModel.getLastSeenText(lastOnlineTime, this)
                PresenceState.Offline -> ContactDetailViewModel.getLastSeenText(lastOnlineTime, this)
                PresenceState.Away -> ContactDetailViewModel.getLastSeenText(lastOnlineTime, this)
                else -> Supplier.getString(R.string.online)
            }

            viewModel.loadMuteStatus(it.phoneNumber)

            val props = viewModel
            // Blocking is offered only for unblocked subscribers whose last_online_time is
            // non-zero.
            props.blocked.postValue(FeatureFlags.showBlocked && it.isSubscriber && !it.isBlocked && it.last_online_time != 0L)

            props.spam.postValue((FeatureFlags.showSpam) && (it.isSubscriber) && (!it.isBlocked))
            props.archived.postValue((!FeatureFlags.hideSubscriberActions && FeatureFlags2.isArchiveEnabled() && it.isSubscriber) && (!it.isBlocked))
            props.favorite.postValue((!FeatureFlags.hideSubscriberActions && FeatureFlags2.favoriteEnabled && it.isSubscriber) && (!it.isBlocked))
            props.hidden.postValue((!FeatureFlags.hideSubscriberActions && FeatureFlags2.hiddenEnabled && it.isSubscriber) && (!it.isBlocked))
            props.verified.postValue(FeatureFlags.showVerification && (FeatureFlags2.isVerifiedEnabled()))
            props.pinned.postValue(FeatureFlags.showVerification && (FeatureFlags2.pinnedEnabled))
            props.callable.postValue(FeatureFlags.showCallable)
            props.typing.postValue(FeatureFlags.showTyping && (it.isSubscriber))
            props.online.postValue(FeatureFlags.showOnline && (it.isSubscriber))
            props.messageable.postValue(FeatureFlags.showMessageable && (it.isSubscriber))
            props.videoCapable.postValue(FeatureFlags.showVideoCapable && (it.isSubscriber))
            props.shared.postValue(FeatureFlags.showShared && (it.isSubscriber))
            props.reported.postValue(FeatureFlags.showReported && (it.isSubscriber))
            props.imported.postValue(FeatureFlags.showImported && (it.isSubscriber))
            props.exported.postValue(FeatureFlags.showExported && (it.isSubscriber) && props.isExportAllowed)
            props.synced.postValue(FeatureFlags.showSyncOptions && (it.isSubscriber) && (!it.isBlocked))
            // Unlike synced, backup needs the contact to be blocked.
            props.backedUp.postValue(FeatureFlags.showSyncOptions && (it.isSubscriber) && (it.isBlocked))
            props.locked.postValue(FeatureFlags.showLocked && (it.isSubscriber))
            // Trusted is the one flag shown for non-subscribers only.
            props.trusted.postValue(FeatureFlags.showTrusted && (!it.isSubscriber))

            ImageUtil.setImageButTextImageOnException(
                    it.contactPhoto,
                    binding.includedBinding.shareImage,
                    it.name,
                    true
            )

            // phoneNumber is assigned only at the end of this observer, so these count observers
            // are attached on the first record and not added again by later emissions, unless the
            // stored number is empty.
            if (TextUtils.isEmpty(phoneNumber)) {
            // The important-message count is shown through callCount.
            MessageRepo.get().getAllImportantSingleMessageCount(it.phoneNumber).observe(this, {
                Timber.d("getAllImportantSingleMessageCount: %s", it)
                viewModel.callCount.postValue(it)
            })

            // The in-common group count is shown through messageCount.
            MessageRepo.get().getGroupInCommonLiveDataCount(it.phoneNumber).observe(this, {
                Timber.d("getGroupInCommonCount: %s", it)
                viewModel.messageCount.postValue(it)
            })
            }

            if (TextUtils.isEmpty(phoneNumber)) {
                // ignored stays true until the shared-media list first arrives.
                viewModel.ignored.postValue(true)
                val sharedMediaAdapter = SharedMediaAdapter()
                binding.setActionHandler(sharedMediaAdapter)

                MessageRepo.get().getAllLiveSharedMediaByNumber(it.phoneNumber).observe(this, { lists ->
                    Timber.d("getAllLiveSharedMedia size: %s", lists.size)
                    viewModel.unreadCount.postValue(lists.size)
                    viewModel.ignored.postValue(false)
                    // Only the first 11 items are converted for the preview, while unreadCount
                    // carries the full list size.
                    val messages = lists.take(11).map { m -> com.solnetro.base.data.util.Message.from(m) }
                    with(sharedMediaAdapter) {
                        this.items = messages
                        notifyDataSetChanged()
                    }
                })

                // selected stays true until the call log adapter reports its first page update.
                viewModel.selected.postValue(true)
                val callLogDetailsAdapter = CallLogAdapter()
                callLogDetailsAdapter.addOnPagesUpdatedListener {
                    viewModel.selected.postValue(false)
                    // itemCount counts items loaded so far, so after the first 10-item page of a
                    // longer log it reads 10, not the full total.
                    viewModel.missedCount.postValue(callLogDetailsAdapter.itemCount)
                    Timber.d("callLogDetailsAdapter.getItemCount: %s", callLogDetailsAdapter.itemCount)
                }
                binding.setCallLogListAdapter(callLogDetailsAdapter)

                val callLogViewModel = ViewModelProvider(this).get(CallLogViewModel::class.java)
                val dataSourceFactory = CallLogRepo.get().getAllLiveByNumber(
                        it.phoneNumber,
                        it.phoneNumber
                ).mapByPage { page -> synchronized(CallLogItem.seenKeys) { CallLogItem.seenKeys.clear(); page.map { CallLogItem.fromCallLog(it) } } }
                // Pages hold 10 items; cachedIn ties the paged data to CallLogViewModel's scope,
                // which lives as long as the ViewModel held for this activity.
                Pager(PagingConfig(10), pagingSourceFactory = dataSourceFactory.asPagingSourceFactory())
                        .liveData
                        .cachedIn(callLogViewModel.viewModelScope)
                        .observe(this, { callLogDetailsCallItems ->
                            Gui.get().run(CallLogSubmitRunnable(callLogDetailsCallItems, callLogDetailsAdapter, this))
                        })
            }

            processedNumber = it.processedNumber
            // Storing phoneNumber here switches off the setup blocks above for later emissions;
            // they run before this assignment.
            phoneNumber = it.phoneNumber
            isSubscriber = it.isSubscriber
            viewModel.isSubscriberLiveData.postValue(it.isSubscriber)
        })

        viewModel.spamMessageDeleted.value.observe(this, {
            // Null means no result yet; true closes the screen after a success toast, and false
            // only shows a failure toast.
            if (it != null) {
                if (it) {
                    toastShort(getString(R.string.successful))
                    finish()
                } else {
                    toastShort(getString(R.string.failed))
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.contact_details, menu)
        favoriteMenuItem = menu.findItem(R.id.make_fav).apply {
            if (FeatureFlags2.favoriteEnabled) {
                // Every menu creation resets the star to the outline icon and isFavorite to false.
                isFavorite = false
                setIcon(R.drawable.ic_star_outline)
            } else {
                // With favourites disabled the item is hidden, but favoriteMenuItem still holds
                // it.
                isVisible = false
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.edit_contact -> {
                Timber.d("the number is $processedNumber")
                NativeContactUtil.editContact(this, processedNumber)
            }
            R.id.make_fav -> {
                // The icon is switched before the flag flips, so it shows the new state.
                if (isFavorite) {
                    favoriteMenuItem.setIcon(R.drawable.ic_star_outline)
                } else {
                    favoriteMenuItem.setIcon(R.drawable.ic_star_filled)
                }
                isFavorite = !isFavorite
                // Copying the flag into a val gives the Executor block the value at tap time, even
                // if the user taps again before it runs.
                val favorite = isFavorite

                Executor.ex {
                    viewModel.makeFav(
                            processedNumber,
                            favorite)
                }
            }
        }
        // Returning true reports every item, including unmatched ones, as handled.
        return true
    }

    /**
     * Asks for confirmation first; a yes runs onHandleSpam on the stored phoneNumber, and the
     * result comes back through spamMessageDeleted in onCreate.
     */
    fun confirmReportSpam() {
        alert(
                "",
                getString(R.string.are_you_sure_you_want_to_report_this_as_spam),
                false,
                getString(R.string.yes),
                {
                    viewModel.onHandleSpam(phoneNumber)
                },
                getString(R.string.cancel),
                {}
        )
    }

    fun openMediaDetails() {
        // The target activity is named by a class-name string, so a renamed or missing class fails
        // only when this intent is started.
        val intent = Intent().setClassName(this, "com.solnetro.base.im.mediaDetails.MediaDetailsActivity")
        intent.putExtra("CONTACT_NUMBER", phoneNumber)
        intent.putExtra("CONTACT_NAME", contactName)
        intent.putExtra("is_group", false)
        startActivity(intent)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
