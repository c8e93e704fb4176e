package com.solnetro.base.data.api.voicemail;

/**
 * Told whether the voicemail setting is on after a query or a change; a failed request reports
 * false.
 */
public interface IVoiceMailSetting {

  void getSettingStatus(boolean isEnabled);
}
