/*
 * Callback pair that RoamingPackAPI's delete task uses to report whether deleting one voicemail
 * succeeded.
 */
package com.solnetro.base.data.api.voicemail;

public interface IVoiceMailDeleteResponse {

  void onSuccess();

  void onFailed();
}
