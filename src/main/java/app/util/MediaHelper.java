/*
 * Resolves drawables through a chain of fallback loaders and supports transcoding media: finding
 * an audio or video track, copying the audio track sample by sample into a muxer, and filling an
 * encoder MediaFormat from a source format. copyAudioTrack relies on findTrackIndex, whose
 * negative result means no matching track; the drawable and format methods stand alone.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.text.r_2;

import compat.ContextCompat;
import router.ActivityRouter;
import runnable.MessageTask;
import view.ContextThemeWrapper;

/**
 * A helper class with constants and utility methods related to media.
 */
public abstract class MediaHelper
{

    public static boolean enabled = true;

    public static int alignedSize(double sourceSize, double factor)
    {
        // round to a multiple of 16, then make the result odd
        return MiscUtils.roundToInt(sourceSize * factor / 16) * 16 + 1 & ~1;
    }

    /**
     * Cleared once the ActivityRouter path throws NoClassDefFoundError, so later calls go straight
     * to the resource fallback; volatile makes that change visible to other threads.
     */
    public static volatile boolean useResourcesCompat = true;

    /**
     * Tries ActivityRouter first, wrapping context in a ContextThemeWrapper when a theme is given.
     * An IllegalStateException is rethrown when both contexts report the same package name,
     * otherwise ContextCompat loads the drawable; a missing resource or a disabled compat path
     * ends in MessageTask.loadDrawable with the given theme or the context's own.
     */
    public static Drawable getCompatDrawable(
            Context appContext, Context context,
            int drawableId, Resources.Theme theme)
    {
        try
        {
            if (useResourcesCompat)
            {
                Context themedContext = theme == null ? context : new ContextThemeWrapper(context, theme);
                return ActivityRouter.getDrawable(themedContext, drawableId);
            }
        }
        catch (NoClassDefFoundError e)
        {
            useResourcesCompat = false;
        }
        catch (IllegalStateException e)
        {
            if (appContext.getPackageName().equals(context.getPackageName()))
            {
                throw e;
            }
            return ContextCompat.getDrawable(context, drawableId);
        }
        catch (Resources.NotFoundException e)
        {
            // fall back to loading through the resources below
        }
        Resources.Theme t = theme == null ? context.getTheme() : theme;
        Resources resources = context.getResources();
        return MessageTask.loadDrawable(resources, drawableId, t);
    }

    /**
     * Does nothing when the extractor has no audio track. Otherwise it selects that track,
     * registers its format with the muxer, rewinds to the start, and writes each sample with its
     * time and flags through muxer.g under the index muxer.a returned, stopping when the extractor
     * reports sample track -1; the track is unselected at the end.
     */
    public static void copyAudioTrack(MediaExtractor extractor,
                                      com.abedelazizshe.lightcompressorlibrary.d_2 muxer,
                                      MediaCodec.BufferInfo bufferInfo) throws IOException {
        int index = findTrackIndex(extractor, false);
        if (index >= 0) {
            extractor.selectTrack(index);
            MediaFormat inputFormat = extractor.getTrackFormat(index);
            int muxerInputIndex = muxer.a(inputFormat, true);
            int maxBufferSize = inputFormat.getInteger("max-input-size");
            var done = false;
            extractor.seekTo(0, 0);
            // The direct buffer is sized from the track's max-input-size and reused for every
            // sample, which is why bufferInfo.offset is reset to 0 each time.
            ByteBuffer inputBuffer = ByteBuffer.allocateDirect(maxBufferSize);
            while (!done) {
                int sampleTrackIndex = extractor.getSampleTrackIndex();
                if (sampleTrackIndex == index) {
                    bufferInfo.size = extractor.readSampleData(inputBuffer, 0);
                    if (bufferInfo.size >= 0) {
                        bufferInfo.presentationTimeUs = extractor.getSampleTime();
                        bufferInfo.offset = 0;
                        bufferInfo.flags = extractor.getSampleFlags();
                        muxer.g(muxerInputIndex, inputBuffer, bufferInfo, true);
                        extractor.advance();
                    }
                } else if (sampleTrackIndex == -1) {
                    done = true;

                }
            }
            extractor.unselectTrack(index);
        }
    }

    /**
     * Returns the first track whose mime string passes r_2.i0 against "video/" or "audio/"
     * depending on isVideo, or -5 when none does, including when there are no tracks.
     */
    public static int findTrackIndex(MediaExtractor extractor, boolean isVideo) {
        int trackCount = extractor.getTrackCount();
        if (trackCount > 0) {
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString("mime");
                if (isVideo) {
                    Boolean result = mime != null ? r_2.i0(mime, "video/", false) : null;
                    if (result) {
                        return i;
                    }
                } else {
                    Boolean result = mime != null ? r_2.i0(mime, "audio/", false) : null;
                    if (result) {
                        return i;
                    }
                }
            }
        }
        return -5;
    }

    /**
     * Always sets color-format, frame-rate, i-frame-interval and bitrate on newFormat, taking
     * frame rate and key-frame interval from the source when present and defaulting to 30 and 2.
     * Profile, level and the three color keys are copied only when the source has them, so absent
     * keys stay unset instead of being written as zero or null.
     */
    public static void configureEncoderFormat(MediaFormat sourceFormat,
                                              MediaFormat newFormat,
                                              int bitrate) {

        Integer frameRate = sourceFormat.containsKey("frame-rate") ? Integer.valueOf(sourceFormat.getInteger("frame-rate")) : 30;

        Integer iFrameInterval = sourceFormat.containsKey("i-frame-interval") ? Integer.valueOf(sourceFormat.getInteger("i-frame-interval")) : 2;

        newFormat.setInteger("color-format", 2130708361);
        newFormat.setInteger("frame-rate", frameRate);
        newFormat.setInteger("i-frame-interval", iFrameInterval);
        newFormat.setInteger("bitrate", bitrate);

        Integer _profile = sourceFormat.containsKey("profile") ? Integer.valueOf(sourceFormat.getInteger("profile")) : null;

        if (_profile != null) {
            newFormat.setInteger("profile", _profile);
        }

        Integer _level = sourceFormat.containsKey("level") ? Integer.valueOf(sourceFormat.getInteger("level")) : null;

        if (_level != null) {
            newFormat.setInteger("level", _level);
        }

        Integer _colorStandard = sourceFormat.containsKey("color-standard") ? Integer.valueOf(sourceFormat.getInteger("color-standard")) : null;

        if (_colorStandard != null) {
            newFormat.setInteger("color-standard", _colorStandard);
        }

        Integer _colorTransfer = sourceFormat.containsKey("color-transfer") ? Integer.valueOf(sourceFormat.getInteger("color-transfer")) : null;

        if (_colorTransfer != null) {
            newFormat.setInteger("color-transfer", _colorTransfer);
        }

        Integer _colorRange = sourceFormat.containsKey("color-range") ? Integer.valueOf(sourceFormat.getInteger("color-range")) : null;

        if (_colorRange != null) {
            newFormat.setInteger("color-range", _colorRange);
        }
    }

}
