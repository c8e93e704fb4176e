/*
 * Takes YV12 camera preview frames, rearranges them to planar YUV420, rotates them with libyuv
 * according to the camera and display orientation, and encodes them through FFMPEGInterface into
 * H.264. The encoded buffer is split at 00 00 01 start codes into NAL units, and SEI units are
 * dropped. Each remaining unit is wrapped in a Frame and put on the bounded queue that this class
 * shares with the H264Packetizer. The latest SPS and PPS are kept in static fields. The
 * constructor configures and starts the encoder, and stopEncoder closes the native encoder.
 * pushNativeNALU feeds units that already lack start codes into the same queue.
 */
package com.solnetro.base.video.encoding;

import android.content.Context;
import android.graphics.ImageFormat;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.ffmpeg_util.FFMPEGInterface;
import com.solnetro.base.video.stream.packetizer.H264Packetizer;
import com.solnetro.base.video.utility.CameraUtil;
import com.solnetro.base.video.utility.ColorFormatAndRotationHandler;
import com.solnetro.base.video.utility.VideoParameters;

import java.io.FileOutputStream;
import java.net.SocketException;
import java.util.concurrent.ArrayBlockingQueue;

import timber.log.Timber;

public class FFMpegH264Encoder extends Encoder {

    /**
     * Static, so every instance sees the most recent parameter sets; both are cleared when a
     * started encoder stops.
     */
    public static byte[] PPS = null, SPS = null;
    /**
     * Static sequence counter shared by both queueing paths; the constructor resets it to 0, and
     * each queued Frame takes the next value.
     */
    public static int frameID = 0;
    /**
     * True while idle; encode returns at once while it is false, so a frame that arrives during
     * encoding is dropped rather than queued.
     */
    public boolean encodingDone = true;
    FFMPEGInterface mFFMPEGCodec;
    private byte[] encodedData = null;
    private FileOutputStream fos = null;
    /**
     * When true, the constructor opens a dump file, encode appends each raw encoded buffer to it,
     * and stopEncoder closes it.
     */
    private boolean writeToFile = false;

