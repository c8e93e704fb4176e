package com.abedelazizshe.lightcompressorlibrary;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Stand-in for the compressor library's video compressor (the library is not served): on its own thread it
 * encodes the video track again as H.264 at a lower bit rate and copies the audio track into the
 * MP4 at destPath.
 */
public final class VideoCompressor {

    private static final long TIMEOUT_US = 10_000L;

    public static void start(Context context, Uri srcUri, CompressionListener listener, VideoQuality quality,
                             String srcPath, String destPath) {
        new Thread(() -> {
            listener.onStart();
            try {
                compress(context, srcUri, destPath, quality, listener);
                listener.onSuccess();
            } catch (Exception e) {
                listener.onFailure(String.valueOf(e.getMessage()));
            }
        }, "VideoCompressor").start();
    }

    private static void compress(Context context, Uri srcUri, String destPath, VideoQuality quality,
                                 CompressionListener listener) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(context, srcUri, null);
        int videoTrack = -1;
        int audioTrack = -1;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (videoTrack < 0 && mime.startsWith("video/")) {
                videoTrack = i;
            } else if (audioTrack < 0 && mime.startsWith("audio/")) {
                audioTrack = i;
            }
        }
        if (videoTrack < 0) {
            extractor.release();
            throw new IOException("No video track in " + srcUri);
        }
        MediaFormat input = extractor.getTrackFormat(videoTrack);
        int width = input.getInteger(MediaFormat.KEY_WIDTH);
        int height = input.getInteger(MediaFormat.KEY_HEIGHT);
        long duration = input.containsKey(MediaFormat.KEY_DURATION) ? input.getLong(MediaFormat.KEY_DURATION) : 0L;
        int bitRate = input.containsKey(MediaFormat.KEY_BIT_RATE) ? input.getInteger(MediaFormat.KEY_BIT_RATE) : width * height * 8;

        MediaFormat output = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        // MEDIUM keeps three tenths of the bit rate
        output.setInteger(MediaFormat.KEY_BIT_RATE, quality == VideoQuality.MEDIUM ? bitRate * 3 / 10 : bitRate);
        output.setInteger(MediaFormat.KEY_FRAME_RATE, input.containsKey(MediaFormat.KEY_FRAME_RATE) ? input.getInteger(MediaFormat.KEY_FRAME_RATE) : 30);
        output.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);
        output.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        input.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);

        MediaCodec decoder = MediaCodec.createDecoderByType(input.getString(MediaFormat.KEY_MIME));
        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        MediaMuxer muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            decoder.configure(input, null, null, 0);
            encoder.configure(output, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            decoder.start();
            encoder.start();
            int muxAudio = audioTrack < 0 ? -1 : muxer.addTrack(extractor.getTrackFormat(audioTrack));
            int muxVideo = -1;
            extractor.selectTrack(videoTrack);
            MediaCodec.BufferInfo frameInfo = new MediaCodec.BufferInfo();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int frame = -1;
            boolean inputDone = false;
            boolean decoded = false;
            boolean encoded = false;
            while (!encoded) {
                if (!inputDone) {
                    int index = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(index), 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(index, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                if (!decoded) {
                    // a decoded frame waits until the encoder has an input buffer free
                    if (frame < 0) {
                        frame = decoder.dequeueOutputBuffer(frameInfo, TIMEOUT_US);
                    }
                    int in = frame < 0 ? -1 : encoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        ByteBuffer source = decoder.getOutputBuffer(frame);
                        ByteBuffer target = encoder.getInputBuffer(in);
                        int size = Math.min(frameInfo.size, target.remaining());
                        source.limit(frameInfo.offset + size);
                        source.position(frameInfo.offset);
                        target.put(source);
                        decoded = (frameInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        encoder.queueInputBuffer(in, 0, size, frameInfo.presentationTimeUs, decoded ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        decoder.releaseOutputBuffer(frame, false);
                        frame = -1;
                        if (duration > 0L) {
                            listener.onProgress(Math.min(100f, 100f * frameInfo.presentationTimeUs / duration));
                        }
                    }
                }
                int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxVideo = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                } else if (index >= 0) {
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        muxer.writeSampleData(muxVideo, encoder.getOutputBuffer(index), info);
                    }
                    encoded = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    encoder.releaseOutputBuffer(index, false);
                }
            }
            if (muxAudio >= 0) {
                extractor.unselectTrack(videoTrack);
                extractor.selectTrack(audioTrack);
                ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
                while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                    info.offset = 0;
                    info.presentationTimeUs = extractor.getSampleTime();
                    info.flags = extractor.getSampleFlags();
                    muxer.writeSampleData(muxAudio, buffer, info);
                    extractor.advance();
                }
            }
            muxer.stop();
        } finally {
            decoder.release();
            encoder.release();
            muxer.release();
            extractor.release();
        }
    }
}
