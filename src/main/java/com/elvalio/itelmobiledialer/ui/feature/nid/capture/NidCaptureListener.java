/*
 * Declares an empty interface that NidCaptureListenerImpl implements.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.capture;

public interface NidCaptureListener {}
