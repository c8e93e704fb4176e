/*
 * Callback that RoamingPackAPI's list request uses to deliver the parsed voicemail list, or onFail
 * when the request or its status fails.
 */
package com.solnetro.base.data.api.voicemail;

import com.solnetro.base.data.db.entities.VoiceMail;

import java.util.List;

public interface IVoiceMailResponse {

  void onSuccess(List<VoiceMail> voiceMailList);

  void onFail();
}
