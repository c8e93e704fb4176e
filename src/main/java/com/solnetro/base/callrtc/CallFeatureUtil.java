/*
 * Reports whether the device has a hardware encoder for a WebRTC encoder label. The label becomes
 * a codec name through PeerConnectionClient.toCodecName, and the platform codec list is scanned
 * again on every call.
 */
package com.solnetro.base.callrtc;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.elvalio.itelmobiledialer.apprtc.PeerConnectionClient;

import timber.log.Timber;

public final class CallFeatureUtil {
    public static final CallFeatureUtil INSTANCE = new CallFeatureUtil();
    private CallFeatureUtil() {
    }
    public final boolean isHardwareEncodingWebRtcSupported(String encoder) {
        boolean isH264Supported;
        String codecName = PeerConnectionClient.toCodecName(encoder);
        isH264Supported = false;
        // MediaCodecList(0) is REGULAR_CODECS, so only codecs meant for normal playback and
        // recording are examined.
        for(MediaCodecInfo codecInfo: (new MediaCodecList(0)).getCodecInfos()) {
            // Names containing OMX.google or android are skipped. The codec-name match is
            // case-insensitive, must be an encoder, and the first hit stops the scan.
            if (!codecInfo.getName().contains("OMX.google") && !codecInfo.getName().contains(
                    "android")) {
                if (codecInfo.getName().toLowerCase().contains(codecName.toLowerCase()) && codecInfo.isEncoder()) {
                    isH264Supported = true;
                    Timber.tag("librtc").i("SupportedCodec >=21 name : " + codecInfo.getName() + " isEncoder: " + codecInfo.isEncoder());
                    break;
                }
            }
        }

        return isH264Supported;
    }
}
