/*
 * Declares an empty callback type for voicemail, with no methods to implement.
 */
package com.elvalio.itelmobiledialer.ui.feature.voice_mail;

public interface VoiceMailCallback {

}
