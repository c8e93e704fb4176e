/*
 * Holds process-wide static video state (camera facing, display rotation, orientation, start time
 * and a send flag) plus helpers that broadcast requests to close the video screen, open an FFmpeg
 * or MediaCodec decoder, or open an FFmpeg encoder. Each helper limits its intent to the app's own
 * package through setPackage, so only receivers inside this app get it.
 */
package com.solnetro.base.video.utility;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;

import timber.log.Timber;

public class VideoParameters {
    public static boolean receiveVideo;

    public static int CURRENT_DISPLAY_ROTATION = 0;
    public static long videoStartTime = 0;
    /**
     * The volatile flag makes a write from one thread visible to other threads that read it.
     */
    public static volatile boolean sendVideoData = false;
    /**
     * Starts on the front-facing camera.
     */
    public static int CURRENT_CAMERA = Camera.CameraInfo.CAMERA_FACING_FRONT;
    public static int CURRENT_ORIENTATION = 1;
    private static final boolean DEBUG = true;

    public static final boolean PREVIEW_SIZE_SMALL = true;
    public static final boolean PLAYER_SURFACE_SIZE_SMALL = false;
    public static void sendVideoKillBroadcast(Context context,String from){
        Intent intent = new Intent("kill_video_activity");
        // The caller's label travels in the "video_crashed" extra so the receiver can tell which
        // caller asked to close.
        intent.putExtra("video_crashed", from);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendBroadcastToOpenFFMPEGDecoder(Context context, String from) {
        // The caller label is only logged here; the intent carries no extras.
        timber.log.Timber.e("sendBroadcastToOpenFFMPEGDecoder: called from : %s", from);
        Intent intent = new Intent("open_ffmpeg_decoder");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendBroadcastToOpenMediaCodecDecoder(Context context, String from) {
        timber.log.Timber.e("sendBroadcastToOpenMediaCodecDecoder: called from : %s", from);
        Intent intent = new Intent("open_media_codec_decoder");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendBroadcastToOpenFFMPEGEncoder(Context context) {
        Intent intent = new Intent("open_ffmpeg_encoder");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
