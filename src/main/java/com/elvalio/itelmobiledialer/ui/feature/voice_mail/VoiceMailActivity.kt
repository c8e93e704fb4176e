/*
 * Sets up the voicemail screen by binding an activity-scoped VoiceMailViewModel2 to the layout,
 * placing a VoiceMailFragment in containerOne and asking VoiceMailApi for the current voicemail
 * status. The fetch result and recipientText reach the screen through LiveData, and each observer
 * shows a toast only when its value turns false.
 */
package com.elvalio.itelmobiledialer.ui.feature.voice_mail

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import app.ui.binding.VoiceMailFragmentBinding
import com.alaap.app.R
import com.solnetro.base.data.api.voicemail.VoiceMailApi
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailFragment
import toolbar.ToolbarHelper

class VoiceMailActivity : BaseDialerActivity(), VoiceMailCallback {
    lateinit var binding: VoiceMailFragmentBinding
    @JvmField
    var viewModel: VoiceMailViewModel2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voicemail)
        val title = getString(R.string.voicemail_title)

        ToolbarHelper.setupToolbar(this, title, true)

        // A ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change, so the binding and the observers share one view model.
        viewModel = ViewModelProvider(this).get(VoiceMailViewModel2::class.java)
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        // Without a lifecycle owner, the binding would not react to LiveData changes in the view
        // model.
        binding.setLifecycleOwner(this)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.containerOne, VoiceMailFragment(), null)
        transaction.commit()
        val vm = viewModel ?: return
        // The switch starts from the stored forwarding flag, and no progress indicator is shown.
        vm.isEnabled.setValue(vm.emailForwardingEnabled)
        vm.isProgressShown.setValue(false)
        // Whether the status could be read goes to messageText, whose observer below reports a
        // failed fetch; VoiceMailApi keeps the settings it read in the preferences itself.
        VoiceMailApi.getInstance().getCurrentVoiceMailStatus { success, _, _ ->
            vm.messageText.postValue(success)
        }
        // Registering after the fetch starts loses nothing, because LiveData gives its latest
        // value to an observer once it becomes active; null (not yet set) and true are ignored.
        vm.messageText.observe(this, Observer { status: Boolean? ->
            if (status == null || status) {
                return@Observer
            }
            toastLong(R.string.failed_to_get_voicemail_status)
        })
        vm.recipientText.observe(this, Observer { status: Boolean? ->
            if (status == null || status) {
                return@Observer
            }
            toastLong(R.string.sorry_status_changed_failed)
        })
    }
}
