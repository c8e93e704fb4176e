/*
 * Holds settings-screen state as LiveData: three Boolean flags that start false and are created on
 * first read, a text input that starts empty, and a flag seeded from AppHelper.isSettingEnabled.
 */
package com.elvalio.itelmobiledialer.ui.fragment.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.misc.AppHelper

class SettingsViewModel : ViewModel() {
    @JvmField
    val enablePushNotification: Lazy<MutableLiveData<Boolean?>> =
        lazy { MutableLiveData(false) }

    @JvmField
    val enableAdditionalSettings: Lazy<MutableLiveData<Boolean?>> =
        lazy { MutableLiveData(false) }

    @JvmField
    val checkedDeleteOnShare: Lazy<MutableLiveData<Boolean?>> =
        lazy { MutableLiveData(false) }

    @JvmField
    val inputText = MutableLiveData("")

    /**
     * The value is copied when the view model is built, so a later change to
     * AppHelper.isSettingEnabled shows up here only if it is posted again.
     */
    @JvmField
    val settingEnabled = MutableLiveData(AppHelper.isSettingEnabled)
}