    public FFMpegH264Encoder(int width, int height, Context context) throws SocketException, ColorFormatNotSupportedException {
        super(width, height, context);
        isFFMPEGEncoder = true;

        // put blocks once 100 frames are waiting, so encode stalls until the packetizer drains the
        // queue.
        queue = new ArrayBlockingQueue<>(100);
        packetizer = new H264Packetizer(queue);
        mFFMPEGCodec = FFMPEGInterface.getInstance();

        ColorFormatAndRotationHandler.setCodecColorFormat(19);

        configureEncoder();

        // Reset here because the counter is static and outlives earlier instances.
        frameID = 0;
        // YV12 uses 12 bits per pixel, so a 640x480 preview gives 12*640*480/8 = 460800 bytes; the
        // encoder output is written into a buffer of that same raw size.
        encodedData = new byte[(ImageFormat.getBitsPerPixel(ImageFormat.YV12) * width * height) / 8];
        rotatedFrameData = new byte[(ImageFormat.getBitsPerPixel(ImageFormat.YV12) * width * height) / 8];
        planeManagedData = new byte[(ImageFormat.getBitsPerPixel(ImageFormat.YV12) * width * height) / 8];

        // Sets encoderStarted, which stopEncoder checks before closing the native encoder.
        startEncoder();

        //Write encoded data to the file
        if (writeToFile) {
            // A failure is only printed, and fos then stays null.
            try {
                fos = new FileOutputStream(AppContext.getAccess().getContext().getExternalFilesDir(null) + "/encoded_data.h264");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void configureEncoder() throws ColorFormatNotSupportedException {
        try {
            // Exceptions from the native init are printed and swallowed, so construction carries
            // on regardless.
            mFFMPEGCodec.initencoder(2, previewHeight, previewWidth, 20, 256000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void encode(byte[] data) {
        //For FFmpeg encoding
        //Check if the encoding done

        if (!encodingDone) {
            return;
        }
        // Every return path below must set this back to true, or later frames are dropped.
        encodingDone = false;

        //Rotate the frame if needed before encoding
        int cameraRotation = CameraUtil.getCameraDisplayOrientation(VideoParameters.CURRENT_CAMERA, VideoParameters.CURRENT_DISPLAY_ROTATION);

        //Change data plane from YV12 to YUV420 planar
        ColorFormatAndRotationHandler.YV12toYUV420Planar(data, planeManagedData, previewWidth, previewHeight);

        // The back camera (0) rotates by the display angle with a final argument of 1. The front
        // camera (1) uses the opposite angle mapping (90↔270, 0↔180) with 0. For any other camera
        // id or angle no rotation runs, and rotatedFrameData is encoded as it stands.
        if (VideoParameters.CURRENT_CAMERA == 0) {
            if (cameraRotation == 90)
                ColorFormatAndRotationHandler.libyuvInterface.RotateBy90(planeManagedData, rotatedFrameData, previewWidth, previewHeight, 1);
            else if (cameraRotation == 270)
                ColorFormatAndRotationHandler.libyuvInterface.RotateBy270(planeManagedData, rotatedFrameData, previewWidth, previewHeight, 1);
            else if (cameraRotation == 0)
                ColorFormatAndRotationHandler.libyuvInterface.RotateBy0(planeManagedData, rotatedFrameData, previewWidth, previewHeight, 1);
            else if (cameraRotation == 180)
                ColorFormatAndRotationHandler.libyuvInterface.RotateBy180(planeManagedData, rotatedFrameData, previewWidth, previewHeight, 1);
        } else if (VideoParameters.CURRENT_CAMERA == 1) {

            if (cameraRotation == 90)
                ColorFormatAndRotationHandler.libyuvInterface.RotateBy270(planeManagedData, rotatedFrameData, previewWidth, previewHeight, 0);
            else if (cameraRotation == 270)
                ColorFormatAndRotationHandler.libyuvInterface.RotateBy90(planeManagedData, rotatedFrameData, previewWidth, previewHeight, 0);
            else if (cameraRotation == 0)
                ColorFormatAndRotationHandler.libyuvInterface.RotateBy180(planeManagedData, rotatedFrameData, previewWidth, previewHeight, 0);
            else if (cameraRotation == 180)
                ColorFormatAndRotationHandler.libyuvInterface.RotateBy0(planeManagedData, rotatedFrameData, previewWidth, previewHeight, 0);
        }
        int size;

        // A 90 or 270 rotation swaps the dimensions, so a 640x480 preview is encoded as 480 wide
        // and 640 high.
        if (cameraRotation == 90 || cameraRotation == 270) {
            size = mFFMPEGCodec.encode(rotatedFrameData, rotatedFrameData.length, encodedData, previewHeight, previewWidth);
        } else {
            size = mFFMPEGCodec.encode(rotatedFrameData, rotatedFrameData.length, encodedData, previewWidth, previewHeight);
        }

        // No output for this frame; release the guard before returning.
        if (size == 0) {
            encodingDone = true;
            return;
        }

        //Write encoded data to file
        if (writeToFile) {
            try {
                fos.write(encodedData, 0, size);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //Get number of NAL units in the encoded data
        int nalCount = 0;
        // Holds the offsets of up to 50 start codes.
        int[] nalPositions = new int[50];
        System.currentTimeMillis();
        // Stopping at size-3 keeps the header byte at i+3 inside the output. A four-byte code 00
        // 00 00 01 is matched on its last three bytes, so its leading zero ends up as the last
        // byte of the previous unit.
        for (int i = 0; i < size - 3; i++) {
            if (encodedData[i] == 0 && encodedData[i + 1] == 0 && encodedData[i + 2] == 1) {
                nalPositions[nalCount] = i;
                nalCount++;
            }
        }
        Timber.d("Number of NAL units: " + nalCount);

        //Make Frame and push it to queue
        for (int i = 0; i < nalCount; i++) {
            int cpySize = 0;
            if (i == nalCount - 1) {
                // Each unit runs to the next start code, or to the end of the data. Example: codes
                // at 0 and 20 with size 50 give 20-0-3 = 17 bytes from offset 3 and 50-20-3 = 27
                // bytes from offset 23.
                cpySize = size - nalPositions[i];
            } else {
                cpySize = nalPositions[i + 1] - nalPositions[i];
            }
            cpySize -= 3;

            // The low five bits of the byte after the start code give the H.264 NAL type: 6 is
            // SEI, 7 is SPS and 8 is PPS.
            byte code = (byte) (encodedData[nalPositions[i] + 3] & 0x1F);
            if (code == 6)
            {
                Timber.i("Discard SEI (type : 0x06)");
                // A skipped SEI takes no frameID.
                continue;
            }
            Frame finalFrame = new Frame(frameID++);
            finalFrame.frameData = new byte[cpySize];
            System.arraycopy(encodedData, nalPositions[i] + 3, finalFrame.frameData, 0, cpySize);
            // Marks the last unit of this encoded buffer.
            finalFrame.mark = (i == nalCount - 1);//marker true for last NAL unit

            finalFrame.timestamp = System.currentTimeMillis();
            finalFrame.ffmpeg = true;

            // Parameter sets are stored for later use and always marked, whatever their position
            // in the buffer.
            if (code == 7) {
                Timber.i("SPS found (type : 0x07)");
                SPS = finalFrame.frameData;
                finalFrame.mark = true;
            } else if (code == 8) {
                Timber.i("PPS found (type : 0x08)");
                PPS = finalFrame.frameData;
                finalFrame.mark = true;
            }
            try {
                // If interrupted while waiting for room, the exception is printed, this unit is
                // lost, and the loop goes on to the next one.
                queue.put(finalFrame);
            } catch (InterruptedException e) {
                encodingDone = true;
                e.printStackTrace();
            }
        }
        encodingDone = true;
    }

    @Override
    public void changeConfigure() {
    }

    /**
     * Only clears the flag, so a later stopEncoder skips closeencoder and keeps SPS/PPS.
     */
    public void pauseEncoder() {
        encoderStarted = false;
    }

    @Override
    public void startEncoder() {
        encoderStarted = true;
    }

    @Override
    public void stopEncoder() {
        // The native encoder is closed, and the parameter sets cleared, only if the encoder is
        // marked started.
        if (encoderStarted) {
            SPS = PPS = null;
            encoderStarted = false;
            mFFMPEGCodec.closeencoder();
        }
        if (writeToFile) {
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * nalData holds a unit without a start code, so its header byte is at index 0 and length must
     * be at least 1. The timestamp and marker come from the caller, ffmpeg stays false, and
     * SPS/PPS are stored but not force-marked.
     */
    public void pushNativeNALU(byte[] nalData, int length, long timeStamp, boolean isFinalNALUnit) {
        Frame finalFrame = new Frame(frameID++);

        finalFrame.frameData = new byte[length];
        System.arraycopy(nalData, 0, finalFrame.frameData, 0, length);
        finalFrame.mark = (isFinalNALUnit);//marker true for last NAL unit

        finalFrame.timestamp = timeStamp;

        byte code = (byte) (finalFrame.frameData[0] & 0x1F);

        if (code == 7) {
            Timber.i("SPS found (type : 0x07)");
            SPS = finalFrame.frameData;
        } else if (code == 8) {
            Timber.i("PPS found (type : 0x08)");
            PPS = finalFrame.frameData;
        }
        try {
            queue.put(finalFrame);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
