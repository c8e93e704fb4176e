/*
 * Holds voicemail screen state as untyped LiveData fields with fixed starting values: both texts
 * null, the loading, switch, progress and enabled flags false, and switch alpha 1f.
 * emailForwardingEnabled is read from PreferenceDataManager once, at construction, and is final,
 * so it does not follow later changes to that preference.
 */
package com.elvalio.itelmobiledialer.ui.feature.voice_mail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solnetro.base.data.preference.PreferenceDataManager;

public final class VoiceMailViewModel2 extends ViewModel {
    public final MutableLiveData messageText = new MutableLiveData(null);
    public final MutableLiveData recipientText = new MutableLiveData(null);
    public final MutableLiveData isLoading = new MutableLiveData(false);
    public final MutableLiveData isSwitchEnabled = new MutableLiveData(false);
    /**
     * Starts at 1f, the switch fully opaque.
     */
    public final MutableLiveData switchAlpha = new MutableLiveData(1f);
    public final MutableLiveData isProgressShown = new MutableLiveData(false);
    public final MutableLiveData isEnabled = new MutableLiveData(false);
    public final boolean emailForwardingEnabled = PreferenceDataManager.isVoicemailToEmailEnabled();
}
