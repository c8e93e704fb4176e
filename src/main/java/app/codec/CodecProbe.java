/*
 * Finds the first MediaCodec encoder whose supported types contain the given video MIME string,
 * then records its name and a usable input color format in SharedPreferences. The H.264 or H.263
 * keys are chosen by whether the MIME contains "video/avc" or "video/3gpp". Color formats are
 * checked in a fixed preference order against the encoder's reported list, and the first hit is
 * saved and ends the method. If reading capabilities throws, a test H.264 encoder is configured
 * with two formats in turn. When nothing works, "not_found" takes the place of the format or
 * encoder name, and each write uses commit().
 */
package app.codec;

import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import java.util.ArrayList;

import timber.log.Timber;

public abstract class CodecProbe {

    public static boolean initialized = false;

    public static boolean enabled = true;

    public static boolean disabled = false;

    /**
     * Raw list of device model strings; probeEncoder appends the same twelve names each time it
     * runs.
     */
    public static final ArrayList blockedModels = new ArrayList();

    /**
     * prefs and videoMime must be non-null. Only the two MIME families have keys, so any other
     * MIME still probes and logs but stores nothing.
     */
    public static void probeEncoder(SharedPreferences prefs, String videoMime) {
        blockedModels.add("SM-G900F");
        blockedModels.add("SM-N915G");
        blockedModels.add("SM-G7102");
        blockedModels.add("SGH-T599N");
        blockedModels.add("LG-P716");
        blockedModels.add("SM-G355H");
        blockedModels.add("GT-18262");
        blockedModels.add("Symphony C6086");
        blockedModels.add("C6086");
        blockedModels.add("MediaPad 10 Link+");
        blockedModels.add("GT-I9082");
        blockedModels.add("SM-G531H");
        // Walks the codec list in index order and stops at the first encoder with a matching type;
        // decoders are logged but skipped.
        int numCodecs = MediaCodecList.getCodecCount();
        MediaCodecInfo codecInfo = null;
        int i = 0;
        while (i < numCodecs && codecInfo == null) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            Timber.i("SupportedCodec name : " + info.getName() + " isEncoder = " + info.isEncoder());
            if (info.isEncoder()) {
                String[] types = info.getSupportedTypes();
                boolean found = false;
                // Substring match: a type counts if it contains videoMime anywhere, not only when
                // the two are equal.
                for (int j = 0; j < types.length && !found; j++) {
                    if (types[j].contains(videoMime)) {
                        found = true;
                    }
                }
                if (found) {
                    codecInfo = info;
                }
            }
            i++;
        }
        int colorFormat;
        if (codecInfo != null) {
            if (videoMime.contains("video/avc")) {
                // The encoder name is saved before the color probe, so it stays stored even if
                // every color check later fails.
                prefs.edit().putString("video_available_mediacodec_h264_encoder_name", codecInfo.getName()).commit();
                Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_H264_ENCODER_NAME : " + codecInfo.getName());
            } else if (videoMime.contains("video/3gpp")) {
                prefs.edit().putString("video_available_mediacodec_h263_encoder_name", codecInfo.getName()).commit();
                Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_H263_ENCODER_NAME : " + codecInfo.getName());
            }
            try {
                // Any exception from here on, such as the encoder rejecting this exact type, jumps
                // to the catch block's test-configure fallback.
                MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(videoMime);
                // Logs every raw color format value the encoder reports, for diagnosis only.
                for (int i2 = 0; i2 < capabilities.colorFormats.length; i2++) {
                    Timber.i("" + capabilities.colorFormats[i2]);
                }
                // The five scans below form a preference order. Each scans the whole array for one
                // value, so the order of the scans decides, not the order of the array. Example:
                // reported formats [19, 21] save "21", because the scan for 21 runs first.
                for (int i2 = 0; i2 < capabilities.colorFormats.length; i2++) {
                    if (capabilities.colorFormats[i2] == 21) {
                        Timber.i("COLOR_FormatYUV420SemiPlanar found!");
                        if (videoMime.contains("video/avc")) {
                            // Stored as a decimal string, e.g. "21", not as an int preference.
                            prefs.edit().putString("video_available_mediacodec_colorformat_for_h264", Integer.toString(21)).commit();
                            Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : COLOR_FormatYUV420SemiPlanar");
                        } else if (videoMime.contains("video/3gpp")) {
                            prefs.edit().putString("video_available_mediacodec_colorformat_for_h263", Integer.toString(21)).commit();
                            Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H263 : COLOR_FormatYUV420SemiPlanar");
                        }
                        // Returning here skips the not_found write after the try block.
                        return;
                    }
                }
                // Second choice, the value logged as COLOR_FormatYUV420PackedSemiPlanar.
                for (int i2 = 0; i2 < capabilities.colorFormats.length; i2++) {
                    if (capabilities.colorFormats[i2] == 39) {
                        Timber.i("COLOR_FormatYUV420PackedSemiPlanar found!");
                        if (videoMime.contains("video/avc")) {
                            prefs.edit().putString("video_available_mediacodec_colorformat_for_h264", Integer.toString(39)).commit();
                            Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : COLOR_FormatYUV420PackedSemiPlanar");
                        } else if (videoMime.contains("video/3gpp")) {
                            prefs.edit().putString("video_available_mediacodec_colorformat_for_h263", Integer.toString(39)).commit();
                            Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H263 : COLOR_FormatYUV420PackedSemiPlanar");
                        }
                        return;
                    }
                }
                // Third choice, the value logged as COLOR_TI_FormatYUV420PackedSemiPlanar.
                for (int i2 = 0; i2 < capabilities.colorFormats.length; i2++) {
                    if (capabilities.colorFormats[i2] == 2130706688) {
                        Timber.i("COLOR_TI_FormatYUV420PackedSemiPlanar found!");
                        if (videoMime.contains("video/avc")) {
                            prefs.edit().putString("video_available_mediacodec_colorformat_for_h264", Integer.toString(2130706688)).commit();
                            Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : COLOR_TI_FormatYUV420PackedSemiPlanar");
                        } else if (videoMime.contains("video/3gpp")) {
                            prefs.edit().putString("video_available_mediacodec_colorformat_for_h263", Integer.toString(2130706688)).commit();
                            Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H263 : COLOR_TI_FormatYUV420PackedSemiPlanar");
                        }
                        return;
                    }
                }
                // Fourth choice; its saving log names it COLOR_FormatYUV420Planar.
                for (int i2 = 0; i2 < capabilities.colorFormats.length; i2++) {
                    if (capabilities.colorFormats[i2] == 19) {
                        Timber.i("COLOR_FormatYUV420SemiPlanar found!");
                        if (videoMime.contains("video/avc")) {
                            prefs.edit().putString("video_available_mediacodec_colorformat_for_h264", Integer.toString(19)).commit();
                            Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : COLOR_FormatYUV420Planar");
                        } else if (videoMime.contains("video/3gpp")) {
                            prefs.edit().putString("video_available_mediacodec_colorformat_for_h263", Integer.toString(19)).commit();
                            Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H263 : COLOR_FormatYUV420Planar");
                        }
                        return;
                    }
                }
                // Last choice, logged as COLOR_FormatYUV420PackedPlanar. If none of the five
                // values is reported, control leaves the try and reaches the not_found write.
                for (int i2 = 0; i2 < capabilities.colorFormats.length; i2++) {
                    if (capabilities.colorFormats[i2] == 20) {
                        Timber.i("COLOR_FormatYUV420PackedPlanar found!");
                        if (videoMime.contains("video/avc")) {
                            prefs.edit().putString("video_available_mediacodec_colorformat_for_h264", Integer.toString(20)).commit();
                            Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : COLOR_FormatYUV420PackedPlanar");
                        } else if (videoMime.contains("video/3gpp")) {
                            prefs.edit().putString("video_available_mediacodec_colorformat_for_h263", Integer.toString(20)).commit();
                            Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H263 : COLOR_FormatYUV420PackedPlanar");
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Fallback when capabilities could not be read: creates an H.264 encoder and
                // checks which color format configure() accepts. It always tests "video/avc" and
                // writes only the H.264 key, whatever videoMime was.
                try {
                    MediaCodec codec = MediaCodec.createEncoderByType("video/avc");
                    int videoWidth = 320;
                    int videoHeight = 240;
                    MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/avc", videoWidth, videoHeight);
                    // Fixed test settings: 125000 bit/s, 15 frames per second, one second between
                    // key frames. Only whether configure succeeds matters.
                    mediaFormat.setInteger("bitrate", 125000);
                    mediaFormat.setInteger("frame-rate", 15);
                    mediaFormat.setInteger("i-frame-interval", 1);
                    mediaFormat.setInteger("sample-rate", 8000);
                    mediaFormat.setInteger("channel-count", 1);
                    try {
                        colorFormat = 21;
                        mediaFormat.setInteger("color-format", colorFormat);
                        // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE. configure throws if the
                        // encoder rejects this format, which moves on to the next candidate.
                        codec.configure(mediaFormat, null, null, 1);
                        prefs.edit().putString("video_available_mediacodec_colorformat_for_h264", Integer.toString(colorFormat)).commit();
                        Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : COLOR_FormatYUV420SemiPlanar");
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        Timber.e("Exception while trying to configureWith mediacodec with COLOR_FormatYUV420SemiPlanar");
                        try {
                            // Second candidate, value 19, reusing the same format object with only
                            // the color key replaced.
                            colorFormat = 19;
                            mediaFormat.setInteger("color-format", colorFormat);
                            codec.configure(mediaFormat, null, null, 1);
                            prefs.edit().putString("video_available_mediacodec_colorformat_for_h264", Integer.toString(colorFormat)).commit();
                            Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : COLOR_FormatYUV420Planar");
                            return;
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            Timber.e(e3, "Exception while trying to configureWith mediacodec with COLOR_FormatYUV420Planar");
                        }
                    } finally {
                        // Runs after both returns and failures, so the test encoder is released on
                        // every path once it was created.
                        codec.release();
                    }
                } catch (Exception e4) {
                    // Reached when creating the test encoder fails; control then falls through to
                    // the not_found write below.
                    e4.printStackTrace();
                    Timber.e(e4, "Error while creating the testing mediacodec");
                }
            }
            // Reached when no listed format matched or the fallback found none; records
            // "not_found" as the color format value.
            if (videoMime.contains("video/avc")) {
                prefs.edit().putString("video_available_mediacodec_colorformat_for_h264", "not_found").commit();
                Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 : NOT_FOUND");
            } else if (videoMime.contains("video/3gpp")) {
                prefs.edit().putString("video_available_mediacodec_colorformat_for_h263", "not_found").commit();
                Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H263 : NOT_FOUND");
            }
        } else {
            // No encoder advertises videoMime, so the encoder name key gets "not_found" and no
            // color format key is written.
            Timber.e("codecInfo null");
            if (videoMime.contains("video/avc")) {
                prefs.edit().putString("video_available_mediacodec_h264_encoder_name", "not_found").commit();
                Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_H264_ENCODER_NAME : NOT_FOUND");
            } else if (videoMime.contains("video/3gpp")) {
                prefs.edit().putString("video_available_mediacodec_h263_encoder_name", "not_found").commit();
                Timber.i("saving sharedpref : VIDEO_AVAILABLE_MEDIACODEC_H263_ENCODER_NAME : NOT_FOUND");
            }
        }
    }
}
